/*
 * Binds one received intimacy-friend request to a list row: avatar, nickname, relation type, date,
 * and then either action buttons or a status label. onBindView reads every value through getBean
 * from the request given at construction. Button taps go to whatever OnActionListener is set when
 * the tap happens. A request flagged showHighlight is drawn grey; the flag is cleared after 300
 * ms, and ResetBackgroundTask paints the row white after 3 s.
 */
package com.daltavia.business.moment.ui.adapter

import app.image2.ImageLoader
import app.router.config.Router
import app.recycler.base.RecyclerItem as BaseItemType
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import java.text.SimpleDateFormat
import java.util.Date

class RalrirelFriendReceivedType(context: Context, bean: IntimacyFriendApplyBean?) :
    BaseItemType<Any?, RecyclerView.ViewHolder>(bean) {

    private val applyBean: IntimacyFriendApplyBean? = bean

    /**
     * Read inside the click lambdas at tap time, not at bind time, so a listener set after binding
     * still gets the taps; while it is null, taps do nothing.
     */
    private var listener: OnActionListener? = null

    fun setListener(listener: OnActionListener) {
        this.listener = listener
    }

    fun getListener(): OnActionListener? {
        return listener
    }

    interface OnActionListener {
        fun onAgree(bean: IntimacyFriendApplyBean?)

        fun onIgnore(bean: IntimacyFriendApplyBean?)
    }

    fun getBean(): IntimacyFriendApplyBean? {
        return applyBean
    }

    /**
     * Returns the layout resource id as the view type, so items sharing this layout share one view
     * type.
     */
    override fun getItemViewType(): Int {
        return R.layout.item_member_ralrirel_friend_received
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindView(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val layout =
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.rl_content)
        // Grey shows once per flagged request: the flag is cleared 300 ms later, so a rebind after
        // that paints white, while the posted task restores white on this layout after 3000 ms.
        if (getBean() != null && getBean()!!.showHighlight) {
            layout?.setBackgroundColor(Color.parseColor("#F5F5F5"))
            Handler().postDelayed(ResetBackgroundTask(layout), 3000)
            Handler().postDelayed({
                if (getBean() != null) {
                    getBean()!!.showHighlight = false
                }
            }, 300)
        } else {
            // Explicit white is needed because a recycled row may still carry the grey of an
            // earlier highlight.
            layout?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        val headerView = viewHolder.itemView.findViewById<ImageView>(R.id.iv_header)
        ImageLoader.loadImage(headerView, getBean()?.user?.avatar_url, circleCrop = true)
        viewHolder.itemView.findViewById<ImageView>(R.id.iv_header)?.setOnClickListener {
            val route = Router.build("/member/info")
            route.withParam("id", getBean()?.user?.id)
            route.navigate()
        }
        val nickname = viewHolder.itemView.findViewById<TextView>(R.id.tv_nickname)
        nickname.text = getBean()?.user?.nickname


        /* 成为/解除 */
        val desc = if (getBean()?.status ?: -1 <= 3) "想和你成为" else "想和你解除"
        viewHolder.itemView.findViewById<TextView>(R.id.tv_intimacy_desc).text = desc

        val type = viewHolder.itemView.findViewById<TextView>(R.id.tv_intimacy_type)
        // Values 1 to 4 each set a label and a color; any other value, null included, leaves the
        // text and color as the layout or an earlier bind left them.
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
        // created_at is in seconds, so it is multiplied by 1000 for Date; for example, 86400
        // becomes 86400000 ms, one day after the epoch, shown as month-day in the default time
        // zone. A missing bean or field gives the epoch itself.
        time.text =
            SimpleDateFormat("MM-dd").format(Date((getBean()?.created_at ?: 0L) * 1000))


        val agree: TextView = viewHolder.itemView.findViewById(R.id.tv_agree)
        val ignore: TextView = viewHolder.itemView.findViewById(R.id.tv_ignore)
        val ignored: TextView = viewHolder.itemView.findViewById(R.id.tv_ignored)
        if (getBean()?.status == 0 || getBean()?.status == 4) {
            agree.visibility = View.VISIBLE
            // The !! cannot fail here, because the condition above only holds when the bean is
            // non-null.
            if (getBean()!!.status == 0) {
                ignore.text = "忽略"
            } else if (getBean()!!.status == 4) {
                ignore.text = "拒绝"
            }
            ignore.visibility = View.VISIBLE
            ignored.visibility = View.GONE
        } else {
            // Every status other than 0 and 4, null included, hides both buttons and shows a
            // label; statuses with no mapping get an empty label.
            agree.visibility = View.GONE
            ignore.visibility = View.GONE
            ignored.visibility = View.VISIBLE
            val text = when (getBean()?.status) {
                1 -> "已同意"
                2 -> "已拒绝"
                3 -> "已忽略"
                5 -> "已解除"
                6 -> "已拒绝解除"
                else -> ""
            }
            ignored.text = text
        }

        agree.setOnClickListener {
            listener?.onAgree(getBean())
        }

        ignore.setOnClickListener {
            listener?.onIgnore(getBean())
        }


    }

}
