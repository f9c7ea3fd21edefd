package com.norrivia.hspaint.activity;

import android.view.View;

import com.norrivia.hspaint.R;

/**
 * 关于: a page of text with a close button. UserActivity and GuideActivity show their own
 * layouts the same way.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public Integer getContentId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }
}
