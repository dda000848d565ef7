/* Stand-in for the Xiaomi game center SDK (not served by a registry): pay listener. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
