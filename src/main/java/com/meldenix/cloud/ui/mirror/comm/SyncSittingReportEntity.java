/*
 * Extends SyncSittingReportServerEntity with three more values: a happy score, a motionless
 * reminder count and a reminder count. Each has a plain getter and setter; remindCnt is an int
 * while the other two are long.
 */
package com.meldenix.cloud.ui.mirror.comm;

/**
 * 本地的
 */
public class SyncSittingReportEntity extends SyncSittingReportServerEntity{

    private long happyScore;
    private long motionlessRemindCnt;
    private int remindCnt;

    public long getHappyScore() {
        return happyScore;
    }

    public void setHappyScore(long happyScore) {
        this.happyScore = happyScore;
    }



    public long getMotionlessRemindCnt() {
        return motionlessRemindCnt;
    }

    public void setMotionlessRemindCnt(long motionlessRemindCnt) {
        this.motionlessRemindCnt = motionlessRemindCnt;
    }

    public int getRemindCnt() {
        return remindCnt;
    }

    public void setRemindCnt(int remindCnt) {
        this.remindCnt = remindCnt;
    }
}
