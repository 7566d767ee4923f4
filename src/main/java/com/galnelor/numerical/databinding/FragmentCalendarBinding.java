/*
 * Wraps the views of the fragment_calendar layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, which finds fifteen child views by ID in a fixed order and passes them to the constructor.
 * bind can also be called on its own for a view inflated elsewhere. The last seven fields get no
 * lookup of their own: each receives a view already held in another field, so two names then point
 * at one object.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

/**
 * Every reference is final and set once, so a field stays tied to the view found when bind ran,
 * even if the hierarchy changes later.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * bind casts the supplied view to SafeLinear, so a layout whose root is another type fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final TextView dateBlock;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView lastWeek;

  /**
   * Filled from R.id.listview, whose letter case differs from this field's name.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAdd1;

  @NonNull
  public final TextView month;

  @NonNull
  public final VerticalCalendarView monthCalendar;

  @NonNull
  public final FrameLayout nativeLayout;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final CalendarView weekCalendar;

  @NonNull
  public final LinearLayout weekView;

  /**
   * This and the six fields after it are aliases filled by bind: monthTitle is month,
   * contentLayout is dataView, emptyLayout is emptyView, recordList is listView, weekRange is
   * dateBlock, weekLayout is weekView and adContainer is nativeLayout. Setting text, visibility or
   * an adapter through either name changes the same view.
   */
  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ListView recordList;

  @NonNull
  public final TextView weekRange;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Stores each argument as given, with no checks; only bind guarantees that none is null, so a
   * direct caller takes on that duty.
   */
  public FragmentCalendarBinding(@NonNull SafeLinear rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull LinearLayout dataView,
      @NonNull TextView dateBlock, @NonNull LinearLayout emptyView, @NonNull ImageView finish,
      @NonNull ImageView lastWeek, @NonNull ListView listView, @NonNull LinearLayout lyAdd,
      @NonNull LinearLayout lyAdd1, @NonNull TextView month,
      @NonNull VerticalCalendarView monthCalendar, @NonNull FrameLayout nativeLayout,
      @NonNull ImageView nextWeek, @NonNull CalendarView weekCalendar,
      @NonNull LinearLayout weekView, @NonNull TextView monthTitle,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ListView recordList, @NonNull TextView weekRange, @NonNull LinearLayout weekLayout,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.dataView = dataView;
    this.dateBlock = dateBlock;
    this.emptyView = emptyView;
    this.finish = finish;
    this.lastWeek = lastWeek;
    this.listView = listView;
    this.lyAdd = lyAdd;
    this.lyAdd1 = lyAdd1;
    this.month = month;
    this.monthCalendar = monthCalendar;
    this.nativeLayout = nativeLayout;
    this.nextWeek = nextWeek;
    this.weekCalendar = weekCalendar;
    this.weekView = weekView;
    this.monthTitle = monthTitle;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.recordList = recordList;
    this.weekRange = weekRange;
    this.weekLayout = weekLayout;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller adds it wherever it is needed.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the parent supply layout params during
    // inflation while attachment follows the attachToParent flag. When that flag is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup breaks out of the block,
    // the message below names exactly the view that was missing.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if calendarLayout
    // and dataView are found but dateBlock is not, the block exits with id set to R.id.dateBlock
    // and the two found views are dropped.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      TextView dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.lastWeek;
      ImageView lastWeek = ViewBindings.findChildViewById(rootView, id);
      if (lastWeek == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lyAdd;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.lyAdd1;
      LinearLayout lyAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd1 == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      VerticalCalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      FrameLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.nextWeek;
      ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.weekCalendar;
      CalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.weekView;
      LinearLayout weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the trailing seven arguments reuse
      // earlier locals, so the alias fields share the views found above.
      return new FragmentCalendarBinding((SafeLinear) rootView, calendarLayout, dataView, dateBlock,
          emptyView, finish, lastWeek, listView, lyAdd, lyAdd1, month, monthCalendar, nativeLayout,
          nextWeek, weekCalendar, weekView, month, dataView, emptyView, listView, dateBlock,
          weekView, nativeLayout);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
