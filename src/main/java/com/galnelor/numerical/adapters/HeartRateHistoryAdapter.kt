/*
 * Feeds a RecyclerView from a list of heart rate readings. Each row is inflated from its view
 * binding, filled by the row view's bindHeartRate, and reports taps with the position and reading
 * to the listener. Because the adapter reads the caller's list directly, it must be notified
 * whenever that list changes.
 */
package com.galnelor.numerical.adapters

import app.ui.Callbacks.OnItemClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.databinding.AdapterHeartRateHistoryBinding
import java.util.ArrayList

class HeartRateHistoryAdapter(
    val context: Context,
    val lists: ArrayList<HeartRate>,
    val listener: OnItemClickListener<HeartRate>

) : RecyclerView.Adapter<HeartRateHistoryAdapter.HeartRateHistoryHolder>() {

    class HeartRateHistoryHolder(val binding: AdapterHeartRateHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeartRateHistoryHolder {
        return HeartRateHistoryHolder(
            AdapterHeartRateHistoryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HeartRateHistoryHolder, position: Int) {
        // Rendering of the reading is left to the row view itself.
        holder.binding.hrHistoryView.bindHeartRate(lists[position])
        holder.binding.root.setOnClickListener {
            // The position comes from bind time, while the reading is looked up in lists at tap
            // time.
            listener.onItemClick(position, lists[position])
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

}
