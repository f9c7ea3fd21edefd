/*
 * Dialog for sharing one saved PNG. The share button builds a FileProvider content Uri for the
 * file, sends an ACTION_SEND intent with read permission through the system chooser, then closes
 * the dialog; cancel only closes it.
 */
package com.norrivia.hspaint.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.norrivia.hspaint.R;

import java.io.File;

/**
 * 分享弹窗: shares one saved picture through the system chooser.
 */
public class ShareDialog extends Dialog {
    /**
     * Must match the provider's authority in the manifest.
     */
    public static final String AUTHORITY = "com.norrivia.hspaint.fileprovider";
    private String filePath;

    public ShareDialog(Context context, String filePath) {
        super(context, R.style.exist_mydialog);
        this.filePath = filePath;
        // The content is set in the constructor, so the lookups below find the buttons and
        // subclasses can change views after calling super.
        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is started before the dialog closes.
                share();
                dismiss();
            }
        });
        findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * getUriForFile throws IllegalArgumentException when the file lies outside the paths the
     * provider is configured to share.
     */
    private void share() {
        // A content Uri, since a file:// Uri is refused from Android 7 on.
        Uri uri = FileProvider.getUriForFile(getContext(), AUTHORITY, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is always image/png.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the Uri without needing a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.share)));
    }
}
