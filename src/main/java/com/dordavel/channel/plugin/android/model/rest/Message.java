/*
 * Holds one chat message with nullable parts: text, blocks, files, a web page preview, buttons, a
 * campaign, a form and a support bot. Helpers give plain answers when parts are absent. A missing
 * creation time reads as 0, a missing or empty file list makes hasFiles false and getPrimaryFile
 * null, and hasPreview weighs previewable files together with a web page's preview image. Only
 * submitButtonIndex has a setter; every other field is read-only through this class.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.channel.plugin.android.model.entity.Entity;
import io.channel.plugin.android.model.entity.Form;

import java.util.List;

public class Message implements Entity {

    private String id;
    @Nullable
    private String chatId;
    @Nullable
    private String personType;
    @Nullable
    private String personId;
    @Nullable
    private Long createdAt;
    @Nullable
    private String plainText;
    @Nullable
    private List<Block> blocks;
    @Nullable
    private List<File> files;
    @Nullable
    private WebPage webPage;
    @Nullable
    private List<Button> buttons;
    @Nullable
    private Marketing marketing;
    @Nullable
    private Form form;
    @Nullable
    private Integer submitButtonIndex;
    @Nullable
    private MessageSupportBot supportBot;
    @Nullable
    private String state;

    public static final String CLASSNAME = "message";

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public String getChatId() {
        return chatId;
    }

    @Nullable
    public String getPersonType() {
        return personType;
    }

    @Nullable
    public String getPersonId() {
        return personId;
    }

    /**
     * A missing time reads as 0.
     */
    public long getCreatedAt() {
        return createdAt != null ? createdAt : 0L;
    }

    @Nullable
    public String getPlainText() {
        return plainText;
    }

    @Nullable
    public List<Block> getBlocks() {
        return blocks;
    }

    public boolean hasBlocks() {
        // Null and an empty list both count as no blocks, so callers can test this before
        // iterating getBlocks.
        return blocks != null && !blocks.isEmpty();
    }

    @Nullable
    public List<File> getFiles() {
        return files;
    }

    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }

    /**
     * The first file, or null without files.
     */
    @Nullable
    public File getPrimaryFile() {
        // hasFiles guards the get(0), so an empty list yields null instead of an
        // IndexOutOfBoundsException.
        return hasFiles() ? files.get(0) : null;
    }

    public boolean containsPreviewableFile() {
        // Scans in order and stops at the first previewable file; a null list, or one where no
        // file is previewable, gives false.
        if (files != null) {
            for (File file : files) {
                if (file.isPreviewable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when there is media to show: a previewable file, or a web page with a preview image.
     */
    public boolean hasPreview() {
        // Short-circuits: a previewable file gives true without looking at the web page, and a web
        // page without a preview URL does not count.
        return containsPreviewableFile() || (webPage != null && webPage.getPreviewUrl() != null);
    }

    @Nullable
    public WebPage getWebPage() {
        return webPage;
    }

    @Nullable
    public List<Button> getButtons() {
        return buttons;
    }

    @Nullable
    public Marketing getMarketing() {
        return marketing;
    }

    @Nullable
    public Form getForm() {
        return form;
    }

    @Nullable
    public Integer getSubmitButtonIndex() {
        return submitButtonIndex;
    }

    public void setSubmitButtonIndex(@Nullable Integer submitButtonIndex) {
        // Accepts null, which clears the index.
        this.submitButtonIndex = submitButtonIndex;
    }

    @Nullable
    public MessageSupportBot getSupportBot() {
        return supportBot;
    }

    /**
     * A deleted message keeps its place in the chat but loses its content.
     */
    public boolean isDeleted() {
        // The constant comes first, so a null state reads as not deleted instead of throwing.
        return "removed".equals(state);
    }
}
