package com.torrerex.stickvv.mi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the program as Android does: Robolectric launches the manifest's launcher activity (create,
 * start, resume). Then it answers the privacy layer when told (-Dagree=true|false) and plays the game's
 * JavaScript side through the Egret stand-in with -Dcalls="name[:message],...". It prints what the
 * screen shows, what the native side sent to the game, the latest toast and whether the activity
 * finished, and saves the window as target/screen.png. Run: mvn -q test -Dtest=Start -Dcalls=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        shootAndroid game = (shootAndroid) Robolectric.buildActivity(launcher.asSubclass(shootAndroid.class), launch).setup().get();
        String agree = System.getProperty("agree", "");
        if (!agree.isEmpty()) click(game, agree.equals("true") ? R.id.welcome_agree : R.id.welcome_disagree);
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.trim().isEmpty()) continue;
            String[] parts = call.trim().split(":", 2);
            System.out.println("call " + parts[0] + (parts.length > 1 ? " " + parts[1] : "")
                    + (game.nativeAndroid.call(parts[0], parts.length > 1 ? parts[1] : "") ? "" : " (no such interface)"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = game.getWindow().getDecorView();
        System.out.println("screen shows:");
        printTexts(window);
        System.out.println("sent to the game: " + game.nativeAndroid.getSentToGame());
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("activity finished: " + game.isFinishing());
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screen.png");
    }

    private static void click(shootAndroid game, int id) {
        View button = game.findViewById(id);
        if (button != null) button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace("\n", " ");
            System.out.println("  " + (text.length() > 100 ? text.substring(0, 100) + "..." : text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
