/*
 * Gates the channel SDK behind the player's privacy consent. The constructor reads a stored flag;
 * if it is "1" it marks consent in SdkManager and starts the channel SDK straight away, otherwise
 * it inflates a layer over the given root. Inside the layer, three text buttons swap the shown
 * text. Agree stores the flag, removes the layer and starts the SDK, and disagree exits the game.
 */
package com.torrerex.stickvv.mi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;

//隐私协议界面: 玩家同意后才初始化渠道sdk
public class WelcomeLayer {
    private static final String AGREEKEY = "privacyagreed";
    private final Activity activity;
    private final ViewGroup root;
    private View layer = null;

    public WelcomeLayer(Activity activity, ViewGroup root) {
        this.activity = activity;
        this.root = root;
        // Only the exact value "1" counts as consent; a missing or different value shows the layer
        // again.
        if ("1".equals(ChannelSdk.getDBValue(activity, AGREEKEY))) {
            SdkManager.PrivacyAgreeed = true;
            shootAndroid.InitChannelSdk();
            return;
        }
        ShowLayer();
    }

    private void ShowLayer() {
        // Inflated without attaching, so every listener is wired before the addView at the end
        // puts the layer on screen.
        layer = LayoutInflater.from(activity).inflate(R.layout.ameng_welcome_layout, root, false);
        final TextView content = (TextView) layer.findViewById(R.id.welcome_content);
        content.setText(SdkManager.GetPrivacyInfo(0));
        int[] textbtns = new int[]{R.id.welcome_text1, R.id.welcome_text2, R.id.welcome_text3};
        for (int i = 0; i < textbtns.length; i++) {
            // The buttons map to texts 1 to 3, because text 0 is the summary that is shown first.
            final int index = i + 1;
            layer.findViewById(textbtns[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    content.setText(SdkManager.GetPrivacyInfo(index));
                }
            });
        }
        layer.findViewById(R.id.welcome_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored and PrivacyAgreeed is set before InitChannelSdk runs, so the
                // SDK start already sees consent and the next launch skips the layer.
                ChannelSdk.setDBValue(activity, AGREEKEY, "1");
                SdkManager.PrivacyAgreeed = true;
                root.removeView(layer);
                shootAndroid.InitChannelSdk();
            }
        });
        layer.findViewById(R.id.welcome_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelSdk.ExitDefault();
            }
        });
        root.addView(layer);
    }
}
