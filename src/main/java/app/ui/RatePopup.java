/*
 * Shows a rating bar in a dimmed full-width popup, and sends a user who gives four or more stars
 * to this app's Play Store listing. openAppStore first aims the link at the Play Store app. If
 * that app is missing, it tries any handler for the same https link, and if none exists it shows a
 * toast. Any rating change, high or low, calls markRateShown on AppPreferences and closes the
 * popup.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.galnelor.numerical.databinding.PopupWindowRateBinding;
import com.galnelor.numerical.utils.AppPreferences;

import per.wsj.library.AndRatingBar;

public class RatePopup extends PopupWindow {
    public Context context;

    public RatePopup(Context context) {
        super(context);
        this.context = context;
        setupViews(context);
    }

    public static Context getContext(RatePopup popup) {
        return popup.context;
    }

    /**
     * Both intents get FLAG_ACTIVITY_NEW_TASK because a non-Activity context needs it to start an
     * activity.
     */
    public static void openAppStore(Context mContext) {
        String appPackageName = mContext.getPackageName(); // getPackageName() from Context or
        // Activity object
        if (appPackageName != null) {
            try {
                // The link carries this app's package name as the id query parameter.
                Uri uri = Uri.parse("https://play.google" + ".com/store/apps/details?id=" + appPackageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending"); // 指定要跳转的市场app包名
                //检测该包名有没有
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no installed activity can handle the intent;
                // this is how a missing Play Store is found before startActivity is tried.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);
                } else {
                    //使用浏览器
                    Intent firstIntent = new Intent(Intent.ACTION_VIEW, uri);
                    firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (firstIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(firstIntent);
                    } else {
                        Toast.makeText(mContext, "You don't have an app market " + "installed, " +
                            "not" + " " + "even a browser!", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception anfe) {
                anfe.printStackTrace();
            }
        }
    }

    public final void setupViews(Context context) {
        PopupWindowRateBinding binding = PopupWindowRateBinding.inflate(LayoutInflater.from(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        // ARGB 0x7A000000 is black at alpha 122 of 255, about 48% opaque, which gives the dimmed
        // backdrop.
        setBackgroundDrawable(new ColorDrawable(0x7A000000));
        // The popup is neither focusable nor touchable outside, so back press and outside taps
        // leave it open; inside this class only a rating change closes it.
        setFocusable(false);
        setOutsideTouchable(false);
        binding.ratingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar andRatingBar, float rating, boolean fromUser) {
                // For example, 4.0 or 4.5 stars opens the store and 3.5 does not; in every case
                // the rating is then marked as shown.
                if (rating >= 4) {
                    openAppStore(getContext(RatePopup.this));
                }
                AppPreferences.getInstance().markRateShown();
                dismiss();
            }
        });
    }
}
