/*
 * Routes the game's purchase, exit and init requests to the Xiaomi game platform and to plain
 * Android fallbacks. A purchase enters at BeginReward, which parses the price and stores the
 * reward code in shared static state. DoReward then moves to the UI thread and starts a Xiaomi pay
 * call with a fresh order id. MidealWithPayResult maps the pay code to DoRewardEnd, which reports
 * success and calls DoCallback, and DoCallback notifies the game engine only on success. Exit goes
 * from ExitGame to ExitChannel, which chooses by substrings of the channel id, and most paths end
 * in ExitDefault, which finishes the activities and ends the process.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.torrerex.stickvv.mi.WelcomeActivity;
import com.torrerex.stickvv.mi.shootAndroid;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.utils.Udate;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Timer;
import java.util.UUID;

public class ChannelSdk {

    /**
     * Price parsed by the last BeginReward call; it becomes 0 whenever the string cannot be
     * parsed.
     */
    public static float RewardingPrice=0.0f;
    private static int WFUUid=-1;
    private static boolean IsChoicemode=false;
    private static View reloginvg;
    private static boolean OppoCheckviewShow=false;
    private static boolean OppoLogined=false;
    private static boolean OppoFirsterred=false;
    private static Timer CheckLoginTimer=null;
    /**
     * Reward code of the most recent purchase; the shared listener below reads it when it fires,
     * so a newer purchase replaces the code an earlier, still pending result would report.
     */
    public static String Rewardingcode="";
    public static boolean Qhinited=false;
    /**
     * Maps all three outcomes onto DoCallback with the current Rewardingcode: onComplete passes
     * state 1, and the other two pass -1, which DoCallback drops without notifying the engine.
     */
    private static CBLisenter RewardCBLisenter = new CBLisenter() {
        @Override
        public void onError() {
            DoCallback(Rewardingcode,-1,false);
        }

        @Override
        public void onUnComplete() {
            DoCallback(Rewardingcode,-1,false);
        }

        @Override
        public void onComplete() {
            DoCallback(Rewardingcode,1,false);
        }
    };
    /**
     * Every outcome, including an error, ends in ExitDefault, so the app closes whichever way the
     * flow ends.
     */
    private static CBLisenter exitgamecblisenter = new CBLisenter() {
        @Override
        public void onError() {
            ExitDefault();
        }

        @Override
        public void onUnComplete() {
            ExitDefault();
        }

        @Override
        public void onComplete() {
            ExitDefault();
        }
    };
    /**
     * Error and incomplete outcomes show the not-yet-available toast, but only when ShowNores' own
     * conditions hold; completion does nothing.
     */
    private static CBLisenter payitemcblisenter = new CBLisenter() {
        @Override
        public void onError() {
            ShowNores();
        }

        @Override
        public void onUnComplete() {
            ShowNores();
        }

        @Override
        public void onComplete() {
        }
    };
    public static boolean IsInCheckDate()
    {
        // True when Udate.BetweenTimeOfDD on the configured date number returns zero or less;
        // ShowNores, EgretInterface and JavaInterface all change their ad and pay behaviour on
        // this result.
        return Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<=0;
    }
    public static boolean IsSupportTFs()
    {
        return  appdata.IsSupportTFs();
    }
    public static boolean IsSupportCFs()
    {
        return  appdata.IsSupportCFs();
    }
    /**
     * A positive price wins and is truncated toward zero, so 2.9 gives 2; zero or a negative price
     * falls back to the price SdkManager holds for the code.
     */
    private static int GetCurPayprice(String code,float price)
    {
        if(price>0)return (int)price;
        return SdkManager.GetPayprice(code);
    }
    /**
     * Ignores the channel id and always starts the Xiaomi agreement and login flow.
     */
    public static void InitSdk(Activity mainActivity)
    {
        InitChannelMi(mainActivity);
    }
    /**
     * Branches are tried in order and matched by substring, so the first branch whose text appears
     * anywhere in the channel id wins; an id containing "oppo" is caught before the "mi" test, and
     * "oppo" plus the long list further down close nothing here. The method always returns 0.
     */
    private static int ExitChannel()
    {
        if(appdata.getchannelid().indexOf("oppo")!=-1)
        {
            // oppo channels do not exit from here
        }
        else if(appdata.getchannelid().indexOf("4399")!=-1)
        {
            IsSupportCFs();
            // The 50 ms delay posts ExitDefault to the main looper, so it runs only after the
            // current UI runnable has returned.
            Handler handler=new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExitDefault();
                }
            },50);
        }
        else if(appdata.getchannelid().indexOf("mi")!=-1)
        {
            ExitMi();
        }
        else if(appdata.getchannelid().indexOf("vivo")!=-1
                ||appdata.getchannelid().indexOf("jinli")!=-1
                ||appdata.getchannelid().indexOf("uc")!=-1
                ||appdata.getchannelid().indexOf("qh360")!=-1
                ||appdata.getchannelid().indexOf("bili")!=-1
                ||appdata.getchannelid().indexOf("baidu")!=-1
                ||appdata.getchannelid().indexOf("huawei")!=-1
                ||appdata.getchannelid().indexOf("qqgame")!=-1
                ||appdata.getchannelid().indexOf("meta233")!=-1
                ||appdata.getchannelid().indexOf("wfyx")!=-1
        )
        {
            // nothing to do for these channels
        }
        else
        {
            ExitDefault();
        }

        return 0;
    }
    /**
     * Returns 1 as soon as the pay call is queued, before any outcome is known; the result arrives
     * later through MidealWithPayResult.
     */
    public static int DoReward(final String rewardcode, final float price )
    {
        Rewardingcode=rewardcode;
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DoRewardmi(rewardcode,price);
            }
        });

        return 1;
    }
    public static int RepairPurchase()
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        return 1;
    }
    /**
     * Only a positive state reaches the engine, as "payResult" with "success"; failures send
     * nothing. A result that arrives while shootAndroid.shootinstance is null is dropped.
     */
    public static void DoCallback(final String rewardcode,final int rewardstate,boolean fromwhere)
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rewardstate>0)
                {

                    if(shootAndroid.shootinstance!= null)
                    {
                        shootAndroid.shootinstance.nativeAndroid.callExternalInterface("payResult", "success");
                    }
                }
            }
        });
    }
    /**
     * Float.valueOf throws on any unparsable text, including an empty string, so "6.5" gives 6.5
     * but "abc" gives 0. The method always returns 0.
     */
    public static int BeginReward(final String rewardcode,String price1)
    {
        Rewardingcode=rewardcode;
        try {
            RewardingPrice=Float.valueOf(price1);
        }  catch (Exception e) {
            RewardingPrice=0;
        }
        DoReward(Rewardingcode,RewardingPrice);
        return 0;
    }
    /**
     * A successful result is reported under "pay" plus the code, for example "pay3" for code "3",
     * before the callback goes to the engine.
     */
    public static void DoRewardEnd(String rewardcode,int state)
    {
        if(state>0)
        {
            SdkManager.ReportFsPosState("pay"+rewardcode, 0,false,1);
        }
        DoCallback(rewardcode,state,false);
    }
    private static void DoRewardmi(final String rewardcode,float price)
    {

        // The int cast truncates the price, so 6.5 gives an amount of 6.
        MiBuyInfo miBuyInfo = createMiBuyInfoWithMoney((int)price);
        MiCommplatform.getInstance().miUniPay(appdata.getmainActivity(), miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                MidealWithPayResult(rewardcode,code);
            }
        });
    }
    private static MiBuyInfo createMiBuyInfoWithMoney(int money) {

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A random UUID gives each pay request its own order id, so repeated purchases of the same
        // code don't share an id.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setCpUserInfo("mipayyrt");
        miBuyInfo.setAmount(money);
        return miBuyInfo;
    }
    private static void DoRewardPlam(String rewardcode,float price)
    {
    }
    private static void MidealWithPayResult(String rewardcode,int paycode)
    {
        // 0 is a successful payment, the listed error codes end the reward as failed
        switch (paycode) {
            case 0:
                DoRewardEnd(rewardcode,1);
                break;
            case -12:
                DoRewardEnd(rewardcode,-1);
                break;
            case -102:
                DoRewardEnd(rewardcode,-1);
                break;
            case -18003:
                DoRewardEnd(rewardcode,-1);
                break;
            case -18004:
                DoRewardEnd(rewardcode,-1);
                break;
            case -18005:
                DoRewardEnd(rewardcode,-1);
                break;
            case -18006:
                DoRewardEnd(rewardcode,-1);
                break;

            // Any code not listed here, including positive ones, ends nothing, so the game gets no
            // result for it.
            default:
                break;
        }
    }
    private static MiBuyInfo createMiBuyInfoWithProductCode(String cpProductCode,int count) {

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setProductCode(SdkManager.GetMiPaycode(cpProductCode));
        miBuyInfo.setCount(count);
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        return miBuyInfo;
    }
    public static float GetSmsPrice()
    {
       return  0;
    }
    private static void InitM4399Sdk(Activity mcon)
    {
    }
    public static void DestoryM4399Sdk()
    {
    }
    private static void DoRewardM4399(String rewardcode,float price)
    {
    }
    private static void InitChannelMi(Activity mcon)
    {
        // User agreement is reported to MiCommplatform before login starts, and the login result
        // goes to the shared loginProcessListener.
        MiCommplatform.getInstance().onUserAgreed(mcon);
        MiCommplatform.getInstance().miLogin(mcon, loginProcessListener);
    }

    private static void ExitMi()
    {
        MiCommplatform.getInstance().miAppExit(appdata.getmainActivity(), new OnExitListner(){
            @Override
            public void onExit(int code) {
                // Only exit code 10001 closes the app; any other code returned by the Xiaomi exit
                // flow leaves it running.
                if(code == 10001)
                {
                    ExitDefault();
                }
            }
        });
    }
    /**
     * Looks at a successful login (action 0) but stores nothing from the account info.
     */
    private static OnLoginProcessListener loginProcessListener = new OnLoginProcessListener() {

        @Override
        public void finishLoginProcess(int action, MiAccountInfo accountInfo) {

            if (action == 0) {
                accountInfo.getUid();
            }
        }
    };
    /**
     * Finishes the main and welcome activities when they exist, then ends the process: killProcess
     * when the channel id lacks "huawei", System.exit when it contains it.
     */
    public static void ExitDefault()
    {
        if(appdata.getmainActivity()!= null)
            appdata.getmainActivity().finish();
        if(WelcomeActivity.Instance!=null)WelcomeActivity.Instance.finish();
       if(appdata.getchannelid().indexOf("huawei")<0)
           android.os.Process.killProcess(android.os.Process.myPid());
        else
       System.exit(0);
    }
    /**
     * These three methods pass their arguments unchanged to the matching Lays method.
     */
    public static void AddCashRewardcodeInfo(int showtype,String rewardcode,String payname, int magiconch, int coinno)
    {
        Lays.AddCashRewardcodeInfo(showtype,rewardcode,payname,magiconch,coinno);
    }
    public static void AddFreeRewardcodeInfo(int showtype,String rewardcode,String payname, int magiconch, int coinno)
    {
        Lays.AddFreeRewardcodeInfo(showtype,rewardcode,payname,magiconch,coinno);
    }
    public static void AddVideoRewardcodeInfo(int showtype,String rewardcode,String payname, int magiconch, int coinno)
    {
        Lays.AddVideoRewardcodeInfo(showtype,rewardcode,payname,magiconch,coinno);
    }
    public static void ExitGame()
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(appdata.getmainActivity()!= null)
                {
                    try {
                        // Any exception thrown during the channel-specific exit falls back to
                        // ExitDefault, so the exit request still closes the app.
                        ExitChannel();
                    } catch (Exception e) {
                        ExitDefault();
                    }
                }
                else {
                    ExitDefault();
                }

            }
        });

    }
    public static void ShowNores()
    {
        // The toast appears only when the pay mode is below 1, the date test of IsInCheckDate
        // holds, and the channel id lacks "huawei".
        if(appdata.SupportPayMode<1&&Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<=0&&appdata.getchannelid().indexOf("huawei")<0) {
            appdata.getmainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String message=" 道具暂未开放,敬请期待...";
                Toast.makeText(appdata.getmainActivity(),message,Toast.LENGTH_SHORT).show();

                }
            });
        }
    }
    /**
     * Reads from the "apppur" preferences file; a null context, a missing key or a whitespace-only
     * value such as "  " all give "".
     */
    public static String getDBValue(Context c, String key)
    {
        if(c==null)return "";
        SharedPreferences mySharedPreferences = c.getSharedPreferences("apppur",
                Activity.MODE_PRIVATE);
        String retstr= mySharedPreferences.getString(key, "");
        if(retstr==null||retstr.trim().isEmpty())retstr="";
        return retstr;
    }

    /**
     * A null context is ignored and any exception from the write is swallowed, so a failed save
     * gives no sign to the caller.
     */
    public static void setDBValue(Context c, String key, String val)
    {
        if(c==null)return;
        try {
            SharedPreferences mySharedPreferences = c.getSharedPreferences("apppur",
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString(key, val);
            editor.commit();
            editor.apply();
        }
        catch (Exception ex){

        }
    }
    public static void InitSdkPlam(Application app)
    {
    }
}
