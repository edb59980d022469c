package com.dordavel.channel.plugin.android.activity.chat.model;

/**
 * Which file of a batch is uploading: currentIndex counts from 1.
 */
public class UploadCountProgress {
    private final int currentIndex;
    private final int totalCount;

    /**
     * For the second of five files: currentIndex 2, totalCount 5.
     */
    public UploadCountProgress(int currentIndex, int totalCount) {
        this.currentIndex = currentIndex;
        this.totalCount = totalCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
