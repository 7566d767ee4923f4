/*
 * Feeds a RecyclerView from a list of blood sugar readings. Each row is inflated from its view
 * binding and handed its reading through the row view's bindSugar. Taps report the row position
 * and reading to the supplied listener. The list is read directly at bind time and on tap, so the
 * adapter must be notified after the list changes.
 */
package com.galnelor.numerical.adapters

import app.ui.Callbacks.OnItemClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.databinding.AdapterBloodSugarHistoryBinding
import com.galnelor.numerical.utils.HealthUtils
import java.util.ArrayList

class BloodSugarHistoryAdapter(
    val context: Context,
    val lists: ArrayList<BloodSugar>,
    val listener: OnItemClickListener<BloodSugar>

) : RecyclerView.Adapter<BloodSugarHistoryAdapter.BloodSugarHistoryHolder>() {

    class BloodSugarHistoryHolder(val binding: AdapterBloodSugarHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BloodSugarHistoryHolder {
        return BloodSugarHistoryHolder(
            AdapterBloodSugarHistoryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BloodSugarHistoryHolder, position: Int) {
        // The row view does all formatting; the adapter only passes the reading.
        holder.binding.bsHistoryView.bindSugar(lists[position])
        holder.binding.root.setOnClickListener {
            // The position is captured at bind time, but lists is indexed again when tapped.
            listener.onItemClick(position, lists[position])
        }
    }

    /**
     * Converts a position on a 360-unit scale into pixels across the screen width minus
     * HealthUtils.dpToPx(100). For example, if the screen is 1080 px and that margin is 300 px,
     * the usable width is 780, each unit is about 2.167, and position 180 gives 390.0.
     */
    fun computeItemWidth(position: Int): Double {
        val screenWidth =
            CareApplication.appContext.resources.displayMetrics.widthPixels - HealthUtils.dpToPx(
            100
        )
        // Screen width minus margins, split into 360 units
        val widthPerUnit = screenWidth / 360.0
        return widthPerUnit * position
    }

    override fun getItemCount(): Int {
        return lists.size
    }

}
