/*
 * Shows the saved drawings as ViewPager pages, newest first, and lets the user reopen, share or
 * delete the one on screen. onCreate binds the views, then initView loads every PicFile row, pairs
 * each with its own inflated page in worksList and hands that list to the adapter. The activity is
 * the adapter's click listener, so onClick takes the pager's current item as the index into
 * worksList. Deletion removes the file, the database row and the list entry together, which keeps
 * page i, worksList entry i and a stored row in step.
 */
package com.norrivia.hspaint.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.adapter.MyPagerAdapter;
import com.norrivia.hspaint.bean.PicFile;
import com.norrivia.hspaint.bean.Works;
import com.norrivia.hspaint.utils.DbUtils;
import com.norrivia.hspaint.utils.MyDialog;
import com.norrivia.hspaint.utils.DisplayUtils;
import com.norrivia.hspaint.widget.ShareDialog;
import com.norrivia.hspaintproject.db.PicFileDao;
import com.zhy.magicviewpager.transformer.AlphaPageTransformer;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrawListActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.id_viewpager)
    ViewPager mViewPager;

    private MyDialog dialog;
    private PicFileDao picFileDao;
    private MyPagerAdapter adapter;
    private ShareDialog shareDialog;
    /**
     * Entry i backs pager page i; onClick and the delete listener index it with a pager position.
     */
    List<Works> worksList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.draw_list_activity);
        // Has to run before initView, which uses the mViewPager the binder assigns.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mViewPager.setPageMargin((int) DisplayUtils.dp2px(this, 30));//设置viewpager页与页之间的间距
        mViewPager.setOffscreenPageLimit(3);//左右各预加载3页
        picFileDao = DbUtils.getDaoSession().getPicFileDao();
        // Sorted by CreateTime descending, so page 0 is the most recently created work.
        List<PicFile> list = picFileDao.queryBuilder().orderDesc(PicFileDao.Properties.CreateTime).build().list();
        // A null result sets no adapter and leaves the pager empty; an empty list still gets an
        // adapter with zero pages.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Passing the pager as parent with attachToRoot false gives the view matching
                // layout params without adding it to the pager here.
                View view = LayoutInflater.from(this).inflate(R.layout.viewpager_list, mViewPager, false);
                worksList.add(new Works(view, list.get(i)));
            }
            Log.e("我的作品长度  ", "" + worksList.size());
            adapter = new MyPagerAdapter(this, worksList);
            // Registers this activity as the adapter's click listener, which is how file_image,
            // share_image and del_image clicks reach onClick.
            adapter.setViewOnClickListener(this);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(0, true);
            mViewPager.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
        }
    }
    private void sharePopDialog(final int position) {
        dialog = new MyDialog(this, 6);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        // Stretches the dialog to the full display width and pins it to the bottom edge; the
        // attributes change after show() and take effect through setAttributes.
        lp.width = d.getWidth(); //设置宽度
        lp.gravity = Gravity.BOTTOM;
        if (lp.gravity == Gravity.BOTTOM) {
            lp.y = 0;
        }
        window.setAttributes(lp);
    }

    private void showDeleteDialog(final int position) {
        dialog = new MyDialog(this, 6);
        dialog.show();

        // The positive button only closes the dialog; deletion is done by the negative button.
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    // position was captured when the dialog opened, so it names the page that was
                    // current then, not the current one.
                    File deletefile = new File(worksList.get(position).getPicFile().getFilepath());
                    deletefile.delete(); // delete the files on the phone.

                    PicFile picFile = worksList.get(position).getPicFile();
                    picFileDao.delete(picFile);
                    // Removing the entry after the database delete keeps worksList aligned with
                    // the stored rows; notifyDataSetChanged then rebuilds the pages from the
                    // shorter list.
                    worksList.remove(position);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(DrawListActivity.this,R.string.pic_del,Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(DrawListActivity.this,R.string.pic_del2,Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });

    }

    @OnClick({R.id.back_btn})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int position = mViewPager.getCurrentItem();
        switch (view.getId()) {

            case R.id.file_image:
                // The static path is set before the local broadcast is sent, so a handler for the
                // pic_select action can read it; the action name itself comes from a string
                // resource.
                Intent selectFileIntent = new Intent(getString(R.string.pic_select));
                MainActivity.selectFileString = worksList.get(position).getPicFile().getFilepath();
                LocalBroadcastManager.getInstance(this).sendBroadcast(selectFileIntent);
                finish();
                break;
            case R.id.share_image:
                showShareDialog(mViewPager.getCurrentItem());

                break;
            case R.id.del_image:
                showDeleteDialog(position);
                break;
            default:
                break;
        }

    }

    public void showShareDialog(final int position) {
        // A new dialog each call, so it shares the work on the given page.
        shareDialog = new ShareDialog(this, worksList.get(position).getPicFile().getFilepath());
        if (!isFinishing()) {//如果activity没被销毁，加载dialog，否则有错
            shareDialog.show();
        }

    }
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, DrawListActivity.class);
        // Request code 111 lets the calling activity recognise this screen's result in
        // onActivityResult.
        activity.startActivityForResult(intent, 111);
    }
}
