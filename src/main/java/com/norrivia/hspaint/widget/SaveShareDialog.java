package com.norrivia.hspaint.widget;

import android.content.Context;
import android.widget.TextView;

import com.norrivia.hspaint.R;

/**
 * The share dialog shown right after a save, offering to share the new picture.
 */
public class SaveShareDialog extends ShareDialog {

    public SaveShareDialog(Context context, String filePath) {
        super(context, filePath);
        ((TextView) findViewById(R.id.share_title)).setText(R.string.share_saved);
    }
}
