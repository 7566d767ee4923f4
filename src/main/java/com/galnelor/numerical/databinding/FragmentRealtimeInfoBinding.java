/*
 * Binds the fragment_realtime_info layout, whose SafeLinear root holds one list found under
 * R.id.listview. inflate creates the layout and passes it to bind, which throws
 * NullPointerException naming that ID if the list is absent.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

public final class FragmentRealtimeInfoBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ListView listView;

  /**
   * Gets no lookup of its own: bind passes the same ListView for both listView and infoList, so an
   * adapter set through one field is seen through the other.
   */
  @NonNull
  public final ListView infoList;

  public FragmentRealtimeInfoBinding(@NonNull SafeLinear rootView, @NonNull ListView listView,
      @NonNull ListView infoList) {
    this.rootView = rootView;
    this.listView = listView;
    this.infoList = infoList;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealtimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealtimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_realtime_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealtimeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentRealtimeInfoBinding((SafeLinear) rootView, listView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
