/*
 * Renders NewsInfo entries as cards whose background, image, texts and colours all come from the
 * entry itself. It reports two view types, position 0 and every other position, so the list keeps
 * separate recycling pools for the first row and the rest, although both inflate the same
 * AdapterInfoBinding. Two scale animations are loaded from resources once, when the adapter is
 * built.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.numerical.R;
import com.galnelor.numerical.bean.NewsInfo;
import com.galnelor.numerical.databinding.AdapterInfoBinding;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    public Context context;
    public List<NewsInfo> items;
    public Animation scaleAnimation, altScaleAnimation;

    public NewsAdapter(Context context, List<NewsInfo> items) {
        this.context = context;
        this.items = items;
        // The animations are loaded once here, from the scale and scale_1 anim resources, rather
        // than once per row.
        scaleAnimation = AnimationUtils.loadAnimation(context,
                R.anim.scale);

        altScaleAnimation = AnimationUtils.loadAnimation(this.context,
                R.anim.scale_1);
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

    /**
     * Position 0 gets type 0 and every other position gets type 1. The list then hands getView
     * only a recycled view of the same type, so the first row never reuses another row's view.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }

    /**
     * The returned count must cover every value getItemViewType can return, which here is 0 and 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public android.view.View getView(final int position, android.view.View view, ViewGroup parent) {

        this.getItemViewType(position);
        NewsViewHolder holder;

        if (view == null) {
            AdapterInfoBinding adapterInfoBinding = AdapterInfoBinding.inflate(LayoutInflater.from(context));
            view = adapterInfoBinding.getRoot();
            holder = new NewsViewHolder();
            holder.container = adapterInfoBinding.lyLayout;
            holder.newsImage = adapterInfoBinding.imageView;
            holder.titleText = adapterInfoBinding.titleText;
            holder.backgroundView = adapterInfoBinding.lineView;
            holder.contentText = adapterInfoBinding.contentText;
            holder.headerText = adapterInfoBinding.moreText;

            view.setTag(holder);
        } else {
            holder = (NewsViewHolder) view.getTag();
        }

        // Background and image are both set from resource ids on the entry for every bind, so a
        // reused card never keeps the previous entry's drawables.
        holder.container.setBackgroundResource(items.get(position).getBg());
        holder.newsImage.setImageResource(items.get(position).getNewsImg());

        holder.titleText.setText(items.get(position).getTitle());
        // The title colour is also applied to headerText, and the content colour to
        // backgroundView, so each entry's two colours theme the whole card.
        holder.titleText.setTextColor(items.get(position).getTitleColor());
        holder.contentText.setText(items.get(position).getContent());
        holder.contentText.setTextColor(items.get(position).getContentColor());
        holder.backgroundView.setBackgroundColor(items.get(position).getContentColor());
        holder.headerText.setTextColor(items.get(position).getTitleColor());

        return view;
    }

    /**
     * Inner holder for a card's six views, created once per inflated row.
     */
    public class NewsViewHolder {
        public LinearLayout container;
        public ImageView newsImage;
        public TextView titleText, contentText;
        public android.view.View backgroundView;
        public TextView headerText;
    }
}
