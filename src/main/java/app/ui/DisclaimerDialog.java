/*
 * Builds a disclaimer dialog that back press and outside touches cannot cancel, so the user has to
 * leave through its close image or its submit text. Close reports close and submit reports
 * onAgree, each after calling dismiss. Any dismissal also reaches the dismiss listener, which
 * reports onDialogDismissed. A null listener is allowed, and in that case every callback is
 * skipped.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galnelor.numerical.R;
import com.galnelor.numerical.databinding.DialogDisclaimerBinding;

public class DisclaimerDialog extends Dialog {
    public DisclaimerListener listener;

    /**
     * setup runs inside the constructor, so the listener must be stored first for onDialogCreated
     * and the click handlers to reach it.
     */
    public DisclaimerDialog(@NonNull Context context, DisclaimerListener listener) {
        super(context);
        this.listener = listener;
        setup();
    }

    public static DisclaimerListener getListener(DisclaimerDialog dialog) {
        return dialog.listener;
    }

    public final void setup() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Window features must be requested before setContentView below; Android throws if this is
        // done after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_username);
        DialogDisclaimerBinding binding = DialogDisclaimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets the disclaimer text scroll inside its own view when it is longer than the space
        // given to it.
        binding.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getListener(DisclaimerDialog.this) != null) {
                    getListener(DisclaimerDialog.this).close();
                }
            }
        });
        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getListener(DisclaimerDialog.this) != null) {
                    getListener(DisclaimerDialog.this).onAgree();
                }
            }
        });

        // onDialogCreated fires during construction, before the dialog is shown and before the
        // dismiss listener exists.
        if (listener != null) listener.onDialogCreated();
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (getListener(DisclaimerDialog.this) != null) {
                    getListener(DisclaimerDialog.this).onDialogDismissed();
                }
            }
        });
    }

    public interface DisclaimerListener extends Callbacks.DialogHost {
        void close();
        void onAgree();
    }
}
