/*
 * Reuses AboutActivity with the activity_user layout swapped in; its close button still finishes
 * the activity.
 */
package com.norrivia.hspaint.activity;

import com.norrivia.hspaint.R;

/**
 * 使用说明
 */
public class UserActivity extends AboutActivity {

    @Override
    public Integer getContentId() {
        return R.layout.activity_user;
    }
}
