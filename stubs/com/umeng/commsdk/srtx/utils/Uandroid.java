/* Replaces the maker's ad/pay library (srtx): Android helpers. QueryServ stands in for the maker's game
 * server, which is not rebuilt: it answers as an unreachable server does (""). */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

public class Uandroid {
    private static final String DBNAME = "apppur";

    public static String getDBValue(Context c, String key) {
        if (c == null) return "";
        return c.getSharedPreferences(DBNAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setDBValue(Context c, String key, String value) {
        if (c == null) return;
        SharedPreferences.Editor editor = c.getSharedPreferences(DBNAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean IslandOfActivity(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    //游戏服务器不可用: 如同连不上服务器, 返回空串
    public static String QueryServ(String act, String p, String key) {
        return "";
    }
}
