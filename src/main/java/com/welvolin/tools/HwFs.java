/*
 * Dispatches ad load and close requests by the kind appdata.GetFsType returns for a show id: 1
 * inner, 2 video, 3 banner and 4 native. Kind 0 and unknown kinds do nothing. A video load goes to
 * the cache loader when cachelaunched is set and to the live loader otherwise, and close requests
 * pick the closer by the same kind but pass the group serial id.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;

public class HwFs extends FsBase {
    private static void closeBanner(int showid)// 关闭banner
    {

    }

    private static void closeVideo(int showid)// 关闭广告
    {

    }

    private static void closeNative(int showid)// 关闭广告
    {

    }

    private static void closeInner(int showid)// 关闭广告
    {

    }

    private static void loadVideoCache(final int showid,final int parent_groupid,final int viewgroup_id,final Activity context,final ViewGroup fartherView) {

    }

    public static  void LoadFs(int showid,int showtype,int parent_groupid,int viewgroup_id,Activity context,boolean cachelaunched){
        int FsType=appdata.GetFsType(showid);
        // The parent view is resolved from the two group ids before the kind is checked, so the
        // lookup runs even for kind 0.
        ViewGroup fartherView=ibooster.GetFatherVg(parent_groupid, viewgroup_id);
        if(FsType==0) {
            return;
        }
        if(FsType==1){
            loadInter(showid,parent_groupid,viewgroup_id,context,fartherView);
        }
        else if(FsType==2){
            if(!cachelaunched) {
                loadVideo(showid,parent_groupid,viewgroup_id,context,fartherView);
            }
            else{
                loadVideoCache(showid,parent_groupid,viewgroup_id,context,fartherView);
            }
        }
        else if(FsType==3){
            loadBanner(showid,parent_groupid,viewgroup_id,context,fartherView);
        }
        else if(FsType==4){
            loadNative(showid,parent_groupid,viewgroup_id,context,fartherView);
        }
    }
    /**
     * The show id is used only to find the kind; the closer receives the group serial id. For
     * example, a show id of kind 3 results in closeBanner(groupserialid).
     */
    public static  void DestoryCFs(int showid,int groupserialid) {
        int FsType=appdata.GetFsType(showid);
        if(FsType==3){
            closeBanner(groupserialid);
        }
        else if(FsType==2){
            closeVideo(groupserialid);
        }
        else if(FsType==4){
            closeNative(groupserialid);
        }
        else if(FsType==1){
            closeInner(groupserialid);
        }
    }
    public static void initSdk(Application assignApplication,String mediaId,boolean supportMultiProcess){

    }

    public static  void loadVideoNativeCache(Activity context,final int showid){
    }
    private static void loadVideo(final int showid,final int parent_groupid,final int viewgroup_id,final Activity context,final ViewGroup fartherView) {

    }
    private static void loadBanner(final int showid,final int parent_groupid,final int viewgroup_id,final Activity context,final ViewGroup fartherView) {

    }
    private static void loadInter(final int showid,final int parent_groupid,final int viewgroup_id,final Activity context,final ViewGroup fartherView) {

    }
    private static void loadNative(final int showid,final int parent_groupid,final int viewgroup_id,final Activity context,final ViewGroup fartherView) {

    }

}
