/*
 * Cycles an ImageView through drawable resources by posting delayed runnables to the view; each
 * runnable shows one frame and schedules the next. Index 0 is never shown, and playback wraps from
 * the last index back to 1.
 */
package com.norrivia.hspaint.utils;

import android.widget.ImageView;

/**
 * 类名：MyCustomAnimation
 * 功能：自定义帧动画
 */
public class MyCustomAnimation {
    //图片控件
    private ImageView mImageView;

    //动画图片集合
    private int[] mImageRes;
    //图片显示时长
    private  int[]durations;
    //构造方法
    public MyCustomAnimation(ImageView pImageView, int[] pImageRes,int[]durations) {
        this.mImageView = pImageView;
        this.durations = durations;
        this.mImageRes = pImageRes;
        // Needs at least two resources, and durations needs mImageRes.length - 1 entries. With
        // three resources, index 1 shows at once, is set again after durations[0], index 2 follows
        // after durations[1], then index 1 again after durations[0].
        mImageView.setImageResource(mImageRes[1]);
        //开始动画
        play(1);
    }

    /**
     * 播放动画
     * @param pImageNo 动画图片的次序
     */
    private void play(final int pImageNo) {
        //为图片控件设置延时
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //为图片控件设置动画图片
                mImageView.setImageResource(mImageRes[pImageNo]);
                if (pImageNo == mImageRes.length - 1) {
                    play(1);//继续播放第1张图片
                } else {
                    play(pImageNo + 1);//继续播放下一张图片
                }
            }
        }, durations[pImageNo - 1]);
    }

}
