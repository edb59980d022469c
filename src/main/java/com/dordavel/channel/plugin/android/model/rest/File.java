/*
 * Describes an uploaded file from the REST model and derives values for display: a width and
 * height that honour EXIF rotation, a download URL and a thumbnail URL. Missing numeric fields
 * read as zero and a missing type reads as an empty string. URLs go through the chat's message
 * endpoint when chatId is set, and through the bucket's CDN otherwise.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;
import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.FileMeta;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.util.io.FilenameUtils;

import io.channel.plugin.android.model.entity.Entity;

import java.util.Locale;

public class File implements Entity, FileMeta, Previewable {

    private String id;
    @Nullable
    private String type;
    @Nullable
    private String name;
    @Nullable
    private Long size;
    @Nullable
    private Integer width;
    @Nullable
    private Integer height;
    @Nullable
    private String bucket;
    @Nullable
    private String key;
    @Nullable
    private String previewKey;
    private Double duration;
    @Nullable
    private String chatId;
    @Nullable
    private Integer orientation;

    public static final String CLASSNAME = "file";

    @NonNull
    public String getType() {
        // Never returns null, so callers can compare the type without a null check.
        if (type == null) {
            return "";
        }
        return type;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    public long getSize() {
        if (size == null) {
            return 0L;
        }
        return size;
    }

    @NonNull
    @Override
    public Integer getWidth() {
        // For orientations that swap axes, the stored height is the displayed width: width 1920,
        // height 1080 and orientation 6 give 1080 here and 1920 from getHeight.
        if (isRotated90()) {
            if (height == null) {
                return 0;
            } else {
                return height;
            }
        }

        if (width == null) {
            return 0;
        } else {
            return width;
        }
    }

    @NonNull
    @Override
    public Integer getHeight() {
        if (isRotated90()) {
            if (width == null) {
                return 0;
            } else {
                return width;
            }
        }

        if (height == null) {
            return 0;
        } else {
            return height;
        }
    }

    private boolean isRotated90() {
        // EXIF values 5 to 8 (transpose, rotate 90, transverse, rotate 270) each turn the image a
        // quarter turn, so width and height trade places; values 1 to 4 and null keep them as
        // stored.
        return orientation != null
                && orientation >= ExifInterface.ORIENTATION_TRANSPOSE
                && orientation <= ExifInterface.ORIENTATION_ROTATE_270;
    }

    private String getBucketCdn() {
        return UriUtils.getCloudFrontUrl(bucket);
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    private String getPreviewKey() {
        // Files without a separate preview key fall back to the main key.
        if (previewKey == null) {
            return key;
        } else {
            return previewKey;
        }
    }

    public double getDuration() {
        if (duration == null) {
            return 0.0;
        }
        return duration;
    }

    @Override
    public String getUrl() {
        // A chat file is fetched through that chat's REST endpoint with key as a query parameter;
        // any other file is read directly from the bucket's CDN path.
        if (chatId != null) {
            return String.format("%s/front/v5/user-chats/%s/messages/file?key=%s",
                    ServiceFactory.getRestEndPoint(), chatId, key);
        } else {
            return String.format("%s/%s",
                    getBucketCdn(),
                    key);
        }
    }

    @Nullable
    public String getThumbnailURL(Point previewImageSize) {
        // Locale.US keeps the numbers as ASCII digits whatever the device locale; a 300x200
        // preview outside a chat becomes the CDN base followed by /thumb/300x200,cover/ and the
        // preview key, while files that are neither image nor video get the plain file URL.
        if (isPreviewable()) {
            if (chatId != null) {
                return String.format(Locale.US, "%s/front/v5/user-chats/%s/messages/thumb?style=%dx%d,cover&key=%s",
                        ServiceFactory.getRestEndPoint(), chatId, previewImageSize.x, previewImageSize.y, getPreviewKey());
            } else {
                return String.format(Locale.US, "%s/thumb/%dx%d,cover/%s",
                        getBucketCdn(),
                        previewImageSize.x,
                        previewImageSize.y,
                        getPreviewKey());
            }
        } else {
            return getUrl();
        }
    }

    @Nullable
    public String getExtension() {
        return FilenameUtils.getExtension(getName());
    }

    public boolean isImage() {
        return "image".equals(getType());
    }

    public boolean isVideo() {
        return "video".equals(getType());
    }

    public boolean isPreviewable() {
        return isImage() || isVideo();
    }
}
