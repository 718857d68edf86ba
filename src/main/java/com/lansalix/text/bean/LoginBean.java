package com.lansalix.text.bean;

/**
 * Answer of every login: the user, the review switch and the VIP flag (1 = VIP).
 */
public class LoginBean {
    private int userId;
    private int asrSwitch;
    private int isVip;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAsrSwitch() {
        return asrSwitch;
    }

    public void setAsrSwitch(int asrSwitch) {
        this.asrSwitch = asrSwitch;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
