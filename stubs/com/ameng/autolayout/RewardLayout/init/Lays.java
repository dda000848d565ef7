/* Replaces the maker's reward layout library (ameng): keeps the reward items by kind. */
package com.ameng.autolayout.RewardLayout.init;

import java.util.HashMap;

public class Lays {
    //奖励码 -> "showtype|payname|magiconch|coinno"
    public static final HashMap<String, String> CashRewardcodes = new HashMap<String, String>();
    public static final HashMap<String, String> FreeRewardcodes = new HashMap<String, String>();
    public static final HashMap<String, String> VideoRewardcodes = new HashMap<String, String>();

    public static void AddCashRewardcodeInfo(int showtype, String rewardcode, String payname, int magiconch, int coinno) {
        CashRewardcodes.put(rewardcode, Info(showtype, payname, magiconch, coinno));
    }

    public static void AddFreeRewardcodeInfo(int showtype, String rewardcode, String payname, int magiconch, int coinno) {
        FreeRewardcodes.put(rewardcode, Info(showtype, payname, magiconch, coinno));
    }

    public static void AddVideoRewardcodeInfo(int showtype, String rewardcode, String payname, int magiconch, int coinno) {
        VideoRewardcodes.put(rewardcode, Info(showtype, payname, magiconch, coinno));
    }

    private static String Info(int showtype, String payname, int magiconch, int coinno) {
        return showtype + "|" + payname + "|" + magiconch + "|" + coinno;
    }
}
