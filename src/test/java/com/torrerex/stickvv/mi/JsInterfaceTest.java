/*
 * Calls the game's JavaScript bridge and SdkManager.ShowAdv under different static settings and
 * checks what reaches the ad service, the Mi billing SDK, toasts and the messages sent back to the
 * game. It covers pay, rewarded video, interstitials and banners, exit, the ShowAdv refusal rules
 * inside and outside the check period, the rate limit on EgretInterface.ShowAdv and the cocos2dx
 * bridge.
 */
package com.torrerex.stickvv.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.umeng.commsdk.srtx.datas.appdata;
import com.welvolin.tools.EgretInterface;
import com.welvolin.tools.JavaInterface;
import com.welvolin.tools.SdkManager;
import com.xiaomi.gamecenter.sdk.Billing;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class JsInterfaceTest extends GameTest {
    @Test
    public void payGoesToXiaomiAndOnlyAPaidOrderRewards() {
        launch();
        // The pay amount is passed on as a number, and a failed order sends nothing back; text
        // that is not a number gives amount 0.
        js("pay", "6");
        assertEquals(6, MiCommplatform.getInstance().getLastBuyInfo().getAmount());
        assertTrue(sent().isEmpty());
        js("pay", "six");
        assertEquals(0, MiCommplatform.getInstance().getLastBuyInfo().getAmount());

        // Only once billing answers 0 does a pay send payResult:success.
        Billing.answer(0);
        js("pay", "30");
        assertEquals(Arrays.asList("payResult:success"), sent());
    }

    @Test
    public void rewardedVideoFailsWithAdsOffAndAsksForThePhoneState() {
        launch();
        // With ads off the video fails at once and EgretShowtype stays -1; the phone-state
        // permission is requested with request code 99999.
        js("callVideo", "");
        assertEquals(Arrays.asList("rewardResult:fail"), sent());
        assertEquals(-1, SdkManager.EgretShowtype);
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(99999, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void aVideoAskedWithRewardContentIsTurnedDownWithAToast() {
        launch();
        // Type 2 with reward text returns -1, shows the toast through the main looper and makes no
        // request.
        assertEquals(-1, SdkManager.ShowAdv(2, 2, 1, 5, "z1|3|1|gems|0", 0, -1, -1, 0));
        idle();
        assertEquals("暂未提供视频奖励..", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest());
    }

    @Test
    public void aDemoBuildRewardsNoVideo() throws Exception {
        launch();
        // VersionCrlInfo is private and static, so it is set through reflection and put back in
        // finally; this keeps later tests on the normal build.
        Field info = SdkManager.class.getDeclaredField("VersionCrlInfo");
        info.setAccessible(true);
        try {
            info.set(null, "1#0#0");
            js("createVideo", "");
            assertTrue(sent().isEmpty());
            assertEquals("广告激励暂不能使用,请谅解..", ShadowToast.getTextOfLatestToast());
        } finally {
            info.set(null, "0#0#0");
        }
    }

    @Test
    public void interstitialsFollowTheShowAdvRulesAndABannerBlocksThem() {
        launch();
        lastRequest();
        js("callInsert", "");
        // callInsert asks for vplaceid 5.
        assertEquals(5, lastRequest().optInt("vplaceid"));
        js("showInsertForce", "");
        assertNotNull(lastRequest());
        // While a banner shows, EgretShowtype is 3, and both callInsert and callInsert1 are
        // refused without changing it; bannerHide resets it to -1.
        js("bannerShow", "");
        assertEquals(3, SdkManager.EgretShowtype);
        js("callInsert", "");
        js("callInsert1", "");
        assertNull(lastRequest());
        assertEquals(3, SdkManager.EgretShowtype);
        js("bannerHide", "");
        assertEquals(-1, SdkManager.EgretShowtype);
        js("callInsert", "");
        assertNotNull(lastRequest());
        // plain interstitials without a fallback are refused while the native ratio is under 5
        js("showInsert", "");
        assertNull(lastRequest());
        js("callInsert2", "");
        assertNull(lastRequest());
        // None of these refusals sends a message to the game.
        assertTrue(sent().isEmpty());
    }

    @Test
    public void moreGameLeavesTheAdState() {
        launch();
        js("bannerShow", "");
        // moreGame resets EgretShowtype from the banner's 3 to -1.
        js("moreGame", "");
        assertEquals(-1, SdkManager.EgretShowtype);
    }

    @Test
    public void exitAppExitsAtOnce() {
        launch();
        js("exitApp", "");
        // exitApp both finishes the activity and kills the process.
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void showAdvRules() {
        launch();
        lastRequest();
        // banner digit 3 of partmode: 1 only outside the review period, 2 only inside it
        assertTrue(SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 200) < 0);
        assertNull(lastRequest());
        SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 100);
        assertNotNull(lastRequest());
        // a banner whose fallback is a banner fails
        assertEquals(-1, SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 3, -1, 0));
        assertNull(lastRequest());

        // at most three battle refresh ads a battle
        SdkManager.ReportBattleState(1, 1, 0, 0, 0);
        for (int i = 0; i < 3; i++) {
            SdkManager.ShowAdv(163, 3, 1, 5, "", 0, 1, -1, 0);
            assertNotNull(lastRequest());
        }
        assertEquals(-1, SdkManager.ShowAdv(163, 3, 1, 5, "", 0, 1, -1, 0));
        assertNull(lastRequest());
        // All three count for the current battle; a new battle report resets the count, so the
        // call below goes through.
        assertEquals(3, SdkManager.GetHighAdvBattlenum(0));
        SdkManager.ReportBattleState(1, 1, 0, 0, 0);
        SdkManager.ShowAdv(163, 3, 1, 5, "", 0, 1, -1, 0);
        assertNotNull(lastRequest());
    }

    @Test
    public void duringReviewTheBannerDigitAndTheChannelRulesApply() {
        // The check day is set to tomorrow's yyyyMMdd before launch, which turns IsInCheckdate on
        // for today.
        SdkManager.DefCheckDateno = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L)));
        launch();
        assertTrue(appdata.IsInCheckdate);
        lastRequest();
        // Inside the check period the partmode digits flip: 200 goes through and 100 is refused.
        SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 200);
        assertNotNull(lastRequest());
        assertEquals(-1, SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 100));
        assertNull(lastRequest());
        // With this channel id, a type 2 ad is refused with the same toast as a rewarded video
        // with reward text.
        appdata.Channelid = "bili";
        assertEquals(-1, SdkManager.ShowAdv(5, 2, 1, 5, "", 0, -1, -1, 0));
        idle();
        assertEquals("暂未提供视频奖励..", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest());
        // no plain interstitial from the front end during review
        EgretInterface.ShowAdv(1);
        assertNull(lastRequest());
    }

    @Test
    public void egretShowAdvIsRateLimited() throws Exception {
        launch();
        // bigtimes and smalltime are private static counters, read through reflection; two calls
        // of each kind raise each counter by just one.
        Field bigtimes = EgretInterface.class.getDeclaredField("bigtimes");
        Field smalltime = EgretInterface.class.getDeclaredField("smalltime");
        bigtimes.setAccessible(true);
        smalltime.setAccessible(true);
        int big = bigtimes.getInt(null), small = smalltime.getInt(null);
        EgretInterface.ShowAdv(1);
        EgretInterface.ShowAdv(1);
        EgretInterface.ShowAdv(0);
        EgretInterface.ShowAdv(0);
        assertEquals(big + 1, bigtimes.getInt(null));
        assertEquals(small + 1, smalltime.getInt(null));
    }

    @Test
    public void cocos2dxBridge() {
        launch();
        // With pay key 7 mapped, get_mall_item(7) returns the item name; pay(7, 1) returns 0, and
        // with billing set to fail the last buy amount reads 0.
        SdkManager.PaycodeMap.put("7", "600|月卡|hw7|mi7");
        assertEquals(1, JavaInterface.showBanner(2));
        assertEquals(1, JavaInterface.showAdScreen(1));
        assertEquals(0, JavaInterface.showVideoAd(2));
        assertEquals(0, JavaInterface.showRewardAd(2));
        assertEquals(1, JavaInterface.destroyBanner());
        assertEquals("月卡", JavaInterface.get_mall_item(7));
        assertEquals("mi", JavaInterface.getDistrict());
        assertEquals(1, JavaInterface.showPayInfo());
        assertEquals(0, JavaInterface.showRewardVideo());
        assertEquals(0, JavaInterface.pay(7, 1));
        assertEquals(0, MiCommplatform.getInstance().getLastBuyInfo().getAmount());
        assertFalse(game.isFinishing());
        // ExitApp returns 0 and finishes the activity.
        assertEquals(0, JavaInterface.ExitApp());
        assertTrue(game.isFinishing());
    }
}
