/*
 * Carries one batch of sync data as four lists: books (czurBooksNotes), pages, page tags and PDFs.
 * Each list holds one of the nested static bean classes, which are plain holders with getters and
 * setters and no Realm base class, so nothing here is stored in the database or validated. Moving
 * the data into the local Realm entities means copying field by field, turning booleans such as
 * isDelete into ints and matching differing names such as noteId and bookId. Every time value
 * stays an unparsed String.
 */
package com.meldenix.cloud.entity.realm;

import java.util.List;

/**
 * 同步文件相关数据
 **/
public class SyncEntity {

    /**
     * Both lists start null and stay null until set, so callers must check for null, not just for
     * an empty list.
     */
    private List<CzurBooksNotesBean> czurBooksNotes;
    /**
     * Each list is set on its own, so a batch can carry pages whose noteId names a book absent
     * from czurBooksNotes; nothing here cross-checks the lists.
     */
    private List<CzurBooksPagesBean> czurBooksPages;
    private List<CzurBooksPageTagsBean> czurBooksPageTags;
    private List<CzurBooksPdfsBean> czurBooksPdfs;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this
     * SyncEntity.
     */
    public List<CzurBooksNotesBean> getCzurBooksNotes() {
        return czurBooksNotes;
    }

    /**
     * Stores the reference as given, null included, so a later change to the caller's list shows
     * through the getter.
     */
    public void setCzurBooksNotes(List<CzurBooksNotesBean> czurBooksNotes) {
        this.czurBooksNotes = czurBooksNotes;
    }

    public List<CzurBooksPagesBean> getCzurBooksPages() {
        return czurBooksPages;
    }

    public void setCzurBooksPages(List<CzurBooksPagesBean> czurBooksPages) {
        this.czurBooksPages = czurBooksPages;
    }

    public List<CzurBooksPageTagsBean> getCzurBooksPageTags() {
        return czurBooksPageTags;
    }

    public void setCzurBooksPageTags(List<CzurBooksPageTagsBean> czurBooksPageTags) {
        this.czurBooksPageTags = czurBooksPageTags;
    }

    public List<CzurBooksPdfsBean> getCzurBooksPdfs() {
        return czurBooksPdfs;
    }

    public void setCzurBooksPdfs(List<CzurBooksPdfsBean> czurBooksPdfs) {
        this.czurBooksPdfs = czurBooksPdfs;
    }

    /**
     * A book as sync sees it. Compared with BookEntity, isDelete is a boolean and the times are
     * createOn, updateOn and synchronousOn. userId has no counterpart there, and isDirty exists
     * only there.
     */
    public static class CzurBooksNotesBean {
        private String id;
        private String name;
        private String userId;
        /**
         * Defaults to false, so a bean that is never given a value reads as not deleted.
         */
        private boolean isDelete;
        /**
         * Times are kept as Strings and never parsed here, so their format is whatever the sender
         * used.
         */
        private String createOn;
        private String updateOn;
        private String synchronousOn;

        public String getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(String updateOn) {
            this.updateOn = updateOn;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named getIsDelete rather than isDelete(), so JavaBeans introspection sees a property
         * called isDelete, matching the field; the tag bean below differs.
         */
        public boolean getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getSynchronousOn() {
            return synchronousOn;
        }

        public void setSynchronousOn(String synchronousOn) {
            this.synchronousOn = synchronousOn;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }

    /**
     * A page as sync sees it. The book is referenced as noteId and the bucket as ossBucket.
     * isDelete and isStar are booleans where PageEntity keeps ints.
     */
    public static class CzurBooksPagesBean {
        /**
         * The page's own id and the counterpart of PageEntity's primary key pageId; since Realm
         * keeps pageId unique, two beans here that share an id cannot become two stored pages.
         */
        private String id;
        private String noteId;
        private String uuid;
        /**
         * PageEntity has no userId field to receive this value.
         */
        private String userId;
        private boolean isDelete;
        /**
         * Counterpart of PageEntity's bucket field; both are Strings and only the name differs.
         */
        private String ossBucket;
        private String ocrContent;
        /**
         * Defaults to false; PageEntity holds the same flag as an int, so a copy must choose the
         * int used for true and for false.
         */
        private boolean isStar;
        private String createOn;
        private String updateOn;
        private String synchronousOn;
        /**
         * Same name and int type as in PageEntity, so it copies directly; 0 is also its value when
         * never set.
         */
        private int pageNum;
        /**
         * A long, so sizes past 2147483647 bytes copy into PageEntity.fileSize without narrowing.
         */
        private long fileSize;
        /**
         * noteName, tagId and tagName have same-named String fields in PageEntity; this bean holds
         * a single tag id and name, so a page carries at most one tag.
         */
        private String noteName;
        private String tagId;
        private String tagName;

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }


        public boolean getIsStar() {
            return isStar;
        }

        public void setIsStar(boolean isStar) {
            this.isStar = isStar;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }



        public boolean getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }


