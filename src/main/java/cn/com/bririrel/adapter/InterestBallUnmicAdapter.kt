/*
 * Shows the room's off-mic members as a list of rows, each with an avatar and a nickname. The list
 * comes from the room detail when the adapter is built, and again on each call to
 * updateRoomDetail. getItemCount and onBindViewHolder both read that same list, so the row count
 * and the bound data stay in step. Tapping an avatar goes through a debounced listener, which
 * passes that member's id to the MemberSelectListener given at construction.
 */
package cn.com.bririrel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import cn.com.bririrel.R
import cn.com.bririrel.databinding.InterestBallItemUnmicBinding
import app.audio.common.listener.MemberSelectListener
import app.session.AuthSession as AppSession
import app.log6.LogUtil
import app.image2.ImageLoader
import app.view.click.DebouncedClickListener
/**
 * description 兴趣球的麦下成员展示adapter
 */
class InterestBallUnmicAdapter(
    private val context: Context?,
    private var roomDetail: InterestBallRoomDetail?,
    private val listener: MemberSelectListener?
) : RecyclerView.Adapter<InterestBallUnmicAdapter.ItemHolder>() {

    private val tag: String = InterestBallUnmicAdapter::class.java.simpleName
    /**
     * Read once at construction, so the highlighted row follows the session user of that moment,
     * not any later one.
     */
    private val currentUserId: String? = AppSession.getInstance().getCurrentMember()?.id
    /**
     * Null when the room detail is null, which makes the list show no rows.
     */
    private var unmicMembers: List<LiveMember>? = roomDetail?.getUnmicMembersList()

    /**
     * A null member leaves the row's views as they were.
     */
    private fun bindMember(holder: ItemHolder, member: LiveMember?) {
        holder.binding.apply {
            member?.let {
                ImageLoader.loadImage(avatarIv, it.avatar, -1, true)
                ballUnmicNicknameTv.text = it.nickname ?: ""
                // Only the current user's own row is coloured by gender: blue-toned for male,
                // pink-toned otherwise. Every other row is white. The colour is not set when
                // context is null.
                context?.let { context ->
                    ballUnmicNicknameTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (member.id == currentUserId)
                                if (member.isMale) R.color.interest_ball_32C5FF else R.color.interest_ball_FF7EDF
                            else
                                R.color.interest_ball_white
                        )
                    )
                }

                // A fresh listener is attached on each bind, so a recycled row always reports the
                // member it now shows.
                avatarIv.setOnClickListener(MemberClickListener(it, this, this@InterestBallUnmicAdapter))
            }
        }
    }

    private fun initView(holder: ItemHolder, position: Int) {
        LogUtil.d(tag, "initView :: position = $position")
        // Position comes from getItemCount over the same list, so it stays in range.
        bindMember(holder, unmicMembers?.get(position))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        initView(holder, position)
    }

    override fun getItemCount(): Int = unmicMembers?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Not attached here, because RecyclerView adds the row itself.
        return ItemHolder(InterestBallItemUnmicBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class ItemHolder(val binding: InterestBallItemUnmicBinding) : RecyclerView.ViewHolder(binding.root)

    class MemberClickListener(
        private val member: LiveMember,
        binding: InterestBallItemUnmicBinding,
        private val adapter: InterestBallUnmicAdapter
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Nothing happens when no listener was given.
            adapter.listener?.onMemberSelected(member.id)
        }
    }

    fun updateRoomDetail(roomDetail: InterestBallRoomDetail?) {
        this.roomDetail = roomDetail
        unmicMembers = roomDetail?.getUnmicMembersList()
        // The whole list may be replaced, so every row is redrawn rather than tracked item by
        // item.
        notifyDataSetChanged()
    }

}
