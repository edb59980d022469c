/*
 * Models a user from the REST API as a Person, with the person type fixed to user and the person
 * id equal to id. Optional flags default to false and the alert count to zero, while the profile
 * map and tag list are handed out as copies so callers cannot change the stored data.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.channel.plugin.android.model.entity.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User implements Person {

    private String id;
    private String veilId;
    @Nullable
    private String memberId;
    @Nullable
    private String avatarUrl;
    @Nullable
    private String language;
    @Nullable
    private String systemLanguage;
    @Nullable
    private Map<String, Object> profile;
    @Nullable
    private Integer alert;
    @Nullable
    private String popUpChatId;

    @Nullable
    private Boolean unsubscribeEmail;
    @Nullable
    private Boolean unsubscribeTexting;
    @Nullable
    private Boolean mobileNumberQualified;
    @Nullable
    private Boolean emailQualified;
    @Nullable
    private List<String> tags;

    public static final String CLASSNAME = "user";

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    public String getVeilId() {
        return veilId;
    }

    @Nullable
    public String getMemberId() {
        // A memberId equal to veilId counts as absent, so only a distinct member id is returned.
        return memberId != null && !memberId.equals(veilId) ? memberId : null;
    }

    @Override
    @Nullable
    public String getName() {
        // The name is stored in the profile map under the key name, and any non-string value is
        // turned into text with toString.
        Object object = getProfileValue("name");
        return object != null ? object.toString() : null;
    }

    @Nullable
    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAlert() {
        return alert != null ? alert : 0;
    }

    @Nullable
    public Map<String, Object> getProfile() {
        if (profile != null) {
            // A shallow copy: changes to the returned map leave the user unchanged, but the values
            // themselves are shared.
            return new HashMap<>(profile);
        } else {
            return null;
        }
    }

    @Nullable
    public Object getProfileValue(String name) {
        if (profile != null) {
            // Reads the stored map directly, without making a copy.
            return profile.get(name);
        } else {
            return null;
        }
    }

    @Override
    public String getPersonType() {
        return CLASSNAME;
    }

    @Override
    public String getPersonId() {
        return id;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @NonNull
    public com.dordavel.channel.plugin.android.open.option.Language getSystemLanguage() {
        // Parsing, including the case of a missing systemLanguage, is left to Language.fromString.
        return com.dordavel.channel.plugin.android.open.option.Language.fromString(systemLanguage);
    }

    @Nullable
    public String getPopUpChatId() {
        return popUpChatId;
    }

    public boolean getUnsubscribeEmail() {
        return unsubscribeEmail != null ? unsubscribeEmail : false;
    }

    public boolean getUnsubscribeTexting() {
        return unsubscribeTexting != null ? unsubscribeTexting : false;
    }

    public boolean isMobileNumberQualified() {
        return mobileNumberQualified != null ? mobileNumberQualified : false;
    }

    public boolean isEmailQualified() {
        return emailQualified != null ? emailQualified : false;
    }

    @NonNull
    public List<String> getTags() {
        // Always returns a new list, which is empty when no tags were sent.
        return tags != null ? new ArrayList<>(tags) : new ArrayList<>();
    }

    /**
     * Only email and mobileNumber are recognised channels; a null or any other type is not
     * qualified, and an absent flag also counts as not qualified.
     */
    public boolean isQualified(@Nullable String channelType) {
        if (channelType == null) return false;
        switch (channelType) {
            case "email":
                return isEmailQualified();
            case "mobileNumber":
                return isMobileNumberQualified();
            default:
                return false;
        }
    }
}
