/*
 * Shows the player's ad-free score against its target and closes when its close view is clicked;
 * the numbers are read from appdata once, in onCreate.
 */
package com.torrerex.stickvv.mi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.commsdk.srtx.datas.appdata;

//免广告礼包界面: 显示玩家的免广告积分与目标
public class FsFreeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ameng_fsfree_layout);
        ((TextView) findViewById(R.id.fsfree_score)).setText(getString(R.string.fsfree_score, appdata.GetFsTotalScore(), appdata.FsScoreOfNoShow));
        findViewById(R.id.fsfree_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
