/* Replaces the maker's ad/pay library (srtx): the codes with which an ad ends. */
package com.umeng.commsdk.srtx.datas;

public class FsEvent {
    public static final int COMPLETE = 1;      //播放完成
    public static final int CLICK = 2;         //点击了广告
    public static final int BACKTOGAME = 3;    //点开广告后回到游戏
    public static final int CLOSE = 4;         //中途关闭
    public static final int SKIP = 5;          //跳过

    public static boolean IsSuccEvent(int event) {
        return event == COMPLETE || event == CLICK || event == BACKTOGAME;
    }

    public static boolean IsCloseEvent(int event) {
        return event == CLOSE || event == SKIP;
    }
}
