/*
 * Acts as the static bridge between the game front end and the ad, payment and analytics layers.
 * InitGloblParaBeforeInitFsSdk fills appdata with channel ids, ad keys, default ad configs and
 * support modes. Later calls such as ShowAdv, GetReplaceedPosid and GetChannelState read those
 * values back, so it must run first. ShowAdv filters each ad request by review period, channel and
 * native-ratio rules, then hands it to base.ShowView with a CBLisenter. That listener feeds
 * results into DoAdvCallback, which forwards them on the UI thread to shootAndroid's JS bridge.
 * All state is static and shared: background threads write NettingState and ServerGiftState, and
 * UI and game calls read them.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torrerex.stickvv.mi.FsFreeActivity;
import com.torrerex.stickvv.mi.R;
import com.torrerex.stickvv.mi.WelcomeActivity;
import com.torrerex.stickvv.mi.shootAndroid;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commsdk.srtx.datas.FsEvent;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.basedata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Uandroid;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.umeng.commsdk.srtx.utils.Uview;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;

/**
 * Every member is static, so the class works as one global set of settings and entry points;
 * nothing here creates an instance of it.
 */
public class SdkManager {
    /**
     * Values are '|'-separated records read by position. Field 0 is an integer price, field 1 a
     * display name, fields 2 and 3 channel-specific codes, and fields 4 and 5 further codes.
     * AddRewardcode returns early when the map is non-empty and adds nothing when it is empty, so
     * the map holds only what other code puts into it.
     */
    public static HashMap<String, String> PaycodeMap = new HashMap<String, String>();
    protected static final String TAG = "SdkManager";
    public static boolean SplashOver = false;				    //出闪屏标志
    public static boolean IsAdult = true;                       //纯粹标识实名过成年用户
    public static boolean IsloginUser = true;                //是否登陆了第三方账号
    public static boolean IsSelfChannel = true;                  //是否是自有支付通道

    public static int Userid = 0;                                       //当前登录的用户唯一ID
    public static int WelcomeState = 0;                                 //欢迎界面进入状态
    public static boolean busfreeflag = false;                          //是否在免广告包中
    public static int Recordflag;		//是否需要记录新flag, 0 不需要记录 1 需要记录
    public static int languageid;                                     //语言版本
    /**
     * Used both to join status strings and as the regex in split(SSstr); '#' has no special
     * meaning in a regex, so it splits on the literal character.
     */
    private static final String SSstr = "#";                               //分隔符
    public static final int CacheMaxVideoNum = 5;                        //最大可缓冲的视频的个数

    private static Timer PlayDurWarnTimer = null;                           //玩家时长计时器
    public static boolean IsHuaweiDrm = false;                         //是否是华为非法应用标记
    /**
     * Day number that UpdateNeedReportFlag passes to Udate.BetweenTimeOfDD and that SetVersionCtrl
     * appends as the fourth field. The init routine also copies it into appdata.CheckfinishDateno.
     */
    public static int DefCheckDateno = 20230410;
    public static int TestBannerPlaceid = -1;                    //审核期间测试横幅小窗的位置id
    private static long prebigtime=0;
    private static int splashcount=0;                            //闪屏次数计数
    public static String Day1Route="";
    public static int Day1battlenum=0;
    public static int Day2battlenum=0;
    public static int Day3battlenum=0;
    public static String ReportedFsGroupserialid = "";
    public static int NeedReportFlag = 0;                     //数据上报模式 0为不需要上报
    private static Timer FsReportTimer = null;                //数据上报定时器
    public static int EgretRunningGroupserialid = -1;         //egret正在使用的广告位
    /**
     * Three '#'-separated integers read by IsDemoTest (field 0) and GameIsExpire (fields 1 and 2).
     * The default "0#0#0" is five characters long, so SetVersionCtrl accepts it, and both checks
     * then return false.
     */
    private static String VersionCrlInfo = "0#0#0";         //游戏运行版本控制数据
    public static int ChannelGiftid=-1;                 //渠道礼包id
    public static int ServerGiftState=0;                 //渠道礼包领取状态  0未领取   -1领取失败
    public static int EgretShowtype=-1;                 //egret正在查看的广告类别
    public static int EgretInnerGroupid=-1;             //egret调用的类别1广告组
    public static int EgretBannerGroupid=-1;             //egret调用的横幅广告组
    public static boolean SdkInitFinished=false;        //sdk是否完成初始化

    public static String NeedReportFsChannel="huawei|oppo|vivo|uc|hykb|mi|m4399|taptap";
    private static String NeedMonitorShowid="1|2|42|43|44|51|61|71|81|91|999|mid_1|mid_3|mid_0";    //需要监控状态的池子位置
    public static int UserExtratype = 1;				//玩家资源类型
    private static boolean NetWorking = false;		//是否在联网中
    private static boolean IsGranted = false;
    public static boolean PrivacyAgreeed = false;		//是否已同意隐私协议
    /**
     * Sent as the twelfth field of GetChannelState; nothing in this class changes it from 1.
     */
    private static int IsFreeFsChannel = 1;
    public static int IsNewGdt = 1;                     //有否使用新广点通标志 0没有 1有
    public static String PerState = "9999";            //权限开启状态
    public static int PlamBannerType=0;            //平台横幅类型
    /**
     * Reset to 0 by the init routine and sent as the fifteenth field of GetChannelState.
     */
    private static int NeedChannelGift=0;                    //是否需要渠道礼包激活
    /**
     * Written only by the background probe thread that JugeNetState starts, so a reader sees the
     * result of the last finished probe, not of one still running.
     */
    public static int NettingState=0;             //网络状态 1可联网  负数为连续失败次数
    /**
     * Set at class load and then overwritten each time a probe thread finishes; JugeNetState
     * compares it with the current time to decide whether a positive result is still fresh.
     */
    public static  long PreNetStateTime=System.currentTimeMillis();     //前一次查询网络状态的时间
    /**
     * Probed in rotation by JugeNetStateThread; only whether a non-empty body comes back matters,
     * not what it contains.
     */
    private static String[] NetAddress={"http://cloud.kuaidi100.com/api","https://api-gw.onebound.cn","http://api.tbk.dingdanxia.com"};    //网络探测地址
    /**
     * Stays at -1 until the first probe. That probe picks a random start index of 0, 1 or 2 in
     * roughly equal thirds, and each later probe advances by one modulo the array length.
     */
    private static int NetSearchIdx=-1;

    /**
     * Tips are '#'-separated, so GetNewVersionInfo's result splits on '#' into the version code
     * followed by one entry per tip.
     */
    private static String Versiontipstr="不死皮肤升级:增加手制时的能力#国王能力优化#增加成就的及时提醒和发放#修正宝箱未及时发放BUG#联机对战:已可初步对战,正集中攻克掉帧难题.";
    private static String VersionCode="2023.1.1";

    private static String CanUseCacheVideoChannel="huawei|oppo|vivo|qqgame";                   //可使用缓存视频的渠道
    public static boolean ActivityIsResumed = true;		//当前activity是否是resume状态
    public static String Usercode="";
    /**
     * The test is a plain substring search over the whole pipe list, so any entry containing those
     * two letters counts. With the list set by init, no entry contains them and the result is
     * false.
     */
    public static Boolean CanUserCacheVideoFromChannel()
    {
        return (!CanUseCacheVideoChannel.isEmpty() && CanUseCacheVideoChannel.indexOf("mi")>-1);
    }

    public static boolean IsIndefaultChecktime()
    {
        return appdata.IsIndefaultChecktime();
    }

    /**
     * Each Fskey entry is '#'-separated: field 0 is an appid, and field n+1 is a comma list of
     * position ids for ad type n. appdata.GetFsType picks the field and GetFstypeIdx the element.
     * For example, entry "A#p1,p2#q1" with type 0 and index 1 yields "p2", and type 1 with index 0
     * yields "q1". Any index out of range gives "0". After init every entry is "0", which splits
     * into one field, so the result is always "0" then.
     */
    public  static String GetReplaceedPosid(int showid,int srcposid)
    {
        int fstype=appdata.GetFsType(showid);
        int fstypeidx=appdata.GetFstypeIdx(showid);
        if (srcposid<0 || srcposid >=appdata.Fskey.length || fstype<0 || fstypeidx <0)
        {
            return "0";
        }
        String[] strposarr=appdata.Fskey[srcposid].split("\\#");
        if (strposarr==null || fstype >= strposarr.length-1)
        {
            return "0";//返回不正常
        }
        String[] posidarr=strposarr[fstype+1].split("\\,");
        if (posidarr==null || fstypeidx >= posidarr.length)
        {
            return "0";//返回不正常
        }
        return posidarr[fstypeidx];//返回posid
    }

    /**
     * Returns field 0 of the same '#'-separated key format that GetReplaceedPosid reads, or "0"
     * when srcposid is out of range.
     */
    public  static String GetReplaceedAppid(int srcposid)
    {
        if (srcposid<0 || srcposid >=appdata.Fskey.length)
        {
            return "0";
        }
        String[] strposarr=appdata.Fskey[srcposid].split("\\#");
        return strposarr[0];//返回appid
    }


    public static boolean IsHoliday()
    {
        return Udate.IsHoliday();
    }

    //是否是需要审核
    public static boolean IsNeedCheckAudit()
    {
        return appdata.IsInSupervise();
    }

