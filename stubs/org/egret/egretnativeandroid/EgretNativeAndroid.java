/* Stand-in for the Egret native engine, which is not rebuilt: it renders nothing and runs no JavaScript.
 * It keeps the game url, the interfaces that the native side registers for the game (a later one under
 * a name replaces the earlier) and every message the native side sends to the game. call() plays the
 * game's JavaScript side: it calls a kept interface by name, as the game's ExternalInterface.call does. */
package org.egret.egretnativeandroid;

import android.app.Activity;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class EgretNativeAndroid {
    public static class Config {
        public boolean showFPS = false;
        public int fpsLogTime = 0;
        public boolean disableNativeRender = false;
        public boolean clearCache = false;
        public long loadingTimeout = 0;
    }

    public final Config config = new Config();
    private final FrameLayout rootFrameLayout;
    private final HashMap<String, INativePlayer.INativeInterface> interfaces = new HashMap<String, INativePlayer.INativeInterface>();
    //发给游戏的消息, 每条为 "名称:消息"
    private final List<String> sentToGame = new ArrayList<String>();
    private String url = null;
    private boolean paused = false;

    public EgretNativeAndroid(Activity activity) {
        rootFrameLayout = new FrameLayout(activity);
    }

    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        this.url = url;
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String message) {
        sentToGame.add(name + ":" + message);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    //游戏端调用原生接口; 没有该接口时返回false
    public boolean call(String name, String message) {
        INativePlayer.INativeInterface nativeInterface = interfaces.get(name);
        if (nativeInterface == null) return false;
        nativeInterface.callback(message);
        return true;
    }

    public List<String> getSentToGame() {
        return sentToGame;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPaused() {
        return paused;
    }

    public Set<String> getInterfaceNames() {
        return interfaces.keySet();
    }
}
