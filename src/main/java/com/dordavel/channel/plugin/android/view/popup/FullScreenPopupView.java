/*
 * Full-screen popup that pages through preview files or a web page in a ViewPager2, with a page
 * counter and a volume toggle. show runs the base flow, sends a marketing view event, and shows a
 * file row when files exist without a preview. It then registers the page callback and syncs to
 * page 0. previewableFiles, webPage and volumeOn hold per-message state that onPageChanged and the
 * volume button read. resetView clears that state, unregisters the callback and detaches the
 * adapter. While media is bound, the label close button replaces the regular close button.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class FullScreenPopupView extends BasePopupView {

    //items
    private ViewPager2 viewPopUpMedia;
    /**
     * Created once in init; bindContent reattaches it because resetView detaches it.
     */
    private FullScreenPopUpListAdapter viewPagerAdapter;

    private View buttonPopupLabelClose;
    private AppCompatTextView textImageMultiple;
    private FrameLayout buttonVolume;
    private AppCompatImageView imageVolume;

    @Nullable
    private List<File> previewableFiles;

    @Nullable
    private WebPage webPage;

    /**
     * Starts muted, is toggled by the volume button, and is reset to false for each new message.
     */
    private boolean volumeOn = false;

    /**
     * Page changes are handled in a posted runnable, so the counter and adapter update after the
     * pager callback returns.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(final int position) {
            viewPopUpMedia.post(() -> onPageChanged(position));
        }
    };

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    public FullScreenPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_plugin_view_push_full_screen;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        textImageMultiple = root.findViewById(R.id.ch_textPopUpImageMultiple);
        buttonVolume = root.findViewById(R.id.ch_buttonPopUpVolume);
        imageVolume = root.findViewById(R.id.ch_imagePopUpVolume);

        buttonPopupLabelClose = root.findViewById(R.id.ch_buttonPopUpLabelClose);
        buttonPopupLabelClose.setOnClickListener(v -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });

        // Tapping a page behaves like tapping the popup.
        viewPagerAdapter = new FullScreenPopUpListAdapter(() -> {
            onClickPopup();
            return Unit.INSTANCE;
        });

        viewPopUpMedia.setOffscreenPageLimit(3);
        viewPopUpMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // The first child of ViewPager2 is its internal RecyclerView; overscroll glow and item
        // animations are turned off on it.
        RecyclerView viewPagerRecyclerView = (RecyclerView) viewPopUpMedia.getChildAt(0);
        viewPagerRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPagerRecyclerView.setItemAnimator(null);

        buttonVolume.setOnClickListener(v -> onClickVolumeButton());
    }

    @Override
    protected void bindContent(Message message) {
        super.bindContent(message);
        viewPopUpMedia.setAdapter(viewPagerAdapter);
        // With no text but a preview, the content and profile areas are hidden so the media stands
        // alone; resetView makes them visible again.
        if (!message.hasBlocks()) {
            if (message.hasPreview()) {
                layoutContent.setVisibility(GONE);
                layoutProfile.setVisibility(GONE);
            }
        }
    }

    @Override
    public void show(Message message) {
        super.show(message);
        MarketingAction.sendViewEvent(message.getMarketing());
        final List<File> files = Stream.ofNullable(message.getFiles())
            .sorted(fileComparator)
            .toList();
        // The file row is used only when files exist but nothing is previewed.
        if (message.hasFiles() && !message.hasPreview()) {
            viewFileRow.setVisibility(VISIBLE);
            viewFileRow.setFile(files.get(0), files.size());
        }
        // resetView unregisters this callback, so each show registers it once. onPageChanged(0)
        // syncs the counter, volume button and adapter to the first page.
        viewPopUpMedia.registerOnPageChangeCallback(this.onPageChangeCallback);
        onPageChanged(0);
    }

    @Override
    protected void setAttachment(Message message, List<File> previewableFiles) {
        viewPagerAdapter.setPreviewables(message.getId(), previewableFiles);
        this.previewableFiles = previewableFiles;
        activateCloseLabelButton(true);
        // The counter is set only for more than one item; three files show "1/3".
        int previewableCount = viewPagerAdapter.getItemCount();
        if (previewableCount > 1) {
            textImageMultiple.setText("1/" + previewableCount);
        }
    }

    @Override
    protected void setWebPage(Message message, WebPage webPage) {
        activateCloseLabelButton(true);
        this.webPage = webPage;
        viewPagerAdapter.setWebPage(message.getId(), webPage);
    }

    @Override
    protected void setMediaSize(Previewable previewable) {
        // Uses the same 1:1 to 16:9 clamping as the bubble view, but an in-range ratio gets the
        // "H," prefix so ConstraintLayout derives the height from the width. The avatar is left
        // visible.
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
                params.dimensionRatio = String.format(Locale.ENGLISH, "H, %d:%d", previewable.getWidth(), previewable.getHeight());
            }
        }
    }

    /**
     * The counter shows position + 1 over the file count, so position 1 of 3 files gives "2/3";
     * for a web page, the counter is left unchanged. The volume button appears for a video on the
     * current page, or for a web page whose publisher matches the string checked below.
     */
    private void onPageChanged(int position) {
        Optional.ofNullable(previewableFiles)
            .map(List::size)
            .ifPresent(size -> textImageMultiple.setText(position + 1 + "/" + size));

        final String publisher = Optional.ofNullable(webPage)
            .map(WebPage::getPublisher)
            .orElse("");
        Views.setVisibility(
            buttonVolume,
            (previewableFiles != null && previewableFiles.size() > position && previewableFiles.get(position).isVideo()) || publisher.equals("YouTube")
        );

        viewPagerAdapter.changePosition(position);
    }

    /**
     * Toggles one volume state for the whole pager, sends a marketing click event with no link,
     * and swaps the icon to match.
     */
    private void onClickVolumeButton() {
        volumeOn = !volumeOn;
        if (item != null && item.getMarketing() != null) {
            MarketingAction.sendClickEvent(item.getMarketing(), null);
        }
        imageVolume.setImageResource(volumeOn ? R.drawable.ch_icon_volume_up_filled : R.drawable.ch_icon_volume_off_filled);
        viewPagerAdapter.changeVolume(volumeOn);
    }

    @Override
    public void resetView() {
        super.resetView();
        layoutProfile.setVisibility(VISIBLE);
        layoutContent.setVisibility(VISIBLE);
        buttonVolume.setVisibility(GONE);

        previewableFiles = null;
        webPage = null;
        volumeOn = false;

        imageVolume.setImageResource(R.drawable.ch_icon_volume_off_filled);
        viewPopUpMedia.unregisterOnPageChangeCallback(this.onPageChangeCallback);
        viewPopUpMedia.setCurrentItem(0);
        activateCloseLabelButton(false);

        // The adapter is detached before it is cleared; bindContent attaches it again.
        viewPopUpMedia.setAdapter(null);
        viewPagerAdapter.clear();
    }

    @Override
    protected int getDefaultTextMaxLine() {
        return 8;
    }

    @Override
    protected int getAttachmentTextMaxLine() {
        return 4;
    }

    /**
     * Exactly one of the two close buttons is visible at a time.
     */
    private void activateCloseLabelButton(boolean active) {
        Views.setVisibility(buttonPopupLabelClose, active);
        Views.setVisibility(buttonPopupClose, !active);
    }
}
