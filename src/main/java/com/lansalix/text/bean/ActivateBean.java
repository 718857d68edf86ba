package com.lansalix.text.bean;

/**
 * Device activation answer: the user id (0 for a guest) and the review switch.
 */
public class ActivateBean {
    private int userId;
    private int asrSwitch;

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
}
