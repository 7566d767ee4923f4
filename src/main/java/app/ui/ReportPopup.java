/*
 * Shows a small popup with three export choices and reports the tapped one to ReportListener as an
 * integer code, then dismisses. The codes are 0 for savePhoto, 1 for savePdf and 2 for saveCsv,
 * and any receiver that switches on type must use the same numbering. A tap outside or a back
 * press closes it with no callback.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galnelor.numerical.databinding.PopupWindowReportBinding;

public class ReportPopup extends PopupWindow {
    public ReportPopup(Activity context, ReportListener listener) {
        PopupWindowReportBinding binding = PopupWindowReportBinding.inflate(context.getLayoutInflater());
        setContentView(binding.getRoot());

        // WRAP_CONTENT in both directions sizes the popup to its options rather than to the screen
        // width.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        binding.savePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before dismiss, so it sees the choice while the popup is
                // still showing.
                listener.onOptionSelected(0);
                dismiss();
            }
        });
        binding.savePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(1);
                dismiss();
            }
        });
        binding.saveCsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(2);
                dismiss();
            }
        });
    }

    public interface ReportListener {
        void onOptionSelected(int type);
    }
}
