/* Stand-in for the Xiaomi game center SDK (not served by a registry; billing and sign-in are not
 * rebuilt). Login answers that no account signed in, billing answers unpaid (a pay failure code), the
 * exit dialog answers that the player confirmed. It keeps what it was asked. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    public static final int CODE_LOGIN_FAIL = -102;
    public static final int CODE_PAY_FAIL = -18003;
    public static final int CODE_EXIT_CONFIRMED = 10001;
    private static final MiCommplatform instance = new MiCommplatform();

    //支付的回答, 不付款: 只有测试代码可把它改为0(已付款)
    static int payAnswer = CODE_PAY_FAIL;
    private boolean userAgreed = false;
    private int loginTimes = 0;
    private MiBuyInfo lastBuyInfo = null;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        loginTimes++;
        listener.finishLoginProcess(CODE_LOGIN_FAIL, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payAnswer);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(CODE_EXIT_CONFIRMED);
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }
}
