/*
 * Builds a dialog that plays an animated PNG read from the app assets, and reports its lifecycle
 * to an optional Callbacks.DialogHost. Touches cannot cancel it, and nothing in it calls dismiss,
 * so the caller has to dismiss it, which then reports onDialogDismissed. The drawable stays in a
 * public field after construction.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.annotation.NonNull;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.galnelor.numerical.R;
import com.galnelor.numerical.databinding.DialogLoadingBinding;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

public class LoadingDialog extends Dialog {
    public Callbacks.DialogHost listener;

    public APNGDrawable animation;

    public LoadingDialog(@NonNull Context context, Callbacks.DialogHost listener) {
        super(context);
        this.listener = listener;
        setup();
    }

    public static Callbacks.DialogHost getListener(LoadingDialog dialog) {
        return dialog.listener;
    }

    public final void setup() {
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_username);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // AssetStreamLoader opens the file by its path relative to the app's assets folder.
        animation = new APNGDrawable(new AssetStreamLoader(getContext(), "apng/xinlv.png"));
        animation.setLoopLimit(-1);
        binding.heartRateImage.setImageDrawable(animation);
        // Runs before the dialog is shown, and before the dismiss listener is set.
        if (this.listener != null) {
            this.listener.onDialogCreated();
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (getListener(LoadingDialog.this) != null) {
                    getListener(LoadingDialog.this).onDialogDismissed();
                }
            }
        });
    }

}
