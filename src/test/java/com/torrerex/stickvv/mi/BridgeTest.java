/*
 * Exercises the SdkManager calls that the game's front end and ad code reach: play-time and minor
 * tips, the minors and relogin layers, the ad-free screen, channel and holiday info, battle
 * reports and grades, banner geometry and position replacement, channel gifts, network state, the
 * stored user code, pay codes with reward flows, and recorded data. Each test launches the game
 * after GameTest has reset the statics, and many tests set static fields directly to reach a
 * branch.
 */
package com.torrerex.stickvv.mi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.umeng.commsdk.srtx.datas.FsEvent;
import com.umeng.commsdk.srtx.datas.appdata;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;
import com.welvolin.tools.ibooster;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Calendar;

public class BridgeTest extends GameTest {
    @Test
    public void playDurationTipByPlayer() {
        launch();
        // An adult, logged-in player gets no tip.
        assertEquals("", SdkManager.GetCheckPlayDurationTip());
        SdkManager.IsloginUser = false;
        assertTrue(SdkManager.GetCheckPlayDurationTip().contains("未登录"));
        SdkManager.IsAdult = false;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        // The minors tip is expected except in the 20:00 hour on Friday, Saturday or Sunday, so
        // the expectation is computed from the real clock instead of being fixed.
        boolean weekendHour = (day == Calendar.FRIDAY || day == Calendar.SATURDAY || day == Calendar.SUNDAY) && c.get(Calendar.HOUR_OF_DAY) == 20;
        assertEquals(!weekendHour, SdkManager.GetCheckPlayDurationTip().contains("未成年"));
        // With HaveAuthored off no tip is given at all, even for a minor who is not logged in.
        appdata.HaveAuthored = false;
        assertEquals("", SdkManager.GetCheckPlayDurationTip());
    }

