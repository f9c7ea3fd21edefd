/*
 * A Dialog whose layout and bound views are chosen by dialogCode in the constructor. For codes 3,
 * 4 and 5, the window is resized to a share of the screen on every show, and code 3 also starts an
 * endlessly repeating arrow animation. Each setter uses a field that only some codes bind.
 */
package com.norrivia.hspaint.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrivia.hspaint.R;

/**
 * 类名：    MyDialog
 * 功能：    自定义的弹窗
 */

public class MyDialog extends Dialog {
    public static String house_wish =  "";
    /**
     * Fractions of the display size, truncated to whole pixels; on a 1080×1920 display the dialog
     * becomes 972×1728.
     */
    public static final double Dialog_Height = 0.9;    //弹框高度占屏幕比例
    public static final double Dialog_Width = 0.9;    //弹框宽度占屏幕比例
    private Context context;
    private int dialogCode; // 0：pop_dialog1; 1：pop_dialog2; 2：pop_dialog3; 3：pop_dialog4; 4：pop_dialog5; 5：pop_dialog7; 6：pop_dialog8
    private TextView contenttv; // 提示内容_[文本]
    private View negativeButton; // 确定
    private View positiveButton; // 取消
    private ImageView pic_arrows_img; // 箭头
    private TranslateAnimation translateAnimation; // 动画
    private RotateAnimation animation;
    private ImageView rotate_img;

    public MyDialog(Context context, int dialogCode) {
        // The exist_mydialog style is applied to the window before any layout is set.
        super(context, R.style.exist_mydialog);
        this.context = context;
        this.dialogCode = dialogCode;
        View view = null;

        if (dialogCode == 0) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog1, null);
            contenttv = view.findViewById(R.id.pop1_content);
            positiveButton = view.findViewById(R.id.pop1_cancel);
        } else if (dialogCode == 1) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog2, null);

            positiveButton = view.findViewById(R.id.pop2_cancel);
            negativeButton = view.findViewById(R.id.pop2_ensure);
        } else if (dialogCode == 2) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog3, null);

            positiveButton = view.findViewById(R.id.pop3_cancel);
        } else if (dialogCode == 3) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog4, null);
            positiveButton = view.findViewById(R.id.pop4_cancel); // 返回图标

            pic_arrows_img = view.findViewById(R.id.pic_arrows);
            // Slides the arrow from its place to 25 px lower over 800 ms; with the default restart
            // mode each repeat starts again from the top.
            translateAnimation = new TranslateAnimation(0, 0, 0, 25);
            translateAnimation.setDuration(800);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            pic_arrows_img.setAnimation(translateAnimation);
            pic_arrows_img.startAnimation(translateAnimation);
        } else if (dialogCode == 4) {
            // This layout binds no views, so none of the setters can be used with code 4.
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog5, null);
        } else if (dialogCode == 5) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog7, null);
            positiveButton = view.findViewById(R.id.pop7_cancel);

        }else if (dialogCode == 6) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dialog8, null);
            positiveButton = view.findViewById(R.id.pop2_cancel);
            negativeButton = view.findViewById(R.id.pop2_ensure);
        }
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so the size is set on every show of codes 3, 4 and 5; other codes
        // keep the size their style and layout give.
        if (dialogCode == 4 || dialogCode == 3||dialogCode == 5) {
            initView();
        }
    }

    private void initView() {
        // 设置弹窗宽高
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (width * Dialog_Width);
        lp.height = (int) (height * Dialog_Height);
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
    }

    public void setContent(String content) {
        // Only code 0 binds contenttv; for any other code this throws NullPointerException.
        contenttv.setText(content);
    }

    public void setOnPositiveListener(View.OnClickListener onPositiveListener) {
        // positiveButton is bound for codes 0, 1, 2, 3, 5 and 6, but not for 4.
        positiveButton.setOnClickListener(onPositiveListener);
    }

    public void setOnNegativeButton(View.OnClickListener onNegativeButton){
        // negativeButton is bound only for codes 1 and 6.
        negativeButton.setOnClickListener(onNegativeButton);
    }

}
