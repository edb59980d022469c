/*
 * Collects boot options as a fluent builder. create sets the plugin key, and each setter stores
 * one optional value and returns the same object, so calls can be chained. Optional fields start
 * null and stay null unless set; the getters read them back unchanged, so callers can tell an
 * unset Boolean from false.
 */
package com.dordavel.channel.plugin.android.open.config;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.open.option.Language;

import java.util.Map;

/**
 * What ChannelIO.boot needs: the plugin key, and optionally the member and profile of the user.
 */
public class BootConfig {

    /**
     * Set only by create; there is no setter for it.
     */
    private String pluginKey;
    @Nullable
    private String memberId;
    @Nullable
    private String memberHash;
    @Nullable
    private Map<String, Object> profile;
    @Nullable
    private Language language;
    @Nullable
    private Boolean unsubscribeEmail;
    @Nullable
    private Boolean unsubscribeTexting;

    /**
     * Stores the key exactly as given, with no check, so a null or empty key is kept as is.
     */
    public static BootConfig create(String pluginKey) {
        BootConfig bootConfig = new BootConfig();
        bootConfig.pluginKey = pluginKey;
        return bootConfig;
    }

    public BootConfig setMemberId(@Nullable String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BootConfig setMemberHash(@Nullable String memberHash) {
        this.memberHash = memberHash;
        return this;
    }

    public BootConfig setProfile(@Nullable Map<String, Object> profile) {
        this.profile = profile;
        return this;
    }

    public BootConfig setLanguage(@Nullable Language language) {
        this.language = language;
        return this;
    }

    /**
     * A boxed Boolean, so null can mark the choice as unset, distinct from false.
     */
    public BootConfig setUnsubscribeEmail(@Nullable Boolean unsubscribeEmail) {
        this.unsubscribeEmail = unsubscribeEmail;
        return this;
    }

    public BootConfig setUnsubscribeTexting(@Nullable Boolean unsubscribeTexting) {
        this.unsubscribeTexting = unsubscribeTexting;
        return this;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    @Nullable
    public String getMemberId() {
        return memberId;
    }

    @Nullable
    public String getMemberHash() {
        return memberHash;
    }

    @Nullable
    public Map<String, Object> getProfile() {
        return profile;
    }

    @Nullable
    public Language getLanguage() {
        return language;
    }

    @Nullable
    public Boolean getUnsubscribeEmail() {
        return unsubscribeEmail;
    }

    @Nullable
    public Boolean getUnsubscribeTexting() {
        return unsubscribeTexting;
    }
}
