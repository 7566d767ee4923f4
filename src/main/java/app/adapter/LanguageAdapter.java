/*
 * Lists the available languages as rows showing a localized name and a check icon on the entry
 * whose key matches the saved language. The saved key is read once from AppPreferences in the
 * constructor, so a language saved later is not reflected until a new adapter is built. Rows are
 * recycled through a holder kept on each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.numerical.bean.LugBody;
import com.galnelor.numerical.databinding.AdapterLanguageBinding;
import com.galnelor.numerical.utils.AppPreferences;

import java.util.List;

public class LanguageAdapter extends BaseAdapter {

    public Context context;
    public List<LugBody> items;
    /**
     * The ENGLISH initial value is always overwritten by the constructor with the stored
     * spLanguage value.
     */
    public String selectedKey = "ENGLISH";

    public LanguageAdapter(Context context, List<LugBody> items) {
        this.context = context;
        this.items = items;
        selectedKey = AppPreferences.getInstance().getLanguage(context, "spLanguage");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public android.view.View getView(final int position, android.view.View view, ViewGroup parent) {
        LanguageViewHolder holder;

        if (view == null) {
            AdapterLanguageBinding adapterLanguageBinding = AdapterLanguageBinding.inflate(LayoutInflater.from(context));
            view = adapterLanguageBinding.getRoot();
            holder = new LanguageViewHolder();
            holder.nameText = adapterLanguageBinding.nameText;
            holder.checkIcon = adapterLanguageBinding.checkedImage;
            holder.topMarker = adapterLanguageBinding.topView;
            holder.selectedHighlight = adapterLanguageBinding.bottomView;
            view.setTag(holder);
        } else {
            holder = (LanguageViewHolder) view.getTag();
        }

        // Only the first row shows the top marker
        if (position == 0) {
            holder.topMarker.setVisibility(android.view.View.VISIBLE);
        } else {
            // The marker must be hidden explicitly because a recycled view may previously have
            // been the first row.
            holder.topMarker.setVisibility(android.view.View.GONE);
        }

        // getId holds a string resource id, so the name is resolved against the context's current
        // locale on every bind.
        holder.nameText.setText(context.getString(items.get(position).getId()));

        // equals is called on selectedKey, so an item with a null key simply leaves the check icon
        // hidden; the GONE branch also clears a check left over from a recycled row.
        if (selectedKey.equals(items.get(position).getKey())) {
            holder.checkIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(android.view.View.GONE);
        }

        return view;
    }

    /**
     * Inner holder for one row's views, created once per inflated row.
     */
    public class LanguageViewHolder {
        public TextView nameText;
        public ImageView checkIcon;
        public android.view.View topMarker;
        public android.view.View selectedHighlight;
    }
}
