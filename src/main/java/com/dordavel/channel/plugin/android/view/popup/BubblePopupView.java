/*
 * Compact bubble popup that shows a single preview through a PopupMediaView, and a file row when
 * files are not previewed. It extends the base flow in three places: init also finds the media
 * view, show adds the file row after the base binding, and resetView also resets the media view.
 * Showing media hides the avatar, and the text is capped at one or two lines depending on the
 * primary file.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.view.video.PopupMediaView;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class BubblePopupView extends BasePopupView {

    private PopupMediaView popupMediaView;

    @Override
    protected int getLayoutId() {
        return R.layout.ch_plugin_view_push_bubble;
    }

    public BubblePopupView(@NonNull Context context) {
        super(context);
    }

    public BubblePopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BubblePopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        popupMediaView = root.findViewById(R.id.ch_popUpMedia);
    }

    @Override
    protected void setMediaSize(Previewable previewable) {
        // The avatar is hidden whenever media is sized; bindProfileData shows it again on the next
        // show.
        avatarPopup.setVisibility(GONE);
        // Clamps the aspect ratio to the range 1:1 to 16:9. A 300x400 image (0.75) becomes "1:1",
        // 1200x900 (1.33) keeps "1200:900", and 2000x500 (4.0) becomes "16:9". A zero height skips
        // sizing, which leaves the previous ratio in place.
        if (previewable.getHeight() != 0) {
            final float maxRatio = 16f / 9f;
            final float minRatio = 1f / 1f;
            float ratio = (float) previewable.getWidth() / (float) previewable.getHeight();

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();
            if (ratio < minRatio) {
                params.dimensionRatio = "1:1";
            } else if (ratio > maxRatio) {
                params.dimensionRatio = "16:9";
            } else {
                params.dimensionRatio = String.format(Locale.ENGLISH, "%d:%d", previewable.getWidth(), previewable.getHeight());
            }
        }
    }

    @Override
    protected void setAttachment(Message message, List<File> previewableFiles) {
        File file = previewableFiles.get(0);
        // Only image or video files are bound; any other preview resets the media view.
        if (file.isVideo() || file.isImage()) {
            setMedia(message, file);
        } else {
            setMedia(message, null);
        }
    }

    @Override
    protected void setWebPage(Message message, WebPage webPage) {
        if (webPage != null) {
            setMedia(message, webPage);
        } else {
            setMedia(message, null);
        }

        // When there is a web page but no text blocks, the page title, or else its URL, fills the
        // text area in up to two lines.
        if (this.item != null && this.item.getBlocks() == null) {
            viewPopupMessage.setVisibility(VISIBLE);
            viewPopupMessage.setMaxLines(2);
            if (webPage.getTitle() != null) {
                viewPopupMessage.setText(webPage.getTitle());
            } else if (webPage.getUrl() != null) {
                viewPopupMessage.setText(webPage.getUrl());
            }
        }
    }

    /**
     * Binds the preview keyed by message id; tapping the media acts like tapping the popup.
     */
    private void setMedia(Message message, @Nullable Previewable previewable) {
        if (previewable != null) {
            popupMediaView.bind(message.getId(), previewable, true, false, true, () -> {
                onClickPopup();
                return Unit.INSTANCE;
            });
        } else {
            popupMediaView.reset();
        }

    }

    @Override
    public void show(Message message) {
        super.show(message);
        List<File> files = Stream.ofNullable(message.getFiles())
            .sorted(fileComparator)
            .toList();
        if (files != null && !files.isEmpty()) {
            // The file row shows the first sorted file and the total file count. It appears only
            // when the message has no blocks or no previewable file, and files here are not
            // filtered by previewability.
            if (message.getBlocks() == null || !message.containsPreviewableFile()) {
                viewFileRow.setVisibility(VISIBLE);
                viewFileRow.setFile(files.get(0), files.size());
            }
        }
    }

    @Override
    protected int getDefaultTextMaxLine() {
        // Returns one line when the primary file exists and is not previewable, and two lines
        // otherwise. getAttachmentTextMaxLine returns the same value.
        return Optional.ofNullable(this.item)
            .map(Message::getPrimaryFile)
            .filter(f -> !f.isPreviewable())
            .map(f -> 1)
            .orElse(2);
    }

    @Override
    public void resetView() {
        super.resetView();
        popupMediaView.reset();
    }

    @Override
    protected int getAttachmentTextMaxLine() {
        return getDefaultTextMaxLine();
    }
}
