// Stand-in for VerticalMonthRecyclerView of haibin CalendarView's vertical fork (not served here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One item per month from CalendarView.MIN_YEAR to MAX_YEAR: a header TextView (id current_month_view,
 * "year/month" unless the item listener sets it) over the calendar's month view.
 */
public class VerticalMonthRecyclerView extends RecyclerView {
    public static class VerticalMonthViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final MonthView mMonthView;

        VerticalMonthViewHolder(LinearLayout itemView, TextView title, MonthView monthView) {
            super(itemView);
            mTitle = title;
            mMonthView = monthView;
        }
    }

    private final VerticalCalendarView mDelegate;

    VerticalMonthRecyclerView(Context context, VerticalCalendarView delegate) {
        super(context);
        mDelegate = delegate;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<VerticalMonthViewHolder>() {
            @NonNull
            @Override
            public VerticalMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout item = new LinearLayout(parent.getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                item.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                TextView title = new TextView(parent.getContext());
                title.setId(R.id.current_month_view);
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                int pad = Math.round(8 * getResources().getDisplayMetrics().density);
                title.setPadding(pad, pad, pad, pad);
                item.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                MonthView monthView = mDelegate.newMonthView();
                item.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new VerticalMonthViewHolder(item, title, monthView);
            }

            @Override
            public void onBindViewHolder(@NonNull VerticalMonthViewHolder holder, int position) {
                int year = CalendarView.MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                holder.mTitle.setText(year + "/" + month);
                holder.mMonthView.setup(year, month);
                if (mDelegate.mItemListener != null) {
                    mDelegate.mItemListener.onVerticalItemInitialize(holder, position, year, month);
                }
            }

            @Override
            public int getItemCount() {
                return (CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1) * 12;
            }
        });
    }

    void scrollToMonth(int year, int month) {
        int position = (year - CalendarView.MIN_YEAR) * 12 + month - 1;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** Moves the first visible month by the given number of months. */
    void scrollBy(int months) {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int position = Math.max(0, Math.min(getAdapter().getItemCount() - 1, manager.findFirstVisibleItemPosition() + months));
        manager.scrollToPositionWithOffset(position, 0);
    }
}
