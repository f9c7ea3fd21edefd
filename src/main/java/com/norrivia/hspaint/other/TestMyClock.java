/*
 * Shows a CanvasClock, built in code, as the whole content of a FragmentActivity. It then logs the
 * per-app memory class reported by ActivityManager.
 */
package com.norrivia.hspaint.other;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public class TestMyClock extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CanvasClock myClock = new CanvasClock(this);
        setContentView(myClock);


        //获取最大内存
        ActivityManager manager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获取运行App最大内存
        int max = manager.getMemoryClass();
        // getMemoryClass reports megabytes, so the logged number is the heap limit in MB.
        Log.e("最大内存", "最大内存："+ max);

    }
}
