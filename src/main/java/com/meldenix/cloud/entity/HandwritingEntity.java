package com.meldenix.cloud.entity;

import java.util.List;

/**
 * Reply of the handwriting-recognition server: a code (1000 is success) and, in data, the result
 * as a JSON string, which is parsed into a DataBean (the detected lines in TextDetections).
 */
public class HandwritingEntity {

    private int code;
    private String data;
    private DataBean databean;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public DataBean getDatabean() {
        return databean;
    }

    public void setDatabean(DataBean databean) {
        this.databean = databean;
    }

    public static class DataBean {
        private List<TextDetectionsBean> TextDetections;

        public List<TextDetectionsBean> getTextDetections() {
            return TextDetections;
        }
    }

    public static class TextDetectionsBean {
        private String DetectedText;

        public String getDetectedText() {
            return DetectedText;
        }
    }
}
