/*
 * Checks the game activity's life cycle and its ties to the services: what launch sets up, the
 * privacy gate, the exit paths, stored permission answers, pause and resume with the wake lock and
 * the ad state, and the version control that can block a start. Tests that change a private static
 * through reflection restore it in finally, since GameTest resets only its own list of fields.
 */
package com.torrerex.stickvv.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.Arrays;

public class LaunchTest extends GameTest {
    @Test
    public void launchJoinsTheGameToItsServices() {
        launch();
        // The web view loads the game's start page and registers the JavaScript interfaces; its
        // root frame layout is the root view group that ad views fall back to.
        assertEquals("http://tool.egret-labs.org/Weiduan/game/index.html", game.nativeAndroid.getUrl());
        assertEquals(13, game.nativeAndroid.getInterfaceNames().size());   // 14 registered, "callInsert1" twice
        assertEquals(game.nativeAndroid.getRootFrameLayout(), game.rootvg);
        assertEquals(game, appdata.getmainActivity());
        assertEquals("mi", SdkManager.GetChannel());
        // IsInCheckdate is off with GameTest's check day, and launch stores the default user code.
        assertFalse(appdata.IsInCheckdate);
        assertEquals("0000", ChannelSdk.getDBValue(game, "usercode"));
        assertNotNull(appdata.GetBannerPara(259));
        // No consent is stored yet, so the privacy layer is on screen.
        assertNotNull(game.findViewById(R.id.welcome_agree));
    }

    @Test
    public void sendToNativeEchoesToTheGame() {
        launch();
        js("sendToNative", "hi");
        assertEquals(Arrays.asList("sendToJS:Native get message: hi"), sent());
    }

    @Test
    public void privacyGateStartsTheChannelSdkOnlyAfterAgree() {
        // The login count is read before launch because the SDK instance keeps it across launches;
        // nothing logs in until the player agrees.
        int logins = MiCommplatform.getInstance().getLoginTimes();
        launch();
        TextView content = game.findViewById(R.id.welcome_content);
        assertEquals(WelcomeActivity.privacytext, content.getText().toString());
        game.findViewById(R.id.welcome_text2).performClick();
        assertEquals(SdkManager.GetPrivacyInfo(2), content.getText().toString());
        assertEquals(logins, MiCommplatform.getInstance().getLoginTimes());

        // Agree removes the layer, sets PrivacyAgreeed, marks the user as agreed in the Mi SDK,
        // logs in once and initialises the Umeng configuration.
        game.findViewById(R.id.welcome_agree).performClick();
        assertNull(game.findViewById(R.id.welcome_content));
        assertTrue(SdkManager.PrivacyAgreeed);
        assertTrue(MiCommplatform.getInstance().isUserAgreed());
        assertEquals(logins + 1, MiCommplatform.getInstance().getLoginTimes());
        assertTrue(UMConfigure.getInitStatus());

        // the next start goes straight through
        SdkManager.PrivacyAgreeed = false;
        // The stored flag makes this launch skip the layer, set PrivacyAgreeed again and log in
        // once more.
        launch();
        assertNull(game.findViewById(R.id.welcome_content));
        assertTrue(SdkManager.PrivacyAgreeed);
        assertEquals(logins + 2, MiCommplatform.getInstance().getLoginTimes());
    }

    @Test
    public void disagreeExits() {
        launch();
        // Disagree finishes the game and kills the process.
        game.findViewById(R.id.welcome_disagree).performClick();
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyExitsThroughTheXiaomiDialog() {
        launch();
        // The back key goes through the Mi SDK's exit path, which here finishes the game and kills
        // the process.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void exitByChannel() {
        launch();
        // The first channel id does not end the game; the second ends it only after 60 ms of main
        // looper time; the third, on a new launch, ends it at once.
        appdata.Channelid = "oppo";
        ChannelSdk.ExitGame();
        assertFalse(game.isFinishing());
        appdata.Channelid = "m4399";
        ChannelSdk.ExitGame();
        assertFalse(game.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
        assertTrue(game.isFinishing());
        launch();
        appdata.Channelid = "tencent";
        ChannelSdk.ExitGame();
        assertTrue(game.isFinishing());
    }

    @Test
    public void permissionAnswersAreStoredAndReadAtTheNextStart() {
        launch();
        // Answers to request 99999 with phone state granted and fine location denied give PerState
        // "0998"; an answer to another request code leaves the stored perstate value as it was.
        game.onRequestPermissionsResult(99999,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("0998", SdkManager.PerState);
        game.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("0998", ChannelSdk.getDBValue(game, "perstate"));
        // PerState is overwritten so the next launch has to read it back from storage.
        SdkManager.PerState = "9999";
        launch();
        assertEquals("0998", SdkManager.PerState);
    }

    @Test
    public void pauseAndResumeKeepTheWakeLockAndTheEngineInStep() throws Exception {
        ActivityController<shootAndroid> controller = Robolectric.buildActivity(shootAndroid.class).setup();
        game = controller.get();
        // The wake lock is held while resumed and released on pause and on destroy; pause also
        // pauses the engine and clears ActivityIsResumed.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        controller.pause();
        assertFalse(lock.isHeld());
        assertTrue(game.nativeAndroid.isPaused());
        assertFalse(SdkManager.ActivityIsResumed);

        // an ad that the player left the game through ends when the game comes back
        SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 0);
        int groupid = lastSerialId();
        base.GetSerialObj(groupid).put("resume", 1).put("resumeshowidx", 7);
        appdata.CurMainActivityGroupserialid = groupid;
        SdkManager.EgretShowtype = 2;
        // On resume the group sends reward success to the game, "3" is stored under
        // showidxstate_7, and resume moves from 1 to 2.
        controller.resume();
        assertTrue(lock.isHeld());
        assertFalse(game.nativeAndroid.isPaused());
        assertTrue(sent().contains("rewardResult:success"));
        assertEquals("3", ChannelSdk.getDBValue(game, "showidxstate_7"));
        assertEquals(2, base.GetSerialObj(groupid).getInt("resume"));

        controller.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }

    @Test
    public void anExpiredVersionDoesNotStart() throws Exception {
        Field info = SdkManager.class.getDeclaredField("VersionCrlInfo");
        info.setAccessible(true);
        try {
            // "0#1#0" marks the game expired, so create leaves nativeAndroid null.
            info.set(null, "0#1#0");
            assertTrue(SdkManager.GameIsExpire());
            shootAndroid expired = Robolectric.buildActivity(shootAndroid.class).create().get();
            assertNull(expired.nativeAndroid);
            SdkManager.DefCheckDateno = 29991231;
            assertFalse(SdkManager.GameIsExpire());   // not yet at the day
            SdkManager.DefCheckDateno = 20230410;
            // A 1 in the third field, or a demo marker in the first, keeps the game from expiring;
            // a malformed value counts as neither demo nor expired.
            info.set(null, "0#1#1");
            assertFalse(SdkManager.GameIsExpire());
            info.set(null, "1#0#0");
            assertFalse(SdkManager.GameIsExpire());
            assertTrue(SdkManager.IsDemoTest());
            info.set(null, "x#y");
            assertFalse(SdkManager.IsDemoTest());
            assertFalse(SdkManager.GameIsExpire());
        } finally {
            // Restored in finally so the private static does not leak into later tests.
            info.set(null, "0#0#0");
        }
    }
}