    @Test
    public void minorsSeeTheWarningLayerAndTheReloginLayer() {
        launch();
        SdkManager.PaycodeMap.put("gems100", "100|钻石|hw100|mi100");
        // ShowPurchase returns 0 for adults and minors alike; only for a minor does it also put up
        // the minors layer.
        assertEquals(0, SdkManager.ShowPurchase(1, "gems100", -1, ""));
        assertNull(game.findViewById(R.id.youngman_content));
        SdkManager.IsAdult = false;
        assertFalse(SdkManager.ShowPlayChargeTip(99));
        assertEquals(0, SdkManager.ShowPurchase(1, "gems100", -1, ""));
        TextView tip = game.findViewById(R.id.youngman_content);
        assertTrue(tip.getText().toString().contains("未成年人"));
        // Clicking the layer's button removes it.
        game.findViewById(R.id.young_btn).performClick();
        assertNull(game.findViewById(R.id.youngman_content));
        // A warning with this short text puts up no layer, while the longer text further down
        // does, and its button ends the game.
        SdkManager.ShowPlayWarningTip(true, "短");
        assertNull(game.findViewById(R.id.young_btn));

        // No relogin view appears while the player is logged in; once IsloginUser is false it
        // appears, and its button removes it.
        SdkManager.ShowReloginView();
        assertNull(game.findViewById(R.id.relogin_btn));
        SdkManager.IsloginUser = false;
        SdkManager.ShowReloginView();
        game.findViewById(R.id.relogin_btn).performClick();
        assertNull(game.findViewById(R.id.relogin_btn));

        SdkManager.ShowPlayWarningTip(true, SdkManager.GetCheckPlayDurationTip() + "..........");
        game.findViewById(R.id.young_btn).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void adFreePackageOpensItsScreenOutsideReview() {
        launch();
        // Outside the check period the call returns true and starts FsFreeActivity; the captured
        // intent is then built into that screen so its text can be read.
        assertTrue(SdkManager.AddFsFreePackage());
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(FsFreeActivity.class.getName(), started.getComponent().getClassName());
        FsFreeActivity screen = Robolectric.buildActivity(FsFreeActivity.class, started).setup().get();
        assertEquals("免广告积分: 0 / 100", ((TextView) screen.findViewById(R.id.fsfree_score)).getText().toString());
        screen.findViewById(R.id.fsfree_close).performClick();
        assertTrue(screen.isFinishing());
        // Inside the check period the same call returns false.
        appdata.IsInCheckdate = true;
        assertFalse(SdkManager.AddFsFreePackage());
    }

    @Test
    public void infoForTheFrontEnd() {
        launch();
        // The channel state is sixteen '#'-separated fields led by the channel name.
        assertEquals("mi#0#0#0#1#0#0#1#0#0#0#1#0.0#0#0#0", SdkManager.GetChannelState());
        assertTrue(SdkManager.GetNewVersionInfo().startsWith("2023.1.1#"));
        assertEquals(6, SdkManager.GetNewVersionInfo().split("#").length);
        // Privacy text 0 is the summary, texts 1 to 3 differ from each other, and any other index
        // gets the fallback text.
        assertEquals(WelcomeActivity.privacytext, SdkManager.GetPrivacyInfo(0));
        assertNotEquals(SdkManager.GetPrivacyInfo(1), SdkManager.GetPrivacyInfo(3));
        assertEquals("暂无信息", SdkManager.GetPrivacyInfo(4));
        assertEquals(3, SdkManager.GetChannelidx(0));
        assertEquals(4, SdkManager.GetChannelidx(1));
        assertEquals(241364, SdkManager.GetFsControlPara());
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so on the fifth of March this builds "#205"; IsHoliday is
        // expected true when holidaystr holds today's tag and notholidaystr does not.
        String today = String.format("#%d%02d", c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        appdata.holidaystr = today;
        appdata.notholidaystr = "";
        assertTrue(SdkManager.IsHoliday());
        // A match in notholidaystr wins over one in holidaystr.
        appdata.notholidaystr = "#99" + today;
        assertFalse(SdkManager.IsHoliday());
        appdata.holidaystr = "";
        appdata.notholidaystr = "";
        // With both lists empty only Saturday and Sunday count as holidays.
        int day = c.get(Calendar.DAY_OF_WEEK);
        assertEquals(day == Calendar.SATURDAY || day == Calendar.SUNDAY, SdkManager.IsHoliday());
    }

    @Test
    public void finishedBattlesAreStoredAndGradeThePlayer() {
        launch();
        assertEquals(0, SdkManager.GetUserGrade());
        // Three reports with 1 in the second and fourth arguments end the battle and give grade 3,
        // but seven give only grade 4, so the grade is not the plain count.
        SdkManager.ReportBattleState(1, 1, 0, 0, 0);
        assertTrue(appdata.Isinbattle);
        SdkManager.ReportBattleState(1, 0, 0, 1, 0);
        assertTrue(appdata.Isinbattle);
        for (int i = 0; i < 3; i++) SdkManager.ReportBattleState(1, 1, 0, 1, 0);
        assertFalse(appdata.Isinbattle);
        assertEquals(3, SdkManager.GetUserGrade());
        for (int i = 0; i < 4; i++) SdkManager.ReportBattleState(1, 1, 0, 1, 0);
        // After a new launch the finished count and the grade still match the seven finishing
        // reports.
        launch();
        assertEquals(7, appdata.HaveFinishedLevelNum);
        assertEquals(4, SdkManager.GetUserGrade());
    }

    @Test
    public void bannerGeometry() throws Exception {
        launch();
        assertEquals(600, appdata.GetStandBannerWidth());
        // Position 10 has the banner parameters 1, 0, 960, 165, 420; the icon center of a 100 by
        // 50 icon in a group at that position is expected to be the third and fourth of these, 960
        // and 165.
        assertArrayEquals(new int[]{1, 0, 960, 165, 420}, appdata.GetBannerPara(10));
        assertEquals(0.5f, SdkManager.GetBannerScaleForStand(24), 0.01f);
        assertEquals(1.0f, SdkManager.GetBannerScaleForStand(999), 0f);

        SdkManager.ShowAdv(5, 3, 0, 10, "", 0, 1, -1, 0);
        assertArrayEquals(new int[]{960, 165}, SdkManager.GetIconCenterVect2(lastSerialId(), 100, 50));
        SdkManager.ShowAdv(5, 3, 0, 12, "", 0, 1, -1, 0);
        // For position 12 the expected center is 1582, 82, that is 1632 minus 50 and 130 minus 48;
        // an unknown serial id gives -1, -1.
        assertArrayEquals(new int[]{1632 - 50, 130 - 48}, SdkManager.GetIconCenterVect2(lastSerialId(), 100, 50));
        assertArrayEquals(new int[]{-1, -1}, SdkManager.GetIconCenterVect2(-5, 100, 50));

        appdata.SupportFsMode = 1;
        // With SupportFsMode 1 and 10000 as the last ShowAdv argument, the group's banner mode is
        // 1; an unknown serial id gives 0.
        SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 10000);
        assertEquals(1, SdkManager.GetBannerModeOfGroupserialid(lastSerialId()));
        assertEquals(0, SdkManager.GetBannerModeOfGroupserialid(-5));

        assertEquals("0", SdkManager.GetReplaceedPosid(1, 0));
        // Fskey[1] holds '#'-separated fields: the first is what GetReplaceedAppid(1) returns, the
        // second entry of the comma list replaces position 10, and the third field replaces
        // position 1; other positions and key index 4 give "0".
        appdata.Fskey[1] = "A#p1,p2#q1";
        assertEquals("p2", SdkManager.GetReplaceedPosid(10, 1));
        assertEquals("q1", SdkManager.GetReplaceedPosid(1, 1));
        assertEquals("0", SdkManager.GetReplaceedPosid(11, 1));
        assertEquals("0", SdkManager.GetReplaceedPosid(2, 1));
        assertEquals("0", SdkManager.GetReplaceedPosid(1, 4));
        assertEquals("A", SdkManager.GetReplaceedAppid(1));
        assertEquals("0", SdkManager.GetReplaceedAppid(-1));
    }

    @Test
    public void channelGiftEndsFailedWithoutTheServer() throws Exception {
        launch();
        assertEquals(0, SdkManager.ClaimChannelGift("gift1"));
        // Polls up to 100 times at 20 ms, about two seconds, while the state is still 0; with no
        // server reachable the claim ends at -1.
        for (int i = 0; i < 100 && SdkManager.GetChannelGiftState() == 0; i++) Thread.sleep(20);
        assertEquals(-1, SdkManager.GetChannelGiftState());
    }

    @Test
    public void withAdsOffTheNetworkCountsAsUpWithoutProbing() {
        launch();
        // With ads off the network state is 1 and OpenNetwork returns 0.
        assertEquals(1, SdkManager.JugeNetState(1));
        assertEquals(0, SdkManager.OpenNetwork());
    }

    @Test
    public void usercodeIsStoredOnceAndKept() {
        launch();
        // The first launch stores and returns "0000"; once a value is stored and Usercode is
        // cleared, the next launch reads the stored value.
        assertEquals("0000", SdkManager.GetAndroidUsercode());
        ChannelSdk.setDBValue(game, "usercode", "abc123");
        SdkManager.Usercode = "";
        launch();
        assertEquals("abc123", SdkManager.GetAndroidUsercode());
    }

    @Test
    public void payCodesAndRewardItems() throws Exception {
        launch();
        // Pay map values are price|name|hw code|mi code, read by the getters below; the hw code or
        // "Pay_" plus the key both map back to the key, and unknown codes give an empty string or
        // 0.
        SdkManager.PaycodeMap.put("gems6", "600|六颗宝石|hw6|mi6");
        assertEquals("六颗宝石", SdkManager.GetPayname("gems6"));
        assertEquals(600, SdkManager.GetPayprice("gems6"));
        assertEquals("hw6", SdkManager.GetHwPaycode("gems6"));
        assertEquals("mi6", SdkManager.GetMiPaycode("gems6"));
        assertEquals("gems6", SdkManager.GetPaycodeFromHwPaycode("hw6"));
        assertEquals("gems6", SdkManager.GetPaycodeFromHwPaycode("Pay_gems6"));
        assertEquals("", SdkManager.GetPayname("none"));
        assertEquals(0, SdkManager.GetPayprice("none"));
        assertEquals("", SdkManager.GetPaycodeFromHwPaycode("hw7"));

        // a completed reward ad grants a video item and opens the purchase for a cash item
        ChannelSdk.AddVideoRewardcodeInfo(2, "v1", "钻石", 0, 3);
        ChannelSdk.AddCashRewardcodeInfo(2, "gems6", "六颗宝石", 0, 6);
        appdata.SupportFsMode = 1;
        SdkManager.ShowAdv(5, 3, 1, 5, "v1|3|1|钻石|0", 0, 1, -1, 0);
        int video = lastSerialId();
        SdkManager.ShowAdv(5, 3, 1, 5, "gems6|6|1|六颗宝石|0", 0, 1, -1, 0);
        int cash = lastSerialId();
        // IsAdult is cleared so the cash reward's purchase meets the minors rule.
        SdkManager.IsAdult = false;
        SdkManager.EgretShowtype = 2;
        // With EgretShowtype 2, a completed video group sends the video result and then a reward
        // success to the game.
        ibooster.DoEndEventCallback(video, -1, FsEvent.COMPLETE);
        assertEquals(Arrays.asList("sendVideoToJS:ok", "rewardResult:success"), sent());
        SdkManager.EgretShowtype = 2;
        // A completed cash group sends nothing more to a minor; it puts up the minors layer in
        // place of the purchase, and the group counts as over.
        ibooster.DoEndEventCallback(cash, -1, FsEvent.COMPLETE);
        assertEquals(2, sent().size());
        assertTrue(((TextView) game.findViewById(R.id.youngman_content)).getText().toString().contains("未成年人"));
        assertTrue(SdkManager.FsgroupHaveOver(cash));
    }

    @Test
    public void recordDataAndUserAdState() {
        launch();
        // RecordData returns 1 and stores the text under the recorddata key.
        assertEquals(1, SdkManager.RecordData("level3#win"));
        assertEquals("level3#win", ChannelSdk.getDBValue(game, "recorddata"));
        SdkManager.SetUserFsState(1, 2, 3, 4);
        appdata.FsSuccTimes = 0;
        appdata.FsCloseTimes = 0;
        SdkManager.ShowAdv(5, 3, 1, 5, "", 0, 1, -1, 0);
        ibooster.DoEndEventCallback(lastSerialId(), -1, FsEvent.CLOSE);
        // The expected string is the four SetUserFsState values with the third and fourth swapped,
        // then FsSuccTimes 0 and FsCloseTimes 1 after the close event; both counters are zeroed
        // first so counts from earlier tests do not leak in.
        assertEquals("1#2#4#3#0#1", SdkManager.GetUserFsStateStr());
    }
}
