/*
 * Keeps a small cache of video ad entries, each a JSON object with "id" and "time" fields, and
 * decides whether another video may be cached or one shown from the cache. Before each decision,
 * entries older than VideoExpireInterval (1,200,000 ms, 20 minutes) are removed from the front of
 * the list, which assumes entries are appended in time order. CanCacheForGlobal gates caching on
 * the source mode and the channel, and DoCacheVideoDelay schedules the actual caching call on the
 * main thread.
 */
package com.welvolin.tools;

import android.os.Handler;
import android.os.Looper;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FsBase {
    protected static int CACHEMAXNUM=1;// 最多缓存视频数
    protected static int VideoExpireInterval=1000*1200;// 视频过期时间
    protected static int VideoPreInterval=1000*35;//不能频繁展示视频的间隔
    /**
     * Set to 40 s in the past (5000 + 35000 ms), which is 5 s beyond the 35 s gap, so the first
     * video is allowed at once.
     */
    protected static long VideoPreShowtime=System.currentTimeMillis()-(1000*5+VideoPreInterval);
    protected static List<JSONObject> CacheList=new ArrayList<JSONObject>();
    /**
     * At capacity, expired entries are dropped from the head first, and the request is refused
     * only if the list is still full. For example, with a limit of 1 and one 25-minute-old entry,
     * the entry is removed and the result is true.
     */
    protected static Boolean CanCacheVideo()
    {
        if(!CanCacheForGlobal())return false;
        {
            if(CacheList.size()>=CACHEMAXNUM)
            {
                int difftime=GetDifftime(0);
                // The loop stops because GetDifftime returns 1000 for an empty list or an entry
                // without "time", which is below the expiry.
                while (difftime>=VideoExpireInterval) {
                    CacheList.remove(0);
                    difftime=GetDifftime(0);
                }

                if(CacheList.size()>=CACHEMAXNUM)
                {
                    appdata.ShowLog(8,"!CanCacheVideo VideoExpireInterval is false ",false);
                    return false;
                }
            }
        }
        return true;
    }
    protected static boolean CanShowFromCacheVideo(){
        if(CacheList.size()>0)
        {
            int difftime=GetDifftime(0);
            while (difftime>=VideoExpireInterval) {
                CacheList.remove(0);
                difftime=GetDifftime(0);
            }

            // The head entry counts only if it is non-null and has an "id".
            if(CacheList.size()>0&&CacheList.get(0)!=null&&CacheList.get(0).has("id"))
            {
                return true;
            }
        }
        appdata.ShowLog(8,"CanLoadFromCacheVideo false ",false);
        return false;
    }
    /**
     * Searches from the end and removes only the first match it finds. An entry without an "id"
     * makes getInt throw, which silently stops the search.
     */
    protected static void RemoveVideoObj(int showid)
    {
        try {
            for(int i=CacheList.size()-1;i>-1;i--)
            {
                if(CacheList.get(i).getInt("id")==showid)
                {
                    CacheList.remove(i);
                    return;
                }
            }
        }
        catch (Exception ex) {

        }
    }
    protected static void SaveVideoShowState()
    {
        VideoPreShowtime=System.currentTimeMillis();
    }
    /**
     * Returns the milliseconds elapsed since the entry's "time". It returns 1000 when the index is
     * out of range, the entry is null or has no "time", or when the read fails; 1000 is under the
     * expiry, so such entries count as fresh.
     */
    protected static int GetDifftime(int id){
        if(CacheList.size()>id&&CacheList.get(id)!=null&&CacheList.get(id).has("time"))
        {
            int ret=1000;
            try {
                ret=  (int)(System.currentTimeMillis()-CacheList.get(id).getLong("time"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
        return 1000;
    }
    public static void InitCacheVeidoPara(){
    }
    protected static boolean CanCacheForGlobal(){
        // Caching is allowed only for source modes 1 and 5, when the channel permits it and the
        // limit is at least 1.
        if((appdata.SupportFsMode_Src==1||appdata.SupportFsMode_Src==5)&&SdkManager.CanUserCacheVideoFromChannel())
        {
            if(CACHEMAXNUM<1)return false;
            return true;
        }
        return false;
    }
    /**
     * The delayed handler is created on the UI thread. When it fires, it checks CanCacheForGlobal
     * again and then chooses by SupportFsMode rather than the source mode: 1 caches with argument
     * 0, 5 with argument 1, and any other mode caches nothing.
     */
    public static void DoCacheVideoDelay(int delaytime){
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler=new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(CanCacheForGlobal()) {
                            if(appdata.SupportFsMode==1){
                                base.DoCacheVideo(0);
                            }
                            else if(appdata.SupportFsMode==5){
                                base.DoCacheVideo(1);
                            }
                        }
                    }
                },delaytime);
            }
        });
    }
}
