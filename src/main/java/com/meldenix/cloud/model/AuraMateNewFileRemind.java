/*
 * Persists in Realm one read flag and one timestamp string per releationId; because that is the
 * primary key, each relation has at most one stored reminder.
 */
package com.meldenix.cloud.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AuraMateNewFileRemind extends RealmObject {
    @PrimaryKey
    private String releationId;
    private String timeStamp;
    private boolean haveRead;

    /**
     * The accessors are named for relationId, but they read and write the releationId field.
     */
    public String getRelationId() {
        return releationId;
    }

    public void setRelationId(String relationId) {
        this.releationId = relationId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    /**
     * A new reminder starts as read, so a caller must set haveRead to false for it to count as
     * unread.
     */
    public AuraMateNewFileRemind() {
        this.haveRead = true;
    }
}
