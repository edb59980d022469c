/*
 * Holds typed references to the views of the settings screen so callers can reach each one without
 * repeated lookups. A caller gets an instance from inflate, which builds the tree from
 * R.layout.ch_plugin_activity_settings, or from bind, which takes a tree that is already inflated.
 * Both paths end in bind, which finds every view by ID and passes them all to the private
 * constructor. Every field is final and set once, so an instance stays tied to the one tree it was
 * bound to. If any required view is absent, bind throws rather than returning a partial object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView;

import io.channel.plugin.android.feature.settings.view.ChFollowUpContactItemView;
import io.channel.plugin.android.view.ChLoadWrapperLayout;

public final class ChPluginActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object as chLoadWrapperSettings, because bind casts the
   * root into both.
   */
  @NonNull
  private final ChLoadWrapperLayout rootView;

  @NonNull
  public final CHTextView chButtonSettingsEditFollowUpContact;

  @NonNull
  public final ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail;

  @NonNull
  public final ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber;

  @NonNull
  public final ChFollowUpContactItemView chContactEntrySettingsFollowUpName;

  @NonNull
  public final View chDividerSettingsFollowUpContact;

  @NonNull
  public final AppCompatImageView chImageSettingsOption;

  @NonNull
  public final CHTextView chLayoutSettingsFollowUpContactSettingsDescription;

  @NonNull
  public final CHTextView chLayoutSettingsFollowUpContactSettingsHeader;

  /**
   * Not looked up by ID: bind takes it from the root view itself, so the outermost element of the
   * layout must be a ChLoadWrapperLayout.
   */
  @NonNull
  public final ChLoadWrapperLayout chLoadWrapperSettings;

  @NonNull
  public final ConstraintLayout chOptionSettingsLanguage;

  @NonNull
  public final CHToggleView chSwitchSettingsEmailSubscribe;

  @NonNull
  public final CHToggleView chSwitchSettingsSoundVibrate;

  @NonNull
  public final CHToggleView chSwitchSettingsTextingSubscribe;

  @NonNull
  public final CHToggleView chSwitchSettingsTranslation;

  @NonNull
  public final AppCompatTextView chTextSettingsLanguage;

  @NonNull
  public final TextView chTextSettingsVersion;

  @NonNull
  public final SettingsHeaderView chViewSettingsHeader;

  /**
   * Private, so instances only come from bind, which has already checked that each argument was
   * found. The constructor only stores references and does no checks of its own.
   */
  private ChPluginActivitySettingsBinding(@NonNull ChLoadWrapperLayout rootView,
      @NonNull CHTextView chButtonSettingsEditFollowUpContact,
      @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail,
      @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber,
      @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpName,
      @NonNull View chDividerSettingsFollowUpContact,
      @NonNull AppCompatImageView chImageSettingsOption,
      @NonNull CHTextView chLayoutSettingsFollowUpContactSettingsDescription,
      @NonNull CHTextView chLayoutSettingsFollowUpContactSettingsHeader,
      @NonNull ChLoadWrapperLayout chLoadWrapperSettings,
      @NonNull ConstraintLayout chOptionSettingsLanguage,
      @NonNull CHToggleView chSwitchSettingsEmailSubscribe,
      @NonNull CHToggleView chSwitchSettingsSoundVibrate,
      @NonNull CHToggleView chSwitchSettingsTextingSubscribe,
      @NonNull CHToggleView chSwitchSettingsTranslation,
      @NonNull AppCompatTextView chTextSettingsLanguage, @NonNull TextView chTextSettingsVersion,
      @NonNull SettingsHeaderView chViewSettingsHeader) {
    this.rootView = rootView;
    this.chButtonSettingsEditFollowUpContact = chButtonSettingsEditFollowUpContact;
    this.chContactEntrySettingsFollowUpEmail = chContactEntrySettingsFollowUpEmail;
    this.chContactEntrySettingsFollowUpMobileNumber = chContactEntrySettingsFollowUpMobileNumber;
    this.chContactEntrySettingsFollowUpName = chContactEntrySettingsFollowUpName;
    this.chDividerSettingsFollowUpContact = chDividerSettingsFollowUpContact;
    this.chImageSettingsOption = chImageSettingsOption;
    this.chLayoutSettingsFollowUpContactSettingsDescription = chLayoutSettingsFollowUpContactSettingsDescription;
    this.chLayoutSettingsFollowUpContactSettingsHeader = chLayoutSettingsFollowUpContactSettingsHeader;
    this.chLoadWrapperSettings = chLoadWrapperSettings;
    this.chOptionSettingsLanguage = chOptionSettingsLanguage;
    this.chSwitchSettingsEmailSubscribe = chSwitchSettingsEmailSubscribe;
    this.chSwitchSettingsSoundVibrate = chSwitchSettingsSoundVibrate;
    this.chSwitchSettingsTextingSubscribe = chSwitchSettingsTextingSubscribe;
    this.chSwitchSettingsTranslation = chSwitchSettingsTranslation;
    this.chTextSettingsLanguage = chTextSettingsLanguage;
    this.chTextSettingsVersion = chTextSettingsVersion;
    this.chViewSettingsHeader = chViewSettingsHeader;
  }

  /**
   * Returns the outermost view typed as ChLoadWrapperLayout rather than plain View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ChLoadWrapperLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ChPluginActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, so it returns the layout's own root rather than the
   * parent, which bind needs. The root is then added by hand when asked. Passing the parent still
   * lets the inflater build layout parameters that match the parent's type. A true attachToParent
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ChPluginActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before calling findViewById. When a lookup returns null and
    // breaks out of this labeled block, id still names the missing view. Lookups run in a fixed
    // order and stop at the first gap, so only that one ID is reported even if later ones are also
    // absent.
    missingId: {
      id = R.id.ch_buttonSettingsEditFollowUpContact;
      CHTextView chButtonSettingsEditFollowUpContact = rootView.findViewById(id);
      if (chButtonSettingsEditFollowUpContact == null) {
        break missingId;
      }

      id = R.id.ch_contactEntrySettingsFollowUpEmail;
      ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail = rootView.findViewById(id);
      if (chContactEntrySettingsFollowUpEmail == null) {
        break missingId;
      }

      id = R.id.ch_contactEntrySettingsFollowUpMobileNumber;
      ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber = rootView.findViewById(id);
      if (chContactEntrySettingsFollowUpMobileNumber == null) {
        break missingId;
      }

      id = R.id.ch_contactEntrySettingsFollowUpName;
      ChFollowUpContactItemView chContactEntrySettingsFollowUpName = rootView.findViewById(id);
      if (chContactEntrySettingsFollowUpName == null) {
        break missingId;
      }

      id = R.id.ch_dividerSettingsFollowUpContact;
      View chDividerSettingsFollowUpContact = rootView.findViewById(id);
      if (chDividerSettingsFollowUpContact == null) {
        break missingId;
      }

      id = R.id.ch_imageSettingsOption;
      AppCompatImageView chImageSettingsOption = rootView.findViewById(id);
      if (chImageSettingsOption == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsFollowUpContactSettingsDescription;
      CHTextView chLayoutSettingsFollowUpContactSettingsDescription = rootView.findViewById(id);
      if (chLayoutSettingsFollowUpContactSettingsDescription == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsFollowUpContactSettingsHeader;
      CHTextView chLayoutSettingsFollowUpContactSettingsHeader = rootView.findViewById(id);
      if (chLayoutSettingsFollowUpContactSettingsHeader == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for. A root of any other
      // type throws ClassCastException here, before the remaining IDs are checked.
      ChLoadWrapperLayout chLoadWrapperSettings = (ChLoadWrapperLayout) rootView;

      id = R.id.ch_optionSettingsLanguage;
      ConstraintLayout chOptionSettingsLanguage = rootView.findViewById(id);
      if (chOptionSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsEmailSubscribe;
      CHToggleView chSwitchSettingsEmailSubscribe = rootView.findViewById(id);
      if (chSwitchSettingsEmailSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsSoundVibrate;
      CHToggleView chSwitchSettingsSoundVibrate = rootView.findViewById(id);
      if (chSwitchSettingsSoundVibrate == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTextingSubscribe;
      CHToggleView chSwitchSettingsTextingSubscribe = rootView.findViewById(id);
      if (chSwitchSettingsTextingSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTranslation;
      CHToggleView chSwitchSettingsTranslation = rootView.findViewById(id);
      if (chSwitchSettingsTranslation == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsLanguage;
      AppCompatTextView chTextSettingsLanguage = rootView.findViewById(id);
      if (chTextSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsVersion;
      TextView chTextSettingsVersion = rootView.findViewById(id);
      if (chTextSettingsVersion == null) {
        break missingId;
      }

      id = R.id.ch_viewSettingsHeader;
      SettingsHeaderView chViewSettingsHeader = rootView.findViewById(id);
      if (chViewSettingsHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null as its annotation promises. The root is passed twice, once as rootView and once
      // as chLoadWrapperSettings.
      return new ChPluginActivitySettingsBinding((ChLoadWrapperLayout) rootView,
          chButtonSettingsEditFollowUpContact, chContactEntrySettingsFollowUpEmail,
          chContactEntrySettingsFollowUpMobileNumber, chContactEntrySettingsFollowUpName,
          chDividerSettingsFollowUpContact, chImageSettingsOption,
          chLayoutSettingsFollowUpContactSettingsDescription,
          chLayoutSettingsFollowUpContactSettingsHeader, chLoadWrapperSettings,
          chOptionSettingsLanguage, chSwitchSettingsEmailSubscribe, chSwitchSettingsSoundVibrate,
          chSwitchSettingsTextingSubscribe, chSwitchSettingsTranslation, chTextSettingsLanguage,
          chTextSettingsVersion, chViewSettingsHeader);
    }
    // Turns the numeric ID left in id into its full resource name for the message. For example, if
    // ch_textSettingsVersion was absent, the message ends in the package name followed by
    // :id/ch_textSettingsVersion. The exception comes out of bind, so callers of inflate see it
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
