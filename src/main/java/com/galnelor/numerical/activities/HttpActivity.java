/*
 * Shows a web page in a WebView with a close button. The button and the back key both end in
 * closePage, which marks the "onBackKeyDown" scene as handled in AppState before finishing.
 */
package com.galnelor.numerical.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galnelor.numerical.base.CareFragmentActivity;
import com.galnelor.numerical.databinding.ActivityHttpBinding;

import com.galnelor.numerical.utils.AppState;

public class HttpActivity extends CareFragmentActivity {
    public ActivityHttpBinding binding;

    public static void closeFromButton(HttpActivity httpActivity) {
        httpActivity.closePage();
    }

    public final void closePage() {
        AppState.getInstance().markHandled("onBackKeyDown");
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityHttpBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpActivity.closeFromButton(HttpActivity.this);
            }
        });
        // JavaScript is switched on before loadUrl, so it is already in effect for the first page
        // load.
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.loadUrl("https://docs.example/privacyPolicy.html");
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // Returning true consumes the back key, so the default back handling does not run and
        // closePage alone ends the activity.
        closePage();
        return true;
    }
}
