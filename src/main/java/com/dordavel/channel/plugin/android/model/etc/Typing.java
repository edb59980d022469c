/*
 * Represents one person's typing state in a chat, identified by chat type, chat id, person type
 * and person id. Equality and hashing both use only those four values, so a newer event for the
 * same person in the same chat matches an older one even when action and createdAt differ.
 */
package com.dordavel.channel.plugin.android.model.etc;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import io.channel.plugin.android.model.entity.Entity;
import io.channel.plugin.android.model.entity.ProfileEntity;

public class Typing implements Entity {
    public final static long TTL = 15;

    private String action;
    private String chatType;
    private String chatId;
    private String personType;
    private String personId;
    private Long createdAt;

    public Typing() {
    }

    private Typing(String action, String chatType, String chatId) {
        this.action = action;
        this.chatType = chatType;
        this.chatId = chatId;
    }

    private Typing(String action, String chatType, String chatId, String personType, String personId) {
        this.action = action;
        this.chatType = chatType;
        this.chatId = chatId;
        this.personType = personType;
        this.personId = personId;
    }

    public String getAction() {
        return action;
    }

    public Typing setAction(String action) {
        this.action = action;
        return this;
    }

    public String getChatId() {
        return chatId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonType() {
        return personType;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Looks the person up through ProfileSelector by personType and personId; a Typing made by
     * create has neither set and passes two nulls.
     */
    public ProfileEntity getProfileEntity() {
        return ProfileSelector.getProfile(personType, personId);
    }

    @Override
    public boolean equals(Object obj) {
        // action and createdAt are left out, so typing events that differ only in those compare
        // equal.
        if (obj instanceof Typing) {
            Typing typing = (Typing) obj;
            return CompareUtils.equals(chatType, typing.chatType)
                    && CompareUtils.equals(chatId, typing.chatId)
                    && CompareUtils.equals(personType, typing.personType)
                    && CompareUtils.equals(personId, typing.personId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // getId joins the same four fields that equals compares, so equal objects always produce
        // equal hashes.
        return getId().hashCode();
    }

    @NonNull
    @Override
    public String getId() {
        // String.format renders null as the text null, so create with chat id c1 yields
        // userChat:c1:null:null.
        return String.format("%s:%s:%s:%s", chatType, chatId, personType, personId);
    }

    public static Typing dummy() {
        return new Typing();
    }

    public static Typing create(String action, String chatId) {
        return new Typing(action, "userChat", chatId);
    }

    /**
     * Keeps the identity fields and swaps in the new action; createdAt is not carried over and
     * starts as null.
     */
    public Typing copy(String action) {
        return new Typing(action, chatType, chatId, personType, personId);
    }
}
