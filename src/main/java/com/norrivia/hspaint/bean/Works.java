package com.norrivia.hspaint.bean;

import android.view.View;

/**
 * One page of the works list: its inflated page view and the picture it shows.
 */
public class Works {
    private View view;
    private PicFile picFile;

    public Works(View view, PicFile picFile) {
        this.view = view;
        this.picFile = picFile;
    }

    public View getView() {
        return view;
    }

    public PicFile getPicFile() {
        return picFile;
    }
}
