/*
 * Hosts a four-tab screen whose fragments are swapped in the content container, along with a
 * floating AI chat button and a native ad area. onCreate shows tab 2 straight away, wires the tab
 * and button clicks, starts BpNotifyService and asks for the notification permission. selectTab
 * creates the other fragments when they are first needed and hides and shows them. The ad area is
 * driven by the "MainActivity" flag in AppState. checkAndShowPopup consumes that flag on resume,
 * or when an InterDismissedEvent with that tag arrives. showPiccoloView then loads the ad, and it
 * sets the flag again if the screen cannot show the ad yet.
 */
package com.galnelor.numerical.activities;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.NativeAdManager;
import ads.NativeAdCallback;
import ads.NativeAdRenderer;

import com.google.android.gms.ads.nativead.NativeAd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnelor.numerical.R;
import com.galnelor.numerical.base.CareFragmentActivity;
import com.galnelor.numerical.bean.HistoryAllEvent;
import com.galnelor.numerical.bean.InterDismissedEvent;
import com.galnelor.numerical.databinding.ActivityMainBinding;
import com.galnelor.numerical.fragments.CalendarFragment;
import com.galnelor.numerical.fragments.RealTimeInfoFragment;
import com.galnelor.numerical.fragments.SettingsFragment;
import com.galnelor.numerical.fragments.StaticsFragment;
import com.galnelor.numerical.utils.BpNotifyService;
import com.galnelor.numerical.views.PiccoloLittleView;

import com.galnelor.numerical.utils.AppState;
import app.openad.AppOpenAdController;
import store.FeatureFlags;

public class MainActivity extends CareFragmentActivity implements View.OnClickListener {
    public ActivityMainBinding binding;
    /**
     * Index into fragments and tabIcons, from 0 to 3; it starts at 2, the tab that onCreate shows
     * first.
     */
    public int currentTab = 2;
    /**
     * Each slot stays null until its tab is first chosen; slot 2 is filled in onCreate.
     */
    public Fragment[] fragments;
    /**
     * The native ad currently rendered, kept so it can be destroyed when it is replaced or when
     * the activity is destroyed.
     */
    public NativeAd overlay;
    /**
     * Loaded once and started on aiIcon; the null check in updateFloatingButton keeps it from
     * being loaded and started again.
     */
    public Animation scaleAnimation;
    public ImageView[] tabIcons;
    public FragmentTransaction transaction;

