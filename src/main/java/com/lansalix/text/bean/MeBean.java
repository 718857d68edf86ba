/*
 * Flat holder of the me answer with no logic of its own: string fields stay null and int fields 0
 * when the answer leaves them out. The three share fields together describe one shared link: its
 * address, title and description.
 */
package com.lansalix.text.bean;

/**
 * Me tab data: profile, VIP flag, contacts, share texts and the unread feedback count.
 */
public class MeBean {
    private String avatar;
    private String nickName;
    /**
     * The profile's id as answered; ParamUtil sends the saved id, not this one.
     */
    private int userId;
    /**
     * 1 means VIP; 0, the default, does not.
     */
    private int isVip;
    private String qq;
    /**
     * businessContacts and qq are strings, so whatever format the server sends is kept unchanged.
     */
    private String businessContacts;
    private String helpCenter;
    /**
     * Plain strings; nothing here checks the address.
     */
    private String shareUrl;
    private String shareDesc;
    private String shareTitle;
    /**
     * A plain int, 0 when absent.
     */
    private int advertTime;
    private int isRead;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getBusinessContacts() {
        return businessContacts;
    }

    public void setBusinessContacts(String businessContacts) {
        this.businessContacts = businessContacts;
    }

    public String getHelpCenter() {
        return helpCenter;
    }

    public void setHelpCenter(String helpCenter) {
        this.helpCenter = helpCenter;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getAdvertTime() {
        return advertTime;
    }

    public void setAdvertTime(int advertTime) {
        this.advertTime = advertTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
