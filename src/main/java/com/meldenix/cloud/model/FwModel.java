/*
 * Holds one boolean flag that reads false until setNeedUpdateFw(true) is called.
 */
package com.meldenix.cloud.model;

public class FwModel {

    private boolean needUpdateFw;

    public boolean isNeedUpdateFw() {
        return needUpdateFw;
    }

    public void setNeedUpdateFw(boolean needUpdateFw) {
        this.needUpdateFw = needUpdateFw;
    }
}
