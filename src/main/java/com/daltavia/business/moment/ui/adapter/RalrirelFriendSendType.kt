/*
 * Binds one sent intimacy-friend request to a list row, reusing the received-request layout so the
 * same view ids are found. It fills avatar, nickname, relation type and date as the received row
 * does. It never offers actions: both buttons are always hidden, and only a status label may
 * appear.
 */
package com.daltavia.business.moment.ui.adapter

import app.image2.ImageLoader
import app.router.config.Router
import app.recycler.base.RecyclerItem as BaseItemType
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import java.text.SimpleDateFormat
import java.util.Date

class RalrirelFriendSendType(context: Context, bean: IntimacyFriendApplyBean?) :
    BaseItemType<Any?, RecyclerView.ViewHolder>(bean) {

    private val applyBean: IntimacyFriendApplyBean? = bean

    fun getBean(): IntimacyFriendApplyBean? {
        return applyBean
    }

    override fun getItemViewType(): Int {
        // Same layout id as the received item, so both item types share one view type key.
        return R.layout.item_member_ralrirel_friend_received
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindView(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val headerView = viewHolder.itemView.findViewById<ImageView>(R.id.iv_header)
        ImageLoader.loadImage(headerView, getBean()?.user?.avatar_url, circleCrop = true)
        viewHolder.itemView.findViewById<ImageView>(R.id.iv_header)?.setOnClickListener {
            val route = Router.build("/member/info")
            route.withParam("id", getBean()?.user?.id)
            route.navigate()
        }
        val nickname = viewHolder.itemView.findViewById<TextView>(R.id.tv_nickname)
        nickname.text = getBean()?.user?.nickname

        /* 邀请/解除 */
        val desc = if ((getBean()?.status ?: -1) <= 3) "邀请和TA成为" else "想和TA解除"
        viewHolder.itemView.findViewById<TextView>(R.id.tv_intimacy_desc).text = desc

        val type = viewHolder.itemView.findViewById<TextView>(R.id.tv_intimacy_type)
        // Types 1 to 4 set a label and a color; other values leave the view as it was.
        when (getBean()?.intimacy_type) {
            1 -> {
                type.setTextColor(Color.parseColor("#FE5688"))
                type.text = "CP"
            }
            2 -> {
                type.setTextColor(Color.parseColor("#9129F0"))
                type.text = "闺蜜"
            }
            3 -> {
                type.setTextColor(Color.parseColor("#3DA6F1"))
                type.text = "铁铁"
            }
            4 -> {
                type.setTextColor(Color.parseColor("#FFA102"))
                type.text = "知己"
            }
        }

        val time = viewHolder.itemView.findViewById<TextView>(R.id.tv_time)
        // created_at is in seconds and is multiplied by 1000 for milliseconds; a missing value
        // gives 0, the epoch.
        time.text =
            SimpleDateFormat("MM-dd").format(Date((getBean()?.created_at ?: 0L) * 1000))


        val agree: TextView = viewHolder.itemView.findViewById(R.id.tv_agree)
        val ignore: TextView = viewHolder.itemView.findViewById(R.id.tv_ignore)
        val ignored: TextView = viewHolder.itemView.findViewById(R.id.tv_ignored)
        // Hidden on every bind because the shared layout carries the received row's buttons, which
        // a recycled view may have left visible.
        agree.visibility = View.GONE
        ignore.visibility = View.GONE
        // Only statuses 4, 5 and 6 have label text.
        ignored.text = when (getBean()?.status) {
            4 -> "申请解除中..."
            5 -> "对方已同意"
            6 -> "对方拒绝解除"
            else -> ""
        }
        // Visibility uses a range, not the mapping above: a status of 7 or more shows an empty
        // label, and a null status becomes -1 and hides it.
        if ((getBean()?.status ?: -1) >= 4) {
            ignored.visibility = View.VISIBLE
        } else {
            ignored.visibility = View.GONE
        }
    }

}
