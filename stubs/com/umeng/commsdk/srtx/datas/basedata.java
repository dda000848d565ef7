/* Replaces the maker's ad/pay library (srtx): stored ad data. */
package com.umeng.commsdk.srtx.datas;

import com.umeng.commsdk.srtx.utils.Uandroid;

public class basedata {
    //保存展示序号的结束状态(FsEvent中的代码)
    public static void SaveShowidxState(int showidx, int state) {
        Uandroid.setDBValue(appdata.getmainActivity(), "showidxstate_" + showidx, String.valueOf(state));
    }
}
