package com.lansalix.text.bean;

/**
 * One banner: type 1 opens link as a web address, type 2 names an activity class.
 */
public class BannerListBean {
    private int type;
    private String link;
    private String image;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
