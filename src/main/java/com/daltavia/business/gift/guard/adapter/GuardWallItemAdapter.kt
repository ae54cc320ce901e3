/*
 * Feeds a RecyclerView with guard-wall entries: entries flagged topGuard use the top layout and
 * every other entry is shown as a ranked row. updateItems fills the backing list, and
 * getItemViewType picks the layout from topGuard. onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder sends it to bindGuardTopData or bindGuardItem according to the holder's
 * class. Both bind paths use isSecretKnight to hide the member's identity and formatCount to
 * shorten the value. Clicks on the top layout's action image and avatar go to the listener from
 * setListener, and do nothing while no listener is set.
 */
package com.daltavia.business.gift.guard.adapter


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.router.config.Router
import com.cydanix.core.common.data.guard.GuardMemberBean
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class GuardWallItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional callback; while it is null, action and member clicks in the top layout are ignored.
     */
    private var listener: OnGuardItemListener? = null

    /**
     * Backing list for every row; the positions given to the bind methods index into it.
     */
    private val items : ArrayList<GuardWallBean> = arrayListOf()

    companion object{
    }

    fun setListener(listener: OnGuardItemListener) {
        this.listener = listener
    }

    interface OnGuardItemListener{
        fun onActionClick()
        fun onMemberClick(memberBean: GuardMemberBean)
    }

    /**
     * Returns the backing list itself rather than a copy, so later updateItems calls show through
     * the returned reference.
     */
    fun getItems() : List<GuardWallBean>{
        return items
    }

    /**
     * Appends the given entries, or replaces the current ones when clear is true. A null list adds
     * nothing, and the refresh call sits inside the let, so it runs only when a list is given.
     */
    fun updateItems(list: List<GuardWallBean>?, clear : Boolean) {
        if(clear){
            items.clear()
        }
        list?.let{
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Binds one ranked row. The adapter position drives both the secret check and the rank
     * display, so rows depend on their place in the list, not only on the bean.
     */
    @SuppressLint("SetTextI18n")
    fun bindGuardItem(holder: GuardItemHolder,
                      bean: GuardWallBean,
                      position: Int) {
        // Only position 0 can be hidden, because isSecretKnight returns false for any later
        // position. INVISIBLE keeps the avatar's layout space, so the row does not shift.
        if (isSecretKnight(position, bean)) {
            holder.secretIcon.visibility = View.VISIBLE
            holder.avatarView.visibility = View.INVISIBLE
        } else {
            holder.secretIcon.visibility = View.GONE
            holder.avatarView.visibility = View.VISIBLE
            // A null member loads an empty avatar path. The click opens the member info route with
            // the member's id.
            ImageLoader.loadImage(holder.avatarView, bean.member?.avatar ?: "", isCircle = true)
            holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/member/info")
                        .addParameter("id", bean.member?.id)
                        .build()
                }
            })
        }

        // Positions 1 and 2 show rank images instead of text. Every other position, including 0,
        // shows a number; for example, position 5 reads "6".
        when (position) {
            1 -> {
                holder.rankImage.setImageResource(R.id.resId2)
                holder.rankImage.visibility = View.VISIBLE
                holder.rankText.visibility = View.GONE
            }
            2 -> {
                holder.rankImage.setImageResource(R.id.resId3)
                holder.rankImage.visibility = View.VISIBLE
                holder.rankText.visibility = View.GONE
            }
            else -> {
                // Ranks are one-based, so position 0 reads "1".
                holder.rankText.text = (position + 1).toString()
                holder.rankImage.visibility = View.GONE
                holder.rankText.visibility = View.VISIBLE
            }
        }

        // Repeats the secret check so that a hidden member's nickname is replaced by the fixed
        // label.
        if (isSecretKnight(position, bean)) {
            holder.nicknameText.text = "神秘骑士"
        } else {
            holder.nicknameText.text = bean.member?.nickname ?: ""
        }

        holder.valueText.text = formatCount(bean.value)
    }

    /**
     * Binds the top layout. With no member, only the badge is changed and the other views are
     * hidden. With a member, each of those views is made visible again, which is needed because a
     * recycled holder may still carry the hidden state from an earlier bind.
     */
    fun bindGuardTopData(holder: GuardTopHolder, bean: GuardWallBean) {
        if(bean.member == null){
            holder.badgeImage.setImageResource(R.id.resId5)
            holder.avatarView.visibility = View.GONE
            holder.container.visibility = View.GONE
            holder.rankImage.visibility = View.GONE
            holder.valueText.visibility = View.GONE
            holder.nicknameText.visibility = View.GONE
        }else {
            // Passing 0 means only status decides. Status 1 shows the fixed label and a different
            // badge, and hides the avatar.
            if (isSecretKnight(0, bean)) {
                holder.nicknameText.text = "神秘骑士"
                holder.avatarView.visibility = View.GONE
                holder.badgeImage.setImageResource(R.id.resId6)
            } else {
                holder.avatarView.visibility = View.VISIBLE
                holder.badgeImage.setImageResource(R.id.resId4)
                ImageLoader.loadImage(
                    holder.avatarView,
                    bean.member?.avatar ?: "",
                    isCircle = true
                )
                holder.nicknameText.text = bean.member?.nickname ?: ""

                holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.buildRoute("/member/info")
                            .addParameter("id", bean.member?.id)
                            .build()
                    }
                })
            }

            holder.valueText.text = formatCount(bean.value)

            holder.container.visibility = View.VISIBLE
            holder.rankImage.visibility = View.VISIBLE
            holder.valueText.visibility = View.VISIBLE
            holder.nicknameText.visibility = View.VISIBLE
        }

        // Set on every bind, with or without a member, so the action click reaches the listener
        // whenever one is set.
        holder.actionImage.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                listener?.onActionClick()
            }
        })

        // Reports the member to the listener; with no member the click does nothing.
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                bean.member?.let {
                    listener?.onMemberClick(it)
                }
            }
        })
    }

    /**
     * Negative values become 0. From 10000 up, the value is scaled down by four decimal places,
     * cut (not rounded) to one fraction digit and given the suffix "w". From 1000 up, it is scaled
     * by three places and given "k". For example, 12345 becomes 1.2345 and prints "1.2w", 1999
     * prints "1.9k", and 999 stays "999". The number instance uses the default locale, so
     * separators can vary.
     */
    fun formatCount(value: Long): String {
        var count = value
        var countStr = ""

        if (count < 0) {
            count = 0
        }

        if (count >= 10000) {
            val format = NumberFormat.getNumberInstance()
            format.maximumFractionDigits = 1
            format.roundingMode = RoundingMode.DOWN
            countStr = format.format(BigDecimal.valueOf(count, 4)) + "w"
        } else if (count >= 1000) {
            val format = NumberFormat.getNumberInstance()
            format.maximumFractionDigits = 1
            format.roundingMode = RoundingMode.DOWN
            countStr = format.format(BigDecimal.valueOf(count, 3)) + "k"
        } else {
            countStr = count.toString()
        }
        return countStr
    }

    /**
     * Returns true only when position is 0 or less and status is 1. bindGuardTopData always passes
     * 0, so for the top layout only status matters.
     */
    fun isSecretKnight(position: Int, team: GuardWallBean): Boolean {
        if (position > 0) {
            return false
        } else if (team.status == 1) {
            return true
        } else {
            return false
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * View type 0 is for entries flagged topGuard and 1 is for all others. onCreateViewHolder
     * relies on the same values.
     */
    override fun getItemViewType(position: Int): Int {
        if(items[position].topGuard){
            return 0
        }
        return 1
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the view type. A
     * topGuard entry is therefore bound without its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is GuardTopHolder){
            bindGuardTopData(holder, items[position])
        } else {
            bindGuardItem(holder as GuardItemHolder, items[position], position)
        }
    }

    /**
     * View type 0 inflates the top layout; any other value inflates the row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view : View
        if (viewType == 0) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.res_id9, parent, false)
            return GuardTopHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.res_id8, parent, false)
            return GuardItemHolder(view)
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses them instead
     * of searching again.
     */
    class GuardItemHolder(v: View): RecyclerView.ViewHolder(v) {
        val avatarView = itemView.findViewById<ImageView>(R.id.resId15)
        val secretIcon = itemView.findViewById<ImageView>(R.id.resId18)
        val rankImage = itemView.findViewById<ImageView>(R.id.resId20)
        val rankText = itemView.findViewById<TextView>(R.id.resId47)
        val nicknameText = itemView.findViewById<TextView>(R.id.resId53)
        val valueText = itemView.findViewById<TextView>(R.id.resId51)
    }

    /**
     * Views for the top layout; actionImage receives the action click that is forwarded to the
     * listener.
     */
    class GuardTopHolder(v: View) : RecyclerView.ViewHolder(v) {
        val badgeImage = itemView.findViewById<ImageView>(R.id.resId16)
        val avatarView = itemView.findViewById<ImageView>(R.id.resId15)
        val container = itemView.findViewById<LinearLayout>(R.id.resId34)
        val rankImage = itemView.findViewById<ImageView>(R.id.resId24)
        val valueText = itemView.findViewById<TextView>(R.id.resId43)
        val nicknameText = itemView.findViewById<TextView>(R.id.resId53)
        val actionImage = itemView.findViewById<ImageView>(R.id.resId23)
    }

}
