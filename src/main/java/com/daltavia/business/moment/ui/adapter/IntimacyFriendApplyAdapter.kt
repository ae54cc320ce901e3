/*
 * Renders one intimacy-relationship request row: an avatar that opens the member's info page when
 * tapped, the nickname, a phrase and a coloured type label chosen from intimacy_type and status, a
 * month-day date and a status line. The agree and reject buttons are always hidden in this row.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.image2.loadUrl
import app.recycler.base.RecyclerItem
import app.router.config.Router

import com.daltavia.business.moment.bean.IntimacyFriendApplyBean

import java.text.SimpleDateFormat
import java.util.Date

class IntimacyFriendApplyAdapter(val context: Context, private val bean: IntimacyFriendApplyBean?) :
  RecyclerItem<Any?, RecyclerView.ViewHolder>(bean) {

  override fun getItemViewType(): Int = R.layout.moment_item_intimacy_friend_apply

  override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    holder.itemView.findViewById<ImageView>(R.id.iv_avatar).also {
      it.loadUrl(bean?.user?.avatar_url, 0, true)
      it?.setOnClickListener {
        Router.buildRoute("/member/info").addParameter("id", bean?.user?.id).build()
      }
    }
    holder.itemView.findViewById<TextView>(R.id.tv_nickname).also {
      it.text = bean?.user?.nickname
    }
    val tvGoal = holder.itemView.findViewById<TextView>(R.id.tv_goal)
    val tvCpType = holder.itemView.findViewById<TextView>(R.id.tv_cp_type)
    val tvIntimacyType = holder.itemView.findViewById<TextView>(R.id.tv_intimacy_type)
    // Type 5 has its own wording and hides the intimacy-type view; types 1 to 4 each set the label
    // text and colour, and any other value leaves the label's text and colour untouched.
    if (bean?.intimacy_type == 5) {
      tvGoal.text = "申请和TA"
      tvCpType.setTextColor(Color.parseColor("#FE5688"))
      tvCpType.text = "牵手"
      tvIntimacyType.visibility = View.GONE
    } else {
      tvIntimacyType.visibility = View.VISIBLE
      (bean?.status ?: -1).let {
        // A status of 3 or lower, or a missing status (taken as -1), picks the invite wording; 4
        // and above picks the dissolve wording.
        tvGoal.text = if (it <= 3) "邀请和TA成为" else "想和TA解除"
      }
      if (bean?.intimacy_type == 1) {
        tvCpType.setTextColor(Color.parseColor("#FE5688"))
        tvCpType.text = "CP"
      } else if (bean?.intimacy_type == 2) {
        tvCpType.setTextColor(Color.parseColor("#9129F0"))
        tvCpType.text = "闺蜜"
      } else if (bean?.intimacy_type == 3) {
        tvCpType.setTextColor(Color.parseColor("#3DA6F1"))
        tvCpType.text = "铁铁"
      } else if (bean?.intimacy_type == 4) {
        tvCpType.setTextColor(Color.parseColor("#FFA102"))
        tvCpType.text = "知己"
      }
    }
    holder.itemView.findViewById<TextView>(R.id.tv_time).also {
      // created_at is in seconds
      val time = (bean?.created_at ?: 0L) * 1000
      val sdf = SimpleDateFormat("MM-dd")
      it.text = sdf.format(Date(time))
    }
    holder.itemView.findViewById<TextView>(R.id.btn_agree).visibility = View.GONE
    val btnReject = holder.itemView.findViewById<TextView>(R.id.btn_reject)
    btnReject.visibility = View.GONE
    val statusStr = holder.itemView.findViewById<TextView>(R.id.tv_status)
    val status = when (bean?.status) {
      1 -> ""
      2 -> ""
      3 -> ""
      4 -> "申请解除中..."
      5 -> "对方已同意"
      6 -> "对方拒绝解除"
      else -> ""
    }
    statusStr.text = status
    // Statuses 1 to 3 map to empty text and are hidden. From 4 up the line is shown, so an unknown
    // value above 6 shows an empty but visible line.
    if ((bean?.status ?: -1) >= 4) {
      statusStr.visibility = View.VISIBLE
    } else {
      statusStr.visibility = View.GONE
    }
  }
}
