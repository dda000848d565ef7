/* Stand-in for the Egret native runtime's player interface (the Egret engine is not rebuilt). */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
