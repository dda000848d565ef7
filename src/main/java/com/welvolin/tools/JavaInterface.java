/*
 * Static entry points that the game engine calls, with native methods that report results back to
 * it. One banner and one inner ad are tracked by group serial ids, where -1 means none is open.
 * Cocos2dxShowtype marks what was last requested (1 inner, 2 video, 3 banner, -1 none), so opening
 * one kind closes the other and DoAdvCallback knows whether to forward a video reward. Purchases
 * are passed to ChannelSdk.BeginReward.
 */
package com.welvolin.tools;

import com.umeng.commsdk.srtx.datas.appdata;

public class JavaInterface {

    public static int Cocos2dxShowtype=-1;
    private static int BannerGroupserialid=-1,InnerGroupserialid=-1;
    /**
     * Counts showAdScreen calls that got past the banner check; nothing shown here resets it.
     */
    private static int innercount=0;

    public static  int ExitApp()
    {
        ChannelSdk.ExitGame();
        return 0;
    }
    public static native void nativeCallBack(int rewardcode);
    public static native void rewardCallBack(int rewardcode);
    public static native void videoCallBack(int rewardcode);
    /**
     * Only rewardstate reaches the native side; showid and isnative are not passed on.
     */
    public static void DoRewardCallback(final int showid, final int rewardstate, final boolean isnative)
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeCallBack(rewardstate);
            }
        });
    }
    public static void DoCancleCallback()
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }
    /**
     * If a banner is open and one inner ad has already been counted, the method clears the inner
     * id and returns 0 without showing anything. Otherwise it closes the banner, counts the call
     * and shows an inner ad. For example, the first call with a banner open shows the ad and
     * raises innercount from 0 to 1, and a later call with a banner open returns 0. Type 3 passes
     * 1 as the third argument instead of 0.
     */
    public static int showAdScreen(int type){
        if(BannerGroupserialid>-1)
        {
            if(innercount>=1)
            {
                InnerGroupserialid=-1;
                return 0;
            }
            SdkManager.CloseAdv(BannerGroupserialid,3);
            BannerGroupserialid=-1;
        }
        innercount++;
        Cocos2dxShowtype=1;

        if(type!=3)
            InnerGroupserialid= SdkManager.ShowAdv(type,1,0,5,"",0,-1,-1,0);
        else
        {
            InnerGroupserialid= SdkManager.ShowAdv(type,1,1,5,"",0,-1,-1,0);
        }
        return 1;
    }

    public static int showPayInfo(){
        return  appdata.SupportPayMode;
    }

    public static int showRewardVideo(){
        // Returns 1 when SupportFsMode is positive, except that mode 4 also needs the date test to
        // be false. Mode 2 gives 1, and mode 4 while the test holds gives 0.
        return (appdata.SupportFsMode>0&&(appdata.SupportFsMode!=4||appdata.SupportFsMode==4&&!ChannelSdk.IsInCheckDate()))?1:0;
    }
    public static int showVideoAd(int type)
    {
        if( BannerGroupserialid>-1)
        {
            SdkManager.CloseAdv(BannerGroupserialid,3);
            BannerGroupserialid=-1;
        }
        if( InnerGroupserialid>-1)
        {
            SdkManager.CloseAdv(InnerGroupserialid,3);
            InnerGroupserialid=-1;
        }
        // Marking this as a video is what lets DoAdvCallback forward the reward to the engine.
        Cocos2dxShowtype=2;
        SdkManager.ShowAdv(type,3,1,5,"",0,2,1,0);
        return 0;
    }
    public static int showBanner(int type)
    {
        // A banner is refused while an inner ad is tracked. While appdata.IsInCheckdate is set,
        // the requested type is replaced by 8.
        if(InnerGroupserialid>-1)return  0;
        if( BannerGroupserialid>-1)
        {
            SdkManager.CloseAdv(BannerGroupserialid,3);
            BannerGroupserialid=-1;
        }
        Cocos2dxShowtype=3;
        type=appdata.IsInCheckdate?8:type;
        BannerGroupserialid=SdkManager.ShowAdv(1,3,0, type,"",0,-1,-1,0);
        return 1;
    }
    public static int showRewardAd(int type)
    {
        if( BannerGroupserialid>-1)
        {
            SdkManager.CloseAdv(BannerGroupserialid,3);
            BannerGroupserialid=-1;
        }
        if( InnerGroupserialid>-1)
        {
            SdkManager.CloseAdv(InnerGroupserialid,3);
            InnerGroupserialid=-1;
        }
        // Uses the same ad call as showVideoAd, but with showtype -1 DoAdvCallback forwards no
        // reward.
        Cocos2dxShowtype=-1;
        appdata.ShowLog(8," showRewardAd_noreward begin id="+type,false);
        SdkManager.ShowAdv(type,3,1,5,"",0,2,1,0);
        return 0;
    }
    /**
     * payid becomes the product code string. The rewardcode argument is not used, and the empty
     * price makes BeginReward fall back to 0.
     */
    public static int pay(final int payid, final int rewardcode)
    {
        SdkManager.AddRewardcode();
        final String proname=String.valueOf(payid);
        final String price="";
        ChannelSdk.BeginReward(proname,price);
        return 0;
    }
    public static void DoAdvCallback(final int  showid, final int rewardstate)
    {
        appdata.ShowLog(8," cocos2dx DoAdvCallback "+" showid="+showid+"  rewardstate="+rewardstate+" Cocos2dxShowtype="+Cocos2dxShowtype,false);

        // Any ad callback clears both tracked ids, whichever ad it was for.
        BannerGroupserialid=-1;
        InnerGroupserialid=-1;
        // The reward goes to the engine only for a video with state 1 or higher; the showtype is
        // reset after that callback on the UI thread, and reset at once in every other case.
        if(Cocos2dxShowtype==2&&rewardstate>=1) {
          appdata.getmainActivity().runOnUiThread(new Runnable() {
           @Override
           public void run() {
             videoCallBack(rewardstate);
               Cocos2dxShowtype=-1;
           }
          });
        }
        else{
            Cocos2dxShowtype=-1;
        }
    }
    public static String get_mall_item(final int id)
    {
        return  SdkManager.GetPayname(String.valueOf(id));
    }
    public static String getDistrict()
    {
        return appdata.getchannelid();
    }
    public static int  destroyBanner()
    {
        // The close runs on the UI thread even when no banner is tracked (id -1).
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.CloseAdv(BannerGroupserialid,3);
                BannerGroupserialid=-1;
            }
        });
        return  1;
    }
    public static void RepairPurchase(final int rewardcode)
    {
    }
    public static int moreGame()
    {
        return 0;
    }

}
