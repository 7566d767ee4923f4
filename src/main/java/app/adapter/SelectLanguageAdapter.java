/*
 * Shows a selectable language list in which each row has a flag image loaded through Glide, a
 * localized name and a background marking the row whose key equals selectedKey. The caller
 * supplies the selection, and setSelectedKey changes it and asks the list to rebind. Rows are
 * recycled through a holder stored on each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.galnelor.numerical.R;
import com.galnelor.numerical.bean.LugBody;
import com.galnelor.numerical.databinding.AdapterSelectLanguageBinding;
import com.galnelor.numerical.utils.HealthUtils;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SelectLanguageAdapter extends BaseAdapter {

    public Context context;
    public List<LugBody> items;
    /**
     * Must be non-null before the first bind, because getView calls equals on it.
     */
    public String selectedKey;


    public SelectLanguageAdapter(Context context, List<LugBody> items, String key) {
        this.context = context;
        this.items = items;
        this.selectedKey = key;
    }

    /**
     * Stores the new key and calls notifyDataSetChanged, so visible rows rebind and the
     * highlighted background moves to the new selection.
     */
    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        notifyDataSetChanged();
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
        SelectLanguageViewHolder holder;

        if (view == null) {
            AdapterSelectLanguageBinding adapterSelectLanguageBinding = AdapterSelectLanguageBinding.inflate(LayoutInflater.from(context));
            view = adapterSelectLanguageBinding.getRoot();
            holder = new SelectLanguageViewHolder();
            holder.nameText = adapterSelectLanguageBinding.nameText;
            holder.flagIcon = adapterSelectLanguageBinding.countryImage;
            holder.rowContainer = adapterSelectLanguageBinding.itemLayout;
            view.setTag(holder);
        } else {
            holder = (SelectLanguageViewHolder) view.getTag();
        }

        // Flag icon with slightly rounded corners
        Glide.with(context).load(items.get(position).getIcon()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(HealthUtils.dpToPx(2)))).into(holder.flagIcon);

        // getId is a string resource id, resolved through the context on each bind.
        holder.nameText.setText(context.getString(items.get(position).getId()));

        // Both branches set a drawable, so a recycled row never keeps the previous selection's
        // background.
        if (selectedKey.equals(items.get(position).getKey())) {
            holder.rowContainer.setBackgroundResource(R.drawable.language);
        } else {
            holder.rowContainer.setBackgroundResource(R.drawable.language_unchecked);
        }

        return view;
    }

    /**
     * Inner holder for a row's container, name and flag views.
     */
    public class SelectLanguageViewHolder {
        public LinearLayout rowContainer;
        public TextView nameText;
        public ImageView flagIcon;


    }


}
