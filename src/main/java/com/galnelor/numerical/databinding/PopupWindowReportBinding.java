/*
 * Gives typed access to the popup_window_report layout, whose LinearLayout root holds three
 * TextViews bound as saveCsv, savePdf and savePhoto. Inflation and binding both funnel into bind.
 * That method checks the three children in a fixed order and either returns a complete binding or
 * throws. Callers can therefore use the fields without null checks.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class PopupWindowReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView saveCsv;

  @NonNull
  public final TextView savePdf;

  @NonNull
  public final TextView savePhoto;

  public PopupWindowReportBinding(@NonNull LinearLayout rootView, @NonNull TextView saveCsv,
      @NonNull TextView savePdf, @NonNull TextView savePhoto) {
    this.rootView = rootView;
    this.saveCsv = saveCsv;
    this.savePdf = savePdf;
    this.savePhoto = savePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached from any container; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, because attachToParent is handled by the explicit
    // addView that follows. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run saveCsv, savePdf, savePhoto; the first one missing stops the search, so when
    // both savePdf and savePhoto are absent only savePdf is reported.
    missingId: {
      id = R.id.saveCsv;
      TextView saveCsv = ViewBindings.findChildViewById(rootView, id);
      if (saveCsv == null) {
        break missingId;
      }

      id = R.id.savePdf;
      TextView savePdf = ViewBindings.findChildViewById(rootView, id);
      if (savePdf == null) {
        break missingId;
      }

      id = R.id.savePhoto;
      TextView savePhoto = ViewBindings.findChildViewById(rootView, id);
      if (savePhoto == null) {
        break missingId;
      }

      // Reaching here means all three TextViews were found; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new PopupWindowReportBinding((LinearLayout) rootView, saveCsv, savePdf, savePhoto);
    }
    // Turns the numeric ID into its resource name so the message shows which view the layout
    // lacks, not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
