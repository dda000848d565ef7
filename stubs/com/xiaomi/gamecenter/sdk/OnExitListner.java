/* Stand-in for the Xiaomi game center SDK (not served by a registry): exit dialog listener. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
