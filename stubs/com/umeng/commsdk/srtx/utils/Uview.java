/* Replaces the maker's ad/pay library (srtx): screen size helpers. */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;

public class Uview {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
