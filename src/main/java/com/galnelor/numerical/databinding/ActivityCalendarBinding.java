/*
 * Gives typed, final references to the views of the activity_calendar layout. These include a
 * CalendarLayout, a week CalendarView and a VerticalCalendarView from the com.haibin.calendarview
 * library, plus a ListView. The inflate overloads build the tree and pass its root to bind, which
 * looks up 17 required child ids one after another and gives the found views to the constructor.
 * If any of those ids has no view, bind throws naming the first one missing, so no partly filled
 * binding is returned. The root must be a SafeLinear for the final cast to succeed.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Layout root, set from the view handed to bind after it is cast to SafeLinear.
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

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAdd1;

  @NonNull
  public final TextView month;

  @NonNull
  public final VerticalCalendarView monthCalendar;

  @NonNull
  public final ImageView monthCalendarFinish;

  @NonNull
  public final LinearLayout monthCalendarLayout;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final CalendarView weekCalendar;

  @NonNull
  public final LinearLayout weekView;

  @NonNull
  public final LinearLayout monthView;

  /**
   * Stores the given views without checking them; bind is what ensures they are non-null before
   * calling it.
   */
  public ActivityCalendarBinding(@NonNull SafeLinear rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull LinearLayout dataView,
      @NonNull TextView dateBlock, @NonNull LinearLayout emptyView, @NonNull ImageView finish,
      @NonNull ImageView lastWeek, @NonNull ListView listview, @NonNull LinearLayout lyAdd,
      @NonNull LinearLayout lyAdd1, @NonNull TextView month,
      @NonNull VerticalCalendarView monthCalendar, @NonNull ImageView monthCalendarFinish,
      @NonNull LinearLayout monthCalendarLayout, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull ImageView nextWeek, @NonNull CalendarView weekCalendar,
      @NonNull LinearLayout weekView, @NonNull LinearLayout monthView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.dataView = dataView;
    this.dateBlock = dateBlock;
    this.emptyView = emptyView;
    this.finish = finish;
    this.lastWeek = lastWeek;
    this.listview = listview;
    this.lyAdd = lyAdd;
    this.lyAdd1 = lyAdd1;
    this.month = month;
    this.monthCalendar = monthCalendar;
    this.monthCalendarFinish = monthCalendarFinish;
    this.monthCalendarLayout = monthCalendarLayout;
    this.nativeFrameLayout = nativeFrameLayout;
    this.nextWeek = nextWeek;
    this.weekCalendar = weekCalendar;
    this.weekView = weekView;
    this.monthView = monthView;
  }

  /**
   * Returns the root as SafeLinear rather than View, a covariant override of the ViewBinding
   * method.
   */
  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, used when the root becomes a content view of
   * its own.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the root's
    // LayoutParams. Attaching happens in the explicit addView that follows, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the type requested by the assignment is checked
   * there, so a view of another class under a listed id raises ClassCastException.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if dataView and emptyView
      // were both absent, calendarLayout is found, id becomes R.id.dataView and the block is left
      // before emptyView is tried.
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
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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
      // The calendar views are library classes; a layout that declares a different class under
      // this id fails at this assignment.
      VerticalCalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.monthCalendarFinish;
      ImageView monthCalendarFinish = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarFinish == null) {
        break missingId;
      }

      id = R.id.monthCalendarLayout;
      LinearLayout monthCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarLayout == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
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

      // All 17 lookups succeeded to get here; the cast to SafeLinear is the last check and fails
      // if the layout root is of another class.
      return new ActivityCalendarBinding((SafeLinear) rootView, calendarLayout, dataView, dateBlock,
          emptyView, finish, lastWeek, listview, lyAdd, lyAdd1, month, monthCalendar,
          monthCalendarFinish, monthCalendarLayout, nativeFrameLayout, nextWeek, weekCalendar,
          weekView, monthCalendarLayout);
    }
    // id still holds the failed lookup's id; it is turned here into its resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
