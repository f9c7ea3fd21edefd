package com.norrivia.hspaint.ui;

/**
 * One picture of the picker grid.
 */
public class PicItemBean {
    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
