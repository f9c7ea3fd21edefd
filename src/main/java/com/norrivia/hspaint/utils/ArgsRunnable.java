/*
 * Keeps a request string in a static field shared by every instance and extracts the "id" value
 * from a JSON object string; run does nothing.
 */
package com.norrivia.hspaint.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个类用于暂存传递过来的参数并解析
 */
public class ArgsRunnable implements Runnable {
    public static String data;
    @Override
    public void run() {
    }
    //将传递过来的参数暂存到 data
    public void setData(String req) {
        data = req;
    }
    //jsonquid 解析jSon字符串并且获取id数据
    public  String quid(String jSonStr){
        //实例化JSONobj并传入jSon字符串
        JSONObject jobj = null;
        // Returns null when the text is not a JSON object or has no "id" key; each JSONException
        // is printed, not thrown.
        try {
            jobj = new JSONObject(jSonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //获取jSon字符串的id的键
        String needStr = null;
        if (jobj != null) {
            try {
                needStr = jobj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return needStr;
    }
}