        public String getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(String updateOn) {
            this.updateOn = updateOn;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSynchronousOn() {
            return synchronousOn;
        }

        public void setSynchronousOn(String synchronousOn) {
            this.synchronousOn = synchronousOn;
        }


        public String getOssBucket() {
            return ossBucket;
        }

        public void setOssBucket(String ossBucket) {
            this.ossBucket = ossBucket;
        }

        public String getOcrContent() {
            return ocrContent;
        }

        public void setOcrContent(String ocrContent) {
            this.ocrContent = ocrContent;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * A page tag as sync sees it. isDelete is a boolean where TagEntity keeps an int.
     */
    public static class CzurBooksPageTagsBean {
        /**
         * Pages hold their own tagId and tagName Strings and nothing links them to this bean, so a
         * new tagName here does not reach the tagName fields already held by pages.
         */
        private String tagId;
        private String tagName;
        private String userId;
        /**
         * Times here are createTime, updateTime and synchronousTime rather than createOn, updateOn
         * and synchronousOn as in the other three beans, so shared code that reads times must use
         * each bean's own accessors.
         */
        private String createTime;
        private String updateTime;
        private boolean isDelete;
        private String synchronousTime;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Named isDelete() and setDelete(), unlike getIsDelete and setIsDelete on the other beans;
         * JavaBeans introspection therefore reports a property called delete, while code that
         * reads fields directly still sees isDelete.
         */
        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getSynchronousTime() {
            return synchronousTime;
        }

        public void setSynchronousTime(String synchronousTime) {
            this.synchronousTime = synchronousTime;
        }
    }

    /**
     * A PDF as sync sees it. The name is fileName and the size a String, as in BookPdfEntity.
     */
    public static class CzurBooksPdfsBean {
        private String id;
        private String fileName;
        private String userId;
        /**
         * ossKey and ossBucket are plain Strings kept as received; this class neither joins them
         * into a location nor checks either for null.
         */
        private String ossKey;
        private String ossBucket;
        private boolean isDelete;
        private String createOn;
        private String updateOn;
        private String synchronousOn;
        /**
         * Unlike CzurBooksPagesBean.fileSize this is a String, so it may be null or non-numeric,
         * and Long.parseLong throws NumberFormatException on such text; any numeric use must
         * handle both cases.
         */
        private String fileSize;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOssKey() {
            return ossKey;
        }

        public void setOssKey(String ossKey) {
            this.ossKey = ossKey;
        }

        public String getOssBucket() {
            return ossBucket;
        }

        public void setOssBucket(String ossBucket) {
            this.ossBucket = ossBucket;
        }

        public boolean getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public String getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(String updateOn) {
            this.updateOn = updateOn;
        }

        public String getSynchronousOn() {
            return synchronousOn;
        }

        public void setSynchronousOn(String synchronousOn) {
            this.synchronousOn = synchronousOn;
        }

        public String getFileSize() {
            return fileSize;
        }

        /**
         * Stores the text unchanged, so "2048" stays a String and nothing here turns it into a
         * number.
         */
        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }
    }
}
