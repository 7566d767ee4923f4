/*
 * Builds a dialog for editing the current user's nickname, filled in from the
 * HealthRecordRepository singleton, and passes the entered text to UsernameListener.onSubmit. It
 * keeps Dialog's default cancelable behaviour, so a back press can close it without a submit.
 * onDialogDismissed is reported on every dismissal whichever way it happens. The constructor
 * stores the listener before calling setup, which reads it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galnelor.numerical.R;
import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.databinding.DialogUsernameBinding;
import com.galnelor.numerical.utils.HealthRecordRepository;

public class UsernameDialog extends Dialog {
    public UsernameListener listener;

    public UsernameDialog(@NonNull Context context, UsernameListener listener) {
        super(context);
        this.listener = listener;
        setup();
    }

    public static UsernameListener getListener(UsernameDialog dialog) {
        return dialog.listener;
    }

    public final void setup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_username);
        DialogUsernameBinding binding = DialogUsernameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The user is read once here; the field is not refreshed while the dialog is open.
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        binding.nameInput.setText(user.getNickName());
        // Keeps a long name on one line that scrolls sideways instead of wrapping.
        binding.nameInput.setHorizontallyScrolling(true);

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field does nothing and leaves the dialog open; a name made only of
                // spaces has a length above zero, so it is submitted as typed.
                if (binding.nameInput.getText().length() != 0) {
                    // onSubmit runs before dismiss, so the host gets the name before
                    // onDialogDismissed.
                    getListener(UsernameDialog.this).onSubmit(binding.nameInput.getText().toString());
                    dismiss();
                }
            }
        });

        if (this.listener != null) {
            this.listener.onDialogCreated();
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (getListener(UsernameDialog.this) != null) {
                    getListener(UsernameDialog.this).onDialogDismissed();
                }
            }
        });
    }

    public interface UsernameListener extends Callbacks.DialogHost {
        void onSubmit(String name);
    }
}
