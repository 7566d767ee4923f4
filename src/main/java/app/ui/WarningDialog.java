/*
 * Builds a warning dialog with a close image and a submit text, and both of them dismiss it;
 * submit also shows a short "success" toast first. Neither button calls back to the host. A
 * Callbacks.DialogHost therefore only receives onDialogCreated during construction and
 * onDialogDismissed on any dismissal, and it cannot tell a close from a submit. The dialog stays
 * cancelable by back press, and that path also ends in onDialogDismissed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.galnelor.numerical.R;
import com.galnelor.numerical.databinding.DialogJingGaoBinding;

public class WarningDialog extends Dialog {
    public Callbacks.DialogHost listener;

    public WarningDialog(@NonNull Context context, Callbacks.DialogHost listener) {
        super(context);
        this.listener = listener;
        setup();
    }

    public static Callbacks.DialogHost getListener(WarningDialog dialog) {
        return dialog.listener;
    }

    public final void setup() {
        // Must be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_00000000);
        DialogJingGaoBinding binding = DialogJingGaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext is the dialog's own context, so the toast needs no separate Activity
                // reference.
                Toast.makeText(getContext(), "success", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        // Fires during construction, before the dialog is shown.
        if (this.listener != null) {
            this.listener.onDialogCreated();
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (getListener(WarningDialog.this) != null) {
                    getListener(WarningDialog.this).onDialogDismissed();
                }
            }
        });
    }
}
