/*
 * Shows a list of payout records, grouped by day. setData replaces or extends the record list,
 * then recomputes the date headers before the list is redrawn. Only the first record of each
 * calendar day keeps a date title. Each row shows its status, a negative amount in yuan, its time
 * of day and, when present, the day header. The layout field names do not match what they display:
 * timeText holds the amount and amountText holds the date.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemCrashHistoryListBinding
import app.common.util.isNullish

class CrashHistoryListAdapter :
    RecyclerView.Adapter<CrashHistoryListAdapter.CrashHistoryListViewHolder>() {

    /**
     * This list is returned as is by getData, so callers see later changes to it.
     */
    internal val records = mutableListOf<CrashRecordBean>()

    fun setData(refresh: Boolean, list: List<CrashRecordBean>?) {
        // With refresh false the new page is appended to the existing records.
        if (refresh) records.clear()
        list?.let { records.addAll(it) }
        // Titles are recomputed over the whole list, so grouping carries across pages. If a new
        // page begins on the same day as the previous page ended, its first title is cleared.
        updateDateTitles()
        notifyDataSetChanged()
    }

    fun getData(): List<CrashRecordBean> = records

    /**
     * Grouping compares each record only with the one before it, so it relies on the records
     * already being sorted by day. For example, for days A, A, B the titles are set to A, null, B.
     * For days A, B, A the last record gets its own title again.
     */
    fun updateDateTitles() {
        var lastTitle = ""
        records.forEach {
            // created_at is in seconds and is multiplied by 1000 for Date. A missing value becomes
            // the epoch, so such records are grouped under that date.
            val timestamp = it.created_at ?: 0L
            val date = DateUtils.formatDate(java.util.Date(timestamp * 1000), "yyyy年MM月dd日")
            if (date != lastTitle) {
                it.date_title = date
                lastTitle = date
            } else {
                it.date_title = null
            }
        }
    }

    override fun onBindViewHolder(
        holder: CrashHistoryListViewHolder,
        position: Int
    ) {
        val crashHistoryItem = records[position]
        holder.binding.apply {

            statusText.text = crashHistoryItem.status_str

            // 金额（分转元）
            val money = crashHistoryItem.money?.toFloat() ?: 0.00f
            // Money is stored in fen. For example, 12345 is divided by 100 and formatted to
            // "123.45", so the row shows "-123.45元". A null amount shows "0.00".
            val moneyYuan = String.format("%.2f", money / 100)
            timeText.text = "-${moneyYuan}元"

            remarkText.text = DateUtils.formatDate(
                java.util.Date((crashHistoryItem.created_at ?: 0L) * 1000),
                "HH:mm:ss"
            )

            // Records whose title was cleared during grouping hide the header view. The visibility
            // is set in both branches because holders are reused.
            if (crashHistoryItem.date_title.isNullish()) {
                amountText.visibility = View.GONE
            } else {
                amountText.visibility = View.VISIBLE
                amountText.text = crashHistoryItem.date_title
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CrashHistoryListViewHolder {
        val binding =
            MemberWalletItemCrashHistoryListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CrashHistoryListViewHolder(binding)
    }

    override fun getItemCount(): Int = records.size

    inner class CrashHistoryListViewHolder(
        val binding: MemberWalletItemCrashHistoryListBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
