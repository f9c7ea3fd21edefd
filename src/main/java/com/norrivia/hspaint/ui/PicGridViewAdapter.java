/*
 * Grid adapter for a list of PicItemBean. Each cell is an ImageView that shows the item's drawable
 * resource fitted inside the cell, at the height given by setItemHeight or wrap content by
 * default. Recycled cells are reused and given the current height on every bind.
 */
package com.norrivia.hspaint.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The picker grid: one image per item, each itemHeight pixels high.
 */
public class PicGridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PicItemBean> list;
    /**
     * WRAP_CONTENT until setItemHeight is called; a new height reaches a cell only when getView
     * next binds it.
     */
    private int itemHeight = AbsListView.LayoutParams.WRAP_CONTENT;

    public PicGridViewAdapter(Context context, ArrayList<PicItemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are only ever the ImageViews made below, so the recycled view can be cast.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Layout params are set on every bind, so recycled cells pick up a height that changed
        // after they were created.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        imageView.setImageResource(list.get(position).getIcon());
        return imageView;
    }
}
