/*
 * Holds one page of recordings: the total count, the page size and the records themselves. Each
 * record is read-only except for a checked flag that the client sets.
 */
package com.meldenix.cloud.model;

import java.util.List;

/**
 * A page of recorded AuraMate video calls.
 */
public class AuraRecordModel {

    private int total;
    private int pageSize;
    /**
     * Gson leaves this null when the reply has no result array, so callers should check it before
     * iterating.
     */
    private List<ResultDTO> result;

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    /**
     * One recording: times in milliseconds, its name and the key of its file.
     */
    public static class ResultDTO {
        private int id;
        private String fileName;
        private String agoraFilesKey;
        private long startTime;
        private long endTime;
        /**
         * This is the only writable field, so a list can mark recordings on the client; parsing
         * leaves it false unless the reply sets it.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getAgoraFilesKey() {
            return agoraFilesKey;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
