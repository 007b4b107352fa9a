package com.meldenix.cloud.model;

/**
 * Reply of the version check: whether an update exists and whether it is forced (1 = yes).
 */
public class CheckForceUpdateModel {

    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private int force;
        private int update;

        public int getForce() {
            return force;
        }

        public int getUpdate() {
            return update;
        }
    }
}
