/*
 * Lists BloodPress records, one per row, with each row's bpHistoryView drawing its record through
 * bindPress. A click anywhere on a row goes through onRowClick to the caller's ItemClickListener,
 * with the row's position as the argument. The records list is the caller's own list, held by
 * reference.
 */
package com.galnelor.numerical.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.databinding.HistoryItemBinding;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public Context context;
    public ItemClickListener listener;
    public List<BloodPress> records;

    public HistoryAdapter(Context context, List<BloodPress> histories, ItemClickListener listener) {
        this.context = context;
        records = histories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        HistoryItemBinding binding = HistoryItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new HistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder historyViewHolder, @SuppressLint("RecyclerView") final int i) {
        // Rebinding a recycled row replaces its previous record in the custom view.
        historyViewHolder.binding.bpHistoryView.bindPress(records.get(i));

        // The lambda captures the position from this bind and replaces any earlier click listener
        // on the row root.
        historyViewHolder.binding.getRoot().setOnClickListener(view -> onRowClick(i, view));
    }

    /**
     * Ignores the clicked view and forwards only the position.
     */
    public final void onRowClick(int i, View v) {
        listener.onItemClick(i);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the item id, so ids shift when records are inserted or removed.
        return i;
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept whole so onBindViewHolder can reach any view in the row layout.
         */
        public HistoryItemBinding binding;

        public HistoryViewHolder(HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