    /**
     * These static accessors let the anonymous ad callback reach binding and overlay; setOverlay
     * returns the value it stores.
     */
    public static ActivityMainBinding getBinding(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    public static NativeAd getOverlay(MainActivity mainActivity) {
        return mainActivity.overlay;
    }

    public static NativeAd setOverlay(MainActivity mainActivity, NativeAd overlayHandle) {
        mainActivity.overlay = overlayHandle;
        return overlayHandle;
    }

    @Override
    public void showPiccoloView() {
        // The placeholder view fills the container while the ad loads; removeAllViews first drops
        // whatever ad or placeholder was there before.
        this.binding.adWrapper.setVisibility(View.VISIBLE);
        this.binding.adContainer.setVisibility(View.VISIBLE);
        PiccoloLittleView piccoloLittleView = new PiccoloLittleView(this);
        this.binding.adContainer.removeAllViews();
        this.binding.adContainer.addView(piccoloLittleView);
        NativeAdManager.getInstance().showAd(this, 406, new NativeAdCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public boolean isReady() {
                // Not ready while the activity is finishing or an app-open ad is on screen.
                // Marking "MainActivity" handled in that case means checkAndShowPopup tries again
                // on the next resume or matching InterDismissedEvent.
                boolean z = (MainActivity.this.isFinishing() || AppOpenAdController.getInstance().isShowing()) ? false : true;
                if (!z) {
                    AppState.getInstance().markHandled("MainActivity");
                }
                return z;
            }

            @Override
            public void onDismiss() {
                MainActivity.getBinding(MainActivity.this).adWrapper.setVisibility(View.GONE);
                MainActivity.getBinding(MainActivity.this).adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onResult(boolean success, NativeAd overlayHandle) {
                // A new ad replaces the old one: the previous overlay is destroyed before the
                // field is overwritten, so only one native ad is held at a time. A null handle
                // hides the whole area whatever success says.
                if (overlayHandle != null) {
                    MainActivity.getBinding(MainActivity.this).adWrapper.setVisibility(View.VISIBLE);
                    MainActivity.getBinding(MainActivity.this).adContainer.setVisibility(View.VISIBLE);
                    if (MainActivity.getOverlay(MainActivity.this) != null) {
                        MainActivity.getOverlay(MainActivity.this).destroy();
                    }
                    MainActivity.setOverlay(MainActivity.this, overlayHandle);
                    NativeAdRenderer.renderAd(MainActivity.this, MainActivity.getBinding(MainActivity.this).adContainer, MainActivity.getOverlay(MainActivity.this), true);
                } else {
                    MainActivity.getBinding(MainActivity.this).adContainer.setVisibility(View.GONE);
                    MainActivity.getBinding(MainActivity.this).adWrapper.setVisibility(View.GONE);
                }
                // Runs in both branches, after the area has been shown or hidden.
                MainActivity.this.onAdLoadFinished();
            }
        });
    }

    /**
     * Switches to the calendar tab, index 1, when a HistoryAllEvent is posted; unlike the tab
     * clicks, it does not call updateFloatingButton afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryAll(HistoryAllEvent event) {
        selectTab(1);
    }

    public final void requestNotificationPermission() {
        // Skips the request below API 33, when already granted, or when a rationale would be shown.
        // Request code 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED || shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
    }

    /**
     * When the feature flag is disabled this does nothing at all, including starting the animation
     * and changing imgLy.
     */
    public final void updateFloatingButton() {
        if (FeatureFlags.getInstance().isDisabled()) {
            return;
        }
        if (this.scaleAnimation == null) {
            this.scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
            this.binding.aiIcon.startAnimation(this.scaleAnimation);
        }
        // The floating button shows on every tab except 2; for example, currentTab 0 makes imgLy
        // visible and currentTab 2 hides it.
        int i = this.currentTab;
        if (i != 2) {
            this.binding.imgLy.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.binding.imgLy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opening the AI chat first marks its scene handled in AppState and then hides the
        // floating button. The tab ids select the matching index and then refresh the button for
        // the new tab.
        if (id == R.id.imgLy) {
                AppState.getInstance().markHandled("AiChatActivity");
                startActivity(new Intent(this, AiChatActivity.class));
                this.binding.imgLy.setVisibility(View.GONE);
                return;
        } else if (id == R.id.tab0) {
                selectTab(0);
                updateFloatingButton();
                return;
        } else if (id == R.id.tab1) {
                selectTab(1);
                updateFloatingButton();
                return;
        } else if (id == R.id.tab2) {
                selectTab(2);
                updateFloatingButton();
                return;
        } else if (id == R.id.tab3) {
                selectTab(3);
                updateFloatingButton();
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Runs before the tabs are set up, while currentTab is still 2, so imgLy starts hidden
        // unless the feature flag is disabled.
        updateFloatingButton();
        // Only the starting tab's fragment is built here; replace clears anything already in the
        // content container before it is shown.
        this.fragments = new Fragment[]{null, null, RealTimeInfoFragment.newInstance(), null};
        this.tabIcons = new ImageView[]{this.binding.tabIcon0, this.binding.tabIcon1, this.binding.tabIcon2, this.binding.tabIcon3};
        this.tabIcons[this.currentTab].setSelected(true);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        this.transaction = beginTransaction;
        beginTransaction.replace(R.id.content, this.fragments[this.currentTab]);
        this.transaction.show(this.fragments[this.currentTab]);
        this.transaction.commit();
        this.binding.tab0.setOnClickListener(this);
        this.binding.tab1.setOnClickListener(this);
        this.binding.tab2.setOnClickListener(this);
        this.binding.tab3.setOnClickListener(this);
        this.binding.imgLy.setOnClickListener(this);
        // From API 26 onward the service is started with startForegroundService; older releases
        // use startService.
        Intent intent = new Intent(this, BpNotifyService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        requestNotificationPermission();
    }

    @Override
    public void onDestroy() {
        // Releases the held native ad before super.onDestroy and clears the field.
        NativeAd overlayHandle = this.overlay;
        if (overlayHandle != null) {
            overlayHandle.destroy();
            this.overlay = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAndShowPopup();
    }

    /**
     * Consumes the flag: resetHandled runs before showPiccoloView, so each markHandled leads to
     * one ad request unless isReady sets the flag again.
     */
    public synchronized void checkAndShowPopup() {
        if (AppState.getInstance().isHandled("MainActivity")) {
            AppState.getInstance().resetHandled("MainActivity");
            showPiccoloView();
        }
    }

    public final void selectTab(int i) {
        // Choosing the current tab does nothing; without this return, the icon calls below would
        // deselect the tab that was just selected.
        if (i == this.currentTab) {
            return;
        }
        // fragments are created lazily on first selection
        if (i == 0 && this.fragments[0] == null) {
            this.fragments[0] = StaticsFragment.newInstance();
        } else if (i == 1 && this.fragments[1] == null) {
            this.fragments[1] = CalendarFragment.newInstance();
        } else if (i == 2 && this.fragments[2] == null) {
            this.fragments[2] = RealTimeInfoFragment.newInstance();
        } else if (i == 3 && this.fragments[3] == null) {
            this.fragments[3] = SettingsFragment.newInstance();
        }
        // A fresh transaction hides the old fragment and adds the new one only on its first show,
        // so hidden fragments are kept rather than recreated. commitAllowingStateLoss lets the
        // switch go through even after the activity's state has been saved.
        this.transaction = getSupportFragmentManager().beginTransaction();
        this.transaction.hide(this.fragments[this.currentTab]);
        if (!this.fragments[i].isAdded()) {
            this.transaction.add(R.id.content, this.fragments[i]);
        }
        this.transaction.show(this.fragments[i]);
        this.transaction.commitAllowingStateLoss();
        // Icons are updated before currentTab changes, because the old index is still needed to
        // deselect it. For example, going from 2 to 0 selects tabIcon0, clears tabIcon2, and then
        // sets currentTab to 0.
        this.tabIcons[i].setSelected(true);
        this.tabIcons[this.currentTab].setSelected(false);
        this.currentTab = i;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterDismissed(InterDismissedEvent event) {
        // Only dismissals tagged "MainActivity" retry the ad area; other tags are ignored.
        if ("MainActivity".equals(event.getEventTag())) {
            checkAndShowPopup();
        }
    }
}
