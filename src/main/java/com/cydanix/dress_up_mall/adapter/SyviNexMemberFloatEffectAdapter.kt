/*
 * Shows owned items in a grid, each with a wear/remove button, and reports button taps through one
 * callback. setContents fills the rows. Each bean's is_using flag decides the button label, the
 * background and which action type is sent. selectItem rewrites those flags across the whole list
 * and then redraws it.
 */
package com.cydanix.dress_up_mall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import app.image2.ImageLoader
import app.util7.DateUtils
import com.cydanix.dp2px
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

class SyviNexMemberFloatEffectAdapter(private var context: Context) :
    RecyclerView.Adapter<SyviNexMemberFloatEffectAdapter.MemberFloatEffectItemHolder>() {

    private var contents: java.util.ArrayList<SyviNexContentBean> = java.util.ArrayList()
    private var itemWidth = dpToPx(104)

    private var itemClickListener: ((Int, Int, SyviNexContentBean) -> Unit)? = null

    companion object {
        const val TYPE_USE = 1
        const val TYPE_UNUSE = 2
    }

    /**
     * itemWidth is a third of the screen width after subtracting 16dp of list padding on each side
     * and 8dp for each of the two gaps. For example, a 360dp-wide screen gives (360 - 32 - 16) / 3
     * = 104dp.
     */
    init {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        itemWidth = (screenWidth - dpToPx(16) * 2 - dpToPx(8) * 2) / 3 // 屏幕宽度 - 列表padding - item间距
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberFloatEffectItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.member_item, parent, false)
        return MemberFloatEffectItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: MemberFloatEffectItemHolder, position: Int) {
        val item = contents[position]

        ImageLoader.loadImage(holder.icon, item.icon_url)
        holder.nameText?.text = item.name

        // This is the remaining time in seconds, because current millis are divided by 1000.
        // getDayCount turns it into the number shown before the expiry suffix.
        val timeStamp = item.package_gift_expire - System.currentTimeMillis() / 1000
        val dayCount = DateUtils.getDayCount(timeStamp)
        holder.expireText?.text = "${dayCount}天到期"

        // Both branches set the same stroke width; only the label and the background depend on
        // is_using.
        if (item.is_using) {
            holder.actionText?.text = "摘下"
            holder.actionText?.setNormalStrokeWidth(dp2px(0.5))
            holder.container.setBackgroundResource(R.drawable.selected_bg)
        } else {
            holder.actionText?.text = "佩戴"
            holder.actionText?.setNormalStrokeWidth(dp2px(0.5))
            holder.container.setBackgroundResource(R.drawable.unselected_bg)
        }

        //item 点击事件
        holder.actionText?.setOnClickListener(object : NoDoubleClickListener() {
            // The choice is made at tap time from the item's current is_using: TYPE_UNUSE when the
            // item is worn, TYPE_USE otherwise. The position is the one captured at bind time.
            override fun onNoDoubleClick(view: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(
                        TYPE_UNUSE,
                        position,
                        item
                    )
                } else {
                    itemClickListener?.invoke(
                        TYPE_USE,
                        position,
                        item
                    )
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * A null list adds nothing; the grid is refreshed either way, so clear with null empties it.
     */
    fun setContents(list: List<SyviNexContentBean>?, clear: Boolean) {
        if (clear) this.contents.clear()
        if (list != null) {
            contents.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * targetId is compared with indices. That item becomes selected and in use, and every other
     * item loses both flags, so at most one is worn. An out-of-range value clears all of them.
     */
    fun selectItem(targetId: Int) {
        contents.forEachIndexed { index, syviNexContentBean ->
            if (index == targetId) {
                syviNexContentBean.selected = true
                syviNexContentBean.is_using = true
            } else {
                syviNexContentBean.selected = false
                syviNexContentBean.is_using = false
            }
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ((type: Int, position: Int, item: SyviNexContentBean) -> Unit)?) {
        itemClickListener = listener
    }

    /**
     * Every view except the icon and the container is nullable, so binding skips it through safe
     * calls if the layout lacks it.
     */
    class MemberFloatEffectItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(R.id.memberIcon)
        val nameText: TextView? = view.findViewById(R.id.memberName)
        val expireText: TextView? = view.findViewById(R.id.memberExpire)
        val container = view.findViewById<ViewGroup>(R.id.memberContainer)
        val actionText: StateTextView? = view.findViewById(R.id.memberAction)
    }
}
