/* Replaces the maker's ad/pay library (srtx): the listener that reports how an ad or a purchase ended. */
package com.umeng.commsdk.srtx.inter;

public interface CBLisenter {
    void onError();
    void onUnComplete();
    void onComplete();
}
