package com.meldenix.cloud.model;

import java.util.List;

/**
 * Reply of the notebook file-size and PDF-size queries: code (1000 is success) and a body with the
 * size of each OSS key. The same BodyBean is sent as the request (the keys asked about).
 */
public class FileSizeModel {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<KeyListBean> keyList;

        public List<KeyListBean> getKeyList() {
            return keyList;
        }

        public void setKeyList(List<KeyListBean> keyList) {
            this.keyList = keyList;
        }

        public static class KeyListBean {
            private String fileSize;
            private String ossKey;

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getOssKey() {
                return ossKey;
            }

            public void setOssKey(String ossKey) {
                this.ossKey = ossKey;
            }
        }
    }
}
