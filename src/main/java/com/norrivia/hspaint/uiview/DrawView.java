package com.norrivia.hspaint.uiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自由绘图: strokes are drawn into a white bitmap as the finger moves, and each finished stroke
 * is recorded for undo.
 */
public class DrawView extends View {

    protected Paint mPaint;
    protected Canvas mCanvas;
    protected Bitmap mBitmap;
    protected UndoRedo mUndoRedo;
    protected int mPaintMode;
    protected int mandalaLineNum;
    protected float degree;
    protected int mPaintColor;
    protected int mPaintSize;

    private Path mPath = new Path();
    private float mX, mY;

    public DrawView(Context context, int paintMode, int bmpWidth, int bmpHeight,
                    int paintSize, int paintColor, int mandalaLineNum, float degree) {
        super(context);
        this.mPaintMode = paintMode;
        this.mandalaLineNum = mandalaLineNum;
        this.degree = degree;
        this.mPaintSize = paintSize;
        this.mPaintColor = paintColor;
        mBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(Color.WHITE);
        mCanvas = new Canvas(mBitmap);
        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        setPaint(paintSize, paintColor);
        // The blank canvas is the first step, the one a first undo goes back to.
        mUndoRedo = new UndoRedo();
        mUndoRedo.addBitmap(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.quadTo(mX, mY, (mX + x) / 2, (mY + y) / 2);
                mX = x;
                mY = y;
                mCanvas.drawPath(mPath, mPaint);
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                mUndoRedo.addBitmap(mBitmap);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public void setPaint(int paintSize, int paintColor) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(paintSize);
        mPaint.setColor(paintColor);
    }

    public void setPaintColor(int paintColor) {
        this.mPaintColor = paintColor;
        mPaint.setColor(paintColor);
    }

    public void setPaintSize(int paintSize) {
        this.mPaintSize = paintSize;
        mPaint.setStrokeWidth(paintSize);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Puts back the canvas as it was before the last step.
     */
    public void undo() {
        Bitmap last = mUndoRedo.undo();
        if (last != null) {
            // A fresh canvas: mCanvas may be rotated by the mandala.
            new Canvas(mBitmap).drawBitmap(last, 0, 0, null);
            invalidate();
        }
    }

    /**
     * Empties the canvas; the cleared state is a step that undo can go back from.
     */
    public void clear() {
        mBitmap.eraseColor(Color.WHITE);
        mUndoRedo.addBitmap(mBitmap);
        invalidate();
    }

    /**
     * Draws a picture over the whole canvas, to go on with it.
     */
    public void drawPicture(Bitmap picture) {
        new Canvas(mBitmap).drawBitmap(picture, null, new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), null);
        mUndoRedo.addBitmap(mBitmap);
        invalidate();
    }
}
