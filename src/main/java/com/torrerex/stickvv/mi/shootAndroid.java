/*
 * A launcher activity that hosts an Egret native game view and connects it to channel, advertising
 * and Umeng analytics calls in SdkManager, ChannelSdk and appdata. onCreate loads the saved
 * permission-state string, takes a partial wake lock, runs the SDK setup calls in a fixed order
 * and then builds the Egret player through InitEgretSdk. That method registers named callbacks
 * that the game's script invokes to request payments, ads, banners or exit, and each callback
 * moves onto the UI thread before touching SdkManager. The lifecycle methods keep the wake lock,
 * the Egret player and Umeng's session tracking paused or resumed together, and record whether the
 * activity is in the foreground.
 */
package com.torrerex.stickvv.mi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;

import java.util.Timer;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class shootAndroid extends Activity{
    public static final String TAG = "shootAndroid";
    public ViewGroup rootvg=null;
    /**
     * Static handle to the current activity, read by InitChannelSdk and by the showInsert
     * callbacks; it is set in onCreate only after the expiry check passes, so those users need
     * onCreate to have reached that point.
     */
    public static Activity td_activity;
    private int specialflag=0;
    public EgretNativeAndroid nativeAndroid=null;
    /**
     * Set together with td_activity in onCreate, so it points at the most recently created
     * instance.
     */
    public static shootAndroid shootinstance=null;
    PowerManager powermanager;
    /**
     * Partial wake lock created in onCreate and held only while the activity runs in the
     * foreground; onPause releases it and onResume takes it again.
     */
    PowerManager.WakeLock wakeLock;  // 锁屏
    private int VersionTipidx=0;
    private static Timer VersionTipTimer;
    private String[] Versiontipstr=null;
    private WelcomeLayer welcomelayer=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	//欢迎界面需要
        SdkManager.checkStartFromGameCenter(getApplicationContext(), this.getIntent()); //检测是否是从游戏盒子

        powermanager= (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is tagged with the class name. It is taken before the expiry check, so it is
        // held even when onCreate returns early.
        wakeLock = powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                this.getClass().getName());
        // PerState holds one character per runtime permission at positions 0 to 3, which
        // onRequestPermissionsResult updates. An empty or too-short stored value is reset to
        // "9999" so that every one of those positions exists.
        SdkManager.PerState = ChannelSdk.getDBValue(this,"perstate");
        if (SdkManager.PerState.isEmpty() || SdkManager.PerState.length()<4) SdkManager.PerState="9999";

        if(wakeLock!=null){
            wakeLock.acquire();
        }
        //旧版本的过期账号
        if (SdkManager.GameIsExpire()) return;

    	td_activity=this;
    	shootinstance=this;

        // The SDK setup calls run in this order, with the context given to appdata first and the
        // channel configuration loaded before the defaults are imported. The Egret player is built
        // last, after that setup.
        appdata.SetContext(this);
        SdkManager.InitGloblParaBeforeInitFsSdk();
        SdkManager.GetUsercodeFromOaid(this);
        appdata.GetChannelConf(this);
        SdkManager.SetChannelImportFsDefConf();
        InitEgretSdk(td_activity);
        //设置内容页面优先级置上
        if(SdkManager.languageid>1) {
            rootvg=this.findViewById(android.R.id.content);
        }
        welcomelayer=new WelcomeLayer(td_activity,rootvg);
    }

    /**
     * Initializes the channel SDK and Umeng analytics for td_activity, so it must be called only
     * after onCreate has set that field. The Umeng channel label joins the game code and the
     * business channel id with an underscore, and page collection is left to manual calls, which
     * onResume and onPause supply.
     */
    public static  void InitChannelSdk(){
        ChannelSdk.InitSdk(td_activity);
        UMConfigure.init(td_activity, "UMENG_APPKEY_PLACEHOLDER", appdata.GameCode + "_" + appdata.BusChannelid, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);

    }
    @Override
    protected void onStop() {
    	super.onStop();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Wake locks are reference-counted by default, so the isHeld check keeps the count at one
        // across repeated resumes, and the single release in onPause is enough.
        if(wakeLock!=null){
            if(!wakeLock.isHeld()){
                wakeLock.acquire();
            }
        }
        SdkManager.DoMainActivityCloseFs();
        MobclickAgent.onResume(this);
        // nativeAndroid is created in InitEgretSdk, which runs only when onCreate gets past the
        // expiry check.
        nativeAndroid.resume();
        // A foreground flag for SdkManager; onPause clears it again.
        SdkManager.ActivityIsResumed=true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(wakeLock!=null && wakeLock.isHeld()){
            wakeLock.release();
        }
        MobclickAgent.onPause(this);
        nativeAndroid.pause();
        SdkManager.ActivityIsResumed=false;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lock is released only if it is held, since onPause may already have released it. It
        // is then dropped so that later lifecycle calls skip it.
        if(wakeLock!=null && wakeLock.isHeld()){
            wakeLock.release();
            wakeLock = null;
        }
        Udate.BetweenTimeOfDD(appdata.CheckfinishDateno); //修改流失表的最近退出时间
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same game-center launch check as onCreate when an already running activity
        // receives a new launch intent.
        SdkManager.checkStartFromGameCenter(getApplicationContext(),intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode  = event.getKeyCode();
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                // Only the first key-down of the back key is consumed and handed to
                // ChannelSdk.ExitGame. Auto-repeated presses and all other keys go to the default
                // dispatch.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    ChannelSdk.ExitGame();
                    return true;
                }
                break;
            case KeyEvent.ACTION_UP:
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 99999 are handled. The loop stops at the shorter of the
        // two arrays, so a mismatched grantResults cannot go out of bounds.
        if (requestCode == 99999) {
            if (permissions != null && permissions.length > 0) {
                int l=Math.min(permissions.length,grantResults.length);
                for(int i=0;i<l;i++){
                    switch(permissions[i]){
                        case Manifest.permission.READ_PHONE_STATE:
                            // Each known permission maps to a fixed slot: phone state 0, storage
                            // 1, coarse location 2, fine location 3. PERMISSION_GRANTED is 0 and
                            // PERMISSION_DENIED is -1, so a grant passes 0 and a denial passes 8.
                            // Other permissions leave the string unchanged.
                            SdkManager.PerState= Ustr.UpdateStrIndex(SdkManager.PerState,0,grantResults[i]>= PackageManager.PERMISSION_GRANTED ? 0:8);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            SdkManager.PerState=Ustr.UpdateStrIndex(SdkManager.PerState,1,grantResults[i]>=PackageManager.PERMISSION_GRANTED ? 0:8);
                            break;
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            SdkManager.PerState=Ustr.UpdateStrIndex(SdkManager.PerState,2,grantResults[i]>=PackageManager.PERMISSION_GRANTED ? 0:8);
                            break;
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            SdkManager.PerState=Ustr.UpdateStrIndex(SdkManager.PerState,3,grantResults[i]>=PackageManager.PERMISSION_GRANTED ? 0:8);
                            break;
                    }
                }
                // The updated string is saved under the same "perstate" key that onCreate reads,
                // so the state survives restarts.
                ChannelSdk.setDBValue(this,"perstate",SdkManager.PerState);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /** egret start **/
    private void InitEgretSdk(Activity myactivity) {
        // The player object is assigned before any check, so nativeAndroid is non-null after this
        // call even if the GL ES check or initialize fails. Both early returns skip the callback
        // registration, setContentView and WelcomeState=2.
        nativeAndroid = new EgretNativeAndroid(myactivity);

        if (!nativeAndroid.checkGlEsVersion()) {
            return;
        }
        /**
         * 设置调试模式,发布时请使用 false
         */
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        /**
         * 设置启动加载进程的超时值,毫秒
         */
        nativeAndroid.config.loadingTimeout = 0;

        // egret  外部网址
        if (!nativeAndroid.initialize("http://tool.egret-labs.org/Weiduan/game/index.html")) {
            return;
        }

        //外部接口监听
        //充值接口
        nativeAndroid.setExternalInterface("pay", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChannelSdk.BeginReward("gems"+message,message);   //“gems69”充值69可得钻石 项目名称gems的意思就是钻石
                    }
                });
            }
        });
        //插屏互弹
        nativeAndroid.setExternalInterface("callInsert1", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SdkManager.EgretShowtype=2;
                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(2, 2,1,5,"",0, -1,-1,0);
                    }
                });
            }
        });
        //退出接口
        nativeAndroid.setExternalInterface("exitApp", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChannelSdk.ExitDefault();
                    }
                });
            }
        });
        //视频广告接口
        nativeAndroid.setExternalInterface("callVideo", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SdkManager.EgretShowtype=2;
                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(2, 1,1,5,"",0, 2,2,0);
                    }
                });
            }
        });
        //创建视频广告接口
        nativeAndroid.setExternalInterface("createVideo", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SdkManager.EgretShowtype=2;
                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(2, 1,1,5,"",0, 2,2,0);
                    }
                });
            }
        });
        //插屏接口
        nativeAndroid.setExternalInterface("callInsert", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An interstitial is not requested while the banner mode (3) is active.
                        if(SdkManager.EgretShowtype==3) return;
                        SdkManager.EgretShowtype=1;
                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(1, 3,1,5,"",0, 1,2,0);
                    }
                });
            }
        });
        //插屏接口1
        nativeAndroid.setExternalInterface("callInsert1", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(SdkManager.EgretShowtype==3) return;
                        SdkManager.EgretShowtype=1;
                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(11, 1,1,5,"",0, -1,-1,0);
                    }
                });
            }
        });
        //插屏接口2
        nativeAndroid.setExternalInterface("callInsert2", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(SdkManager.EgretShowtype==3) return;
                        SdkManager.EgretShowtype=1;
                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(13, 1,1,5,"",0, -1,-1,0);
                    }
                });
            }
        });
        //Banner接口
        nativeAndroid.setExternalInterface("bannerShow", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //判断
                        if(SdkManager.EgretShowtype == 1) return;
                        SdkManager.EgretShowtype=3;

                        SdkManager.EgretRunningGroupserialid=SdkManager.ShowAdv(3, 3,0,2,"",0, -1,-1,0);

                    }
                });
            }
        });

        //Banner接口隐藏
        nativeAndroid.setExternalInterface("bannerHide", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        appdata.ShowLog(8,"egret  bannerHide  begin ",false);
                        // Closes the ad group stored in EgretBannerGroupid, then clears both the
                        // mode and the stored group id so the next bannerShow starts from -1.
                        SdkManager.CloseAdv(SdkManager.EgretBannerGroupid,3);

                        SdkManager.EgretShowtype=-1;
                        SdkManager.EgretBannerGroupid=-1;

                    }
                });
            }
        });
        //更多精品游戏接口
        nativeAndroid.setExternalInterface("moreGame", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //回去退出视频播放状态
                        SdkManager.EgretShowtype=-1;
                    }
                });
            }
        });
        //游戏插屏
        nativeAndroid.setExternalInterface("showInsert", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                // These two callbacks post through td_activity rather than
                // appdata.getmainActivity(). They also ignore EgretShowtype and discard the
                // returned group id.
                td_activity.runOnUiThread( new Runnable(){
                    @Override
                    public void run() {
                        appdata.ShowLog(8,"egret  showInsert  begin ",false);
                        SdkManager.ShowAdv(1, 1,0,5,"",0, -1,-1,0);

                    }
                });
            }
        });
        //游戏强制插屏
        nativeAndroid.setExternalInterface("showInsertForce", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                td_activity.runOnUiThread( new Runnable(){
                    @Override
                    public void run() {
                        appdata.ShowLog(8,"egret  showInsertForce  begin ",false);
                        SdkManager.ShowAdv(1, 3,1,5,"",0, 1,2,0);

                    }
                });
            }
        });
        // The Egret root layout becomes the activity's content. Its reference is kept in rootvg
        // for WelcomeLayer unless onCreate replaces it based on languageid.
        setContentView(nativeAndroid.getRootFrameLayout());
        rootvg=nativeAndroid.getRootFrameLayout();
        setInterfaces();
        // Set only when both the GL ES check and initialize succeed.
        SdkManager.WelcomeState=2;
    }

    private void setExternalInterfaces() {
        // Echoes each "sendToNative" message back to the script through "sendToJS" with a prefix;
        // for example, "hi" comes back as "Native get message: hi".
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                nativeAndroid.callExternalInterface("sendToJS", "Native get message: " + message);
            }
        });
    }

    private void setInterfaces() {
        setExternalInterfaces();
    }


    public void HideSplash(){
    }

    /** egret over **/
}
