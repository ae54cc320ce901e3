/*
 * Shows a RecyclerView list of users who liked the current user, backed by one mutable list that
 * appendList and replaceList fill and that bindItem reads by position. Binding loads the avatar
 * with Glide, sets the label and new-like marker, and routes taps to the optional listener.
 * updateConversationId and unlockItem find an entry by id and change it in place.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.viewholder.LikedMeViewHolder
import cn.com.elradex.msg.api.databinding.MsgViewItemLikedMeBinding
import cn.com.elradex.msg.common.bean.net.LikedMeEntity.LikeMeUser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 *@Description 喜欢我列表
 **/
class LikeMeListAdapter(
    private val context: Context?,
    var roundAvatar: Boolean? = null
) : RecyclerView.Adapter<LikedMeViewHolder>() {

    /**
     * When null, taps on the greeting button and on the row do nothing; it is read at click time,
     * so assigning it later still takes effect.
     */
    var itemListener: OnLikeMeActionListener? = null

    private val likeMeList = arrayListOf<LikeMeUser>()

    /**
     * Adds to the end and redraws every row; the avatar mode is overwritten on each call, so
     * leaving out roundAvatar resets it to null.
     */
    fun appendList(ls: List<LikeMeUser>, roundAvatar: Boolean? = null) {
        this.roundAvatar = roundAvatar
        likeMeList.addAll(ls)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LikedMeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: LikedMeViewHolder, position: Int) {
        val user = likeMeList[position]
        context?.let {
            // Only an explicit true skips RoundedCorners; null and false both take the else
            // branch. With a null context the image view is left untouched.
            if (roundAvatar == true) {
                Glide.with(it)
                    .load(user.avatar)
                    .placeholder(R.color.main_color_gray)
                    .into(holder.binding.ivAvatar)
            } else {
                // Avatars are loaded with an extra transformation when the flag is not set
                Glide.with(it)
                    .load(user.avatar)
                    .placeholder(R.color.main_color_gray)
                    .transform(RoundedCorners(100))
                    .into(holder.binding.ivAvatar)
            }
        }

        holder.binding.tvAdvantageLabel.text = user.advantage_label

        // A null liked_new hides the marker just as false does; both branches set visibility
        // because holders are reused.
        if (user.liked_new == true) {
            holder.binding.ivNewLike.visibility = View.VISIBLE
        } else {
            holder.binding.ivNewLike.visibility = View.GONE
        }

        holder.binding.ivSayHello.setOnClickListener { itemListener?.onLikeClick(user) }

        holder.binding.root.setOnClickListener { itemListener?.onItemClick(user) }
    }

    override fun getItemCount(): Int = likeMeList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikedMeViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.msg_view_item_liked_me, parent, false)
        val binding = MsgViewItemLikedMeBinding.bind(inflate)
        return LikedMeViewHolder(binding)
    }

    /**
     * Stores the conversation id on the first entry whose id matches, and a null id matches
     * nothing. No notify call is made, so the row is redrawn only after refresh() or another
     * change.
     */
    fun updateConversationId(id: String?, conversationId: String?) {
        for (i in 0 until likeMeList.size) {
            if (id != null && id == likeMeList[i].id) {
                likeMeList[i].conversation_id = conversationId
                break
            }
        }
    }

    fun replaceList(list: List<LikeMeUser>, roundAvatar: Boolean? = null) {
        this.roundAvatar = roundAvatar
        likeMeList.clear()
        likeMeList.addAll(list)
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Unlocks the first entry with this id and redraws just that row; a null or unknown uid
     * changes nothing.
     */
    fun unlockItem(uid: String?) {
        var index = -1

        for (i in 0 until likeMeList.size) {
            if (uid != null && uid == likeMeList[i].id) {
                index = i
                break
            }
        }

        if (index != -1) {
            likeMeList[index].unlock()
            notifyItemChanged(index)
        }
    }

    interface OnLikeMeActionListener {
        fun onLikeClick(user: LikeMeUser)
        fun onItemClick(user: LikeMeUser)
    }
}
