/*
 * Binds one intimacy-relation request to a row of the intimacy_apply_item layout. The row shows
 * the avatar and nickname, a title and a coloured relation tag chosen by request type and status,
 * and a month-day date. It then shows either accept and reject buttons or a status text. Every
 * value comes from the bean given at construction, and onBindView rewrites the views on each call.
 * Button clicks go to a Listener set through setListener.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import app.image2.ImageLoader
import moment.R
import app.recycler.base.RecyclerItem
import app.router.config.Router
import java.text.SimpleDateFormat
import java.util.Date

class IntimacyApplyAdapter(val context: Context, val bean: IntimacyFriendApplyBean?) : RecyclerItem<Any?, RecyclerView.ViewHolder>(bean) {

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getItemViewType() = R.layout.intimacy_apply_item

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = holder.itemView.findViewById<RelativeLayout?>(R.id.item_layout)
        // A highlighted row starts grey and turns white after three seconds. The flag is cleared
        // after 300 ms, so a later rebind draws the row white at once. A null bean counts as not
        // highlighted.
        if (bean?.showHighlight == true) {
            layout?.setBackgroundColor(Color.parseColor("#F5F5F5"))
            Handler().postDelayed({ layout?.setBackgroundColor(Color.parseColor("#FFFFFF")) }, 3000L)
            Handler().postDelayed({ bean.showHighlight = false }, 300L)
        } else {
            layout?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        val avatar = holder.itemView.findViewById<ImageView>(R.id.avatar)
        ImageLoader.load(avatar, bean?.user?.avatar_url, isCircle = true)

        holder.itemView.findViewById<ImageView?>(R.id.avatar)?.setOnClickListener {
            Router.buildRoute("/member/info").addParameter("id", bean?.user?.id).build()
        }

        val nickname = holder.itemView.findViewById<TextView>(R.id.nickname)
        nickname.text = bean?.user?.nickname
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        val relationTag = holder.itemView.findViewById<TextView>(R.id.relation_tag)
        val action = holder.itemView.findViewById<TextView>(R.id.action)

        // Type 5 uses a fixed tag and hides the action view; every other type shows it.
        if (bean?.intimacy_type == 5) {
            title.text = "申请和你"
            relationTag.setTextColor(Color.parseColor("#FE5688"))
            relationTag.text = "牵手"
            action.visibility = View.GONE
        } else {
            action.visibility = View.VISIBLE
            // A status up to 3, or a missing status counted as -1, picks the first title; 4 and
            // above pick the second. Types outside 1 to 4 set no tag text or colour, so the tag
            // keeps what it already shows.
            title.text = if ((bean?.status ?: -1) <= 3) "想和你成为" else "想和你解除"
            when (bean?.intimacy_type) {
                1 -> {
                    relationTag.setTextColor(Color.parseColor("#FE5688"))
                    relationTag.text = "CP"
                }
                2 -> {
                    relationTag.setTextColor(Color.parseColor("#9129F0"))
                    relationTag.text = "闺蜜"
                }
                3 -> {
                    relationTag.setTextColor(Color.parseColor("#3DA6F1"))
                    relationTag.text = "铁铁"
                }
                4 -> {
                    relationTag.setTextColor(Color.parseColor("#FFA102"))
                    relationTag.text = "知己"
                }
            }
        }

        val time = holder.itemView.findViewById<TextView>(R.id.time)
        // created_at is in seconds and Date takes milliseconds, so 86400 becomes 86,400,000 ms and
        // formats as 01-02 in a UTC zone. A null value formats the epoch.
        time.text = SimpleDateFormat("MM-dd").format(Date((bean?.created_at ?: 0L) * 1000))
        val accept = holder.itemView.findViewById<TextView>(R.id.accept)
        val reject = holder.itemView.findViewById<TextView>(R.id.reject)
        val status = holder.itemView.findViewById<TextView>(R.id.status)
        // Only statuses 0 and 4 show both buttons, and the reject label depends on which of the
        // two it is. Every other status hides the buttons and shows a text, which is empty for
        // values outside 1, 2, 3, 5 and 6.
        when (bean?.status) {
            0, 4 -> {
                if (bean?.status == 0) {
                    reject.text = "忽略"
                } else if (bean?.status == 4) {
                    reject.text = "拒绝"
                }
                accept.visibility = View.VISIBLE
                reject.visibility = View.VISIBLE
                status.visibility = View.GONE
            }
            else -> {
                accept.visibility = View.GONE
                reject.visibility = View.GONE
                status.visibility = View.VISIBLE
                status.text = when (bean?.status) {
                    1 -> "已同意"
                    2 -> "已拒绝"
                    3 -> "已忽略"
                    5 -> "已解除"
                    6 -> "已拒绝解除"
                    else -> ""
                }
            }
        }

        // Both handlers read the listener when clicked, so one set after binding is still used;
        // until then clicks do nothing. Each handler passes this row's bean, which may be null.
        accept.setOnClickListener { listener?.onAccept(bean) }
        reject.setOnClickListener { listener?.onReject(bean) }
    }

    interface Listener {
        fun onAccept(bean: IntimacyFriendApplyBean?)
        fun onReject(bean: IntimacyFriendApplyBean?)
    }
}
