/*
 * Maps a response made of a numeric code, a message and a body, where the nested BodyBean holds
 * the file id, OSS key, three URL strings and file size. The class only stores values: nothing
 * here checks the code or builds the body.
 */
package com.meldenix.cloud.model;

public class AuraCutModel {

    /**
     * code : 200
     * msg : ok
     * body : {"fileId":"tdta","ossKey":"tsdga","ossKeyUrl":"246","ossMiddleKeyUrl":"dg","ossSmallKeyUrl":"ta"}
     */

    private int code;
    private String msg;
    /**
     * body is null until setBody is called, so callers must check it before reading file details.
     */
    private BodyBean body;

    /**
     * code defaults to 0 until it is set, which differs from the 200 shown in the sample.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * A static nested class, so it can be created without an outer AuraCutModel.
     */
    public static class BodyBean {
        /**
         * fileId : tdta
         * ossKey : tsdga
         * ossKeyUrl : 246
         * ossMiddleKeyUrl : dg
         * ossSmallKeyUrl : ta
         */

        private String fileId;
        private String ossKey;
        private String ossKeyUrl;
        private String ossMiddleKeyUrl;
        private String ossSmallKeyUrl;
        /**
         * fileSize is absent from the sample above and stays null when it is not set.
         */
        private String fileSize;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getOssKey() {
            return ossKey;
        }

        public void setOssKey(String ossKey) {
            this.ossKey = ossKey;
        }

        public String getOssKeyUrl() {
            return ossKeyUrl;
        }

        public void setOssKeyUrl(String ossKeyUrl) {
            this.ossKeyUrl = ossKeyUrl;
        }

        public String getOssMiddleKeyUrl() {
            return ossMiddleKeyUrl;
        }

        public void setOssMiddleKeyUrl(String ossMiddleKeyUrl) {
            this.ossMiddleKeyUrl = ossMiddleKeyUrl;
        }

        public String getOssSmallKeyUrl() {
            return ossSmallKeyUrl;
        }

        public void setOssSmallKeyUrl(String ossSmallKeyUrl) {
            this.ossSmallKeyUrl = ossSmallKeyUrl;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }
    }
}
