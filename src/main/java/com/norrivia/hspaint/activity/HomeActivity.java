/*
 * Shows the home screen and, when the line image is tapped, opens a picture-picking dialog.
 * showDrawMoudleDialog builds a new MyDialog, stores its views in fields, fills alist in setData,
 * then sizes a two-row grid in setGridView before showing it. The shared dialogClick listener and
 * the grid's item listener read those fields, so they act on the most recently built dialog. Two
 * tabs in the dialog swap between the picture grid and a pair of type choices, and every choice
 * only dismisses the dialog.
 */
package com.norrivia.hspaint.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.ui.PicGridViewAdapter;
import com.norrivia.hspaint.ui.PicItemBean;
import com.norrivia.hspaint.utils.MyDialog;
import com.norrivia.hspaint.utils.DisplayUtils;

import java.util.ArrayList;

public class HomeActivity extends Activity {

    private GridView gridView1;
    private PicGridViewAdapter adapter;
    private ArrayList<PicItemBean> alist;
    private int selectImgNum = -1;
    private MyDialog dialog;
    private View close, tint1, tint2, tint3, tint4, scrollView;
    private View type2_1_iv, type2_2_iv;
    private View type2_ll;
    private LinearLayout choose_lly;
    private boolean nowIsMandala = false;
    DisplayMetrics dm;
    private int NUM = 4;
    private int hSpacing = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.line_iv, R.id.mandara_iv, R.id.myjob_iv})
    public void viewOnclick(View view) {
        // Only line_iv has a case; taps on mandara_iv and myjob_iv reach this method but match
        // nothing and do nothing.
        switch (view.getId()) {
            case R.id.line_iv:
                showDrawMoudleDialog();
                break;

        }
    }

    private void showDrawMoudleDialog() {
        // A fresh dialog is made on every tap and each view field below is reassigned to it, which
        // is why the listeners can use the fields directly.
        dialog = new MyDialog(this, 4);
        close = dialog.findViewById(R.id.pop5_cancel);
        close.setOnClickListener(dialogClick);

        tint1 = dialog.findViewById(R.id.pop_tint1);
        tint1.setOnClickListener(dialogClick);
        tint4 = dialog.findViewById(R.id.pop_tint4);
        tint4.setOnClickListener(dialogClick);

        type2_ll = dialog.findViewById(R.id.type2_ll);
        // The dialog opens on the grid tab: type choices hidden, scroll area shown.
        type2_ll.setVisibility(View.GONE);
        type2_1_iv = dialog.findViewById(R.id.type2_1_iv);
        type2_2_iv = dialog.findViewById(R.id.type2_2_iv);
        type2_1_iv.setOnClickListener(dialogClick);
        type2_2_iv.setOnClickListener(dialogClick);
        scrollView = dialog.findViewById(R.id.scrollView);

        scrollView.setVisibility(View.VISIBLE);
        gridView1 = (GridView) dialog.findViewById(R.id.gridView1);
        choose_lly = (LinearLayout) dialog.findViewById(R.id.sel_ll);
        // setData must run before setGridView, which hands alist to the adapter.
        setData();
        setGridView();
        dialog.show();
    }

    /**
     * One listener for all dialog buttons, dispatched by view id; any other id is ignored.
     */
    View.OnClickListener dialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop5_cancel:
                    dialog.dismiss();
                    break;
                // Switches to the type tab: shows the two type choices, hides the grid, and swaps
                // the selector background to match.
                case R.id.pop_tint4:
                    type2_ll.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    choose_lly.setBackgroundResource(R.mipmap.pic_mtlxg);
                    break;
                // Returns to the grid tab by reversing each change made for pop_tint4.
                case R.id.pop_tint1:
                    type2_ll.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    choose_lly.setBackgroundResource(R.mipmap.pic_zsxg);
                    break;
                case R.id.type2_1_iv:
                    dialog.dismiss();
                    break;
                case R.id.type2_2_iv:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds one PicItemBean per drawable id, in array order, replacing the list built for any
     * earlier dialog.
     */
    private void setData() {
        int[] img = {R.mipmap.img_0001b, R.mipmap.img_0003b, R.mipmap.img_0005b, R.mipmap.img_0007b,
                R.mipmap.img_0009b, R.mipmap.img_0011b, R.mipmap.img_0013b, R.mipmap.img_0015b, R.mipmap.img_0017b,
                R.mipmap.img_0019b, R.mipmap.img_0021b, R.mipmap.img_0023b, R.mipmap.img_0025b, R.mipmap.img_0027b,
                R.mipmap.img_0029b, R.mipmap.img_0031b, R.mipmap.img_0033b, R.mipmap.img_0035b, R.mipmap.img_0037b,
                R.mipmap.img_0039b, R.mipmap.img_0041b, R.mipmap.img_0043b, R.mipmap.img_0045b, R.mipmap.img_0047b,
                R.mipmap.img_0049b, R.mipmap.img_0051b, R.mipmap.img_0053b, R.mipmap.img_0055b, R.mipmap.img_0057b,
                R.mipmap.img_0059b, R.mipmap.img_0061b, R.mipmap.img_0063b, R.mipmap.img_0065b, R.mipmap.img_0067b,
                R.mipmap.img_0069b, R.mipmap.img_0071b, R.mipmap.img_0073b, R.mipmap.img_0075b, R.mipmap.img_0077b,
                R.mipmap.img_0002b, R.mipmap.img_0004b, R.mipmap.img_0006b, R.mipmap.img_0008b, R.mipmap.img_0010b,
                R.mipmap.img_0012b, R.mipmap.img_0014b, R.mipmap.img_0016b, R.mipmap.img_0018b, R.mipmap.img_0020b,
                R.mipmap.img_0022b, R.mipmap.img_0024b, R.mipmap.img_0026b, R.mipmap.img_0028b, R.mipmap.img_0030b,
                R.mipmap.img_0032b, R.mipmap.img_0034b, R.mipmap.img_0036b, R.mipmap.img_0038b, R.mipmap.img_0040b,
                R.mipmap.img_0042b, R.mipmap.img_0044b, R.mipmap.img_0046b, R.mipmap.img_0048b, R.mipmap.img_0050b,
                R.mipmap.img_0052b, R.mipmap.img_0054b, R.mipmap.img_0056b, R.mipmap.img_0058b, R.mipmap.img_0060b,
                R.mipmap.img_0062b, R.mipmap.img_0064b, R.mipmap.img_0066b, R.mipmap.img_0068b, R.mipmap.img_0070b,
                R.mipmap.img_0072b, R.mipmap.img_0074b, R.mipmap.img_0076b, R.mipmap.img_0100a,};
        alist = new ArrayList<PicItemBean>();
        for (int i = 0; i < img.length; i++) {
            PicItemBean b = new PicItemBean();
            b.setIcon(img[i]);
            alist.add(b);
        }

    }

    private void setGridView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        adapter = new PicGridViewAdapter(this, alist);
        int count = adapter.getCount();

        int columns;
        // Rounds half the item count up to get the column count for two rows; for 7 items, 7 / 2 +
        // 1 = 4 columns.
        if (count % 2 == 0) {
            columns = count / 2;
        } else {
            columns = count / 2 + 1;
        }
        // The cast applies to the difference before the integer division: on a 1080 px wide screen
        // with dp2px returning 495, (int)(972 - 495) / 2 = 238 px.
        int ItemHeight = (int) (dm.widthPixels * 0.9 - DisplayUtils.dp2px(HomeActivity.this, 165)) / 2;
        adapter.setItemHeight(ItemHeight);
        gridView1.setAdapter(adapter);// 设置菜单Adapter
        //动态计算GridView的长度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels * columns / NUM, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView1.setLayoutParams(params);
        //计算每个item的宽度
        Log.e("弹窗的宽：", dm.widthPixels * 0.9 + "");
        // Splits 90 percent of the screen width, less 90 dp, across NUM columns; with 972 px and a
        // 270 px margin, (972 - 270) / 4 = 175 px.
        int ItemWidth = (int) (dm.widthPixels * 0.9 - DisplayUtils.dp2px(this, 90)) / NUM;
        gridView1.setColumnWidth(ItemWidth);// 设置列表项宽
        gridView1.setStretchMode(GridView.NO_STRETCH);
        // Three or fewer items go in a single row, one per column; for 3 items this gives 3
        // columns rather than the 2 computed above.
        if (count <= 3) {
            gridView1.setNumColumns(count);// 设置列数量=列表集合数
        } else {
            gridView1.setNumColumns(columns);
        }

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a picture only closes the dialog; the position is not used.
                dialog.dismiss();
            }
        });
    }


    /**
     * Starts this screen from the given activity without extras.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
