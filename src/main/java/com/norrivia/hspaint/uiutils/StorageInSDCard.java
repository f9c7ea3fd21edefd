/*
 * Saves a bitmap as a PNG file in a folder on external storage, records the file path and creation
 * time in the database, then shows a toast and offers a save/share dialog. The save only goes
 * ahead when storage is mounted writable, and the path of the last save is kept in a static field.
 */
package com.norrivia.hspaint.uiutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.bean.PicFile;
import com.norrivia.hspaint.utils.DbUtils;
import com.norrivia.hspaint.widget.SaveShareDialog;
import com.norrivia.hspaintproject.db.PicFileDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class StorageInSDCard {
	/**
	 * Overwritten by each save before the file is written; the dialog receives this path.
	 */
	private static String filePath;
	private static int i = 0, size = 0;

	/**
	 * Only MEDIA_MOUNTED returns true; a read-only mount or any other state returns false.
	 */
	public static boolean IsExternalStorageAvailableAndWriteable() {
        boolean externalStorageAvailable = false;
        boolean externalStorageWriteable = false;
        String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
    		// We can read and write the media
            externalStorageAvailable = externalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
    		externalStorageAvailable = true;
    		externalStorageWriteable = false;
		} else {
    		externalStorageAvailable = externalStorageWriteable = false;
		}
		return externalStorageAvailable && externalStorageWriteable;
	}

	public static void saveBitmapInExternalStorage(Bitmap bitmapImage, Context context){
		try
		{
			if(IsExternalStorageAvailableAndWriteable()){
				//We can Write.
				File extDir = new File(Environment.getExternalStorageDirectory().getPath()+ File.separator+"KeekoPaint");
				if (!extDir.exists()){
					extDir.mkdirs();
				}
				// File names take the form lcpower, then the current milliseconds, then .png.
				filePath = extDir + File.separator + "lcpower" + System.currentTimeMillis() + ".png";
				File file = new File(filePath);
				// The stream is closed on the error path too.
				try (FileOutputStream fOut = new FileOutputStream(file)) {
					bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
				}
				// The database record is written only after the PNG stream closes, so an
				// IOException skips it.
				PicFileDao picFileDao = DbUtils.getDaoSession().getPicFileDao();
				PicFile picFile = new PicFile();
				picFile.setCreateTime(new Date());
				picFile.setFilepath(file.getPath());
				picFileDao.save(picFile);
				Toast.makeText(context,  R.string.picture_save_success, Toast.LENGTH_SHORT).show();
				SaveShareDialog saveShareDialog = new SaveShareDialog(context, filePath);
				// context must be an Activity for this cast to succeed; the dialog is skipped once
				// the activity is finishing, so no window opens on a closing screen.
				if (!((Activity) context).isFinishing()){
					saveShareDialog.show();
				}
			}else{
				Toast.makeText(context,  R.string.picture_save_failed, Toast.LENGTH_SHORT).show();
			}
		}
		catch (IOException ioe){
			// A failed write shows the failure toast.
			ioe.printStackTrace();
			Toast.makeText(context,  R.string.picture_save_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