    //玩家上线限制功能
    public  static String GetCheckPlayDurationTip()
    {
        // Checks run in a fixed order: no supervision means no limit; a minor is checked against
        // the weekend window; an adult who is not logged in gets the relogin prompt; anyone else
        // gets "".
        if (!IsNeedCheckAudit())return "";
        else if(!IsAdult) {
            Calendar c = Calendar.getInstance();
            // Calendar numbers Sunday as 1, so subtracting one gives Sunday 0 through Saturday 6,
            // which is why 5, 6 and 0 stand for Friday, Saturday and Sunday.
            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK)-1;
            if (dayOfWeek==5 || dayOfWeek==6 || dayOfWeek==0) {//周五 周六 周日
                int hour = c.get(Calendar.HOUR_OF_DAY);
                if (hour == 20) {//20-21点
                    long playtime = System.currentTimeMillis() - appdata.LoginTimeMillis;
                    // The limit is 1 hour (3,600,000 ms), as the message says.
                    int needTime = 1;
                    if ((int) playtime > needTime * 60 * 60 * 1000)
                        return "根据健康系统限制,由于您是未成年玩家,周末只能玩1小时，请注意休息.";
                    else return "";
                } else
                    return "根据健康系统限制,由于您是未成年玩家,只能在周末20-21点玩，请注意休息.";
            } else return "根据健康系统限制,由于您是未成年玩家,只能在周末20-21点玩，请注意休息.";
        }
        else if(!IsloginUser)return "根据健康系统限制,由于您是未登录用户,请退出重新登录才能玩...";
        else return "";
    }

    //显示未成年玩家消费警告
    public static boolean ShowPlayChargeTip(int payprice)
    {
        // Blocks a purchase for a minor when the price from PaycodeMap is at least 100. GetGameidx
        // always returns 0 here, so that term never stops the check. A true result tells
        // ShowPurchase to stop after the warning overlay is queued.
        if(!IsAdult  && payprice >=100 &&GetGameidx()<=1)
        {
            ShowPlayWarningTip(false,"根据国家对未成年人游戏消费限额要求,您本次或本月消费金额超出限制");
            return true;
        }else
            return false;
    }

    //载入常用到的默认配置
    public static void SetChannelImportFsDefConf()
    {
        // AddBannerRect reads the screen size from appdata.getmainActivity(), so this needs the
        // main activity to be set first.
        AddRewardcode();
        AddBannerRect();
    }
    /**
     * Builds a four-field string for GameIsExpire and IsDemoTest. With the default info it gives
     * "0#0#0#" followed by DefCheckDateno. When VersionCrlInfo is null or four characters or
     * fewer, it gives a fixed all-zero fallback with its own day number.
     */
    public static String SetVersionCtrl()
    {
        if(VersionCrlInfo!=null && VersionCrlInfo.length()>4)
            return VersionCrlInfo+"#"+DefCheckDateno;
        else return "0#0#0#20221231";
    }

    //判断游戏版本过期
    public static boolean GameIsExpire()
    {
        // Expiry needs field 1 above zero, field 2 equal to zero, and Udate.BetweenTimeOfDD of the
        // field-3 day number above zero. Fields that do not parse count as 0 through
        // Ustr.StrToInt, so a malformed string is treated as not expired.
        String tempversioninfo=SetVersionCtrl();
        if(tempversioninfo !=null && tempversioninfo.length()>4)
        {
            String[] verarr=tempversioninfo.split(SSstr);
            if(verarr.length>3 && Ustr.StrToInt(verarr[1],0) >0)
            {
                if(Ustr.StrToInt(verarr[2],0) ==0 && Udate.BetweenTimeOfDD(Ustr.StrToInt(verarr[3],0))>0)//判断到点后过期
                    return true;
                else return false;
            }else return false;
        }else return false;
    }

    //当前是否是演示测试版本
    public static boolean IsDemoTest()
    {
        // Only field 0 matters: any positive value marks a demo build. DoAdvCallback then shows a
        // toast instead of granting the reward.
        String tempversioninfo=SetVersionCtrl();
        if(tempversioninfo !=null && tempversioninfo.length()>4)
        {
            String[] verarr=tempversioninfo.split(SSstr);
            if(verarr.length>0 && Ustr.StrToInt(verarr[0],0) >0)
            {
                return true;
            }else return false;
        }else return false;
    }

    //初始化fs-sdk之前初始化全局参数
    public static void InitGloblParaBeforeInitFsSdk()
    {
        // Order matters in this routine. Channelid must be set before the NouseTFsChannel lookups,
        // because those go through getchannelid. Fskey must be reset before CheckBannerSupportIcon
        // reads Fskey[0]. SupportFsMode must be set before BeginReportGametime, because with mode
        // 0 Jin_IsSuppotFs returns 0 and JugeNetState returns 1 at once without starting a probe
        // thread.
        appdata.HaveAuthored = true;            //是否实名认证
        appdata.Fskey[0]="0";
        appdata.Fskey[1]="0";
        appdata.Fskey[2]="0";
        appdata.Fskey[3]="0";

        appdata.CurVersioncode = 91;                 //当前版本编号

        appdata.RepeatedThirdFsList="";

        appdata.CheckfinishDateno=DefCheckDateno;               //审核通过的日期
        appdata.Channelid = "mi";                                //渠道号
        // The indexOf tests are substring matches of the channel id inside each list string. A
        // listed channel gets a CanMidBatttleNum of 6, any other gets 0, which keeps
        // GetFsControlPara on its constant branch.
        if(appdata.NouseTFsChannel.length>0 &&!Ustr.IsEmpty(appdata.NouseTFsChannel[0]) && appdata.NouseTFsChannel[0].indexOf(appdata.getchannelid()) >-1)
            appdata.CanMidBatttleNum=6;
        else if(appdata.NouseTFsChannel.length>1 && !Ustr.IsEmpty(appdata.NouseTFsChannel[1]) && appdata.NouseTFsChannel[1].indexOf(appdata.getchannelid())>-1)
            appdata.CanMidBatttleNum=6;
        else appdata.CanMidBatttleNum = 0;                          //中等战斗强度频次

        appdata.PayChannelid = "mi";                               //支付渠道号
        appdata.BusChannelid = "mi";                               //商务渠道号

        appdata.SupportPayMode = 1;                          //支付模式
        appdata.SupportFsMode = 0;                      //0不支持广告
        appdata.SupportFsMode_Src = 0;                 //记录原始配置

        appdata.NeedCheckExternalStorge = true;                   //检测是否需要外部存储权限
        appdata.CtrlProviceList = "6,3";        //受控省份列表
        appdata.GameCode = "stickempire";
        appdata.GameShortname = "火柴人战争";
        appdata.GameDesc = "大型战争策略游戏";
        // The GameCode set just above contains neither marker, so GameDesc keeps its default. For
        // the same reason ShowAdv's "fight" branch is skipped for this game.
        if(appdata.GameCode.indexOf("rontLine")>-1) appdata.GameDesc="多人横版枪战游戏";
        else if(appdata.GameCode.indexOf("fight")>-1)appdata.GameDesc="火影VS死神游戏";
        // Indexes 0 and 1 are read here without the length checks used a few lines above. When the
        // channel appears in neither list, StrongCheckType keeps whatever value it already had.
        if(!Ustr.IsEmpty(appdata.NouseTFsChannel[0]) && appdata.NouseTFsChannel[0].indexOf(appdata.getchannelid()) >-1)
            appdata.StrongCheckType=2;
        else  if(!Ustr.IsEmpty(appdata.NouseTFsChannel[1]) && appdata.NouseTFsChannel[1].indexOf(appdata.getchannelid()) >-1)
            appdata.StrongCheckType=1;

        appdata.NeedRealtimeServer = false;                     //是否需要实时服务器
        IsNewGdt = 0;                             //是否需要广点通sdk    1需要 0不需要

        NeedChannelGift=0;
        CanUseCacheVideoChannel="huawei|oppo|vivo|qqgame";
        //uc渠道视频等待时间
        if("|uc".indexOf(appdata.Channelid)>-1)appdata.VideoWaitingTime=12000;
        // Clearing first means a repeated init replaces the per-channel defaults instead of
        // keeping old entries. Each value is an opaque '|'-separated config string keyed by
        // channel id.
        appdata.DefaultFsadvConfMap.clear();
        String huawei_expconf="4,10,30|0,4,3|11|2,6,2,30,100|20390|0|3576438|0|7500009900|5000009900|0|0|2|6599000000|6099000000";
        appdata.DefaultFsadvConfMap.put("huawei",huawei_expconf);
        String oppo_expconf="4,10,50|4,80,0|11|2,8,1,30,100|10404|0|3555438|0|7500990000|5500990000|0|0|0|6599000000|6099000000";
        appdata.DefaultFsadvConfMap.put("oppo",oppo_expconf);
        String vivo_expconf="4,50,60|4,80,0|11|1,8,1,30,100|10304|0|3563438|0|9500000099|5099000000|0|0|0|7599000000|5099000000";
        appdata.DefaultFsadvConfMap.put("vivo",vivo_expconf);
        String qqgame_expconf="0,10,80|0,80,0|10|0,1,0,30,100|0|0|3563438|0|8099000000|6099000000|0|0|0|7599000000|6099000000";
        appdata.DefaultFsadvConfMap.put("qqgame",qqgame_expconf);
        appdata.DefaultFsadvConfMap.put("meta233","98,0,0|0,80,80|10|88,4,88,30,100|888888|0|98|0|0000000099|0000000099|0|0|0|0000000099|0000000099");
        appdata.DefaultFsadvConfMap.put("uc","98,0,0|0,80,0|10|0,10,95,30,10|0|0|2|0|0000000099|0000000099|0|0|0|7599000000|6099000000");
        appdata.GdtNativeBtnType = "0";
        appdata.CfsInnerCanSplash=0;
        appdata.CfsRateOfIncheckInner="0000000000";    //审核期间插屏比例
        appdata.CfsRateOfIncheckBanner="0000000000";      //审核期间横幅比例

        appdata.CfsRateOfIncheckvideo=1;                      //审核期间激励视频比例

        appdata.holidaystr="#003#031#101#102#103#104#305#402#403#404#503#812#903#904#905#906#907";	//审核端用节假日
        appdata.notholidaystr="#99#029#030#908#909" ;		//审核端用工作日

        // Must run after Fskey[0] has been reset above; with "0" it sets CFsHaveNative to false
        // and CFsNeedIcon to false.
        CheckBannerSupportIcon();

        BeginReportGametime();     //开始上报游戏时长
    }

    //检测banner大图支持icon
    private static void CheckBannerSupportIcon()
    {
        appdata.CFsNeedIcon=false;                      //CFs是否需要Icon图标
        appdata.CFsHaveNative=true;                      //CFs是否有原生
        if(!Ustr.IsEmpty(appdata.Fskey[0])){
            String[] strbannerpositonarr =appdata.Fskey[0].split("\\#");
            if(strbannerpositonarr!=null &&strbannerpositonarr.length>5&&!Ustr.IsEmpty(strbannerpositonarr[5])){
                String[] streleskey =strbannerpositonarr[5].split("\\,");
                if(Ustr.IsEmpty(streleskey[0]) || streleskey[0].length()<2 || streleskey[0].indexOf("-1")>-1)
                {
                    appdata.CFsHaveNative=false;
                    if(streleskey.length>4&&!Ustr.IsEmpty(streleskey[4])&&streleskey[4].length()>1&&streleskey[4].indexOf("-1")<0)
                    {
                        appdata.CFsNeedIcon=true;
                    }
                }
            }
            else appdata.CFsHaveNative=false;
        }
        else appdata.CFsHaveNative=false;
    }

    public static boolean NeedCheckTime()
    {
      return !appdata.CanUseSpecialFS();
    }

    public static String GetChannel()
    {
        return appdata.Channelid;
    }

    //获取渠道状态信息
    public static String GetChannelState()
    {
        // supporttype is 1 when ad mode is 1 and the channel appears in
        // appdata.ChannelOfNativePriorVideo. It is raised to 2 for two specific channel ids named
        // in the next condition, and stays 0 otherwise.
        int supporttype=(appdata.SupportFsMode==1 && !Ustr.IsEmpty(appdata.ChannelOfNativePriorVideo)&&appdata.ChannelOfNativePriorVideo.indexOf(appdata.getchannelid())>-1)?1:0;//是否支持原生优先激励视频
        if((supporttype>0 && (appdata.getchannelid().indexOf("huawei") >-1)) ||  appdata.getchannelid().indexOf("meta233")>-1)  supporttype = 2;
        // Updated just before the string is built, so the fourteenth field reflects the current
        // day rather than a stale flag.
        UpdateNeedReportFlag();
        // The sixteen '#'-joined fields are, in order: channel id, review flag,
        // controlled-province flag, game index, pay mode, NoforceDefence, banner-prior flag,
        // UserExtratype, package code, gift state, supporttype, IsFreeFsChannel, SMS price, report
        // flag, channel gift flag and crash log type. The game side must split by this exact
        // position order.
        return appdata.Channelid+SSstr+(appdata.IsInCheckdate?1:0)+SSstr+(appdata.IsInCtrlProvice?1:0)+SSstr
                +GetGameidx()+SSstr+appdata.SupportPayMode+SSstr+appdata.NoforceDefence+SSstr+(IsChannelOfBannerPrior()?1:0)+SSstr
                +UserExtratype+SSstr+appdata.ChannelPackageCode+SSstr+ServerGiftState+SSstr+supporttype+SSstr+IsFreeFsChannel+SSstr+ChannelSdk.GetSmsPrice()+SSstr+NeedReportFlag+SSstr+NeedChannelGift+SSstr+GetCrashLogType();
    }

    private static int GetCrashLogType(){
        // Returns 1 only when battle refresh parameter 3 equals 28; any other value gives 0.
        if(appdata.GetBattleRefeshFsPara(3)==28) return 1;
        else return 0;
    }

    //用于判断是否更新需要上报
    public static void UpdateNeedReportFlag() {
        // Only acts when reporting is on. More than 7 from Udate.BetweenTimeOfDD(DefCheckDateno)
        // turns reporting off (0); more than 3 switches it to mode 2. Because the field starts at
        // 0 and nothing in this class raises it, ReportFsPosState stays silent unless other code
        // sets it.
        if (NeedReportFlag > 0) {
            if (Udate.BetweenTimeOfDD(DefCheckDateno) > 7) NeedReportFlag = 0;
            else if (Udate.BetweenTimeOfDD(DefCheckDateno) > 3) NeedReportFlag = 2;
        }
    }

    //获取战斗中可刷新广告的次数
    public static int GetHighAdvBattlenum(int rdnum)
    {
        // rdnum is ignored; the result is the same per-battle cap that ShowAdv applies to showid
        // 163.
        return appdata.GetBattleRefeshFsPara(1);
    }


     /**
      * Shares its name with the static field of the same name but does not touch it. It returns
      * true at once; the splash is hidden later, when the UI thread runs the posted Runnable.
      */
     public  static boolean SplashOver() {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run(){
           shootAndroid.shootinstance.HideSplash();
            }
        });
         return true;
    }

    public static boolean Island()
    {
        if (appdata.getmainActivity() ==null)return false;
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE request counts; sensor or reverse landscape
        // values return false, as does a null main activity.
        return appdata.getmainActivity().getRequestedOrientation() ==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    //获取广告支持类型
    public  static int GetFsSupporttype(){
        return appdata.GetFsSupportType();
    }
    public static void DoMainActivityCloseFs(){
        // Both values come from the JSON serial object of the current main-activity group, with
        // defaults 0 and -1 when the keys are absent.
        int resume = (int)Ustr.GetJsonValue(base.GetSerialObj(appdata.CurMainActivityGroupserialid),"resume",0,0);
        int resumeshowidx = (int)Ustr.GetJsonValue(base.GetSerialObj(appdata.CurMainActivityGroupserialid),"resumeshowidx",-1,0);
        // Fires the end callback with action 3 and saves show state 3 only for a group marked
        // resumable. It then writes resume=2, so a second call for the same group does nothing.
        if(resume ==1 && resumeshowidx > -1)
        {
            ibooster.DoEndEventCallback(appdata.CurMainActivityGroupserialid,-1,3);
            basedata.SaveShowidxState(resumeshowidx,3);
            try {
                base.GetSerialObj(appdata.CurMainActivityGroupserialid).put("resume",2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public static int OpenNetwork()
    {
        // Returns the cached probe result without starting a probe; use JugeNetState with a
        // positive flag to refresh it.
        return NettingState;
    }

    //获取新版本说明
    public static String GetNewVersionInfo()
    {
        return VersionCode+SSstr+Versiontipstr;
    }

    //界面中广告控制常数
    public static int GetFsControlPara() {
        // Values below 10, including the 0 or 6 that init assigns, return the fixed constant.
        // Larger values return the quotient, for example 25 gives 2.
        if (appdata.CanMidBatttleNum <10) return 241364;
        else return appdata.CanMidBatttleNum / 10;
    }
    public static boolean FsgroupHaveOver(int groupserialid){
        return base.FsgroupHaveOver(groupserialid);
    }

    //设置广告支持模式状态
    public static int SetUserFsState(int billtype,int amusetype,int consumetype,int behavestype){
        appdata.SetUserFsState(billtype,amusetype,consumetype,behavestype);
        return 0;
    }
    //获取广告账户状态
    public static String GetUserFsStateStr(){
        // Six '#'-joined fields; the third is always the literal 4 rather than a stored value.
        return appdata.UserFsBilltype+SSstr+appdata.UserAmusetype+SSstr+4+SSstr+appdata.UserConsumetype+SSstr+appdata.FsSuccTimes+SSstr+appdata.FsCloseTimes;
    }

    //记录数据
    public static int RecordData(String strvalue)
    {
        return appdata.RecordData(strvalue);
    }

    //添加banner小窗有效矩形
    public static void AddBannerRect()
    {
        // Each entry registers an int[5] under a place id. Per GetIconCenterVect2, element 0 picks
        // how a centre is offset from the pixel point in elements 2 and 3 (0 adds, 1 keeps,
        // otherwise subtracts). Element 4 is a width that GetBannerScaleForStand divides by the
        // standard banner width. Math.ceil rounds every pixel value up.
        final int activitywidth = Uview.getScreenWidth(appdata.getmainActivity());
        final int activityheight= Uview.getScreenHeight(appdata.getmainActivity());
        appdata.ShowLog(8,"ShowAdv AddBannerRect activitywidth="+activitywidth+" activityheight="+activityheight,false);
        //两侧矩形  50%宽 15.2%高  70%宽
        final int standbannerwith = appdata.GetStandBannerWidth();
        // On a 1920x1080 screen with a standard width of 600, this entry becomes
        // {1,0,960,165,420}, since 1080*0.152 = 164.16 is rounded up.
        final int[] banner1para = new int[]{1,0,(int) Math.ceil(activitywidth*0.5f),(int) Math.ceil(activityheight*0.152f),(int) Math.ceil(standbannerwith*0.7f)};
        appdata.Interface_AddBannerPara(10,banner1para);


        final int[] banner7para = new int[]{0,2,0,(int) Math.ceil(activityheight*0.8f),standbannerwith};
        appdata.Interface_AddBannerPara(11,banner7para);


        final int[] banner6para = new int[]{2,0,(int) Math.ceil(activitywidth*0.85f),(int) Math.ceil(activityheight*0.12f),standbannerwith};
        appdata.Interface_AddBannerPara(12,banner6para);

        final int[] banner5para = new int[]{2,2,(int) Math.ceil(activitywidth*1f),(int) Math.ceil(activityheight*0.82f),standbannerwith};
        appdata.Interface_AddBannerPara(13,banner5para);


        final int[] banner8para = new int[]{0,0,(int) Math.ceil(activitywidth*0f),(int) Math.ceil(activityheight*0.08f),standbannerwith};
        appdata.Interface_AddBannerPara(14,banner8para);

        final int[] banner9para = new int[]{0,0,(int) Math.ceil(activitywidth*0f),(int) Math.ceil(activityheight*0.00f),(int) Math.ceil(standbannerwith*0.5f)};
        appdata.Interface_AddBannerPara(15,banner9para);

        //角落bannerid 50% 70%
        appdata.Interface_AddBannerPara(22,new int[]{0,0,0,0,(int) Math.ceil(standbannerwith*0.7f)});
        appdata.Interface_AddBannerPara(24,new int[]{0,0,0,0,(int) Math.ceil(standbannerwith*0.5f)});


        appdata.Interface_AddBannerPara(25,new int[]{1,0,(int) Math.ceil(activitywidth*0.75f),(int) Math.ceil(activityheight*0.20f),(int) Math.ceil(standbannerwith*0.9f)});


        //40%宽，14.9%高    50%宽，15.2%高
        appdata.Interface_AddBannerPara(28,new int[]{1,0,(int) Math.ceil(activitywidth*0.4f),(int) Math.ceil(activityheight*0.149f),(int) Math.ceil(standbannerwith*0.65f)});
        appdata.Interface_AddBannerPara(29,new int[]{1,0,(int) Math.ceil(activitywidth*0.5f),(int) Math.ceil(activityheight*0.152f),(int) Math.ceil(standbannerwith*0.7f)});


        // 补充中等屏与宽屏的横幅小窗位置
        float k=(activitywidth*1f/(activityheight*1f))/1.7791667f;     //屏幕宽高比相对基准比例
        float xshift=k>1?activitywidth*0.364f*0.08f:0f;
        float xextend=k>1?activitywidth*0.364f*0.05f:0f;

        // Vertical positions scale with k. With k ≈ 0.999 on 1080 px this entry's y is
        // ceil(1080*(0.5+0.0669)) = 613.
        appdata.Interface_AddBannerPara(34,new int[]{0,1,(int) Math.ceil(activitywidth*0.115f),(int) Math.ceil(activityheight*(0.5f+k*0.067f)),(int) Math.ceil(activitywidth*0.364f)});
        appdata.Interface_AddBannerPara(35,new int[]{1,1,(int) Math.ceil(activitywidth*0.515f*0.515f+xextend),(int) Math.ceil(activityheight*(0.5f+k*0.181f)),(int) Math.ceil(activitywidth*0.364f)});
        appdata.Interface_AddBannerPara(145,new int[]{1,1,(int) Math.ceil(activitywidth*0.5f+xextend),(int) Math.ceil(activityheight*(0.5f-k*0.025f)),(int) Math.ceil(activitywidth*0.355f) });
        appdata.Interface_AddBannerPara(139,new int[]{2,0,(int) Math.ceil(activitywidth*0.953f+xshift),(int) Math.ceil(0.292f*k*activityheight),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(135,new int[]{1,1,(int) Math.ceil(activitywidth*0.5f+xextend),(int) Math.ceil(activityheight*(0.5f+k*0.194f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(134,new int[]{0,1,(int) Math.ceil(activitywidth*0.103f),(int) Math.ceil(activityheight*(0.5f+k*0.042f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(133,new int[]{2,2,(int) Math.ceil(activitywidth*0.951f+xshift),(int) Math.ceil(activityheight*(1f-k*0.183f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(155,new int[]{1,1,(int) Math.ceil(activitywidth*0.5f+xextend),(int) Math.ceil(activityheight*(0.5f+k*0.079f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(249,new int[]{2,0,(int) Math.ceil(activitywidth*0.81f+xshift),(int) Math.ceil(activityheight*(0f+k*0.15f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(232,new int[]{1,2,(int) Math.ceil(activitywidth*0.5f+xextend),(int) Math.ceil(activityheight*(1f-k*0.033f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(243,new int[]{2,2,(int) Math.ceil(activitywidth*0.977f+xshift),(int) Math.ceil(activityheight*(1f-k*0.033f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(235,new int[]{1,1,(int) Math.ceil(activitywidth*0.5f+xextend),(int) Math.ceil(activityheight*(0.5f+k*0.167f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(239,new int[]{2,0,(int) Math.ceil(activitywidth*0.944f+xshift),(int) Math.ceil(activityheight*(0f+k*0.358f)),(int) Math.ceil(activitywidth*0.355f)});
        appdata.Interface_AddBannerPara(259,new int[]{2,0,(int) Math.ceil(activitywidth*0.963f+xshift),(int) Math.ceil(activityheight*(0f+k*0.054f)),(int) Math.ceil(activitywidth*0.355f)});

        // Sets the background image and vertical scale used by the banner turn mode; they apply to
        // all places registered above.
        appdata.BannerTurnmodeTopBgid =R.drawable.ameng_bannermode1;
        appdata.BannerTurnmodeTopYScale =5.38f;
    }

    /**
     * 上报战斗状态
     * @param save      大于0时更新战斗状态
     * @param fstype    0进入战斗  其他为结束战斗
     * @return
     */
    public static int ReportBattleState(final int inbattlleid, final int save,final int causetype,final int fstype,int battlenum){
        if(save >0)
        {
            if(fstype ==0) {
                appdata.BattleFsRefreshnum = 0;
                appdata.Isinbattle = true;
            }else {
                appdata.Isinbattle = false;
                appdata.BattleFsRefreshnum = 0;
                appdata.SaveHaveFinishedLevelnum();
            }
        }
        return 1;
    }

 public static int ReportFsPosState(String localkey,int showid,boolean Checkifcharge,int callbacktype)
 {
     // Refreshed first so that reporting stops as soon as the day window passes.
     UpdateNeedReportFlag();
     if(NeedReportFlag==0 || Checkifcharge)return 0;
     // Logs a MobclickAgent "paystate" event keyed by localkey. ShowAdv passes callbacktype 0
     // after a display starts (value 100000) and 1 on completion (value 1). The showid parameter
     // is not used in the event.
     int resultstatus=callbacktype==0?100000:1;
     Map<String, Object> maps = new HashMap<String, Object>();
     maps.put(localkey,resultstatus);
     MobclickAgent.onEventObject(appdata.getmainActivity(),"paystate",maps);
     return 1;
 }

    //上报大广告真实反馈
    private static void ReportMidSucc()
    {
        // Called at the end of every listener callback in ShowAdv, so the marker is cleared
        // whether the ad failed, was cut short or completed.
        if(appdata.Mid_Succ_Showtype >-1)
        {
            appdata.Mid_Succ_Showtype = -1;
        }
    }

    //开始上报游戏时长
    public static void BeginReportGametime() {
        // Cancels any earlier timer before resetting the saved total to 0, so repeated calls do
        // not leave an old timer running.
        if(FsReportTimer!=null){
            FsReportTimer.cancel();
            FsReportTimer=null;
        }
        appdata.SaveTotalGameSeconds(0);
        // Flag 1 forces a fresh probe unless a positive result is under 120 old; with ad support
        // off it returns at once.
        JugeNetState(1);
    }

    /**
     * 获取当前渠道编号
     * @param gettype 1与2返回固定编号  其他按渠道返回
     * @return
     */
    public static int GetChannelidx(int gettype) {
        // Types 1 and 2 return fixed codes regardless of channel. The lookup below uses equals, so
        // it needs an exact id, whereas most channel checks in this class are indexOf substring
        // tests. Unknown ids give -1.
        if(gettype==1)return 4;
        else if(gettype==2)return 5;
        else{
            if (appdata.getchannelid().equals("huawei")) return 0;
            else if (appdata.getchannelid().equals("oppo")) return 1;
            else if (appdata.getchannelid().equals("vivo")) return 2;
            else if (appdata.getchannelid().equals("mi"))return 3;
            else if (appdata.getchannelid().equals("m4399"))return 6;
            else if (appdata.getchannelid().equals("uc"))return 7;
            else if (appdata.getchannelid().equals("hykb"))return 8;
            else if (appdata.getchannelid().equals("taptap"))return 9;
            else return -1;
        }
    }

    //限定平台横幅类型  默认没有
    private static void SetPlamBannerid(int showtype,int vplaceid,int partmode){
        // Affects banners (showtype 3) only; any other showtype leaves PlamBannerType as it was.
        if(showtype!=3) return;
        PlamBannerType=0;
        if(vplaceid==8)
        {
            int plantnum=Ustr.GetNum(partmode,3,3);
            // Place 8 turns on platform banners during the review period when
            // Ustr.GetNum(partmode,3,3) falls between 200 and 299 inclusive. Place 2 turns them on
            // outside it when Ustr.GetInRandom(60) succeeds.
            if(appdata.IsInCheckdate && plantnum >199 && plantnum <300)PlamBannerType=1;
        }else if(vplaceid==2)
        {
            if(!appdata.IsInCheckdate && Ustr.GetInRandom(60))PlamBannerType=1;
        }
    }

    private static void SetBannerModeMaskConf(int partmode) {
        appdata.BannerBgMode = Ustr.GetNum(partmode,5, 1);
        // The scale is written only when the mode is positive; otherwise the value from an earlier
        // call remains.
        if (appdata.BannerBgMode > 0) appdata.BannerBgModeXYScale = 2.971f;
    }

    //根据组id获取横幅模式
    public static int GetBannerModeOfGroupserialid(int groupserialid)
    {
        // Uses the same extraction as SetBannerModeMaskConf, applied to the mode stored for an
        // existing group.
        return Ustr.GetNum(ibooster.GetBannermode(groupserialid),5,1);
    }

    /**
     * 打开广告
     * @param showid    广告位编号
     * @param viewtype  展示类型
     * @param partmode  分段配置数据
     * @return 成功返回组序号  失败返回-1
     */
    public static int ShowAdv(final int showid, int viewtype, final int xgrid, int placeidx, final String adcontent, final int extparam, int showidx, final int importantgroupserialid, int partmode) {
        // Interstitials outside the review period always use grid 0; every other request keeps the
        // caller's xgrid unless the native switch below overrides it.
        int valid_xgrid=(viewtype==1 && !appdata.IsInCheckdate)?0:xgrid;
        // Both setters run before any early return, so they update the global banner state even
        // for requests rejected below.
        SetBannerModeMaskConf(partmode);
        SetPlamBannerid(viewtype,placeidx,partmode);
        // During review, two listed channels reject every request. A toast appears only for
        // video-type requests whose showid is not one of the four excluded ids.
        if(appdata.IsInCheckdate&&"bili|dangle".indexOf(appdata.getchannelid())>-1)
        {
            if((viewtype==2||showidx==2)&&showid!=182&&showid!=172&&showid!=802&&showid!=108){
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appdata.getmainActivity(), "暂未提供视频奖励..", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return -1;//审核期间当前渠道不展示广告
        }
        // Substring test against "|kuaishou"; it rejects only banners (viewtype 3), so rewarded
        // video still passes during review.
        if(appdata.IsInCheckdate && "|kuaishou".indexOf(appdata.getchannelid())>-1 && viewtype==3)
        {
            return -1;//隐藏横幅但不影响激励
        }

        int bannertype=Ustr.GetNum(partmode,3,1);
        // The digit from Ustr.GetNum(partmode,3,1) restricts a banner: 1 allows it only outside
        // review and 2 only during review; other values leave it unrestricted.
        if((bannertype==1 && appdata.IsInCheckdate ) || (bannertype==2 && !appdata.IsInCheckdate))return -1;//废弃横幅

        // The native ratios are stored as strings and parsed with Long.valueOf, so they must hold
        // decimal numbers; a non-numeric value throws NumberFormatException. A ratio below 5 on
        // either side means the environment is not fully native.
        if(Long.valueOf(appdata.RateOfNativeBanner)<5L ||Long.valueOf(appdata.RateOfNativeInner)<5L)//只要不是全原生环境，则切换
        {
            // A showidx of 2 asks for video as a fallback; the request is rewritten as a native
            // video (viewtype 2, grid 1) and the fallback is consumed.
            if(showidx ==2)
            {
                showidx=-1;
                valid_xgrid=1;//用原生进行
                viewtype=2;
            }
            // The requested type is replaced by its fallback, so a banner with showidx 1 becomes
            // an interstitial on grid 1. With no fallback, or a fallback equal to the blocked
            // type, the request fails with -1.
            if(viewtype==3 && Long.valueOf(appdata.RateOfNativeBanner)<5L)
            {
                if (showidx < 0 || showidx==3)return -1;
                viewtype=showidx;
                valid_xgrid=1;//用原生进行
                showidx=-1;
            }
            else if(viewtype==1 && Long.valueOf(appdata.RateOfNativeInner)<5L)
            {
                if (showidx < 0 || showidx==1)return -1;
                viewtype=showidx;
                valid_xgrid=1;//用原生进行
                showidx=-1;
            }
        }
        if(showid==163)//战斗激励触发
        {
            // Battle refresh requests stop once the counter reaches the limit. With a limit of 3,
            // the fourth request in a battle returns -1 until ReportBattleState resets the
            // counter.
            if(appdata.BattleFsRefreshnum >= appdata.GetBattleRefeshFsPara(1))
                return -1;
        }
        // Incremented for every request that gets this far, not only for showid 163, so other ads
        // shown during a battle also use up the battle allowance.
        appdata.BattleFsRefreshnum+=1;


        //战斗激励蒙版设置
        int partmaskstyle=Ustr.GetNum(partmode,1,1);//蒙版类
        appdata.SetBattleFsCanMask();
        if (viewtype == 3 ) {
            if(partmaskstyle==1)
            {
                // When masking is not allowed, or supervision is on for style 3, partmode is
                // replaced by ten times its Ustr.GetNum(partmode,4,3) value. partmaskstyle is then
                // recomputed so the mask block below reads the rewritten mode.
                if(!appdata.BattleFsCanMask)
                partmode = 10 * Ustr.GetNum(partmode, 4, 3);
            }
            else if(partmaskstyle==3)
            {
                if(appdata.IsInSupervise())partmode = 10 * Ustr.GetNum(partmode, 4, 3);
            }
        }
        partmaskstyle=Ustr.GetNum(partmode,1,1);//蒙版类
        if(viewtype==3 &&(partmaskstyle==1||partmaskstyle==3))
        {
            if(partmaskstyle==3) {
                appdata.SetBannerMaskImagePara(516,-2,2,1050);
                appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskforcehit1;
            }
            else {
                appdata.SetBannerMaskImagePara(600,-2,2,1030);
                appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefresh1;
                if(showid==971 || showid==973) {
                    appdata.SetBannerMaskImagePara(500,-2,2,1030);
                    appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefresh1;
                }
                else if(showid==981){
                    appdata.SetBannerMaskImagePara(500,-2,2,1030);
                    appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefresh2;
                }else if(showid==163){
                    appdata.SetBannerMaskImagePara(600,-2,2,1020);
                    // The counter was already incremented above, so the first battle refresh uses
                    // image 1; the fourth and any later ones share the last image.
                    if(appdata.BattleFsRefreshnum ==1) appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefreshbattle1;
                    else if(appdata.BattleFsRefreshnum ==2)appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefreshbattle2;
                    else if(appdata.BattleFsRefreshnum ==3)appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefreshbattle3;
                    else appdata.BannerMaskImagePara[4] = R.drawable.ameng_maskrefreshbattle4;
                }
            }
        }


        // SupportFsMode_Src is set to 0 during init, so for this build any video request that
        // carries reward content is turned down with a toast.
        if(appdata.SupportFsMode_Src ==0 && viewtype==2 && !Ustr.IsEmpty(adcontent))
        {
            appdata.getmainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appdata.getmainActivity(), "暂未提供视频奖励..", Toast.LENGTH_SHORT).show();
                }
            });
            return -1;
        }
        //非审核期间检测权限
        if(!appdata.IsInCheckdate && (viewtype==2||showidx==2))
        {
            // With the default PerState "9999" the list is 1111, which exceeds 100. If
            // READ_PHONE_STATE is not granted, request code 1000 is used; otherwise the full list
            // is requested only when Ustr.GetInRandom(30) succeeds.
            int permalist=GetNeedPermissionlist();
            if(permalist>100 && !appdata.CheckPermissonState(appdata.getmainActivity(),"android.permission.READ_PHONE_STATE")){
                appdata.CheckAndRequestPermissonSingle(appdata.getmainActivity(),1000);
            }else if(Ustr.GetInRandom(30))
                appdata.CheckAndRequestPermissonSingle(appdata.getmainActivity(),permalist);
        }
        // A TestBannerPlaceid of -1 disables this filter; once set, plain banners during review
        // may appear only at that place.
        if(appdata.IsInCheckdate && showidx <0 && viewtype==3 &&TestBannerPlaceid>-1)//审核期间 不允许测试位置外的部位
        {
            if(placeidx !=TestBannerPlaceid)return -1;
        }

        // Reads the possibly rewritten partmode, so this can reject a request that passed the
        // earlier banner-type check before the mask step changed the value.
        if(appdata.IsInCheckdate && Ustr.GetNum(partmode,3,1)==1)
        {
            if(appdata.getchannelid().indexOf("oppo")>-1)
                return -1;
        }

        if(appdata.getchannelid().indexOf("meta233")>-1 && appdata.SupportFsMode==1 && viewtype==3)placeidx=2;

        // Runs only for game codes containing "fight". It keeps a single Egret banner: an inner ad
        // already tracked blocks a new one, and otherwise any tracked banner is closed before the
        // new request.
        if ( appdata.GameCode.indexOf("fight")!= -1) {
                 if(EgretShowtype ==3 && EgretInnerGroupid >-1)return -1;
                 else if(EgretShowtype !=3 && EgretBannerGroupid >-1) {
                     CloseAdv(EgretBannerGroupid, 3);
                     EgretBannerGroupid=-1;
                 }
             if(appdata.IsInCheckdate &&EgretShowtype ==3 && appdata.getchannelid().indexOf("oppo")!=-1)return -1;
        }


        //没有原生但需要icon时改用第二模式
        final int valid_partmode=(!appdata.IsInCheckdate&& appdata.SupportFsMode ==1 && !appdata.CFsHaveNative && appdata.CFsNeedIcon&&viewtype==3&&appdata.CanShowIconOftime())?Ustr.GetNum(partmode,3,2)*10+2:partmode;
        appdata.IsHitRateShowid(valid_partmode);
        // Allocated before the listener so that every callback reads its reward code and score
        // from the same serial object.
        final int groupserialid=appdata.getSerialID();
        Activity showactivity=null;
        if(viewtype==3)
        {
            // A banner on grid 0 is attached to the main activity; any other grid sends it to
            // place 5 with no activity.
            if(valid_xgrid==0)showactivity=appdata.getmainActivity();
            else placeidx=5;
        }
                final CBLisenter mcblisenter = new CBLisenter() {
                    @Override
                    public void onError() {
                        // Failure passes playstatus -1, so DoAdvCallback reports failure to the
                        // Egret side. The toast appears only when either front end was waiting for
                        // a reward (showtype 2).
                        DoAdvCallback(showid,groupserialid, (String)Ustr.GetJsonValue(base.GetSerialObj(groupserialid), "rewardcode", "", 1),-1);
                        if(EgretShowtype ==2 || JavaInterface.Cocos2dxShowtype==2){
                            appdata.getmainActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(appdata.getmainActivity(),"即将上架..",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        ReportMidSucc();
                    }

                    @Override
                    public void onUnComplete() {
                        String rewardcode=(String)Ustr.GetJsonValue(base.GetSerialObj(groupserialid),"rewardcode","",1);
                        DoAdvCallback(showid,groupserialid, rewardcode,-1);
                        boolean hasscore=(int)Ustr.GetJsonValue(base.GetSerialObj(groupserialid), "scorenum", 0,0)>0;
                        // For showid 999, or when the ad carries no score, the toast shows exactly
                        // when a score exists. Otherwise it needs a reward code containing 'f' or
                        // 'F'. For example, showid 5 with score 10 and code "f1" shows it, and
                        // code "a1" does not.
                        if((hasscore && showid !=999) ? (!Ustr.IsEmpty(rewardcode)&&(rewardcode.indexOf("f")>-1||rewardcode.indexOf("F")>-1)):hasscore) {
                            appdata.getmainActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(appdata.getmainActivity(), "看完或点击广告 才能赢得免广告积分", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }



                        ReportMidSucc();
                    }

                    @Override
                    public void onComplete() {
                        ReportFsPosState("adv"+showid,valid_partmode,false,1);
                        String rewardcode=(String)Ustr.GetJsonValue(base.GetSerialObj(groupserialid),"rewardcode","",1);
                        // A reward code of pay-code type 2 opens the purchase path instead of
                        // granting the reward, so no success callback is sent for it.
                        if(base.GetFsPaycodeType(rewardcode)!=2){
                            DoAdvCallback(showid,groupserialid, rewardcode,1);
                        }else{
                            ShowPurchase(groupserialid,rewardcode,-1,"");
                        }
                        appdata.SaveFsStatusOfToday("showid_"+showid,1);
                        int score=(int)Ustr.GetJsonValue(base.GetSerialObj(groupserialid), "scorenum", 0,0);
                        if(score > 0)
                        {
                            // Counted per score type for statistics before the running total is
                            // compared with the no-ad target.
                            appdata.SaveFsStatusOfToday("showtype_"+(int)Ustr.GetJsonValue(base.GetSerialObj(groupserialid), "scoretype", -1,0),score);//原始数据统计
                            int needscore = appdata.GetDiffScoreOfNoShow();
                            String tipinfo= needscore <=0 ? " -_- 恭喜你通过免广告计划!":"恭喜赢得免广告积分："+score+"分,目标还差: "+needscore;
                            // The toast shows the score still missing, or the congratulation once
                            // the total has reached FsScoreOfNoShow.
                            appdata.getmainActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(appdata.getmainActivity(),tipinfo,Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Reward ads with showid 999 that carry a score also open the
                            // free-package screen, except during review, where AddFsFreePackage
                            // returns false.
                            if(showid ==999) AddFsFreePackage();
                        }

                        ReportMidSucc();
                    }
                };
        if(!appdata.IsSupportFs()){
            // With ads unsupported, the request goes straight to the native banner path, and its
            // return value is passed back as is. The display report and Egret group tracking below
            // are skipped.
            return base.ShowNFsBanner(groupserialid, appdata.getmainActivity(),placeidx,extparam,adcontent,mcblisenter);
        }
        else {
            int rtn = base.ShowView(-1, false, groupserialid, showid, viewtype, valid_xgrid, showactivity, placeidx, adcontent, extparam, mcblisenter, showidx, importantgroupserialid, valid_partmode);
            if (rtn < 0)
                mcblisenter.onError();
            else
            {
                ReportFsPosState("adv"+showid,valid_partmode,false,0);
                // The group is remembered for the matching Egret show type, so a later ShowAdv or
                // DoAdvCallback can close or clear it.
                if (EgretShowtype == 3) EgretBannerGroupid=groupserialid;
                else if(EgretShowtype ==1)EgretInnerGroupid = groupserialid;
            }
            return rtn < 0 ? -1 : groupserialid;
        }
    }
    //判断第二次播放视频的条件是否成立
    private static void ShowSecondAdv(int showid,int groupid,String rewardcode,int resulttype)
    {
        // The showid 99999999 guard stops a second ad from starting another one, since this method
        // passes that id to ShowAdv.
        if(!appdata.CanUseSpecialFS() ||showid ==99999999)return;
        if((appdata.IsInCheckdate && appdata.IsInCtrlProvice))return;
        int paycodetype=base.GetFsPaycodeType(rewardcode);
        //仅支付类型为1或播放成功时继续
        if(paycodetype==1?false:(paycodetype<0 ? !FsEvent.IsSuccEvent(resulttype):true))return;
        final int showtype=(int)Ustr.GetJsonValue(base.GetSerialObj(groupid),"showtype",1,0);
        final int vplaceid=(int)Ustr.GetJsonValue(base.GetSerialObj(groupid),"vplaceid",2,0);
        String Content="z99905|"+3+"|"+1+"|"+"对不起,资源缺失,请领取3钻吧"+"|0";
        // A close event gives no reward content and showidx -1. A success gives showidx 2, which
        // ShowAdv may turn into a video request, and two '#'-joined reward entries. Any other
        // event keeps the default content with showidx -1.
        if(FsEvent.IsCloseEvent(resulttype) ){
            resulttype=-1;
            Content="-1"+"|"+0+"|"+1+"|"+"你不小心关闭了广告,不能获得奖励哦"+"|0";
        }
        else if(FsEvent.IsSuccEvent(resulttype)) {
             resulttype=2;
            Content="z99905|"+3+"|"+1+"|"+"谢谢支持,回馈3钻"+"|0"+SSstr+"f99920|20|1|再领20钻 |0";
        }
        else resulttype=-1;
        final int secondshowid = ShowAdv(99999999,3,0,2,Content,0,resulttype,-1,0);
        if(secondshowid>-1)RegisterSecondAdv(99999999+"#"+secondshowid+"#"+Content);
    }
    private static void RegisterSecondAdv(String advinfo)
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run(){
            }
        });
    }

    //是否支持广告
    public static int Jin_IsSuppotFs() {
        // Mode 5 during review is refused unless the channel id is a substring of "metaadv"; note
        // the test runs that way round. Any mode below 1 is always refused.
        if(appdata.SupportFsMode <1) return 0;
        else if(appdata.SupportFsMode ==5 && appdata.IsInCheckdate && "metaadv".indexOf(appdata.getchannelid())<0) return 0;
        return (appdata.IsSupportFs()) ? 1 : 0;
    }

    //支持哪种激励视频
    public  static  int CanShowRewardVideo()
    {
        // Returns the raw mode number (0, 1, 5 and so on), not a yes/no flag like Jin_IsSuppotFs.
        return appdata.SupportFsMode;
    }

    //激励回调
    public static void DoAdvCallback(int showid,int groupserialid,String rewardcode,int playstatus)
    {
        // The four '#'-joined values are logged only; the UI-thread Runnable uses the captured
        // arguments directly.
        String showContent = showid+"#"+groupserialid+"#"+rewardcode+"#"+playstatus;
            appdata.ShowLog(8," DoAdvCallback begin str="+showContent,false);
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Egret bridge is used only while a reward ad is being tracked (showtype 2). A
                // playstatus above 0 sends both success calls, below 0 sends "fail", and exactly 0
                // sends nothing. The showtype is reset every time.
                if(shootAndroid.shootinstance != null && EgretShowtype == 2){
                    //playstatus 大于0 播放成功  小于0 失败
                    if(IsDemoTest()){
                        EgretShowtype =-1;
                        appdata.getmainActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(appdata.getmainActivity(), "广告激励暂不能使用,请谅解..", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else {
                        if (playstatus > 0) {
                            shootAndroid.shootinstance.nativeAndroid.callExternalInterface("sendVideoToJS", "ok");
                            shootAndroid.shootinstance.nativeAndroid.callExternalInterface("rewardResult", "success");
                            EgretShowtype = -1;
                        } else {
                            if (playstatus < 0)
                                shootAndroid.shootinstance.nativeAndroid.callExternalInterface("rewardResult", "fail");
                            EgretShowtype = -1;
                        }
                    }
                }else {
                    // Without a pending reward, only the remembered banner or inner group id is
                    // cleared, freeing the slot checked in ShowAdv's Egret branch.
                    if(EgretShowtype ==3)EgretBannerGroupid=-1;
                    else if(EgretShowtype ==1)EgretInnerGroupid=-1;
                    EgretShowtype =-1;
                }
            }
        });
    }

    //关闭广告
    public static int CloseAdv(int groupid,int actionid )
    {
        // The child id is read from the parent's serial object before the parent is closed; the
        // child, if any, is then closed with the same action id.
        final int childgroupid = (int)Ustr.GetJsonValue(base.GetSerialObj(groupid),"childid",-1,0);
        base.CloseFsView(groupid,actionid,true);
        if(childgroupid>-1)base.CloseFsView(childgroupid,actionid,true);

        return 1;
    }

    //显示支付
    public static int ShowPurchase(int groupid,String paycode,int userid,String prepaynumber){
        // Returns 0 whether or not the minor limit applies; the block shows only through the
        // warning overlay queued by ShowPlayChargeTip.
        if (ShowPlayChargeTip(GetPayprice(paycode)))return 0;
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run(){
            }
        });
        return 0;
    }

    //修复交易
    public static int RepairPurchase() {
        ChannelSdk.RepairPurchase();
        return 0;
    }

    public static void AddRewardcode()
    {
        if(PaycodeMap.size()>0)return;
    }

    //获取支付名称
    public static String GetPayname(String paycode)
    {
        // split takes a regex, so '|' must be escaped to split on the literal character. A
        // matching record needs at least two fields, because this and the two lookups below read a
        // fixed index without checking length.
        return PaycodeMap.containsKey(paycode)?PaycodeMap.get(paycode).split("\\|")[1]:"";
    }

    public static String Getdanglepaycode(String paycode)
    {
        return PaycodeMap.containsKey(paycode)?PaycodeMap.get(paycode).split("\\|")[4]:"";
    }

    public static String Gethonorpaycode(String paycode)
    {
        return PaycodeMap.containsKey(paycode)?PaycodeMap.get(paycode).split("\\|")[5]:"";
    }

    //获取支付价格
    public static int GetPayprice(String paycode)
    {
        // Unknown codes cost 0 and so never trigger the minor limit. A record starting "600|"
        // gives 600, which ShowPlayChargeTip blocks for minors. Integer.parseInt throws if field 0
        // is not numeric.
        return PaycodeMap.containsKey(paycode)?Integer.parseInt(PaycodeMap.get(paycode).split("\\|")[0]):0;
    }

    public static String GetHwPaycode(String paycode)
    {
        if(PaycodeMap.containsKey(paycode))
        {
            String[] payarr=PaycodeMap.get(paycode).split("\\|");
            if(payarr!=null && payarr.length>2)return payarr[2];
        }
        return "";
    }

    public static String GetMiPaycode(String paycode)
    {
        if(PaycodeMap.containsKey(paycode))
        {
            String[] payarr=PaycodeMap.get(paycode).split("\\|");
            if(payarr!=null && payarr.length>3)return payarr[3];
        }
        return "";
    }

    //根据华为支付码反查支付码
    public static String GetPaycodeFromHwPaycode(String hwpaycode)
    {
        String paycode="";
        // String.replace removes every occurrence of "Pay_", not only the prefix, and the map is
        // not consulted in that case.
        if(hwpaycode!=null && hwpaycode.indexOf("Pay_")>-1)return hwpaycode.replace("Pay_","");
        // Returns the first matching key in HashMap iteration order, which has no fixed order, so
        // duplicate codes resolve to any one of them. A null or unmatched code gives "".
        for(Map.Entry<String, String> entry : PaycodeMap.entrySet())
        {
            if(GetHwPaycode(entry.getKey()).equals(hwpaycode))
            {
                paycode=entry.getKey();
                break;
            }
        }
        return paycode;
    }

    public static void ShowCurtime(String tag)
    {
        appdata.ShowLog(8,tag+" ="+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),false);
    }

    //打开免广告礼包界面
    public static boolean AddFsFreePackage()
    {
        // Returns true once the activity start has been posted; the activity itself starts later
        // on the UI thread.
        if(appdata.IsInCheckdate)return false;
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(appdata.getmainActivity(), FsFreeActivity.class);
                appdata.getmainActivity().startActivity(intent);
            }
        });
        return true;
    }

    //显示未成年提示
    public static void ShowPlayWarningTip(final boolean exitgame,final String tipstr)
    {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because WarningAdultTip inflates a layout and adds it to
                // the root view group.
                WarningAdultTip(exitgame,tipstr);
            }
        });
    }

    private static void WarningAdultTip(final boolean isexitgame,String tipstr)
    {
        // Returns silently for an empty or short text (under 10 characters), for game index above
        // 1, or when the root view group is missing. Nothing is queued to show later.
        if(Ustr.IsEmpty(tipstr) || GetGameidx()>1 || tipstr.length()<10 || shootAndroid.shootinstance==null || shootAndroid.shootinstance.rootvg==null)return;
        final View youngmanvg = LayoutInflater.from(appdata.getmainActivity()).inflate(R.layout.ameng_youngman_layout, null);
        ((TextView) youngmanvg.findViewById(R.id.youngman_content)).setText(tipstr);
        Button youngbtn = youngmanvg.findViewById(R.id.young_btn);
        // exitgame changes only what a click does: exit through ChannelSdk or just remove the
        // overlay.
        youngbtn.setText("知道了");
        youngbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isexitgame)ChannelSdk.ExitDefault();
                else if(youngmanvg!=null && shootAndroid.shootinstance!=null && shootAndroid.shootinstance.rootvg!=null)
                    shootAndroid.shootinstance.rootvg.removeView(youngmanvg);
            }
        });
        if(shootAndroid.shootinstance!=null && shootAndroid.shootinstance.rootvg!=null)
            shootAndroid.shootinstance.rootvg.addView(youngmanvg);
    }

    //未登录用户显示重新登录界面
    public static void ShowReloginView()
    {
        // Logged-in users see nothing; the overlay is built later on the UI thread.
        if(IsloginUser)return;
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InitReLoginView();
            }
        });
    }

    private static void InitReLoginView()
    {
        // The layout is inflated before the root check, so with no root view group it is discarded
        // and no overlay appears.
        final View reloginvg = LayoutInflater.from(appdata.getmainActivity()).inflate(R.layout.ameng_relogin_layout, null);
        if(shootAndroid.shootinstance!=null && shootAndroid.shootinstance.rootvg!=null)
        {
            shootAndroid.shootinstance.rootvg.addView(reloginvg);
            reloginvg.findViewById(R.id.relogin_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shootAndroid.shootinstance.rootvg.removeView(reloginvg);
                }
            });
        }
    }

    public static boolean IsChannelOfForce()
    {
        // Substring test on the channel id, like the banner-prior check below;
        // IsChannelOfBannerPrior feeds field seven of GetChannelState.
        return appdata.getchannelid().indexOf("m4399")>-1;
    }

    public static boolean IsChannelOfBannerPrior()
    {
        return appdata.getchannelid().indexOf("vivo")>-1;
    }

    //领取渠道礼包
    public static int ClaimChannelGift(final String giftkey)
    {
        // Reset before the thread starts so polling callers see 0 (pending) until the query
        // finishes. An empty reply, or one that is not an integer, sets -1.
        ServerGiftState=0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rtnvalue=Uandroid.QueryServ("gift","0",giftkey);
                if(Ustr.IsEmpty(rtnvalue))ServerGiftState=-1;
                else ServerGiftState=Ustr.StrToInt(rtnvalue,-1);
            }
        }).start();
        // Always returns 0 at once; the result is read later through GetChannelGiftState.
        return 0;
    }

    public static int GetChannelGiftState()
    {
        return ServerGiftState;
    }

    //获取icon中心坐标
    public static int[] GetIconCenterVect2(int groupserialid,int iconwidth,int iconheight)
    {
        // Stays {-1,-1} when the group's vplaceid (default -1) has no registered banner
        // parameters.
        int[] center=new int[]{-1,-1};
        int[] bannerpara=appdata.GetBannerPara((int)Ustr.GetJsonValue(base.GetSerialObj(groupserialid),"vplaceid",-1,0));
        if(bannerpara!=null)
        {
            int halfwidth=(int)Math.ceil(iconwidth/2.0f);
            // iconheight is not used; the half height comes from the standard banner width divided
            // by 6.3 and halved. The single anchor in element 0 is applied to both axes. For
            // example, {2,0,1632,130,..} with icon width 100 and standard width 630 gives (1582,
            // 80).
            int halfheight=(int)Math.ceil(appdata.GetStandBannerWidth()/6.3f/2.0f);
            center[0]=bannerpara[0]==0?bannerpara[2]+halfwidth:(bannerpara[0]==1?bannerpara[2]:bannerpara[2]-halfwidth);
            center[1]=bannerpara[0]==0?bannerpara[3]+halfheight:(bannerpara[0]==1?bannerpara[3]:bannerpara[3]-halfheight);
        }
        return center;
    }

    public static int GetUserGrade()
    {
        if(appdata.GameCode.indexOf("stick")>-1)
        {
            // Levels 0 to 2 map to themselves, 3 to 6 map to 3, and more than 6 map to 4. Game
            // codes without "stick" always give 0.
            if(appdata.HaveFinishedLevelNum<3)return appdata.HaveFinishedLevelNum;
            else return appdata.HaveFinishedLevelNum>6?4:3;
        }
        return 0;
    }

    //横幅相对标准宽度的缩放
    public static float GetBannerScaleForStand(int placeid)
    {
        int[] bannerpara=appdata.GetBannerPara(placeid);
        // Place 24 is registered with width ceil(0.5*standard), so its scale is about 0.5. Unknown
        // places, or arrays shorter than five, give 1.0.
        if(bannerpara!=null && bannerpara.length>=5)
        {
            return bannerpara[4]*1.0f/(appdata.GetStandBannerWidth()*1.0f);
        }
        return 1.0f;
    }

    private static int GetNeedPermissionlist()
    {
        //按权限状态串每一位计算需申请的权限组合
        int result=0;
        // For example, "9999" gives 1111, "0100" gives 100, and any string shorter than four
        // characters gives 0. Characters after the fourth are ignored.
        if(!(PerState.isEmpty()||PerState.length()<4)){
            if(!PerState.substring(0,1).equals("0"))  result+=1000;
            if(!PerState.substring(1,2).equals("0"))  result+=100;
            if(!PerState.substring(2,3).equals("0"))  result+=10;
            if(!PerState.substring(3,4).equals("0"))  result+=1;
        }
        return result;
    }

    //获取特定协议信息
    public static String GetPrivacyInfo(int index)
    {
        // Index 0 comes from WelcomeActivity, and 1 to 3 are the inline texts below; index 1
        // returns from inside its branch, so only other values reach the checks for 2 and 3.
        if(index==0) {
            return WelcomeActivity.privacytext;
        }else{
            if(index==1){
                return "欢迎使用示例网游工作室手游产品\n" +
                        "请务必认真阅读和理解本《用户协议》（以下简称《协议》）中规定的所有权利和限制。除非您接受本《协议》条款，否则您无权下载、安装或使用本产品及其相关服务。您一旦安装、复制、下载、访问或以其它方式使用本产品，将视为对本《协议》的接受，即表示您同意接受本《协议》各项条款的约束。如果您不同意本《协议》中的条款，请不要安装、复制或使用本产品。" +
                        " 本《协议》是用户与示例网游工作室（下称本公司）之间关于用户下载、安装、使用、复制随附本《协议》的本公司产品（以下简称产品）的法律协议。\n" +
                        "1、权利声明本“产品”的一切知识产权，以及与产品相关的所有信息内容，包括但不限于：文字表述及其组合、图标、图饰、图像、图表、色彩、界面设计、版面框架、有关数据、附加程序、印刷材料或电子文档等均为本公司所有，受著作权法和国际著作权条约以及其他知识产权法律法规的保护。\n" +
                        "2、许可范围\n" +
                        "2.1 下载、安装和使用：本产品为免费产品，用户可以非商业性、无限制数量地下载、安装及使用本产品。\n" +
                        "2.2 复制、分发和传播：用户可以非商业性、无限制数量地复制、分发和传播本产品。但必须保证每一份复制、分发和传播都是完整和真实的, 包括所有有关本产品的软件、电子文档, 版权和商标，亦包括本协议。\n" +
                        "3、权利限制\n" +
                        "3.1 禁止反向工程、反向编译和反向汇编：用户不得对本产品进行反向工程（Reverse Engineer）、反向编译（Decompile）或反向汇编（Disassemble），同时不得改动编译在程序文件内部的任何资源。除法律、法规明文规定允许上述活动外，用户必须遵守此协议限制。3.2 组件分割:本产品是作为一个单一产品而被授予许可使用, 用户不得将各个部分分开用于任何目的。\n" +
                        "3.3 个别授权: 如需进行商业性的销售、复制、分发，包括但不限于产品销售、预装、捆绑等，必须获得本公司的书面授权和许可。\n" +
                        "3.4 保留权利：本协议未明示授权的其他一切权利仍归本公司所有， 用户使用其他权利时必须获得本公司的书面同意。\n" +
                        "4、用户使用须知\n" +
                        "4.1 本产品是基于Android（安卓）系统手机、平板电脑(PAD)等设备（以下简称“手机”）开发的一款插件，提供注册登录、游戏支付、客服服务、游戏论坛、游戏礼包、游戏攻略等功能。这些功能为本公司手机游戏用户提供全方位的游戏体验服务，以上功能经过反复测试，可在2.1版本以上的安卓系统上顺畅运行。\n" +
                        "4.1.1 使用产品查看接受到的文字，图片，文件等信息，会产生相应的流量费并由运营商收取，游戏道具付费由用户主动发起，除此以外不产生其他费用。\n" +
                        "4.1.2 注册登录：用户需要通过本公司账号登录游戏。本产品提供注册服务，便于未持有本公司账号的用户直接通过本产品注册本公司账号。本公司账号是用户在本公司主办的本公司安全中心网站上注册并使用本公司安全中心网站提供的网络服务的账号。用户注册本公司账号需同意并遵守本公司用户协议。\n" +
                        "4.1.3 游戏支付：用户通过登录本公司账号获取唯一的用户ID，该ID需要利用本公司支付中心提供的银行卡、支付宝、充值卡、骏网卡等多种支付方式进行付费，成功付款后本公司会通知游戏方，由游戏方为用户发放道具。用户付费的过程中，所有付费行为均通过服务端https加密协议传输给支付渠道，由支付渠道对用户的相关付款信息进行核实，并将付款结果反馈给本公司。本公司仅将上述加密信息传输给支付渠道，不会读取或存储上述任何信息。使用银行卡支付时，支付渠道可能会对用户的银行卡信息进行核实，比如输入银行卡号，持卡人姓名，身份证号，有效期，预留手机等，来保证账户信息的真实和安全。如用户手机中安装有本公司手机卫士、本公司手机助手，上述软件将会为用户提供手机安全支付环境检测，最大程度上为用户提供安全的手机支付环境。 \n" +
                        "4.1.4 客服服务：本公司为所有的游戏用户提供客服服务，用户在玩游戏过程中遇到登录、支付、以及游戏本身的问题，或者想反馈意见或建议，均可通过客服系统直接在本产品上提交给本公司。本公司会协调相关产品、技术、以及游戏合作方解决问题，并通过客服、邮件、或电话等方式通知用户，以便及时解决问题。\n" +
                        "4.1.5 游戏论坛： 本公司提供游戏论坛作为游戏用户之间的互动平台。用户可以在论坛中交流游戏经验，炫耀游戏战绩，咨询各种游戏相关的问题。本公司的论坛工作人员会时时关注论坛动态，对用户的各种问题做出答疑。任何经由本产品提供的服务而上传或发布的文档、图片等（以下简称“内容”），均由上传者承担责任。用户需独立对自己在游戏论坛上实施的行为承担法律责任。\n" +
                        "4.1.6 游戏礼包：针对游戏的新用户、老用户、VIP用户，本公司会提供不同形式的游戏礼包，促进用户的游戏体验。\n" +
                        "4.1.7 游戏攻略：多种多样的游戏攻略为用户闯关提供必不可少的帮助。游戏攻略可由资深游戏玩家提供，本公司也会适时搜集游戏攻略帮忙用户闯关。\n" +
                        "4.2 本产品仅适用于其官方网站公布支持的操作系统，如果用户在安装本产品后因任何原因欲放弃使用，可使用各操作系统提供的删除方式删除本产品。\n" +
                        "4.3 本产品由本公司提供产品支持。\n" +
                        "4.4 产品的修改和升级： 本公司 保留随时为用户提供本产品的修改、升级版本的权利。产品升级更新会产生相应的数据流量费，由运营商收取。\n" +
                        "4.5 本产品不含有任何旨在破坏用户数据和获取用户隐私信息的恶意代码，不含有任何监控、监视用户的功能代码，不会收集用户个人文件、文档等信息，不会泄漏用户隐私。\n" +
                        "4.6 用户应在遵守法律及本协议的前提下使用本产品。用户无权实施包括但不限于下列行为：4.6.1 删除或者改变本产品上的所有权利管理电子信息；\n" +
                        "4.6.2 故意避开或者破坏著作权人为保护本产品著作权而采取的技术措施；\n" +
                        "4.6.3 利用本产品误导、欺骗他人 ;\n" +
                        "4.6.4 违反国家规定，对计算机信息系统功能进行删除、修改、增加、干扰，造成计算机信息系统不能正常运行；\n" +
                        "4.6.5 未经允许，进入计算机信息网络或者使用计算机信息网络资源 ；\n" +
                        "4.6.6 未经允许，对计算机信息网络功能进行删除、修改或者增加的；\n" +
                        "4.6.7 未经允许，对计算机信息网络中存储、处理或者传输的数据和应用程序进行删除、修改或者增加 ；\n" +
                        "4.6.8 破坏本产品系统或网站的正常运行，故意传播计算机病毒等破坏性程序 ;\n" +
                        "4.6.9 其他任何危害计算机信息网络安全的行为。\n" +
                        "4.7 对于从非本公司 指定站点下载的本产品以及从非本公司 发行的介质上获得的本产品， 本公司 无法保证该产品是否感染计算机病毒、是否隐藏有伪装的特洛伊木马程序或者黑客软件，使用此类产品，将可能导致不可预测的风险，建议用户不要轻易下载、安装、使用， 本公司 不承担任何由此产生的一切法律责任。\n" +
                        "4.8 对用户通过本产品游戏论坛上传或发布的内容，本公司有权根据国家相关法律法规和本协议其他准则，进行必要的监督和审查。如用户在使用本产品时违反任何上述规定，本公司有权要求用户改正或直接采取一切必要的措施（包括但不限于更改或删除用户上传或发布的内容、暂停或终止用户使用本产品服务的权利）以减轻用户不当行为造成的影响。\n" +
                        "4.9 用户若在本产品游戏论坛上传或发布反动、色情、暴力等国家法律、行政法规禁止的内容及信息，本公司系统记录有可能作为用户违反法律的证据。因用户在本产品游戏论坛上传或发布上述内容而导致任何第三方提出索赔要求或衍生的任何损害或损失，由用户承担全部责任。\n" +
                        "4.10 隐私权保护\n" +
                        "4.10.1 为了更好的改进产品体验，同时持续提供用户最佳的服务。在不会涉及用户个人隐私前提下，本产品会采用如下方式收集和使用您的设备和其他相关信息：\n" +
                        "(1) 用户注册信息：用户注册登录时，需要收集用户的用户名，邮箱，手机号，并且会保存到本公司的服务器上，本公司存储这些信息是为了保证用户能够安全成功登录本产品。\n" +
                        "（2）用户在进行游戏支付时可能会需要获取用户银行卡号，持卡人姓名，身份证号，有效期，预留手机等信息。这些信息通过服务端https加密协议传输给支付渠道，由支付渠道对用户的相关信息进行核实，来保证账户信息的真实和安全。本公司仅将加密信息传输给支付渠道，不会读取或存储上述任何信息。  \n" +
                        "（3）用户反馈：用户在反馈意见时所填写的联系方式，只会用于本公司的客服与用户沟通和反馈，除征得用户明确同意和法律明确规定外，本公司不会向任何第三方提供用户信息。用户的信息不会被用于出售，出借或交换。\n" +
                        "4.10.2 本公司制定了严格的用户上传信息处理规则和安全保护措施来确保不超越目的和范围收集用户信息，对用户信息传输的过程进行了加密处理以保证用户信息不被泄露，确保用户上传信息的安全，确保用户上传信息不被滥用。除征得用户明确同意和法律明确规定外，本公司不会向任何第三方提供用户上传文件及信息。\n" +
                        "4.10.3 本公司 承诺遵守《 本公司 用户隐私保护白皮书》以及适用法律的规定。\n" +
                        "4.10.4 本公司 制定了以下四项隐私权保护原则，指导我们如何来处理产品中涉及到用户隐私权和用户信息等方面的问题：\n" +
                        "（1） 利用我们收集的信息为用户提供有价值的产品和服务。\n" +
                        "（2） 开发符合隐私权标准和隐私权惯例的产品。\n" +
                        "（3） 将个人信息的收集透明化，并由权威第三方监督。\n" +
                        "（4） 尽最大的努力保护我们掌握的信息。\n" +
                        "4.10.5程序错误日志上报：当程序出现意外错误或崩溃时，会自动生成一个错误日志。本软件根据需要会向本公司安全中心上报错误日志，以便定位程序错误或崩溃的原因，改善产品质量。在需要用户上报错误日志时，本软件会询问用户是否同意上报。如果用户同意上报，本软件会将此错误日志上报给本公司安全中心；如果用户不同意，则不会上报。错误日志是本公司程序在出现错误或崩溃时记录的运行信息，仅包含程序本身的出错信息，绝不涉及任何用户个人数据。\n" +
                        "5、 免责与责任限制\n" +
                        "5.1 用户确认，其知悉本产品所有功能及本公司为实现本产品各功能所进行的必要操作，其根据自身需求自愿选择使用本产品及相关服务，因使用本产品及相关服务所存在的风险和一切后果将完全由其自己承担， 本公司不承担任何责任。\n" +
                        "5.2 本产品经过详细的测试，但不能保证与所有的软硬件系统完全兼容，不能保证本产品完全没有错误。如果出现不兼容及产品错误的情况，用户可拨打技术支持电话将情况报告本公司，获得技术支持。如果无法解决兼容性问题，用户可以删除本产品。\n" +
                        "5.3 在适用法律允许的最大范围内，对因使用或不能使用本产品所产生的损害及风险，包括但不限于直接或间接的个人损害、商业赢利的丧失、贸易中断、商业信息的丢失或任何其它经济损失， 本公司 不承担任何责任。\n" +
                        "5.4 对于因电信系统或互联网网络故障、计算机故障或病毒、信息损坏或丢失、计算机系统问题或其它任何不可抗力原因而产生损失， 本公司 不承担任何责任。\n" +
                        "5.5 用户违反本协议规定，对本公司 造成损害的。本公司 有权采取包括但不限于中断使用许可、停止提供服务、限制使用、法律追究等措施。\n" +
                        "6、法律及争议解决\n" +
                        "6.1 本协议适用中华人民共和国法律。\n" +
                        "6.2 因本协议引起的或与本协议有关的任何争议，各方应友好协商解决；协商不成的，任何一方均可将有关争议提交至北京仲裁委员会并按照其届时有效的仲裁规则仲裁；仲裁裁决是终局的，对各方均有约束力。\n" +
                        "7、其他条款\n" +
                        "7.1 如果本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，或违反任何适用的法律，则该条款被视为删除，但本协议的其余条款仍应有效并且有约束力。\n" +
                        "7.2 本公司 有权随时根据有关法律、法规的变化以及公司经营状况和经营策略的调整等修改本协议。修改后的协议会公布，并随附于新版本软件。当发生有关争议时，以最新的协议文本为准。如果不同意改动的内容，用户可以自行删除本软件。如果用户继续使用本软件，则视为您接受本协议的变动。\n" +
                        "7.3 本公司在法律允许的最大范围内对本协议拥有解释权与修改权。\n" +
                        "8、  重要提示\n" +
                        "  我司的联系方式为：公司名称:示例网游工作室,注册地址:示例省示例市示例路1号.   服务邮箱:service@mail.example\n" +
                        "                                                                                                                     2021年09月26日\n" +
                        "\n";
            }
            if(index==2) {
                return "为保障火柴人战争游戏App相关功能的实现与应用安全稳定的运行，我们会收集您在使用我们的产品或服务时您自愿向我们提供的以下信息，以及可能通过自动化手段收集您在使用服务过程中产生的以下述信息。我们会遵循合法、正当、最小必要的原则，对您的个人信息采取严格的安全保密措施，以保护您的个人信息安全。\n" +
                        "（1）\t场景/业务功能:登录  \n" +
                        "个人信息种类:手机号  \n" +
                        "目的:用于手机号快捷登录和以账号形式登录\n" +
                        "（2）\t场景/业务功能:实名认证 \n" +
                        "个人信息种类:姓名、身份证号\n" +
                        "目的:用于实名防沉迷的实名认证 \n" +
                        "（3）场景/业务功能:账号安全风控，异常日志，维护APP正常运行，优化性能 \n" +
                        "个人信息种类:设备信息（设备ID、设备名称、设备类型和版本、系统版本、AndroidID 、OAID、IMSI、IMEI、SSID、BSSID、IDFA、IDFV）、SDK版本以及网络身份标识信息（包括IP地址、MAC地址、应用ID、网络类型、蓝牙）\n" +
                        "目的:用于账号安全分析，防止因木马等非法程序而盗号的问题，保护用户账号安全；为APP能正常健康的运行，以及优化APP运行性能\n" +
                        "（3）\t场景/业务功能:统计分析 \n" +
                        "个人信息种类:设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM卡IMSI/地理位置等）\n" +
                        "目的:用于运营数据统计和分析，帮助产品优化业务\n" +
                        "（4）\t场景/业务功能:定位  \n" +
                        "个人信息种类:获取手机信息（获取设备识别码） 获取位置信息 获取网络状态信息  \n" +
                        "目的:用于用户在联机对战中显示自己的位置\n" +
                        "（5）\t场景/业务功能:个人基本信息\n" +
                        "个人信息种类:头像、昵称、性别、地址、手机号  \n" +
                        "目的: 联机对战显示玩家基本信息\n" +
                        "（6）\t场景/业务功能:APP版本信息 \n" +
                        "个人信息种类:App_version、App_build \n" +
                        "目的: 版本之间功能兼容性处理  \n";
            }
            if(index==3) {
                return "为保障火柴人战争游戏App的稳定运行或实现相关功能，我们可能会接入由第三方提供的软件开发包（SDK）实现前述目的。我们承诺会尽到监督义务，对第三方获取个人信息的行为进行严格约束，以保护您的个人信息安全。  \n" +
                        "我们对接入的相关第三方SDK同时在以下清单中列明。您可以通过目录中提供的链接或路径查看第三方的数据使用和保护规则。请注意，第三方SDK可能由于版本升级、策略调整等原因导致其个人信息处理类型发生变化，请以其公示的官方说明为准。 \n" +
                        " ①第三方SDK：友盟+统计  \n" +
                        "用途：App数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.获取网络信息状态，访问网络连接，可能产生GPRS流量 \n" +
                        "适用范围：所有渠道包 \n" +
                        "隐私说明：https://www.umeng.com/page/policy  \n" +
                        "②第三方SDK：穿山甲广告SDK  \n" +
                        "用途：在APP中投放广告与数据分析  \n" +
                        "收集的信息：1.允许程序写入外部存储  \n" +
                        "2.获取粗略位置 \n" +
                        "3.获取精确位置 \n" +
                        "4.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "适用范围：TAPTAP、好游快报、360等渠道包等 \n" +
                        "隐私说明：https://www.pangle.cn/privacy\n" +
                        "③第三方SDK：优量汇广告SDK  \n" +
                        "用途：在APP中投放广告与数据分析  \n" +
                        "收集的信息：1.允许程序写入外部存储  \n" +
                        "2.获取粗略位置 \n" +
                        "3.获取精确位置 \n" +
                        "4.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "适用范围：应用宝、TAPTAP、360、好游快报等渠道包 \n" +
                        "隐私说明：https://www.tencent.com/zh-cn/privacy-policy.html \n" +
                        "④第三方SDK：OPPO应用市场联运SDK（内含支付宝,OPPO安全支付,易联支付,现在支付聚合平台）和广告SDK\n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.允许程序写入外部存储  \n" +
                        "3.允许程序读取外部存储  \n" +
                        "4.获取粗略位置 \n" +
                        "5.获取精确位置 \n" +
                        "适用范围：OPPO渠道包 \n" +
                        "隐私说明：https://privacy.oppo.com/cn/overview/ \n" +
                        "⑤第三方SDK：VIVO应用市场联运和广告SDK（其可能集成头条sdk，和快手广告sdk）  \n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.允许程序写入外部存储  \n" +
                        "3.允许程序读取外部存储  \n" +
                        "4.获取粗略位置 \n" +
                        "5.获取精确位置 \n" +
                        "适用范围：VIVO渠道包 \n" +
                        "隐私说明：https://www.vivo.com.cn/about-vivo/privacy-policy \n" +
                        "⑥第三方SDK：华为应用市场联运和广告SDK  \n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.允许程序写入外部存储  \n" +
                        "3.允许程序读取外部存储  \n" +
                        "4.获取粗略位置 \n" +
                        "5.获取精确位置 \n" +
                        "适用范围：华为渠道包 \n" +
                        "隐私说明：  \n" +
                        "⑦第三方SDK：小米应用市场联运和广告SDK  \n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "适用范围：小米渠道包 \n" +
                        "隐私说明：https://privacy.mi.com/all/zh_CN/  \n" +
                        "⑧第三方SDK：233应用市场联运和广告SDK（其可能集成穿山甲广告SDK）\n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.允许程序写入外部存储  \n" +
                        "3.允许程序读取外部存储  \n" +
                        "4.获取粗略位置 \n" +
                        "5.获取精确位置 \n" +
                        "适用范围：233渠道包  \n" +
                        "隐私说明: https://www.233leyuan.com/dsfsdk.html \n" +
                        "⑨第三方SDK：九游应用市场联运和广告SDK  \n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.允许程序写入外部存储  \n" +
                        "3.允许程序读取外部存储  \n" +
                        "4.获取粗略位置 \n" +
                        "5.获取精确位置 \n" +
                        "适用范围：九游渠道包 \n" +
                        "隐私说明: https://open.9game.cn/ngprivacy \n" +
                        "⑩第三方SDK：百度应用市场联运和广告SDK  \n" +
                        "用途：1.联运市场必须接入；2.在App中投放广告与数据分析 \n" +
                        "收集的信息：1.设备标识信息（例如硬件型号、操作系统版本、设备设置、IMEI、MAC地址、AndroidID、必要的软件列表等） \n" +
                        "2.允许程序写入外部存储  \n" +
                        "3.允许程序读取外部存储  \n" +
                        "4.获取粗略位置 \n" +
                        "5.获取精确位置 \n" +
                        "适用范围：百度渠道包 \n" +
                        "隐私说明: https://dev.mi.com/distribute/doc/details?pId=1402\n";
            }
            return "暂无信息";
        }
    }


    //判断网络状态
    public static int JugeNetState(final int flag)
    {
        // With ad support off, this reports 1 and never probes, whatever the flag.
        if(Jin_IsSuppotFs()<1)return 1;       //不支持广告时视为可联网
        // A flag below 1 only reads the cache. A positive cached result younger than 120 by
        // Udate.GetBetweenTimeOfSS is reused without a new probe.
        if(flag<1)return NettingState;
        else if(NettingState>0 && Udate.GetBetweenTimeOfSS(PreNetStateTime)<120)return NettingState;

        // The probe runs on a new thread and this call returns the old value at once, so the
        // caller sees the new state only on a later call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rtnvalue=JugeNetStateThread();
                PreNetStateTime=System.currentTimeMillis();
                // Failures count down from -1 (-1, -2, -3 for consecutive misses) and any success
                // resets to 1. An empty body counts as a failure just like an exception.
                synchronized (SdkManager.class) {
                    if(rtnvalue.isEmpty())
                    {
                        if(NettingState <0)
                            NettingState-=1;
                        else NettingState = -1;
                    }else NettingState=1;
                }
            }
        }).start();
        return NettingState;
    }
    private static String JugeNetStateThread() {
        // The start index is chosen once; later probes rotate through the addresses starting from
        // it.
        if(NetSearchIdx <0)
        {
            double rd=Math.random();
            NetSearchIdx=1;
            if(rd>0.67)NetSearchIdx=2;
            else if(rd<0.33)NetSearchIdx=0;
        }
        String netref=NetAddress[(NetSearchIdx++)%NetAddress.length];
        URL url = null;
        try {
            url = new URL(netref);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if(url!=null) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.connect();

                // Lines are joined without separators; only whether the result is empty is used by
                // the caller.
                InputStream is = connection.getInputStream();
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String netstr="";
                String line;
                while ((line = br.readLine()) != null) {
                    netstr += line;
                }
                br.close();
                return netstr;
            }catch (Exception e)
            {
            } finally {
                if(connection!=null)connection.disconnect();
            }
        }
        return "";
    }

    public static String GetAndroidUsercode()
    {
        return Usercode;
    }
    public static void GetUsercodeFromOaid(Context context) {
        // The order is: stored value, then IMEI, then "0000". A stored value longer than two
        // characters is kept and nothing is written. Otherwise the chosen value is saved under
        // "usercode". For example, with nothing stored on API level 30 or above, getImei gives ""
        // and "0000" is saved.
        if (Usercode.isEmpty() || Usercode.length() < 2)
                Usercode = Uandroid.getDBValue(context, "usercode");
            if (!Usercode.isEmpty() && Usercode.length() > 2) return;
            Usercode = getImei(context);
            if (Usercode.isEmpty() || Usercode.length()<2)
                Usercode = "0000";
            Uandroid.setDBValue(context, "usercode", Usercode);
        }
    public static String getImei(Context context) {
        // Above API level 29 the device id is never requested and "" is returned. Below that, a
        // null id or any exception, such as a missing phone-state permission, also gives "".
        if (Build.VERSION.SDK_INT > 29) {
            return "";
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = telephonyManager.getDeviceId();
                if (imei == null)
                    imei = "";
                return imei;
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static void checkStartFromGameCenter(Context context, Intent runIntent)
    {}
    private static String loadPemFromAssetFile(Context context, String strfilename)  {
        try {
            InputStream in =  context.getAssets().open(strfilename);

            BufferedReader bf = new BufferedReader(new InputStreamReader(in));

            String line;
            String result="";
            // A '\n' is added after every line, including the last, and any IOException gives "".
            while ((line = bf.readLine())!=null){
                result+=line;
                result += "\n";
            }

            return result;

        } catch (IOException e) {
            return "";
        }
    }

    public static int GetGameidx()
    {
        // Always 0, so GetGameidx()<=1 in ShowPlayChargeTip always holds and GetGameidx()>1 in
        // WarningAdultTip never does.
        return 0;
    }
    public static String NeedForcePayForLevel()
    {
        // Pipe-separated channel ids returned as one string; callers must split or substring-match
        // it themselves.
        return "meta233|baidu|plam|honor";
    }

    public static int InitCfsSdk(String strgameid,String strkey)
    {
        return 0;
    }

    public static int JumpToGamecenter()//游戏跳往游戏中心
    {
        return 0;
    }

    public static int LoadCfsSdk(int cp,int showtype,Activity activity)
    {
        return 0;
    }

    public static int SetLanguageid()//用于设置语言版本
    {
        return 1;
    }




}
