/*
 * Renders a chat message from a host party rather than the user, adding a sender name, an avatar,
 * support-bot options, a form and a translate guide to the shared message row. The constructor
 * finds these views in the inflated item view and wires the avatar click and form listener. bind
 * lets the superclass handle time and tail first, then resolves the sender's profile and shows the
 * name only on the head of a context and the avatar only on its tail. Subclasses fill the optional
 * parts through setSupportBotButtons and setForm, and onRecycled clears the avatar image.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnFormContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.SupportBotButtonView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.ChEndFlowLayout;
import com.dordavel.com.annimon.stream.Optional;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;
import io.channel.plugin.android.model.entity.Form;
import io.channel.plugin.android.model.entity.Person;
import io.channel.plugin.android.model.entity.ProfileEntity;
import io.channel.plugin.android.util.MessageParserUtils;
import io.channel.plugin.android.view.form.FormContainerView;

import java.util.List;
import java.util.Map;

public abstract class AbsHostMessageHolder extends BaseMessageHolder<HostMessageTextView> implements OnFormContentActionListener {

    /**
     * Called from the avatar click handler only after a non-null person has been bound.
     */
    protected abstract void onAvatarClick(Person personEntity);

    private ChEndFlowLayout layoutActionButtons;
    private UserMessageTextView textSupportBot;

    private FormContainerView formContainerView;

    private TextView textHostName;
    private AvatarLayout avatarHostMessage;
    private View textTranslateGuide;

    /**
     * Stays null until a full bind supplies a person, so avatar clicks before that do nothing.
     */
    @Nullable private Person person = null;

    AbsHostMessageHolder(View itemView, @Nullable OnBaseMessageActionListener listener) {
        super(itemView, listener);

        avatarHostMessage = itemView.findViewById(R.id.ch_avatarMessageHolder);
        // The field is read when the click happens, so after a rebind the click reports the newest
        // person.
        avatarHostMessage.setOnClickListener(v -> {
            if (person != null) {
                onAvatarClick(person);
            }
        });
        textHostName = itemView.findViewById(R.id.ch_textMessageHolderName);
        layoutActionButtons = itemView.findViewById(R.id.ch_layoutMessageContentActionButtons);
        textSupportBot = itemView.findViewById(R.id.ch_textMessageSupportBot);
        // Prepared once here, before any bind sets its bubble style or text.
        textSupportBot.initViews();

        formContainerView = itemView.findViewById(R.id.ch_formHostMessage);
        // Events from the form are delivered to this holder's OnFormContentActionListener methods.
        formContainerView.setListener(this);

        textTranslateGuide = itemView.findViewById(R.id.ch_textHostMessageTranslateGuide);
    }

    public final void bind(
            @Nullable Person person,
            Long createdAt,
            MessageRenderOptions messageRenderOptions,
            boolean isTimeVisibilityChange
    ) {
        super.bind(createdAt, messageRenderOptions, isTimeVisibilityChange);

        // On a time-only change the person, name and avatar are left as the previous full bind set
        // them.
        if (isTimeVisibilityChange) {
            return;
        }

        this.person = person;
        // The profile is null both for a null person and when ProfileSelector finds none, and
        // either case hides the name and avatar below.
        ProfileEntity profile = Optional.ofNullable(person)
                .map(p -> ProfileSelector.getProfile(p.getPersonType(), p.getPersonId()))
                .orElse(null);

        // A message that is both head and tail of its context shows name and avatar, while a
        // middle one shows neither.
        if (messageRenderOptions.isHeadOfContext() && profile != null) {
            if (textHostName != null) {
                textHostName.setVisibility(View.VISIBLE);
                textHostName.setText(profile.getName());
            }
        } else if (textHostName != null){
            textHostName.setVisibility(View.GONE);
        }

        if (messageRenderOptions.isTailOfContext() && profile != null) {
            if (avatarHostMessage != null) {
                avatarHostMessage.setVisibility(View.VISIBLE);
                avatarHostMessage.set(profile);
            }
        } else if (avatarHostMessage != null){
            // INVISIBLE keeps the avatar's space in the layout, whereas the name above is removed
            // with GONE.
            avatarHostMessage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected @Nullable Marketing getMarketing() {
        // Host messages carry no marketing data here.
        return null;
    }

    /**
     * Case precedence: shouldHide wins, then a selected index shows the chosen option as a text
     * bubble, then a non-empty list shows one button per option, and anything else hides both.
     * Example: with three buttons and selectedIndex 1, the buttons are hidden and the bubble shows
     * button 1's text.
     */
    protected void setSupportBotButtons(
            @Nullable List<SupportBotButton> buttons,
            @Nullable Integer selectedIndex,
            boolean shouldHide
    ) {
        // clear views
        layoutActionButtons.removeAllViews();

        if (shouldHide) {
            layoutActionButtons.setVisibility(View.GONE);
            textSupportBot.setVisibility(View.GONE);
        } else if (selectedIndex != null) {
            // option is selected
            layoutActionButtons.setVisibility(View.GONE);

            // Guards buttons.get below: a null list or an index such as -1 or 3 for three buttons
            // hides the bubble.
            if (buttons == null || (selectedIndex < 0 || selectedIndex >= buttons.size())) {
                textSupportBot.setVisibility(View.GONE);
            } else {
                textSupportBot.setVisibility(View.VISIBLE);
                // The bubble uses a fixed set of render options with time hidden, not the
                // message's own options.
                textSupportBot.setBubbleStyle(
                        new MessageRenderOptions(
                                true,
                                true,
                                false,
                                false,
                                TimeVisibility.HIDDEN_ALWAYS
                        )
                );
                // A null button or null text ends in setText(null). Otherwise the text goes
                // through MessageParserUtils.parseText and is flattened to a plain String.
                textSupportBot.setText(
                        Optional.ofNullable(buttons.get(selectedIndex))
                                .map(SupportBotButton::getText)
                                .map(text -> MessageParserUtils.parseText(text).toString())
                                .orElse(null)
                );
            }
        } else if (buttons != null && !buttons.isEmpty()) {
            // show option buttons
            layoutActionButtons.setVisibility(View.VISIBLE);
            textSupportBot.setVisibility(View.GONE);
            for (int i = 0; i < buttons.size(); i++) {
                // Each button view gets its position i and this holder, and the views removed at
                // the start keep rebinds from stacking buttons.
                layoutActionButtons.addView(
                        new SupportBotButtonView(
                                context,
                                buttons.get(i),
                                i,
                                this
                        )
                );
            }
        } else {
            layoutActionButtons.setVisibility(View.GONE);
            textSupportBot.setVisibility(View.GONE);
        }
    }

    protected void setForm(
            String messageId,
            @Nullable Form form,
            @Nullable Map<Integer, Object> values,
            @Nullable Map<Integer, String> errors,
            FormState formState,
            boolean shouldFocus
    ) {
        // A null form hides and empties the container through clearForm, so a reused holder shows
        // no earlier form.
        if (form != null) {
            formContainerView.setVisibility(View.VISIBLE);
            formContainerView.setForm(messageId, form, values, errors, formState, shouldFocus);
        } else {
            clearForm();
        }
    }

    public void setTranslateGuide(boolean show) {
        // Takes a boolean, and the visibility it maps to is decided by Views.setVisibility.
        Views.setVisibility(textTranslateGuide, show);
    }

    protected void clearForm() {
        formContainerView.setVisibility(View.GONE);
        formContainerView.clear();
    }

    /**
     * The parent supplies layout parameters, while attachToRoot false leaves attaching the view to
     * the caller.
     */
    protected static View getItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ch_holder_host_message, parent, false);
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();
        if (avatarHostMessage != null) {
            // Drops the avatar image so a reused holder does not show the previous sender; the
            // person field is replaced on the next full bind.
            avatarHostMessage.clear();
        }
    }
}
