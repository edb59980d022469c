/*
 * Looks up the twelve child views of the follow-up contact settings layout once and keeps them as
 * final fields, so screens reach them without repeated lookups. inflate always ends in bind, which
 * checks every child in a fixed order and throws on the first one missing. Only a fully resolved
 * set reaches the private constructor, and the root must be a ChLoadWrapperLayout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.ChLoadWrapperLayout;
import io.channel.plugin.android.view.form.ChTextField;
import io.channel.plugin.android.view.form.custom.ChMobileNumberInput;

/**
 * Binding for the follow-up contact settings screen: a label, a field and an error text for
 * each of name, mobile number and email, inside a ChLoadWrapperLayout root.
 */
public final class ChPluginActivityFollowUpContactSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ChLoadWrapperLayout rootView;

  /**
   * Container rows, one per field: email, mobile number and name.
   */
  @NonNull
  public final LinearLayout chLayoutFollowUpContactSettingsEmail;

  @NonNull
  public final LinearLayout chLayoutFollowUpContactSettingsMobileNumber;

  @NonNull
  public final LinearLayout chLayoutFollowUpContactSettingsName;

  @NonNull
  public final ChTextField chTextFieldFollowUpContactEntryEditEmail;

  /**
   * Declared as a ChMobileNumberInput rather than a ChTextField, so its own API is usable without
   * a cast.
   */
  @NonNull
  public final ChMobileNumberInput chTextFieldFollowUpContactEntryEditMobileNumber;

  @NonNull
  public final ChTextField chTextFieldFollowUpContactEntryEditName;

  /**
   * Error texts sit beside each field. This binding only exposes them and leaves their visibility
   * and content to the screen.
   */
  @NonNull
  public final AppCompatTextView chTextFollowUpContactEntryEditErrorMessageEmail;

  @NonNull
  public final AppCompatTextView chTextFollowUpContactEntryEditErrorMessageMobileNumber;

  @NonNull
  public final AppCompatTextView chTextFollowUpContactEntryEditErrorMessageName;

  @NonNull
  public final AppCompatTextView chTextFollowUpContactEntryEditLabelEmail;

  @NonNull
  public final AppCompatTextView chTextFollowUpContactEntryEditLabelMobileNumber;

  @NonNull
  public final AppCompatTextView chTextFollowUpContactEntryEditLabelName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ChPluginActivityFollowUpContactSettingsBinding(@NonNull ChLoadWrapperLayout rootView,
      @NonNull LinearLayout chLayoutFollowUpContactSettingsEmail,
      @NonNull LinearLayout chLayoutFollowUpContactSettingsMobileNumber,
      @NonNull LinearLayout chLayoutFollowUpContactSettingsName,
      @NonNull ChTextField chTextFieldFollowUpContactEntryEditEmail,
      @NonNull ChMobileNumberInput chTextFieldFollowUpContactEntryEditMobileNumber,
      @NonNull ChTextField chTextFieldFollowUpContactEntryEditName,
      @NonNull AppCompatTextView chTextFollowUpContactEntryEditErrorMessageEmail,
      @NonNull AppCompatTextView chTextFollowUpContactEntryEditErrorMessageMobileNumber,
      @NonNull AppCompatTextView chTextFollowUpContactEntryEditErrorMessageName,
      @NonNull AppCompatTextView chTextFollowUpContactEntryEditLabelEmail,
      @NonNull AppCompatTextView chTextFollowUpContactEntryEditLabelMobileNumber,
      @NonNull AppCompatTextView chTextFollowUpContactEntryEditLabelName) {
    // Plain field copies; no lookup or validation happens in the constructor.
    this.rootView = rootView;
    this.chLayoutFollowUpContactSettingsEmail = chLayoutFollowUpContactSettingsEmail;
    this.chLayoutFollowUpContactSettingsMobileNumber = chLayoutFollowUpContactSettingsMobileNumber;
    this.chLayoutFollowUpContactSettingsName = chLayoutFollowUpContactSettingsName;
    this.chTextFieldFollowUpContactEntryEditEmail = chTextFieldFollowUpContactEntryEditEmail;
    this.chTextFieldFollowUpContactEntryEditMobileNumber = chTextFieldFollowUpContactEntryEditMobileNumber;
    this.chTextFieldFollowUpContactEntryEditName = chTextFieldFollowUpContactEntryEditName;
    this.chTextFollowUpContactEntryEditErrorMessageEmail = chTextFollowUpContactEntryEditErrorMessageEmail;
    this.chTextFollowUpContactEntryEditErrorMessageMobileNumber = chTextFollowUpContactEntryEditErrorMessageMobileNumber;
    this.chTextFollowUpContactEntryEditErrorMessageName = chTextFollowUpContactEntryEditErrorMessageName;
    this.chTextFollowUpContactEntryEditLabelEmail = chTextFollowUpContactEntryEditLabelEmail;
    this.chTextFollowUpContactEntryEditLabelMobileNumber = chTextFollowUpContactEntryEditLabelMobileNumber;
    this.chTextFollowUpContactEntryEditLabelName = chTextFollowUpContactEntryEditLabelName;
  }

  @Override
  @NonNull
  public ChLoadWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityFollowUpContactSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityFollowUpContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. The root is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_activity_follow_up_contact_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityFollowUpContactSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the block is left early, it names the view that
    // was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the exception below.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported even if several
      // are absent.
      id = R.id.ch_layoutFollowUpContactSettingsEmail;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another class fails with a ClassCastException rather than a null.
      LinearLayout chLayoutFollowUpContactSettingsEmail = rootView.findViewById(id);
      if (chLayoutFollowUpContactSettingsEmail == null) {
        break missingId;
      }

      id = R.id.ch_layoutFollowUpContactSettingsMobileNumber;
      LinearLayout chLayoutFollowUpContactSettingsMobileNumber = rootView.findViewById(id);
      if (chLayoutFollowUpContactSettingsMobileNumber == null) {
        break missingId;
      }

      id = R.id.ch_layoutFollowUpContactSettingsName;
      LinearLayout chLayoutFollowUpContactSettingsName = rootView.findViewById(id);
      if (chLayoutFollowUpContactSettingsName == null) {
        break missingId;
      }

      id = R.id.ch_textFieldFollowUpContactEntryEditEmail;
      ChTextField chTextFieldFollowUpContactEntryEditEmail = rootView.findViewById(id);
      if (chTextFieldFollowUpContactEntryEditEmail == null) {
        break missingId;
      }

      id = R.id.ch_textFieldFollowUpContactEntryEditMobileNumber;
      ChMobileNumberInput chTextFieldFollowUpContactEntryEditMobileNumber = rootView.findViewById(id);
      if (chTextFieldFollowUpContactEntryEditMobileNumber == null) {
        break missingId;
      }

      id = R.id.ch_textFieldFollowUpContactEntryEditName;
      ChTextField chTextFieldFollowUpContactEntryEditName = rootView.findViewById(id);
      if (chTextFieldFollowUpContactEntryEditName == null) {
        break missingId;
      }

      // Error texts are checked before labels: with both an email error text and an email label
      // missing, the error text's ID is the one reported.
      id = R.id.ch_textFollowUpContactEntryEditErrorMessageEmail;
      AppCompatTextView chTextFollowUpContactEntryEditErrorMessageEmail = rootView.findViewById(id);
      if (chTextFollowUpContactEntryEditErrorMessageEmail == null) {
        break missingId;
      }

      id = R.id.ch_textFollowUpContactEntryEditErrorMessageMobileNumber;
      AppCompatTextView chTextFollowUpContactEntryEditErrorMessageMobileNumber = rootView.findViewById(id);
      if (chTextFollowUpContactEntryEditErrorMessageMobileNumber == null) {
        break missingId;
      }

      id = R.id.ch_textFollowUpContactEntryEditErrorMessageName;
      AppCompatTextView chTextFollowUpContactEntryEditErrorMessageName = rootView.findViewById(id);
      if (chTextFollowUpContactEntryEditErrorMessageName == null) {
        break missingId;
      }

      id = R.id.ch_textFollowUpContactEntryEditLabelEmail;
      AppCompatTextView chTextFollowUpContactEntryEditLabelEmail = rootView.findViewById(id);
      if (chTextFollowUpContactEntryEditLabelEmail == null) {
        break missingId;
      }

      id = R.id.ch_textFollowUpContactEntryEditLabelMobileNumber;
      AppCompatTextView chTextFollowUpContactEntryEditLabelMobileNumber = rootView.findViewById(id);
      if (chTextFollowUpContactEntryEditLabelMobileNumber == null) {
        break missingId;
      }

      // The last lookup; a missing name label is reported only if every earlier view was found.
      id = R.id.ch_textFollowUpContactEntryEditLabelName;
      AppCompatTextView chTextFollowUpContactEntryEditLabelName = rootView.findViewById(id);
      if (chTextFollowUpContactEntryEditLabelName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a ChLoadWrapperLayout
      // fails the cast here even though every child exists.
      return new ChPluginActivityFollowUpContactSettingsBinding((ChLoadWrapperLayout) rootView,
          chLayoutFollowUpContactSettingsEmail, chLayoutFollowUpContactSettingsMobileNumber,
          chLayoutFollowUpContactSettingsName, chTextFieldFollowUpContactEntryEditEmail,
          chTextFieldFollowUpContactEntryEditMobileNumber, chTextFieldFollowUpContactEntryEditName,
          chTextFollowUpContactEntryEditErrorMessageEmail,
          chTextFollowUpContactEntryEditErrorMessageMobileNumber,
          chTextFollowUpContactEntryEditErrorMessageName, chTextFollowUpContactEntryEditLabelEmail,
          chTextFollowUpContactEntryEditLabelMobileNumber, chTextFollowUpContactEntryEditLabelName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing email
    // error text reports a name ending in id/ch_textFollowUpContactEntryEditErrorMessageEmail
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind see a NullPointerException carrying that name whenever the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
