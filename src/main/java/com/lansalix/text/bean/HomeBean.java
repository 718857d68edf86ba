/*
 * Flat holder of the home answer: the banner entries of the type ImageAdapter shows, the QQ and
 * WeChat app id and secret pairs that Constant's login keys come from, the VIP flag and the
 * service QQ number.
 */
package com.lansalix.text.bean;

import java.util.List;

/**
 * Home tab data: banner, login app keys, VIP flag (1 = VIP) and the service QQ number.
 */
public class HomeBean {
    private List<BannerListBean> bannerList;
    private String qqAppID;
    private String qqAppSecret;
    private String wxAppID;
    private String wxAppSecret;
    /**
     * 0 when absent, which reads as not VIP.
     */
    private int isVip;
    /**
     * Kept as a string, so no int range limits the number's length.
     */
    private String qq;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public String getQqAppID() {
        return qqAppID;
    }

    public void setQqAppID(String qqAppID) {
        this.qqAppID = qqAppID;
    }

    public String getQqAppSecret() {
        return qqAppSecret;
    }

    public void setQqAppSecret(String qqAppSecret) {
        this.qqAppSecret = qqAppSecret;
    }

    public String getWxAppID() {
        return wxAppID;
    }

    public void setWxAppID(String wxAppID) {
        this.wxAppID = wxAppID;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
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
}
