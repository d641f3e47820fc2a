/*
 * Mutable holder for the title and icon of one side-menu row; both are filled through the setters
 * and stay null until set.
 */
package com.milalin.jindalleague.models;

import android.graphics.drawable.Drawable;

/**
 * One row of the side menu.
 */
public class NavItem {

    private String mTitle;
    private Drawable mIcon;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public Drawable getmIcon() {
        return mIcon;
    }

    public void setmIcon(Drawable mIcon) {
        this.mIcon = mIcon;
    }
}
