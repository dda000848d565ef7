/*
 * Base for the Robolectric tests. It resets the static SdkManager and appdata fields before each
 * test, launches shootAndroid through the full create, start and resume path, and drives the
 * game's JavaScript side through nativeAndroid. js calls a named interface and then runs the main
 * looper, so posted UI work is done before any assertion; sent reads what went back to the game.
 */
package com.torrerex.stickvv.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;
import com.welvolin.tools.SdkManager;
import com.xiaomi.gamecenter.sdk.Billing;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Launches the game as Robolectric does and plays its JavaScript side; resets the static state. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected shootAndroid game;

    @Before
    public void resetStatics() {
        SdkManager.EgretShowtype = -1;
        SdkManager.EgretBannerGroupid = -1;
        SdkManager.EgretInnerGroupid = -1;
        SdkManager.Usercode = "";
        SdkManager.IsAdult = true;
        SdkManager.IsloginUser = true;
        SdkManager.PrivacyAgreeed = false;
        SdkManager.PaycodeMap.clear();
        // This fixed check day keeps IsInCheckdate off, as LaunchTest expects, unless a test sets
        // its own day before launch.
        SdkManager.DefCheckDateno = 20230410;
        appdata.CurMainActivityGroupserialid = -1;
        // Pay answers fail by default; a test calls Billing.answer(0) when it needs a paid order.
        Billing.answer(MiCommplatform.CODE_PAY_FAIL);
    }

    protected shootAndroid launch() {
        game = Robolectric.buildActivity(shootAndroid.class).setup().get();
        return game;
    }

    protected void js(String name, String message) {
        game.nativeAndroid.call(name, message);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected List<String> sent() {
        return game.nativeAndroid.getSentToGame();
    }

    /** The request that last reached the ad service, or null. */
    protected static JSONObject lastRequest() {
        return base.GetSerialObj(lastSerialId());
    }

    protected static int lastSerialId() {
        // getSerialID is taken as the next id to hand out, so one less is the latest group.
        return appdata.getSerialID() - 1;
    }
}
