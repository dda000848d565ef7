/*
 * Decides whether an ad request from the game is shown, and in which form, by throttling on
 * elapsed time and on channel support flags. Type 0 shows a splash, at most every 12 s once the
 * date test in ChannelSdk.IsInCheckDate is false and every 30 s while it is true. Any other type
 * is refused while that test is true, is throttled to 12 s, and uses a running counter to pick the
 * SdkManager ad, an inner ad or nothing. The timestamps and counters are static, so all callers
 * share them.
 */
package com.welvolin.tools;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Uandroid;

public class EgretInterface {

    /**
     * Start at 0, so the first request on each path always passes its throttle.
     */
    static private long prebigtime=0,presmalltime=0;
    static private int  bigtimes=0,smalltime=0;
    public static  void ShowAdv(int ftype)
    {
        if(ftype==0)
        {
            if(ChannelSdk.IsSupportCFs()||!ChannelSdk.IsInCheckDate()) {
                if(System.currentTimeMillis()-presmalltime>(!ChannelSdk.IsInCheckDate()?(1000*12):(1000*30))){
                    presmalltime=System.currentTimeMillis();

                    smalltime++;
                    // The timestamp and counter are already updated even when this test blocks the
                    // splash, so a blocked request still restarts the wait.
                    if(!ChannelSdk.IsSupportCFs()||(!ChannelSdk.IsInCheckDate()&&ChannelSdk.IsSupportTFs()))
                   base.ShowSplash(12, -1, null,true,-1);
                }
            }
        }
        else
        {
            if(ChannelSdk.IsInCheckDate())return;
            appdata.ShowLog(8,"showadv_req_1",false);
            if(System.currentTimeMillis()-prebigtime>(1000*12)){
                bigtimes++;
                prebigtime=System.currentTimeMillis();
                // With CFs supported, counts 7, 15, 23 and so on (count % 8 == 7) are skipped.
                // Otherwise counts 1, 4, 7 and so on (count % 3 == 1) go through SdkManager, and
                // counts like 2, 3, 5 and 6 show an inner ad.
                if(!ChannelSdk.IsSupportCFs()||(bigtimes%8!=7&&ChannelSdk.IsSupportTFs()))
                {
                    if(bigtimes%3==1)
                    {
                        Uandroid.IslandOfActivity(appdata.getmainActivity());
                        SdkManager.ShowAdv(99, 3, 0, 4, "", 2, -1, -1, 0);
                    }
                    else
                        base.ShowInner(1, null, -1,null,true);

                }
            }
        }
    }
}
