/*
 * Draws an analog clock face sized to the view and keeps it moving while the view is attached.
 * Attaching starts a background thread that sends UPDATE_CLOCK to a Handler every 300 ms. The
 * handler re-reads the current time into the shared time fields and calls invalidate. onDraw then
 * paints the ticks and the rotated hands from those fields. onMeasure sets the radius and hand
 * lengths that onDraw needs, and detaching clears the flag that ends the loop.
 */
package com.norrivia.hspaint.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class CanvasClock extends View {
    public static final String TAG = CanvasClock.class.getCanonicalName();
    /**
     * Message code that the tick thread sends and handleMessage matches; only its identity
     * matters.
     */
    public static final int UPDATE_CLOCK = 0x00e9;

    /**
     * Set in onMeasure and read by onDraw; the face is centred at (width/2, height/2).
     */
    int width, height, radius;

    Calendar calendar;
    int hour, minute, second, year, month, day;
    String week;
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7, so slot 0 is an
     * empty filler.
     */
    String[] weeks = {"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    Paint paint = new Paint();

    int hourLength;// 时钟指针的长度
    int minuteLength;
    int secondLength;
    int hourWidth = 6;// 指针的宽度
    int minuteWidth = 4;
    int secondWidth = 2;

    /**
     * volatile so the tick thread sees the flag change made by the attach and detach callbacks.
     */
    volatile boolean isAttachToWindow = false;// 是否显示
    // Only the newest thread ticks, so a quick detach and reattach leaves one thread running.
    volatile Thread clockThread;



    public CanvasClock(Context context) {
        this(context, null);
    }

    public CanvasClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CanvasClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void onAttachedToWindow() {
        isAttachToWindow = true;
        // The thread runs until onDetachedFromWindow clears the flag or a newer thread replaces it.
        clockThread = new ClockThread();
        clockThread.start();
        super.onAttachedToWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        Log.d(TAG, "width=" + width + ",height=" + height);
        // 半径取长宽较小值的一部分
        if (width <= height) {
            radius = (int) ((width / 2) * 0.8);
        } else {
            radius = (int) ((height / 2) * 0.8);
        }

        // With radius 160 the hands are 80, 120 and 136 long, so the second hand is the longest.
        hourLength = radius / 2;
        minuteLength = (int) (radius * 0.75);
        secondLength = (int) (radius * 0.85);

        calendar = Calendar.getInstance(Locale.getDefault());

        // HOUR is the 12-hour field (0–11), matching the 30 degrees per hour in onDraw. Reading
        // the time here lets the first frame show the current time before the first tick arrives.
        hour = calendar.get(Calendar.HOUR);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        week = weeks[calendar.get(Calendar.DAY_OF_WEEK)];
        Log.d(TAG, "radius=" + radius);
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
        // 画外圆
        paint.setColor(0xff999d9c);
        paint.setStrokeWidth(6);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path, so radius + 3 with width 6 covers radius to radius +
        // 6, a ring just outside the filled face.
        canvas.drawCircle(width / 2, height / 2, radius + 3, paint);

        paint.setColor(0xfffedcbd);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height / 2, radius, paint);
        // 画刻度，3,6,9,12
        paint.setColor(0xff000000);
        paint.setStrokeWidth(0);
        for (int i = 0; i < 4; i++) {
            int degress = i * 90;// 角度
            // Angles run clockwise from 12 o'clock: x adds sin and y subtracts cos because screen
            // y grows downward. Example: 90 degrees gives (cx + r, cy), the 3 o'clock position.
            float startX = (float) (width / 2 + (radius - 12) * Math.sin(Math.toRadians(degress)));
            float startY = (float) (height / 2 - (radius - 12) * Math.cos(Math.toRadians(degress)));
            float endX = (float) (width / 2 + radius * Math.sin(Math.toRadians(degress)));
            float endY = (float) (height / 2 - radius * Math.cos(Math.toRadians(degress)));
            canvas.drawLine(startX, startY, endX, endY, paint);
        }

        // 画刻度:副刻度,其余的小时刻度
        paint.setStrokeWidth(2);
        paint.setColor(0xff333333);
        for (int i = 0; i < 12; i++) {
            int degress = i * 30;// 角度
            // Skips multiples of 3, which the 12-px major ticks already drew; these ticks are 8 px
            // long.
            if (i % 3 != 0) {
                float startX = (float) (width / 2 + (radius - 8) * Math.sin(Math.toRadians(degress)));
                float startY = (float) (height / 2 - (radius - 8) * Math.cos(Math.toRadians(degress)));
                float endX = (float) (width / 2 + radius * Math.sin(Math.toRadians(degress)));
                float endY = (float) (height / 2 - radius * Math.cos(Math.toRadians(degress)));
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
        }
        // 画刻度:秒刻度,每个刻度是6度
        paint.setColor(0xff545454);
        paint.setStrokeWidth(1);
        for (int i = 0; i < 60; i++) {
            int degress = i * 6;
            // Skips every fifth position, which the hour ticks cover; these ticks are 4 px long.
            if (i % 5 != 0) {
                float startX = (float) (width / 2 + (radius - 4) * Math.sin(Math.toRadians(degress)));
                float startY = (float) (height / 2 - (radius - 4) * Math.cos(Math.toRadians(degress)));
                float endX = (float) (width / 2 + radius * Math.sin(Math.toRadians(degress)));
                float endY = (float) (height / 2 - radius * Math.cos(Math.toRadians(degress)));
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
        }

        // 画时针
        paint.setStrokeWidth(hourWidth);
        // The hour hand creeps half a degree per minute, using integer division. Example: 3:40
        // gives 90 + 40/2 = 110 degrees.
        int degrees = hour * 30 + minute / 2;
        canvas.save();
        // Rotating about the centre and drawing straight up puts the hand at the angle.
        // save/restore undoes the rotation before the next hand.
        canvas.rotate(degrees, width / 2, height / 2);// 在画布中旋转
        canvas.drawLine(width / 2, height / 2, width / 2, height / 2 - hourLength,
                paint);
        canvas.restore();
        // 画分针
        paint.setStrokeWidth(minuteWidth);
        degrees = minute * 6;
        canvas.save();
        canvas.rotate(degrees, width / 2, height / 2);
        canvas.drawLine(width / 2, height / 2, width / 2, height / 2 - minuteLength, paint);
        canvas.restore();
        // 画秒针
        paint.setStrokeWidth(secondWidth);
        // 6 degrees per second. With the 300 ms polling, a new second appears within about 300 ms.
        degrees = second * 6;
        canvas.save();
        canvas.rotate(degrees, width / 2, height / 2);
        canvas.drawLine(width / 2, height / 2, width / 2, height / 2 - secondLength, paint);
        canvas.restore();
        // 画圆心
        paint.setColor(0xff939393);
        canvas.drawCircle(width / 2, height / 2, 4, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once cleared, the tick loop stops at its next check, within one sleep.
        isAttachToWindow = false;
    }

    class ClockThread extends Thread {
        @Override
        public void run() {
            // Stops when the view is detached or when a reattach has replaced clockThread with a
            // newer thread.
            while (isAttachToWindow && clockThread == this) {
                handler.sendEmptyMessage(UPDATE_CLOCK);
                try {
                    // An interrupt is only logged. The loop keeps running until its condition
                    // turns false.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }
        }

    }

    /**
     * Bound to the looper of the thread that constructs the view. handleMessage, the field writes
     * and invalidate therefore run on that thread, not on the tick thread.
     */
    Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_CLOCK:
                    // Same time read as in onMeasure. invalidate then schedules onDraw with the
                    // new hour, minute and second.
                    calendar = Calendar.getInstance(Locale.getDefault());
                    hour = calendar.get(Calendar.HOUR);
                    minute = calendar.get(Calendar.MINUTE);
                    second = calendar.get(Calendar.SECOND);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    week = weeks[calendar.get(Calendar.DAY_OF_WEEK)];
                    invalidate();// 时钟开始走动了
                    break;
            }
            // Returning true marks the message as handled for every code, including unmatched
            // ones.
            return true;
        }
    });

}
