/* Replaces the maker's ad/pay library (srtx): date helpers. */
package com.umeng.commsdk.srtx.utils;

import com.umeng.commsdk.srtx.datas.appdata;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Udate {
    //从yyyymmdd那天到今天的天数, 今天在其后为正; 日期无法解析时为0
    public static int BetweenTimeOfDD(int yyyymmdd) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setLenient(false);
            Date day = format.parse(String.valueOf(yyyymmdd));
            Date today = format.parse(format.format(new Date()));
            return (int) Math.round((today.getTime() - day.getTime()) / 86400000.0);
        } catch (Exception e) {
            return 0;
        }
    }

    //从millis到现在的秒数
    public static long GetBetweenTimeOfSS(long millis) {
        return (System.currentTimeMillis() - millis) / 1000;
    }

    //今天的键为 "#"+月(从0起)+两位日; 在工作日表中为工作日, 在节假日表中为节假日, 否则周六周日为节假日
    public static boolean IsHoliday() {
        Calendar c = Calendar.getInstance();
        String key = "#" + c.get(Calendar.MONTH) + String.format(Locale.US, "%02d", c.get(Calendar.DAY_OF_MONTH));
        if (!Ustr.IsEmpty(appdata.notholidaystr) && (appdata.notholidaystr + "#").contains(key + "#")) return false;
        if (!Ustr.IsEmpty(appdata.holidaystr) && (appdata.holidaystr + "#").contains(key + "#")) return true;
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }
}
