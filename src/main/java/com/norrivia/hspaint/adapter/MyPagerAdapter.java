/*
 * Pages through a list of Works, each carrying its own already-inflated view. instantiateItem
 * fills that view with the picture's creation date and image, attaches the shared click listener
 * to its three images, and adds it to the pager. Because the view itself is the page key,
 * isViewFromObject compares by identity and destroyItem just removes it.
 */
package com.norrivia.hspaint.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrivia.hspaint.R;
import com.norrivia.hspaint.bean.Works;
import com.norrivia.hspaint.utils.DateUtils;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private View.OnClickListener onClickListener;
    private Activity activity;
    List<Works> list;

    public MyPagerAdapter(Activity activity, List<Works> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Works works = list.get(position);


        // Each Works view must contain these four ids; the lookups repeat every time the page is
        // instantiated.
        ImageView file_image =  (ImageView) works.getView().findViewById(R.id.file_image);
        ImageView del_image =  (ImageView) works.getView().findViewById(R.id.del_image);
        ImageView share_image =  (ImageView) works.getView().findViewById(R.id.share_image);
        TextView  createtime_tv =  (TextView) works.getView().findViewById(R.id.createtime_tv);

        createtime_tv.setText(DateUtils.date2String(works.getPicFile().getCreateTime(),DateUtils.DATE_FORMAT_DATE));
        //设置图片

        Glide.with(activity)
                .load(works.getPicFile().getFilepath())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(file_image);

        //设置监听

        share_image.setOnClickListener(onClickListener);
        // The listener is read when the page is built, so setViewOnClickListener must be called
        // first, and its handler must tell the three images apart by view id.
        del_image.setOnClickListener(onClickListener);
        file_image.setOnClickListener(onClickListener);

        container.addView(works.getView());
        return works.getView();
    }




    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone on notifyDataSetChanged, so the pager rebuilds all pages and
        // picks up list changes.
        return POSITION_NONE;
    }

    public void setViewOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
