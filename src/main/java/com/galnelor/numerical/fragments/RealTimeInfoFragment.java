/*
 * Builds a list of health information entries: an entry at position 0 followed by ten cards made
 * from string, drawable, mipmap and colour resources plus a link string. Tapping position 0
 * requests an interstitial and then opens AiChatActivity. Tapping any card requests an
 * interstitial and then opens NewsInfoActivity with that card. The activity starts whether or not
 * an ad was shown; the result only decides whether the target is stored in the inherited
 * pendingActivity field or marked handled in AppState.
 */
package com.galnelor.numerical.fragments;

import ads.interstitial.AdRequestCallback;
import ads.interstitial.InterstitialHelper;

import app.adapter.NewsAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galnelor.numerical.base.CareFragment;

import com.galnelor.numerical.R;
import com.galnelor.numerical.activities.AiChatActivity;
import com.galnelor.numerical.activities.NewsInfoActivity;
import com.galnelor.numerical.bean.NewsInfo;
import com.galnelor.numerical.databinding.FragmentRealtimeInfoBinding;

import java.util.ArrayList;
import java.util.List;

import com.galnelor.numerical.utils.AppState;

public class RealTimeInfoFragment extends CareFragment {

    public FragmentRealtimeInfoBinding binding;
    /**
     * Created once per fragment instance and kept across view recreations; the click handler reads
     * it again to find the tapped card.
     */
    public List<NewsInfo> newsList = new ArrayList<>();

    public static RealTimeInfoFragment newInstance() {
        return new RealTimeInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is rebuilt on every view creation, while newsList persists across them.
        binding = FragmentRealtimeInfoBinding.inflate(inflater, container, false);

        // onCreateView can run again on the same instance when its view is recreated, so the list
        // is emptied first; without this, the header and cards would be appended a second time.
        newsList.clear();
        // The one-argument entry sits at position 0, which the click handler sends to the chat
        // screen instead of a card detail.
        newsList.add(new NewsInfo("Health"));

        // Every card takes its arguments in the same order: title string, content string, a
        // drawable, two colours, a mipmap, a detail drawable and a link string.
        newsList.add(new NewsInfo(
                getString(R.string.info_title_1),
                getString(R.string.info_content_1),
                R.drawable.info_1,
                Color.parseColor("#189c89"),
                Color.parseColor("#b2189c89"),
                R.mipmap.news1,
                R.drawable.info_detail_1,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"));

        newsList.add(new NewsInfo(
                getString(R.string.info_title_2),
                getString(R.string.info_content_2),
                R.drawable.info_2,
                Color.parseColor("#d94641"),
                Color.parseColor("#b2d94641"),
                R.mipmap.news2,
                R.drawable.info_detail_2,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"));

        newsList.add(new NewsInfo(
                getString(R.string.info_title_3),
                getString(R.string.info_content_3),
                R.drawable.info_3,
                Color.parseColor("#ff8f0f"),
                Color.parseColor("#b2ff8f0f"),
                R.mipmap.news3,
                R.drawable.info_detail_3,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"));


        newsList.add(new NewsInfo(
                getString(R.string.info_title_4),
                getString(R.string.info_content_4),
                R.drawable.info_4,
                Color.parseColor("#7a49bd"),
                Color.parseColor("#b27a49bd"),
                R.mipmap.news4,
                R.drawable.info_detail_4,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"));

        // Drawables and colour pairs repeat across cards; this card reuses the first card's
        // drawables and colours with its own text and mipmap.
        newsList.add(new NewsInfo(
                getString(R.string.info_title_5),
                getString(R.string.info_content_5),
                R.drawable.info_1,
                Color.parseColor("#189c89"),
                Color.parseColor("#b2189c89"),
                R.mipmap.news5,
                R.drawable.info_detail_1,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"));

        // Cards one to five share one link string, cards six to eight share another, and cards
        // nine and ten share a third.
        newsList.add(new NewsInfo(
                getString(R.string.info_title_6),
                getString(R.string.info_content_6),
                R.drawable.info_5,
                Color.parseColor("#0644bb"),
                Color.parseColor("#b20644bb"),
                R.mipmap.news6,
                R.drawable.info_detail_5,
                "https://apps.who.int/iris/rest/bitstreams/195800/retrieve"));


        newsList.add(new NewsInfo(
                getString(R.string.info_title_7),
                getString(R.string.info_content_7),
                R.drawable.info_3,
                Color.parseColor("#ff8f0f"),
                Color.parseColor("#b2ff8f0f"),
                R.mipmap.news7,
                R.drawable.info_detail_3,
                "https://apps.who.int/iris/rest/bitstreams/195800/retrieve"));

        newsList.add(new NewsInfo(
                getString(R.string.info_title_8),
                getString(R.string.info_content_8),
                R.drawable.info_1,
                Color.parseColor("#189c89"),
                Color.parseColor("#b2189c89"),
                R.mipmap.news8,
                R.drawable.info_detail_1,
                "https://apps.who.int/iris/rest/bitstreams/195800/retrieve"));

        newsList.add(new NewsInfo(
                getString(R.string.info_title_9),
                getString(R.string.info_content_9),
                R.drawable.info_5,
                Color.parseColor("#0644bb"),
                Color.parseColor("#b20644bb"),
                R.mipmap.news9,
                R.drawable.info_detail_5,
                "https://ish-world.com/wp-content/uploads/2021/02/ISH_Guideline_Presentation_Slide_Deck_06.05.2020.pdf"));

        newsList.add(new NewsInfo(
                getString(R.string.info_title_10),
                getString(R.string.info_content_10),
                R.drawable.info_2,
                Color.parseColor("#d94641"),
                Color.parseColor("#b2d94641"),
                R.mipmap.news10,
                R.drawable.info_detail_2,
                "https://ish-world.com/wp-content/uploads/2021/02/ISH_Guideline_Presentation_Slide_Deck_06.05.2020.pdf"));

        // The adapter gets the same list instance, so the positions seen in the click handler
        // match the rows shown.
        NewsAdapter adapter = new NewsAdapter(getContext(), newsList);
        binding.infoList.setAdapter(adapter);
        binding.infoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 leads to the chat screen rather than to a card.
                if (position == 0) {
                    // The ad request passes 494 here and 497 for cards. startActivity runs inside
                    // the callback, so the screen opens only after the ad step reports back.
                    InterstitialHelper.getInstance().show(getActivity(), 494, new AdRequestCallback() {
                        @Override
                        public void onResult(boolean hasInter) {
                            if (hasInter) {
                                pendingActivity = "AiChatActivity";
                            } else {
                                AppState.getInstance().markHandled("AiChatActivity");
                            }
                            startActivity(new Intent(getContext(), AiChatActivity.class));
                        }
                    });

                } else {
                    /* 是否展示插屏 */

                    InterstitialHelper.getInstance().show(getActivity(), 497, new AdRequestCallback() {
                        @Override
                        public void onResult(boolean hasInter) {
                            // When hasInter is true, the target is stored in pendingActivity; when
                            // it is false, the target is marked handled in AppState right away.
                            if (hasInter) {
                                pendingActivity = "NewsInfoActivity";
                            } else {
                                AppState.getInstance().markHandled("NewsInfoActivity");
                            }
                            Intent intent = new Intent(getContext(), NewsInfoActivity.class);
                            // The clicked card is passed whole, using the raw list position, which
                            // counts the header at 0.
                            intent.putExtra("newsInfo", newsList.get(position));
                            startActivity(intent);
                        }
                    });
                }

            }
        });

        return binding.getRoot();
    }


}
