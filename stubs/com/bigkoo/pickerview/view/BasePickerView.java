// Stand-in for bigkoo Android-PickerView's BasePickerView (not served here): shows the picker's layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Inflates the layout given by setLayoutRes and hands it to the CustomListener; show() puts it in a
 * dialog at the bottom of the screen (isDialog) or at the bottom of the decor view.
 */
public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final View mContentView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        ViewGroup parent = options.decorView != null ? options.decorView : new FrameLayout(options.context);
        mContentView = LayoutInflater.from(options.context).inflate(options.layoutRes, parent, false);
        setText(R.id.btnSubmit, options.submitText);
        setText(R.id.btnCancel, options.cancelText);
    }

    /** Runs the custom listener once the subclass has set up its wheels. */
    protected void initCustomLayout() {
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(mContentView);
        }
    }

    private void setText(int id, String text) {
        View view = mContentView.findViewById(id);
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void show() {
        if (mPickerOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mPickerOptions.context);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            mDialog.show();
        } else if (mContentView.getParent() == null && mPickerOptions.decorView != null) {
            mPickerOptions.decorView.addView(mContentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }
}
