package com.norrivia.hspaint.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 类名：    ToastUtils
 * 功能：    吐丝工具类
 */
public class ToastUtils {

    /**
     * One shared Toast, so a new message replaces the current one; it keeps the application
     * context, not the first caller's activity.
     */
    private static Toast mToast;

    /**
     * 显示Toast短吐司提示
     */
    public static void showToast(Context mContext, String content) {

        if (mToast == null) {

            //如果mToast为空，那么重新创建Toast
            mToast = Toast.makeText(mContext.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            //如果mToast不为空，复用已有的Toast直接显示新内容，避免多个提示叠加
            mToast.setText(content);
        }
        //显示toast提示
        mToast.show();
    }

    /**
     * 根据字符串资源id显示Toast短吐司提示
     */
    public static void showToast(Context mContext, int id) {
        String content = mContext.getResources().getString(id);
        showToast(mContext, content);
    }


    /**
     * 取消Toast提示
     */
    public static void cancelToast() {
        if (mToast != null) {
            // The same Toast is still reused by the next showToast.
            mToast.cancel();
        }
    }
}
