/*
 * Holds one row of the posts table: id, title, HTML body, drawable name and favourite flag.
 * getPostsByTitle fills it, and the post dialog changes its flag.
 */
package com.v4.sall.sehatshaar.model;

public class DbObjects {
    private int id;
    private String mTitle;
    private String mDesc;
    /**
     * 1 marks a favourite; the dialog treats any other value as not a favourite.
     */
    private int star;
    private String mImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmDesc() {
        return mDesc;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }
}
