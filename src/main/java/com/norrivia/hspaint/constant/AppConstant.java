/*
 * Holds app-wide static values: a database file name, a shared mutable state integer, and a lazily
 * built array of image resource ids. getImgArray builds the array on its first call and hands back
 * that same instance afterwards, so every caller reads and can change one shared array.
 */
package com.norrivia.hspaint.constant;

import com.norrivia.hspaint.R;

/**
 * 常量类
 */
public class AppConstant {

    public static final String DBNAME= "clear.db";
    /**
     * Not final, so any class can overwrite this value and every reader sees the change; it starts
     * at 0.
     */
    public static int mStateType = 0;

    //装图片的容器数组
    private static int[]img;

    /**
     * 获取一个装有图片的容器数组
     */
    public static int[] getImgArray(){
        // Later calls return the cached array, so element changes made by one caller are visible
        // to all others.
        if (img != null){
            return img;
        }else {
            // 78 ids: indices 0–38 hold the even-suffixed names and 39–77 the odd ones, so index
            // order does not follow the numeric order of the names.
            img = new int[]{
                    R.mipmap.img_0000b,R.mipmap.img_0002b,R.mipmap.img_0004b,R.mipmap.img_0006b,R.mipmap.img_0008b,
                    R.mipmap.img_0010b,R.mipmap.img_0012b,R.mipmap.img_0014b,R.mipmap.img_0016b,R.mipmap.img_0018b,
                    R.mipmap.img_0020b,R.mipmap.img_0022b,R.mipmap.img_0024b,R.mipmap.img_0026b,R.mipmap.img_0028b,
                    R.mipmap.img_0030b,R.mipmap.img_0032b,R.mipmap.img_0034b,R.mipmap.img_0036b,R.mipmap.img_0038b,
                    R.mipmap.img_0040b,R.mipmap.img_0042b,R.mipmap.img_0044b,R.mipmap.img_0046b,R.mipmap.img_0048b,
                    R.mipmap.img_0050b,R.mipmap.img_0052b,R.mipmap.img_0054b,R.mipmap.img_0056b,R.mipmap.img_0058b,
                    R.mipmap.img_0060b,R.mipmap.img_0062b,R.mipmap.img_0064b,R.mipmap.img_0066b,R.mipmap.img_0068b,
                    R.mipmap.img_0070b,R.mipmap.img_0072b,R.mipmap.img_0074b,R.mipmap.img_0076b,

                    R.mipmap.img_0001b,R.mipmap.img_0003b,R.mipmap.img_0005b,R.mipmap.img_0007b,R.mipmap.img_0009b,
                    R.mipmap.img_0011b,R.mipmap.img_0013b,R.mipmap.img_0015b,R.mipmap.img_0017b,R.mipmap.img_0019b,
                    R.mipmap.img_0021b,R.mipmap.img_0023b,R.mipmap.img_0025b,R.mipmap.img_0027b,R.mipmap.img_0029b,
                    R.mipmap.img_0031b,R.mipmap.img_0033b,R.mipmap.img_0035b,R.mipmap.img_0037b,R.mipmap.img_0039b,
                    R.mipmap.img_0041b,R.mipmap.img_0043b,R.mipmap.img_0045b,R.mipmap.img_0047b,R.mipmap.img_0049b,
                    R.mipmap.img_0051b,R.mipmap.img_0053b,R.mipmap.img_0055b,R.mipmap.img_0057b,R.mipmap.img_0059b,
                    R.mipmap.img_0061b,R.mipmap.img_0063b,R.mipmap.img_0065b,R.mipmap.img_0067b,R.mipmap.img_0069b,
                    R.mipmap.img_0071b,R.mipmap.img_0073b,R.mipmap.img_0075b,R.mipmap.img_0077b
            };
            return img;
        }

    }


}
