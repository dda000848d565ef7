/* Replaces the maker's ad/pay library (srtx): the ad service. No ad network can be had here, so this
 * stand-in shows no ad. It keeps one record per group serial id (what was asked), reports "no ad"
 * where the caller waits for an answer, closes groups and types reward codes from what Lays holds. */
package com.umeng.commsdk.srtx.service;

import android.app.Activity;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.umeng.commsdk.srtx.inter.CBLisenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class base {
    private static final HashMap<Integer, JSONObject> SerialObjs = new HashMap<Integer, JSONObject>();
    private static final HashMap<Integer, CBLisenter> SerialLisenters = new HashMap<Integer, CBLisenter>();

    public static JSONObject GetSerialObj(int groupserialid) {
        return SerialObjs.get(groupserialid);
    }

    //组的监听者, 用于广告结束时回报
    public static CBLisenter GetSerialLisenter(int groupserialid) {
        return SerialLisenters.get(groupserialid);
    }

    private static void Record(int groupserialid, int showid, int showtype, int vplaceid, int partmode, String adcontent, CBLisenter cblisenter) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("showid", showid);
            obj.put("showtype", showtype);
            obj.put("vplaceid", vplaceid);
            obj.put("partmode", partmode);
            obj.put("rewardcode", adcontent == null ? "" : adcontent.split("\\|")[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SerialObjs.put(groupserialid, obj);
        if (cblisenter != null) SerialLisenters.put(groupserialid, cblisenter);
    }

    //没有广告网络: 记录请求, 返回-1
    public static int ShowView(int parentgroupid, boolean fromcache, int groupserialid, int showid, int viewtype, int xgrid, Activity activity, int placeidx,
                               String adcontent, int extparam, CBLisenter cblisenter, int showidx, int importantgroupserialid, int partmode) {
        Record(groupserialid, showid, viewtype, placeidx, partmode, adcontent, cblisenter);
        return -1;
    }

    //没有原生横幅: 记录请求, 回报onError, 返回-1
    public static int ShowNFsBanner(int groupserialid, Activity activity, int placeidx, int extparam, String adcontent, CBLisenter cblisenter) {
        Record(groupserialid, -1, 3, placeidx, 0, adcontent, cblisenter);
        if (cblisenter != null) cblisenter.onError();
        return -1;
    }

    //没有闪屏广告
    public static int ShowSplash(int showid, int groupserialid, Activity activity, boolean fromgame, int placeidx) {
        return -1;
    }

    //没有插屏广告
    public static int ShowInner(int showid, Activity activity, int placeidx, CBLisenter cblisenter, boolean fromgame) {
        return -1;
    }

    //没有视频可缓存
    public static void DoCacheVideo(int cachetype) {
    }

    public static void CloseFsView(int groupserialid, int actionid, boolean closechild) {
        JSONObject obj = SerialObjs.get(groupserialid);
        if (obj == null) return;
        try {
            obj.put("over", actionid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean FsgroupHaveOver(int groupserialid) {
        JSONObject obj = SerialObjs.get(groupserialid);
        return obj != null && obj.has("over");
    }

    //2 现金支付 1 免费 0 视频 -1 未登记
    public static int GetFsPaycodeType(String rewardcode) {
        if (rewardcode == null) return -1;
        if (Lays.CashRewardcodes.containsKey(rewardcode)) return 2;
        if (Lays.FreeRewardcodes.containsKey(rewardcode)) return 1;
        if (Lays.VideoRewardcodes.containsKey(rewardcode)) return 0;
        return -1;
    }
}
