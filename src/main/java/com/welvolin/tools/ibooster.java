/*
 * Static helpers that the ad code uses for one ad group, known by its serial id: where its view is
 * attached, how it ends and which part mode it has. Ending a group closes its view, updates the
 * success or close counter in appdata and only then calls the group's listener.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torrerex.stickvv.mi.shootAndroid;
import com.umeng.commsdk.srtx.datas.FsEvent;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Ustr;

public class ibooster {
    //广告挂载的父视图: 主界面中该id的视图组, 否则为游戏根视图
    public static ViewGroup GetFatherVg(int parent_groupid, int viewgroup_id) {
        Activity activity = appdata.getmainActivity();
        // Falls back to the game's root view group when there is no main activity, when the id is
        // zero or negative, or when the found view is not a ViewGroup; it returns null if no game
        // instance exists either.
        View view = (activity != null && viewgroup_id > 0) ? activity.findViewById(viewgroup_id) : null;
        if (view instanceof ViewGroup) return (ViewGroup) view;
        return shootAndroid.shootinstance != null ? shootAndroid.shootinstance.rootvg : null;
    }

    //以事件结束广告组, 并回报给该组的监听者
    public static void DoEndEventCallback(int groupserialid, int actionid, int event) {
        // The group's view is closed first, before any counter or listener sees the event.
        base.CloseFsView(groupserialid, event, true);
        CBLisenter cblisenter = base.GetSerialLisenter(groupserialid);
        // Success events raise FsSuccTimes and call onComplete, close events raise FsCloseTimes
        // and call onUnComplete, and any other event only calls onError; with no listener only the
        // counters change.
        if (FsEvent.IsSuccEvent(event)) {
            appdata.FsSuccTimes++;
            if (cblisenter != null) cblisenter.onComplete();
        } else if (FsEvent.IsCloseEvent(event)) {
            appdata.FsCloseTimes++;
            if (cblisenter != null) cblisenter.onUnComplete();
        } else if (cblisenter != null) cblisenter.onError();
    }

    //组的分段配置
    public static int GetBannermode(int groupserialid) {
        // Reads the partmode entry of the group's JSON object and casts it to int.
        return (int) Ustr.GetJsonValue(base.GetSerialObj(groupserialid), "partmode", 0, 0);
    }
}
