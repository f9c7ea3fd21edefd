/*
 * Shows the connection-guide layout through AboutActivity, whose close button finishes the
 * activity.
 */
package com.norrivia.hspaint.ui;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.activity.AboutActivity;

/**
 * 连接指南
 */
public class GuideActivity extends AboutActivity {

    @Override
    public Integer getContentId() {
        return R.layout.activity_guide;
    }
}
