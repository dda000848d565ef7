/* Replaces the maker's ad/pay library (srtx): string and number helpers. */
package com.umeng.commsdk.srtx.utils;

import org.json.JSONObject;

public class Ustr {
    public static boolean IsEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static int StrToInt(String str, int def) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return def;
        }
    }

    //以percent%的概率返回true
    public static boolean GetInRandom(int percent) {
        return Math.random() * 100 < percent;
    }

    //把index处的字符换成digit, 如 ("9999",0,0) -> "0999"
    public static String UpdateStrIndex(String str, int index, int digit) {
        if (str == null || index < 0 || index >= str.length()) return str;
        return str.substring(0, index) + digit + str.substring(index + 1);
    }

    //取value从第pos位(个位为1)起的len位十进制数, 如 GetNum(12345,3,3) -> 123
    public static int GetNum(int value, int pos, int len) {
        int v = Math.abs(value);
        for (int i = 1; i < pos; i++) v /= 10;
        int mod = 1;
        for (int i = 0; i < len; i++) mod *= 10;
        return v % mod;
    }

    //type 0取整数 1取字符串, 对象为空或没有该键时返回def
    public static Object GetJsonValue(JSONObject obj, String key, Object def, int type) {
        if (obj == null || !obj.has(key)) return def;
        if (type == 0) return obj.optInt(key, (Integer) def);
        return obj.optString(key, String.valueOf(def));
    }
}
