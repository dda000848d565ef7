/* Replaces the maker's ad/pay library (srtx): the static state and settings of the ad/pay layer.
 * SdkManager.InitGloblParaBeforeInitFsSdk gives the settings their values; stored values use the
 * "apppur" preferences (Uandroid.getDBValue/setDBValue). */
package com.umeng.commsdk.srtx.datas;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.commsdk.srtx.utils.Uandroid;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.umeng.commsdk.srtx.utils.Uview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class appdata {
    private static final String TAG = "appdata";
    private static Activity mainActivity = null;
    private static int SerialID = 0;
    private static final HashMap<Integer, int[]> BannerParas = new HashMap<Integer, int[]>();
    //战斗刷新参数: 1 每场战斗可刷新的次数, 3 崩溃日志开关(28为开)
    private static final int[] BattleRefeshFsPara = new int[]{0, 3, 0, 0};

    //渠道与游戏
    public static String Channelid = "";
    public static String PayChannelid = "";
    public static String BusChannelid = "";
    public static String GameCode = "";
    public static String GameShortname = "";
    public static String GameDesc = "";
    public static int CurVersioncode = 0;
    public static int ChannelPackageCode = 0;
    //审核
    public static int CheckfinishDateno = 0;
    public static boolean IsInCheckdate = false;
    public static boolean IsInCtrlProvice = false;
    public static String CtrlProviceList = "";
    public static int StrongCheckType = 0;
    public static boolean HaveAuthored = false;
    public static String holidaystr = "";
    public static String notholidaystr = "";
    //支付与广告模式
    public static int SupportPayMode = 0;
    public static int SupportFsMode = 0;
    public static int SupportFsMode_Src = 0;
    public static int NoforceDefence = 0;
    public static String[] Fskey = new String[]{"0", "0", "0", "0"};
    public static String[] NouseTFsChannel = new String[]{"", ""};
    public static HashMap<String, String> DefaultFsadvConfMap = new HashMap<String, String>();
    public static String RepeatedThirdFsList = "";
    public static String ChannelOfNativePriorVideo = "";
    public static String RateOfNativeBanner = "0";
    public static String RateOfNativeInner = "0";
    public static String GdtNativeBtnType = "0";
    public static int CfsInnerCanSplash = 0;
    public static String CfsRateOfIncheckInner = "";
    public static String CfsRateOfIncheckBanner = "";
    public static int CfsRateOfIncheckvideo = 0;
    public static boolean CFsHaveNative = false;
    public static boolean CFsNeedIcon = false;
    public static int CanMidBatttleNum = 0;
    public static boolean NeedCheckExternalStorge = false;
    public static boolean NeedRealtimeServer = false;
    public static int VideoWaitingTime = 0;
    //横幅
    public static int BannerBgMode = 0;
    public static float BannerBgModeXYScale = 1f;
    public static int BannerTurnmodeTopBgid = 0;
    public static float BannerTurnmodeTopYScale = 1f;
    public static int[] BannerMaskImagePara = new int[5];
    //战斗
    public static boolean Isinbattle = false;
    public static int BattleFsRefreshnum = 0;
    public static boolean BattleFsCanMask = false;
    //玩家
    public static long LoginTimeMillis = 0;
    public static int HaveFinishedLevelNum = 0;
    public static int CurMainActivityGroupserialid = -1;
    public static int Mid_Succ_Showtype = -1;
    public static int FsScoreOfNoShow = 100;
    public static int FsSuccTimes = 0;
    public static int FsCloseTimes = 0;
    public static int UserFsBilltype = 0;
    public static int UserAmusetype = 0;
    public static int UserConsumetype = 0;
    public static int UserBehavestype = 0;

    public static void SetContext(Activity activity) {
        mainActivity = activity;
    }

    public static Activity getmainActivity() {
        return mainActivity;
    }

    public static String getchannelid() {
        return Channelid == null ? "" : Channelid;
    }

    public static void ShowLog(int level, String msg, boolean always) {
        Log.d(TAG, msg);
    }

    //渠道配置: 各渠道的默认广告配置串保持原样, "mi"没有
    public static void GetChannelConf(Context context) {
        IsInCheckdate = IsIndefaultChecktime();
        LoginTimeMillis = System.currentTimeMillis();
        HaveFinishedLevelNum = Ustr.StrToInt(Uandroid.getDBValue(context, "finishedlevelnum"), 0);
    }

    //审核通过日期之前(含当天)为审核期
    public static boolean IsIndefaultChecktime() {
        return Udate.BetweenTimeOfDD(CheckfinishDateno) <= 0;
    }

    public static boolean IsSupportFs() {
        return SupportFsMode > 0;
    }

    //模式1为自有广告(CFs), 模式5为第三方广告(TFs)
    public static boolean IsSupportCFs() {
        return SupportFsMode == 1;
    }

    public static boolean IsSupportTFs() {
        return SupportFsMode == 5;
    }

    public static int GetFsSupportType() {
        return SupportFsMode;
    }

    //防沉迷监管: 实名认证过的用户受监管
    public static boolean IsInSupervise() {
        return HaveAuthored;
    }

    //审核期外才可用
    public static boolean CanUseSpecialFS() {
        return !IsInCheckdate;
    }

    public static boolean CanShowIconOftime() {
        return !IsInCheckdate;
    }

    public static boolean CheckPermissonState(Activity activity, String permission) {
        return activity != null && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    //list的各位依次为: 1000 电话状态, 100 外部存储, 10 粗略位置, 1 精确位置 (PerState的顺序)
    public static void CheckAndRequestPermissonSingle(Activity activity, int list) {
        String[] all = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> asked = new ArrayList<String>();
        for (int i = 0; i < all.length; i++) {
            if (Ustr.GetNum(list, all.length - i, 1) > 0) asked.add(all[i]);
        }
        if (activity != null && !asked.isEmpty()) activity.requestPermissions(asked.toArray(new String[0]), 99999);
    }

    public static int getSerialID() {
        return ++SerialID;
    }

    public static void Interface_AddBannerPara(int place, int[] para) {
        BannerParas.put(place, para);
    }

    public static int[] GetBannerPara(int place) {
        return BannerParas.get(place);
    }

    //标准横幅宽度(横幅宽高比6.3:1): 屏幕短边的5/9, 1080像素的屏幕为600
    public static int GetStandBannerWidth() {
        return Math.min(Uview.getScreenWidth(mainActivity), Uview.getScreenHeight(mainActivity)) * 5 / 9;
    }

    public static void SetBannerMaskImagePara(int a, int b, int c, int d) {
        BannerMaskImagePara[0] = a;
        BannerMaskImagePara[1] = b;
        BannerMaskImagePara[2] = c;
        BannerMaskImagePara[3] = d;
    }

    //战斗中且不在审核期时横幅可加蒙版
    public static void SetBattleFsCanMask() {
        BattleFsCanMask = Isinbattle && !IsInCheckdate;
    }

    public static int GetBattleRefeshFsPara(int i) {
        if (i < 0 || i >= BattleRefeshFsPara.length) return 0;
        return BattleRefeshFsPara[i];
    }

    //命中统计: 带分段配置的请求计入
    public static boolean IsHitRateShowid(int partmode) {
        return partmode > 0;
    }

    //showid的个位为广告类型(1插屏 2视频 3横幅 4原生, 其他为0), 十位为该类型位置id的序号
    public static int GetFsType(int showid) {
        int fstype = Ustr.GetNum(showid, 1, 1);
        return fstype >= 1 && fstype <= 4 ? fstype : 0;
    }

    public static int GetFstypeIdx(int showid) {
        return Ustr.GetNum(showid, 2, 1);
    }

    //当天的统计累加; 以"showtype_"开头的为免广告积分, 同时计入总分
    public static void SaveFsStatusOfToday(String key, int value) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        AddDBValue(today + "_" + key, value);
        if (key.startsWith("showtype_")) AddDBValue("fstotalscore", value);
    }

    public static int GetFsTotalScore() {
        return Ustr.StrToInt(Uandroid.getDBValue(mainActivity, "fstotalscore"), 0);
    }

    public static int GetDiffScoreOfNoShow() {
        return FsScoreOfNoShow - GetFsTotalScore();
    }

    public static void SaveHaveFinishedLevelnum() {
        HaveFinishedLevelNum++;
        Uandroid.setDBValue(mainActivity, "finishedlevelnum", String.valueOf(HaveFinishedLevelNum));
    }

    public static void SaveTotalGameSeconds(int seconds) {
        Uandroid.setDBValue(mainActivity, "totalgameseconds", String.valueOf(seconds));
    }

    //记录游戏端的数据串
    public static int RecordData(String strvalue) {
        Uandroid.setDBValue(mainActivity, "recorddata", strvalue);
        return 1;
    }

    public static void SetUserFsState(int billtype, int amusetype, int consumetype, int behavestype) {
        UserFsBilltype = billtype;
        UserAmusetype = amusetype;
        UserConsumetype = consumetype;
        UserBehavestype = behavestype;
    }

    private static void AddDBValue(String key, int value) {
        int old = Ustr.StrToInt(Uandroid.getDBValue(mainActivity, key), 0);
        Uandroid.setDBValue(mainActivity, key, String.valueOf(old + value));
    }
}
