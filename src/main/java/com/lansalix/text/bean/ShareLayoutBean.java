/*
 * Immutable pair shown by ShareRecyclerAdapter; image is a drawable resource id passed to
 * setImageResource.
 */
package com.lansalix.text.bean;

/**
 * One share target: its name and icon.
 */
public class ShareLayoutBean {
    private String name;
    private int image;

    public ShareLayoutBean(String name, int image) {
        this.name = name;
        this.image = image;
    }


    public String getName() {
        return name;
    }


    public int getImage() {
        return image;
    }
}
