/*
 * Shows the first-run guide screen. Both the start button and the back key go through
 * completeGuide. completeGuide shows an interstitial for slot 111, and when its callback reports
 * it clears the guide flag in the stored user config, opens MainActivity and finishes this screen.
 */
package com.galnelor.numerical.activities;

import ads.interstitial.AdRequestCallback;
import ads.interstitial.InterstitialHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galnelor.numerical.base.CareFragmentActivity;
import com.galnelor.numerical.bean.UserConfig;
import com.galnelor.numerical.databinding.ActivityGuideBinding;

import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthRecordRepository;

public class GuideActivity extends CareFragmentActivity {
    public ActivityGuideBinding binding;

    /**
     * Static entry used by the start button's click listener; it only forwards to completeGuide.
     */
    public static void skipGuide(GuideActivity guideActivity) {
        guideActivity.completeGuide();
    }

    public final void completeGuide() {
        InterstitialHelper.getInstance().show(this, 111, new AdRequestCallback() {
            @Override
            public void onResult(boolean z) {
                // z tells whether the interstitial showed. If it did, the scene name is parked in
                // pendingScene; if not, it is marked handled in AppState at once.
                if (z) {
                    pendingScene = "onBackKeyDown";
                } else {
                    AppState.getInstance().markHandled("onBackKeyDown");
                }
                UserConfig config = HealthRecordRepository.getInstance().getUserConfig();
                // The config is read, changed and written back as a whole, and the hasInter extra
                // passes z on to MainActivity.
                config.setGuide(false);
                HealthRecordRepository.getInstance().saveUserConfig(config);
                GuideActivity.this.startActivity(new Intent(GuideActivity.this, MainActivity.class).putExtra("hasInter", z));
                GuideActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuideActivity.skipGuide(GuideActivity.this);
            }
        });
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // Returning true consumes the back key, so leaving this screen always goes through the
        // interstitial callback.
        completeGuide();
        return true;
    }
}
