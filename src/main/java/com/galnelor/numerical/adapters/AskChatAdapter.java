/*
 * Shows a chat list of ChatQuestion items in a RecyclerView. Each row gets its avatar, name and
 * content text, then a bubble background and a set of visible parts chosen from the item's
 * chatType and, for chatType 2, its answerType. Taps on the retry and action views pass the row
 * position to the ItemListener supplied by the caller. The adapter reads the caller's list
 * directly, so its size and contents are whatever that list holds at bind time.
 */
package com.galnelor.numerical.adapters;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.galnelor.numerical.R;
import com.galnelor.numerical.bean.ChatQuestion;
import com.galnelor.numerical.databinding.AdapterAskChatBinding;

import java.util.List;

public class AskChatAdapter extends RecyclerView.Adapter<AskChatAdapter.AskViewHolder> {

    public Context context;
    /**
     * Kept by reference, not copied, so rows and getItemCount follow changes the caller makes to
     * this list.
     */
    public List<ChatQuestion> chatQuestions;
    /**
     * Receives every click callback raised in onBindViewHolder; it is called without a null check.
     */
    public ItemListener listener;

    public AskChatAdapter(Context context, List<ChatQuestion> chatQuestions, ItemListener listener) {
        this.context = context;
        this.chatQuestions = chatQuestions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterAskChatBinding binding = AdapterAskChatBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new AskViewHolder(binding);
    }

    /**
     * Each matching branch sets all four variable parts (text block, action row, waiting image,
     * retry row) and then returns, so a recycled holder does not keep the previous row's layout
     * and only the first matching branch applies.
     */
    @Override
    public void onBindViewHolder(@NonNull AskViewHolder askViewHolder, @SuppressLint("RecyclerView") final int position) {
        //公共数据填充
        askViewHolder.avatarView.setImageResource(chatQuestions.get(position).getPhoto());
        askViewHolder.nameView.setText(chatQuestions.get(position).getName());
        askViewHolder.contentView.setText(chatQuestions.get(position).getContent());

        // chatType 1 shows only the text block, over the ai_5 bubble.
        if (chatQuestions.get(position).getChatType() == 1) {
            askViewHolder.bubbleLayout.setBackgroundResource(R.drawable.ai_5);
            askViewHolder.textLayout.setVisibility(View.VISIBLE);
            askViewHolder.questionLayout.setVisibility(View.GONE);
            askViewHolder.answerImageView.setVisibility(View.GONE);
            // Clearing the image detaches a waiting drawable from a recycled view.
            askViewHolder.answerImageView.setImageResource(0);
            askViewHolder.retryLayout.setVisibility(View.GONE);
            return;
        }

        // chatType 3 and 4 share one layout, matching chatType 1 except for the ai_6 bubble.
        if (chatQuestions.get(position).getChatType() == 3 || chatQuestions.get(position).getChatType() == 4) {
            askViewHolder.bubbleLayout.setBackgroundResource(R.drawable.ai_6);
            askViewHolder.textLayout.setVisibility(View.VISIBLE);
            askViewHolder.questionLayout.setVisibility(View.GONE);
            askViewHolder.answerImageView.setVisibility(View.GONE);
            askViewHolder.answerImageView.setImageResource(0);
            askViewHolder.retryLayout.setVisibility(View.GONE);
            return;
        }

        // For chatType 2 the layout depends on answerType, checked in the order 1, 2, 4 or 5, then
        // 3; for any other answerType only the bubble background is set here.
        if (chatQuestions.get(position).getChatType() == 2) {
            askViewHolder.bubbleLayout.setBackgroundResource(R.drawable.ai_5);

            //图片显示等待动画
            if (chatQuestions.get(position).getAnswerType() == 1) {
                askViewHolder.textLayout.setVisibility(View.GONE);
                askViewHolder.questionLayout.setVisibility(View.GONE);
                askViewHolder.answerImageView.setVisibility(View.VISIBLE);
                // Each waiting row gets its own drawable, since one drawable can animate in only
                // one view at a time.
                APNGDrawable rowDrawable = new APNGDrawable(new AssetStreamLoader(context, "apng/waiting.png"));
                // The loop limit is set before the drawable is attached to the view.
                rowDrawable.setLoopLimit(-1);
                askViewHolder.answerImageView.setImageDrawable(rowDrawable);
                askViewHolder.retryLayout.setVisibility(View.GONE);
                return;
            }

            //图片显示重试
            if (chatQuestions.get(position).getAnswerType() == 2) {
                askViewHolder.textLayout.setVisibility(View.GONE);
                askViewHolder.questionLayout.setVisibility(View.GONE);
                askViewHolder.answerImageView.setVisibility(View.GONE);
                askViewHolder.answerImageView.setImageResource(0);
                askViewHolder.retryLayout.setVisibility(View.VISIBLE);
                // A new listener replaces the old one on every bind, and it passes the position
                // value this bind received.
                askViewHolder.retryTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRetryClick(position);
                    }
                });
                return;
            }

            //输出文字
            if (chatQuestions.get(position).getAnswerType() == 4 || chatQuestions.get(position).getAnswerType() == 5) {
                askViewHolder.textLayout.setVisibility(View.VISIBLE);
                askViewHolder.questionLayout.setVisibility(View.VISIBLE);
                askViewHolder.itemTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
                askViewHolder.actionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onActionClick(position);
                    }
                });
                askViewHolder.answerImageView.setVisibility(View.GONE);
                askViewHolder.answerImageView.setImageResource(0);
                askViewHolder.retryLayout.setVisibility(View.GONE);
                return;
            }

            //输出文字无操作
            if (chatQuestions.get(position).getAnswerType() == 3) {
                askViewHolder.textLayout.setVisibility(View.VISIBLE);
                askViewHolder.questionLayout.setVisibility(View.GONE);
                askViewHolder.answerImageView.setVisibility(View.GONE);
                askViewHolder.answerImageView.setImageResource(0);
                askViewHolder.retryLayout.setVisibility(View.GONE);
                return;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call.
        return chatQuestions.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when rows are inserted or removed above.
        return i;
    }

    /**
     * Caches the binding's views under the names the bind code uses, for example answerImageView
     * for chatWait and retryLayout for lyTryAgain.
     */
    public class AskViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView, contentView;
        public LinearLayout bubbleLayout, retryLayout, questionLayout, textLayout;
        public ImageView answerImageView;
        public TextView retryTextView, itemTextView, actionTextView;

        public AskViewHolder(AdapterAskChatBinding binding) {
            super(binding.getRoot());
            avatarView = binding.photo;
            nameView = binding.name;
            contentView = binding.content;
            questionLayout = binding.copyOrShare;
            answerImageView = binding.chatWait;
            retryLayout = binding.lyTryAgain;
            textLayout = binding.lyChat;
            itemTextView = binding.copy;
            actionTextView = binding.share;
            bubbleLayout = binding.contentLayout;
            retryTextView = binding.tryAgain;
        }
    }

    /**
     * Every callback gets the position the row had when it was last bound.
     */
    public interface ItemListener {
        void onItemClick(int pos);

        void onRetryClick(int pos);

        void onActionClick(int pos);
    }
}
