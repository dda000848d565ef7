/*
 * Holds the privacy summary text and keeps a static reference to the live instance between
 * onCreate and onDestroy.
 */
package com.torrerex.stickvv.mi;

import android.app.Activity;
import android.os.Bundle;

//欢迎界面 (本渠道包不作为启动界面)
public class WelcomeActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    public static WelcomeActivity Instance = null;
    //隐私协议简要说明
    public static String privacytext = "亲爱的玩家,欢迎来到火柴人战争!\n" +
            "我们非常重视您的个人信息和隐私保护。在您开始游戏之前,请认真阅读《用户协议》《隐私政策》和《第三方SDK》清单,了解我们如何收集、使用、存储和保护您的个人信息。\n" +
            "1. 为了保障游戏的正常运行与账号安全,我们会收集必要的设备信息(如设备标识、系统版本、网络状态)。\n" +
            "2. 为了防沉迷和实名认证,我们会通过渠道账号获取您的实名状态。\n" +
            "3. 电话状态、存储和位置权限均在使用相关功能时向您申请,您可以拒绝或随时在系统设置中关闭。\n" +
            "4. 未经您的同意,我们不会向第三方提供您的个人信息。\n" +
            "点击\"同意\"即表示您已阅读并同意上述协议;点击\"不同意\"将退出游戏。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Instance = null;
    }
}
