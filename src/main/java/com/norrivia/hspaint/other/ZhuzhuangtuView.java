/*
 * Draws a fixed bar chart: axes from a hard-coded origin at (20, 600), a grid spaced 33 px
 * vertically and 54 px horizontally, arrowheads, text labels, and four bars from constant values.
 * onMeasure squares the size and sets both axis lengths to 90% of it. Every other position is a
 * literal pixel value, so most of the layout does not follow the view size.
 */
package com.norrivia.hspaint.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ZhuzhuangtuView extends View {
    public static final String TAG = ZhuzhuangtuView.class.getCanonicalName();

    int width, height,xlineheight,ylineheight;
    int ymount,xlinewidth,ylinewidth;
    Paint paint = new Paint();

    /**
     * Pixel origin of both axes. Upward positions are computed by subtracting from yorigin.
     */
    private int xorigin=20;
    private int yorigin=600;

    public ZhuzhuangtuView(Context context) {
        this(context, null);
    }

    public ZhuzhuangtuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ZhuzhuangtuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        Log.d(TAG, "width=" + width + ",height=" + height);
        Log.d(TAG, "width=" + width + ",height=" + height);

        // Shrinks the larger side to the smaller. Example: 480x800 becomes 480x480, and both axes
        // are 432 px.
        if (width <= height) {
            height =width;
        } else {
            width = height;
        }
        xlineheight = (int) ((width) * 0.9);
        ylineheight = (int) ((height) * 0.9);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 打开抗锯齿
        paint.setAntiAlias(true);
        //画X坐标轴
        paint.setColor(0xff000000);
        paint.setStrokeWidth(4);
        canvas.drawLine(xorigin,yorigin,xorigin+xlineheight,yorigin,paint);
        //画y坐标轴
        paint.setColor(0xff333333);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(xorigin, yorigin, xorigin, yorigin - ylineheight, paint);

        //画水平分割线

        paint.setColor(0xff333333);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(0xff888888);
        // 13 horizontal lines, 33 px apart, from y = 567 up to 600 - 33 - 12*33 = 171.
        for (int i=0;i<13;i++) {
            float  startX   = xorigin;
            float  startY   = yorigin-33;
            float  endX = xorigin+xlineheight;
            float  endY = yorigin-33;
            startY=startY-i*33;
            endY=endY-i*33;
            canvas.drawLine( startX,startY,endX,endY,paint);
        }

        //画垂直分割线
        paint.setStrokeWidth(2);
        paint.setColor(0xff888888);
        // 8 vertical lines at x = 74, 128, … up to 20 + 54 + 7*54 = 452.
        for (int i=0;i<8;i++) {
            float  startX   = xorigin+54;
            float  startY   = yorigin;
            float  endX   = xorigin+54;
            float  endY    = yorigin-ylineheight;
            startX=startX+i*54;
            endX=endX+i*54;
            canvas.drawLine( startX,startY,endX,endY,paint);
        }

        //画坐标轴箭头
        Path path=new Path();
        // Triangle with its tip 20 px past the axis end and a 20-px base. The path is not reset,
        // so the later drawPath repaints this triangle along with the second one.
        path.moveTo(xorigin+xlineheight+20,yorigin);
        path.lineTo(xorigin+xlineheight,yorigin-10);
        path.lineTo(xorigin+xlineheight,yorigin+10);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(0xff333333);
        path.moveTo(xorigin,yorigin-ylineheight-20);
        path.lineTo(xorigin-10,yorigin-ylineheight);
        path.lineTo(xorigin+10,yorigin-ylineheight);
        path.close();
        canvas.drawPath(path,paint);

        //在坐标轴添加数值
        paint.setColor(0xff333333);
        paint.setColor(Color.BLUE);
        paint.setTextSize(15);
        paint.setFakeBoldText(true);

        // Category labels sit at fixed x values 20 px below the x axis, roughly under the bars
        // starting at x = 75, 183, 291 and 399.
        canvas.drawText("三年级",80,yorigin+20, paint);
        canvas.drawText("四年级",185,yorigin+20, paint);
        canvas.drawText("五年级",295,yorigin+20, paint);
        canvas.drawText("六年级",400,yorigin+20, paint);
        paint.setTextSize(12);
        canvas.drawText("(年级)",430,yorigin+40, paint);
        paint.setColor(Color.BLUE);
        paint.setTextSize(12);
        paint.setFakeBoldText(true);
        canvas.drawText("0",xorigin-10,yorigin+10, paint);



        canvas.drawText("数量/人",xorigin+5,yorigin-450, paint);
        int  level   = 60;
        // Labels 60, 62, … 84 are drawn at yorigin - (33i + 30), 3 px below grid line i. Each
        // 33-px row therefore stands for 2 units.
        for (int i=0;i<13;i++) {
            String  levelText= level+"";
            canvas.drawText(levelText,xorigin-17,
                    yorigin-(i*33+30), paint);
            level+=2;
        }

        //画矩形
        paint.setColor(0xffff00ff);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);

        int[] nnt=new int[4];
        nnt[0]=81;
        nnt[1]=68;
        nnt[2]=77;
        nnt[3]=72;

        // For an even value v, the bar top lands on the grid line labelled v. Example: 68 gives
        // (8/2 + 1)*33 = 165, so y = 435. An odd value loses its half to integer division and is
        // raised 18 px instead. Example: 81 gives 11*33 = 363, then 237 - 18 = 219. Bar 0 spans x
        // 75 to 129 and ends at y = 598, just above the axis.
        for(int i=0;i<4;i++){
            if(nnt[i]%2==0)
                canvas.drawRect((2*i+1)*54+21,yorigin-((nnt[i]-60)/2+1)*33,
                        (2*i+2)*54+21,598,paint);
            else
                canvas.drawRect((2*i+1)*54+21,yorigin-((nnt[i]-60)/2+1)*33-18,
                        (2*i+2)*54+21,598,paint);

        }



    }

}
