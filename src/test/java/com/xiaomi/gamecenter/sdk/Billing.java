package com.xiaomi.gamecenter.sdk;

/** Test code only: sets what the billing stand-in answers (0 paid). */
public class Billing {
    public static void answer(int code) {
        MiCommplatform.payAnswer = code;
    }
}
