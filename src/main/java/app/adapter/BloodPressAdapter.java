/*
 * Supplies one row per BloodPress record to a list view, inflating AdapterCalendarItemBinding rows
 * and keeping their five text views in a holder stored as the view tag, so recycled rows skip the
 * lookup. The time pattern is chosen from the spTimeType preference when the adapter is built and
 * again whenever refreshTimeFormat is called. getView also re-reads the same preference on each
 * bind to decide whether to append a period label after the time.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.databinding.AdapterCalendarItemBinding;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.HealthUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BloodPressAdapter extends BaseAdapter {

    public Context context;
    public List<BloodPress> records;
    /**
     * Defaults to the 24-hour HH pattern with a space after the colon, so 14:05 shows as "14: 05".
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("HH: mm", Locale.US);

    @SuppressLint("SimpleDateFormat")
    public BloodPressAdapter(Context context, List<BloodPress> records) {
        this.context = context;
        this.records = records;
        // A spTimeType of 1 switches to the 12-hour hh pattern, so 14:05 renders as "02: 05"; any
        // other value keeps HH.
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            dateFormat = new SimpleDateFormat("hh: mm", Locale.US);
        }
    }

    /**
     * Rebuilds dateFormat from the current spTimeType so rows bound later use the new pattern. It
     * does not redraw rows already on screen, so the caller has to trigger that separately.
     */
    @SuppressLint("SimpleDateFormat")
    public void refreshTimeFormat() {
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            dateFormat = new SimpleDateFormat("hh: mm", Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("HH: mm", Locale.US);
        }
    }


    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    /**
     * The row id is just the position, so ids do not stay attached to a record when records are
     * inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public android.view.View getView(int position, android.view.View view, ViewGroup parent) {

        BloodPressViewHolder holder;
        // A null view means no row is available for reuse, so a binding is inflated and its views
        // are cached in a new holder on the tag; otherwise the holder already on the tag is
        // reused.
        if (view == null) {
            AdapterCalendarItemBinding adapterCalendarItemBinding = AdapterCalendarItemBinding.inflate(LayoutInflater.from(context));
            view = adapterCalendarItemBinding.getRoot();
            holder = new BloodPressViewHolder();
            holder.dateText = adapterCalendarItemBinding.time;
            holder.systolicText = adapterCalendarItemBinding.systolic;
            holder.diastolicText = adapterCalendarItemBinding.diastolic;
            holder.pulseText = adapterCalendarItemBinding.pulse;
            holder.remarkText = adapterCalendarItemBinding.remark;
            view.setTag(holder);
        } else {
            holder = (BloodPressViewHolder) view.getTag();
        }

        // 12-hour mode appends the period label to the time
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            // The period label is appended straight after the formatted time with no separator,
            // and both come from the same getDateTime millisecond value.
            holder.dateText.setText(dateFormat.format(new Date(records.get(position).getDateTime())) + HealthUtils.getPeriodLabel(new Date(records.get(position).getDateTime())));
        } else {
            holder.dateText.setText(dateFormat.format(new Date(records.get(position).getDateTime())));
        }

        // String.valueOf makes setText treat the number as text; passing the int directly would
        // make setText look it up as a string resource id.
        holder.systolicText.setText(String.valueOf(records.get(position).getShousuoya()));
        holder.diastolicText.setText(String.valueOf(records.get(position).getShouzhangya()));
        holder.pulseText.setText(String.valueOf(records.get(position).getMaibo()));
        holder.remarkText.setText(records.get(position).getRemark());

        return view;
    }

    /**
     * Inner holder for one row's views, created once per inflated row and reused while that row is
     * recycled.
     */
    public class BloodPressViewHolder {
        public TextView dateText, systolicText, diastolicText, pulseText;
        public TextView remarkText;
    }
}
