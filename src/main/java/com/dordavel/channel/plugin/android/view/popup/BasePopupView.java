/*
 * Abstract in-app popup that shows one incoming Message: sender avatar, name and time, text
 * blocks, a media or web-page preview, and link buttons. Every constructor calls init, which
 * inflates the subclass layout, hides it, and wires the close button and the whole-popup click.
 * show resets the view, stores the message, binds the profile and then the content, triggers the
 * alarm when the popup-alarm preference is on, and only then makes the root visible. bindContent
 * calls the abstract hooks that subclasses supply for the layout, text line limits, media sizing
 * and preview binding. A click on the popup or on a link button hides it through resetView, which
 * drops the held message.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.enumerate.ButtonColor;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.util.AlarmCenter;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.model.entity.ProfileEntity;

import java.util.Comparator;
import java.util.List;

public abstract class BasePopupView extends LinearLayout {

    protected Context context;

    protected View root;
    protected View itemRoot;
    protected AvatarLayout avatarPopup;
    protected TextView textPopupName;
    protected TextView textPopupTime;

    protected View layoutProfile;
    protected View layoutContent;

    protected TextMessageView viewPopupMessage;
    protected View viewPopUpMedia;
    protected View imagePopUpImageMultiple;
    protected FileRowTextView viewFileRow;

    protected View buttonPopupClose;
    protected LinearLayout layoutLinkButton;

    @Nullable
    protected OnPopupClickListener onPopupClickListener;

    @Nullable
    protected Message item;

    /**
     * Orders videos ahead of images and treats two images, or two videos, as equal. Every other
     * pair falls back to comparing ids with CompareUtils. For example, [image a, video b] sorts to
     * [video b, image a].
     */
    protected Comparator<File> fileComparator = (o1, o2) -> {
        // 둘다 이미지거나, 둘다 비디오일 경우 동일한 우선순위로 취급
        if ((o1.isImage() && o2.isImage()) || (o1.isVideo() && o2.isVideo())) {
            return 0;
        }
        // 비디오를 이미지보다 우선함
        if (o1.isVideo()) {
            return -1;
        } else if (o2.isVideo()) {
            return 1;
        }
        return CompareUtils.compare(o1.getId(), o2.getId());
    };

    protected abstract int getLayoutId();

    public BasePopupView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BasePopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs inside the superclass constructor, so subclass overrides execute before the subclass's
     * own field initializers.
     */
    @Initializer
    protected void init(Context context) {
        this.context = context;
        // With attachToRoot set to true, the inflater returns this view itself, so hiding root
        // hides the whole popup.
        root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        root.setVisibility(GONE);

        itemRoot = root.findViewById(R.id.ch_rootPopUp);
        itemRoot.setOnClickListener(v -> onClickPopup());

        avatarPopup = root.findViewById(R.id.ch_avatarPopUp);
        textPopupName = root.findViewById(R.id.ch_textPopUpName);
        textPopupTime = root.findViewById(R.id.ch_textPopUpTime);
        viewPopupMessage = root.findViewById(R.id.ch_viewPopUpMessage);
        layoutContent = root.findViewById(R.id.ch_layoutPopupContentLayout);
        layoutProfile = root.findViewById(R.id.ch_layoutPopupProfileContentLayout);

        viewFileRow = root.findViewById(R.id.ch_textPopUpFileName);
        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        imagePopUpImageMultiple = root.findViewById(R.id.ch_imagePopUpImageMultiple);

        buttonPopupClose = root.findViewById(R.id.ch_buttonPopUpClose);
        // Clears the popup message held in PopupStore and then reports the close; the view itself
        // is not reset here.
        buttonPopupClose.setOnClickListener(v -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });
        layoutLinkButton = root.findViewById(R.id.ch_layoutPopUpLinkButtons);
    }

    /**
     * A null profile is still passed to the avatar, and the name falls back to
     * ResUtils.getUnknown(). The avatar is made visible again on each show because BubblePopupView
     * hides it whenever media is present.
     */
    protected void bindProfileData(String personType, String personId) {
        final ProfileEntity person = ProfileSelector.getProfile(personType, personId);
        avatarPopup.setVisibility(VISIBLE);
        avatarPopup.set(person);
        textPopupName.setText(person != null ? person.getName() : ResUtils.getUnknown());
    }

    public void setPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    /**
     * The order matters: resetView clears the previous buttons and message, and item must be set
     * before bindContent because subclass hooks such as getDefaultTextMaxLine and setWebPage read
     * it.
     */
    public void show(Message message) {
        resetView();
        item = message;
        bindProfileData(message.getPersonType(), message.getPersonId());
        bindContent(message);

        if (PrefSupervisor.isEnabledPopupAlarm(context)) {
            AlarmCenter.alarm(context);
        }
        root.setVisibility(VISIBLE);
    }

    /**
     * Every optional section is hidden first, so nothing from a previous message stays on screen;
     * only what this message has is shown again.
     */
    protected void bindContent(Message message) {
        viewFileRow.setVisibility(GONE);
        viewPopupMessage.setVisibility(GONE);
        viewPopUpMedia.setVisibility(GONE);
        imagePopUpImageMultiple.setVisibility(GONE);
        layoutLinkButton.setVisibility(GONE);
        textPopupTime.setText(TimeUtils.getTime(message.getCreatedAt()));

        // #1 텍스트에 대한 바인드
        if (message.getBlocks() != null && !message.getBlocks().isEmpty()) {
            // The text gets the shorter attachment limit when a preview file or web page is also
            // shown. For example, FullScreenPopupView allows 4 lines instead of 8.
            viewPopupMessage.setVisibility(VISIBLE);
            //텍스트 영역 라인 결정
            viewPopupMessage.setMaxLines(
                (message.containsPreviewableFile() || message.getWebPage() != null) ?
                    getAttachmentTextMaxLine() : getDefaultTextMaxLine()
            );
            viewPopupMessage.setBlocks(message.getBlocks());
        }

        // #2 첨부파일 및 웹페이지에 대한 바인드
        List<File> previewableFiles = Stream.ofNullable(message.getFiles())
            .filter(File::isPreviewable)
            .sorted(fileComparator)
            .toList();
        // A web page takes precedence, so file previews are not bound even when previewable files
        // exist. bindWebPage binds nothing when the page has no preview URL.
        if (message.getWebPage() != null) {
            bindWebPage(message, message.getWebPage());
        } else if (!previewableFiles.isEmpty()) {
            bindPreviewableMedia(message, previewableFiles);
        }

        // #3 Link Button 에 대한 바인드
        final List<Button> buttons = message.getButtons();
        // With no buttons, the method returns early and the button container stays hidden.
        if (buttons == null || buttons.size() <= 0) {
            return;
        }
        // Creates one PopupLinkButtonView per button, each opening its own URL. They are added to
        // a container that resetView empties.
        Stream.of(buttons).forEach(button -> {
            final PopupLinkButtonView linkButtonView = new PopupLinkButtonView(getContext());
            linkButtonView.setText(button.getTitle());
            if (button.getColorVariant() != null) {
                linkButtonView.setPopupButtonColor(ButtonColor.fromString(button.getColorVariant()));
            }
            linkButtonView.setOnClickListener(v -> onClickLinkButton(button.getUrl()));

            // Each button gets full width and a weight of 1. If adding it with these params
            // throws, the button is added with default layout params instead.
            try {
                LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                lp.weight = 1.0f;
                layoutLinkButton.addView(linkButtonView, lp);
            } catch (Exception e) {
                layoutLinkButton.addView(linkButtonView);
            }
        });
        layoutLinkButton.setVisibility(VISIBLE);
    }

    /**
     * Sizing follows the first file, which after sorting is a video whenever one exists. The
     * multiple-items marker appears only for two or more files.
     */
    private void bindPreviewableMedia(Message message, List<File> previewableFiles) {
        setMediaSize(previewableFiles.get(0));
        if (previewableFiles.size() > 1) {
            imagePopUpImageMultiple.setVisibility(VISIBLE);
        }
        viewPopUpMedia.setVisibility(VISIBLE);
        setAttachment(message, previewableFiles);
    }

    private void bindWebPage(Message message, WebPage webPage) {
        if (webPage.getPreviewUrl() != null) {
            setMediaSize(webPage);
            viewPopUpMedia.setVisibility(VISIBLE);
            setWebPage(message, webPage);
        }
    }

    private void hide() {
        resetView();
    }

    /**
     * Clears the held message, so popup clicks do nothing until the next show. Also removes the
     * link buttons that bindContent added.
     */
    public void resetView() {
        item = null;
        root.setVisibility(GONE);
        if (viewPopupMessage != null) {
            viewPopupMessage.setText("");
        }
        if (layoutLinkButton != null) {
            layoutLinkButton.removeAllViews();
        }
    }

    /**
     * Forwards the chat id only when the message, its chat id and a listener are all present. The
     * popup hides in every case.
     */
    protected void onClickPopup() {
        if (item != null && item.getChatId() != null && onPopupClickListener != null) {
            onPopupClickListener.onPopupClick(item.getChatId());
        }
        hide();
    }

    /**
     * mailto: and tel: links go to the email and call executors with the scheme cut off, so
     * "tel:123" becomes "123". Any other link runs as a URL link action, and a marketing click
     * event carries the raw link. The popup closes and hides even when context is null.
     */
    private void onClickLinkButton(String link) {
        if (context != null) {
            if (UriUtils.isMailToUri(link)) {
                Executor.openEmail(context, link.substring("mailto:".length()));
            } else if (UriUtils.isTelUri(link)) {
                Executor.openCall(context, link.substring("tel:".length()));
            } else {
                Executor.executeLinkAction(context, link, LinkType.URL);
            }
            //marketing
            if (item != null && item.getMarketing() != null) {
                MarketingAction.sendClickEvent(item.getMarketing(), link);
            }
        }
        UserAction.closePopUp();
        hide();
    }

    protected abstract int getDefaultTextMaxLine();

    protected abstract int getAttachmentTextMaxLine();

    /**
     * Receives the first sorted preview file or the web page, before the media view is made
     * visible.
     */
    protected abstract void setMediaSize(Previewable previewable);

    protected abstract void setAttachment(Message message, List<File> previewableFiles);

    protected abstract void setWebPage(Message message, @Nullable WebPage webPage);

}
