package com.norrivia.hspaint.uiview;

import android.graphics.Bitmap;

import java.util.LinkedList;

/**
 * 撤销记录: a copy of the canvas after each step, the newest last. At most MAX_STEPS are kept.
 */
public class UndoRedo {
    public static final int MAX_STEPS = 20;
    private final LinkedList<Bitmap> steps = new LinkedList<>();

    public void addBitmap(Bitmap bitmap) {
        steps.addLast(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        if (steps.size() > MAX_STEPS) {
            steps.removeFirst().recycle();
        }
    }

    /**
     * Drops the newest step and returns the one before it, or null when there is none.
     */
    public Bitmap undo() {
        if (steps.size() < 2) {
            return null;
        }
        steps.removeLast().recycle();
        return steps.getLast();
    }

    public void freeBitmaps() {
        for (Bitmap bitmap : steps) {
            bitmap.recycle();
        }
        steps.clear();
    }
}
