package com.meldenix.cloud.netty.bean;

/**
 * A PUSH message from the push server: the notification's title and text, and the extra JSON
 * text (escaped) that tells which screen to open.
 */
public class PushBodyBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String title;
        private String msg_content;
        private String extra;

        public String getTitle() {
            return title;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public String getExtra() {
            return extra;
        }
    }
}
