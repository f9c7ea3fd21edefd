/*
 * Draws mandala-style strokes. While a finger moves, the stroke path is drawn onto the inherited
 * mCanvas several times, and that canvas is rotated by degree around the bitmap centre before each
 * copy. The view shows the live path on top of what DrawView draws. Lifting the finger clears the
 * live path and pushes the current mBitmap onto the undo/redo store.
 */
package com.norrivia.hspaint.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

/**
 * 曼陀罗绘图
 */
public class MandalaDraw extends DrawView {

    private Path mPath;

    private int width;
    private int height;

    /**
     * Last point the path was extended to; it is the control point of the next quadratic segment.
     */
    private float mX, mY;

    private int startX, startY, endX, endY;

    public  MandalaDraw(Context context,int paintMode,int bmpWidth,int bmpHeight,
                        int paintSize,int paintColor,int mandalaLineNum,float degree) {
        super(context,paintMode,bmpWidth,bmpHeight,paintSize,paintColor,mandalaLineNum,degree);

        this.width = bmpWidth;
        this.height = bmpHeight;
        mPath = new Path();

        // Bounds of a square of side bmpHeight centred horizontally on the bitmap; a 1080×720
        // bitmap gives startX 180, endX 900 and endY 720.
        startX = (bmpWidth - bmpHeight) / 2;
        startY = 0;
        endX = startX + bmpHeight;
        endY = startY + bmpHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The preview path is drawn without rotation, so only the copies written into mCanvas show
        // the symmetry.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                mPath.reset();//清空圖畫區
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the path ends the preview; the stroke stays only in what was drawn to
                // mCanvas, which is then recorded.
                mPath.reset();
                //记录画布
                mUndoRedo.addBitmap(mBitmap);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float sign_x = event.getX();
                float sign_y = event.getY();
                //按对称线数量旋转画布并重复绘制
                for (int i=1;i<mandalaLineNum;i++) {
                    // Runs mandalaLineNum - 1 times, so a value of 1 or less draws nothing while
                    // moving; each pass adds degree to the rotation already on mCanvas.
                    mCanvas.rotate(degree,width/2,height/2);
                    if (sign_x > 0 || sign_y > 0) {
                        // The previous point is the control point and the midpoint is the end:
                        // from (10,20) with a touch at (30,40) the segment ends at (20,30). After
                        // this mX,mY equal the touch point, so later passes add zero-length
                        // segments and mostly redraw the whole path at the next angle.
                        mPath.quadTo(mX, mY, (mX + x) / 2, (mY + y) / 2);
                        mX = x;
                        mY = y;
                    } else if (sign_x == 0 || sign_y == 0) {
                        // Reached only when neither coordinate is positive and one of them is
                        // zero; the end is shifted by one pixel.
                        mPath.quadTo(mX, mY, (x + 1 + mX) / 2, (y + 1 + mY) / 2);
                        mX = x + 1;
                        mY = y + 1;
                    }
                    mCanvas.drawPath(mPath, mPaint);
                }
                invalidate();
                // Reset to the raw touch point so the next move starts from it, whichever branch
                // ran.
                mX = event.getX();
                mY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void setPaint(int paintSize,int paintColor) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(paintSize);
        mPaint.setColor(paintColor);
    }

    /**
     * Changes width and style but keeps the current colour.
     */
    public void setPaint(int paintSize) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(paintSize);
    }

    //设置画笔颜色
    @Override
    public void setPaintColor(int paintColor) {
        this.mPaintColor = paintColor;
        mPaint.setColor(paintColor);
    }
    //设置画笔尺寸
    @Override
    public void setPaintSize(int paintSize) {
        this.mPaintSize =  paintSize;
        mPaint.setStrokeWidth(paintSize);
    }

    /**
     * mBitmap is recycled here, so no drawing or touch handling may follow on this view.
     */
    public void freeBitmaps(){
        mBitmap.recycle();
        mUndoRedo.freeBitmaps();
    }
}
