/*
 * Robolectric checks of saved works. Saving a bitmap writes a PNG into the app's folder in
 * external storage, adds a PicFile row and shows a toast. DrawListActivity pages through those
 * rows newest first and can delete, share or open the current one. Tests seed data through addPic,
 * which writes a solid PNG and inserts its row with the same PicFileDao the app reads, then open
 * the list with startList. The helpers page, openDelete and share act on whichever page the pager
 * shows, and idle drains the main looper after each click so posted work and dialogs have run
 * before asserting.
 */
package com.norrivia.hspaint.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.bean.PicFile;
import com.norrivia.hspaint.uiutils.StorageInSDCard;
import com.norrivia.hspaint.uiview.DrawView;
import com.norrivia.hspaint.utils.DateUtils;
import com.norrivia.hspaint.utils.DbUtils;
import com.norrivia.hspaint.utils.MyDialog;
import com.norrivia.hspaint.widget.SaveShareDialog;
import com.norrivia.hspaint.widget.ShareDialog;
import com.norrivia.hspaintproject.db.PicFileDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedWorksTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;

    /**
     * DbUtils' shared session, so rows inserted here are the ones the activities load, and rows
     * they delete vanish here.
     */
    private final PicFileDao dao = DbUtils.getDaoSession().getPicFileDao();

    @Test
    public void saveWritesPngRowToastAndShareDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // Not mounted (default): failure toast, nothing stored.
        StorageInSDCard.saveBitmapInExternalStorage(bmp, main);
        assertEquals(str(R.string.picture_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao.count());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long before = System.currentTimeMillis();
        StorageInSDCard.saveBitmapInExternalStorage(bmp, main);
        List<PicFile> rows = dao.loadAll();
        assertEquals(1, rows.size());
        // The row's filepath is the path of the written file, which must sit directly in the app's
        // folder under external storage.
        File file = new File(rows.get(0).getFilepath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "KeekoPaint"),
                file.getParentFile());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(head));
        }
        // These are the first four bytes of the PNG signature, so the file holds PNG data and not
        // just a .png name.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        long t = rows.get(0).getCreateTime().getTime();
        // The row's time must fall between the clock readings taken before and after the save.
        assertTrue(t >= before && t <= System.currentTimeMillis());
        assertEquals(str(R.string.picture_save_success), ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SaveShareDialog && d.isShowing());
    }

    @Test
    public void listShowsNewestFirstAndBackCloses() throws Exception {
        addPic(new Date(System.currentTimeMillis() - 3 * DAY), Color.BLUE);
        // Three days apart, the two pictures format to different dates at day granularity, so the
        // date shown on page 0 can only match the newest.
        PicFile newest = addPic(new Date(), Color.GREEN);
        DrawListActivity list = startList();

        assertEquals(2, list.mViewPager.getAdapter().getCount());
        assertEquals(0, list.mViewPager.getCurrentItem());
        assertEquals(DateUtils.date2String(newest.getCreateTime(), DateUtils.DATE_FORMAT_DATE),
                ((TextView) page(list).findViewById(R.id.createtime_tv)).getText().toString());

        list.findViewById(R.id.back_btn).performClick();
        // idle lets the back click's posted work run before isFinishing is checked.
        idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void deleteCancelKeepsEnsureRemovesCurrent() throws Exception {
        // The two pictures need distinct timestamps because addPic names files after the date's
        // milliseconds; one day apart, they also sort in a known order.
        PicFile old = addPic(new Date(System.currentTimeMillis() - DAY), Color.BLUE);
        PicFile newest = addPic(new Date(), Color.GREEN);
        File newFile = new File(newest.getFilepath());
        DrawListActivity list = startList();

        // Cancel: file, row and page all stay.
        Dialog d = openDelete(list);
        d.findViewById(R.id.pop2_cancel).performClick();
        idle();
        assertFalse(d.isShowing());
        assertTrue(newFile.exists());
        assertEquals(2, dao.count());
        assertEquals(2, list.mViewPager.getAdapter().getCount());

        // Ensure: the current (newest) picture goes, the older one stays.
        d = openDelete(list);
        d.findViewById(R.id.pop2_ensure).performClick();
        idle();
        assertFalse(newFile.exists());
        assertNull(dao.load(newest.getId()));
        assertNotNull(dao.load(old.getId()));
        assertEquals(1, list.mViewPager.getAdapter().getCount());
        assertEquals(str(R.string.pic_del), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsCurrentPngThroughChooser() throws Exception {
        PicFile older = addPic(new Date(System.currentTimeMillis() - DAY), Color.BLUE);
        PicFile pic = addPic(new Date(), Color.GREEN);
        DrawListActivity list = startList();

        Intent send = share(list);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider rather than a file path, and
        // its last segment is the file name.
        assertEquals("content", uri.getScheme());
        assertEquals("com.norrivia.hspaint.fileprovider", uri.getAuthority());
        assertEquals(new File(pic.getFilepath()).getName(), uri.getLastPathSegment());

        // after a swipe the next share sends the other page's picture
        list.mViewPager.setCurrentItem(1, false);
        uri = share(list).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(older.getFilepath()).getName(), uri.getLastPathSegment());
    }

    // Share the current page through its dialog; the intent inside the chooser.
    private static Intent share(DrawListActivity list) {
        page(list).findViewById(R.id.share_image).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareDialog && d.isShowing());
        d.findViewById(R.id.share_tv).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each call to share reads the
        // chooser that its own click just started.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void pickOpensPictureOnMainCanvas() throws Exception {
        // MainActivity is built before the list so that picking a picture has a drawing screen to
        // show it on; its main root starts out not visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        addPic(new Date(System.currentTimeMillis() - DAY), Color.BLUE);
        PicFile pic = addPic(new Date(), Color.RED);
        DrawListActivity list = startList();
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.main_root).getVisibility());

        page(list).findViewById(R.id.file_image).performClick();
        idle();

        // The pick stores the picture's path in MainActivity's static selectFileString, shows
        // main_root and loads the red PNG, so the canvas centre is red.
        assertEquals(pic.getFilepath(), MainActivity.selectFileString);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_root).getVisibility());
        Bitmap canvas = ((DrawView) main.mCanvasLayout.getChildAt(0)).getBitmap();
        assertEquals(Color.RED, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        // The list closes itself after a pick.
        assertTrue(list.isFinishing());
    }

    // A solid PNG under <external>/KeekoPaint and its row.
    private PicFile addPic(Date date, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "KeekoPaint");
        dir.mkdirs();
        // Naming the file after the date's milliseconds keeps two pictures with different dates in
        // separate files.
        File f = new File(dir, "pic" + date.getTime() + ".png");
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A null id lets the table's AUTOINCREMENT assign one; PicFileDao.updateKeyAfterInsert
        // then writes it into p, so callers can load or compare by id.
        PicFile p = new PicFile(null, f.getPath(), date);
        dao.insert(p);
        return p;
    }

    private DrawListActivity startList() {
        DrawListActivity a = Robolectric.buildActivity(DrawListActivity.class).setup().get();
        // Drains work the list posted during setup before any test reads its pager.
        idle();
        return a;
    }

    // The view of the pager's current page.
    private static View page(DrawListActivity list) {
        // worksList is indexed like the pager, so this is the entry for the page on screen.
        return list.worksList.get(list.mViewPager.getCurrentItem()).getView();
    }

    private static Dialog openDelete(DrawListActivity list) {
        page(list).findViewById(R.id.del_image).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The delete confirmation is a MyDialog with cancel and ensure buttons.
        assertTrue(d instanceof MyDialog && d.isShowing());
        return d;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
