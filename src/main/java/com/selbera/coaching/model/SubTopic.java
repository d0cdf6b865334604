/*
 * Holder for one sub-topic's subject, chapter and topic names and ids, plus a thumbnail, via,
 * content and a file number. Every value is assigned through its own setter.
 */
package com.selbera.coaching.model;

public class SubTopic {

    private String subjectId;
    private String subjectName;
    private String chapterId;
    private String chapterName;
    private String topicTitle;
    private String topicDescription;
    /**
     * fileName holds an int, unlike the String fields around it, so only a whole number can be
     * stored.
     */
    private int fileName;
    private String ocSubTopicId;
    private String thumbnail;
    private String via;
    private String content;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicDescription(String topicDescription) {
        this.topicDescription = topicDescription;
    }

    public void setFileName(int fileName) {
        this.fileName = fileName;
    }

    public void setOcSubTopicId(String ocSubTopicId) {
        this.ocSubTopicId = ocSubTopicId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
