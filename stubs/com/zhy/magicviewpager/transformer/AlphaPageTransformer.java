package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the page transformer library that no registry here serves, written for this
 * project: a page fades with its distance from the centre, down to MIN_ALPHA one page away, then
 * the wrapped transformer does its part.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_ALPHA = 0.5f;
    private ViewPager.PageTransformer pageTransformer;

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1 - Math.min(1, Math.abs(position)) * (1 - MIN_ALPHA));
        if (pageTransformer != null) {
            pageTransformer.transformPage(page, position);
        }
    }
}
