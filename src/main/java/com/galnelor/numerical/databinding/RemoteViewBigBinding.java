/*
 * Wraps the remote_view_big layout, a LinearLayout root with the TextViews analysis, tip1 and
 * tip2. The inflate overloads and bind form one path: inflate creates the view tree, and bind
 * resolves the children into final fields. Any child that cannot be found aborts construction with
 * a NullPointerException naming its resource.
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

public final class RemoteViewBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  public RemoteViewBigBinding(@NonNull LinearLayout rootView, @NonNull TextView analysis,
      @NonNull TextView tip1, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left to the addView call below rather than to the inflater;
    // passing attachToParent true without a parent throws there.
    View root = inflater.inflate(R.layout.remote_view_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the child that
    // was missing; tip1 absent with analysis present reports tip1.
    missingId: {
      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // All three children exist at this point; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new RemoteViewBigBinding((LinearLayout) rootView, analysis, tip1, tip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
