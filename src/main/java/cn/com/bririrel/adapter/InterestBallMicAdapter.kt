/*
 * Binds one grid cell per member of the room detail's mic member list: avatar and nickname, a seat
 * number or leader badge, and either a mic icon or an offline label. The list is taken from the
 * detail at construction and replaced only by updateRoom, which rebinds everything, while
 * updateOfflineStatus edits one member in place and refreshes only that cell. setSpeakingAnimation
 * drives the wave view in a cell, keeping a one-second hide task in the cell root's tag and
 * posting it on a handler the adapter owns. Clicks on an avatar report the member's id to the
 * listener passed in.
 */
package cn.com.bririrel.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.audio.common.listener.MemberSelectListener
import app.session.AuthSession as AppSession
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import cn.com.bririrel.R
import cn.com.bririrel.databinding.InterestBallItemMicBinding
import com.daltavia.core.uikit.view.UiKitWaveView
import app.view.click.DebouncedClickListener
import app.util7.ScreenUtils as DensityUtils
import app.util.StringUtils
import app.image2.ImageLoader
import app.log6.LogUtil
class InterestBallMicAdapter(
    private val context: Context?,
    private var roomDetail: InterestBallRoomDetail?,
    private val listener: MemberSelectListener?
) : RecyclerView.Adapter<InterestBallMicAdapter.ItemHolder>() {

    /**
     * Built fresh on every bind so each click reports the member currently shown in that cell,
     * through the adapter's listener if one was given.
     */
    class MemberClickListener(
        private val member: LiveMember,
        binding: InterestBallItemMicBinding,
        private val adapter: InterestBallMicAdapter,
        nmember: LiveMember
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            adapter.listener?.onMemberSelected(member.id)
        }
    }

    inner class ItemHolder(
         val binding: InterestBallItemMicBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    private val tag: String = this.javaClass.simpleName
    /**
     * Read once when the adapter is created; a later change of the signed-in member does not
     * recolor nicknames.
     */
    private val selfId: String? = AppSession.getInstance().getCurrentMember()?.id

    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter, which is
     * where the hide tasks run.
     */
    private var handler: Handler? = Handler()
    /**
     * Snapshot of the mic members at construction; getItemCount and every bind read this list, not
     * roomDetail directly.
     */
    private var members: List<LiveMember>? = roomDetail?.getMicMembersList()


    /**
     * A null member leaves the holder's views as they were.
     */
    fun bindMemberInfo(holder: ItemHolder, member: LiveMember?) {
        val binding = holder.binding

        member?.also {
            ImageLoader.loadImage(binding.avatarBinding.avatarIv, member.avatar, -1, true)
            binding.ballMicNicknameTv.text = member.nickname ?: ""

            // Only the signed-in member's nickname takes the blue or pink gender color; everyone
            // else is white.
            context?.let { ctx ->
                val colorId = if (member.id == selfId) {
                    if (member.isMale) {
                        R.color.interest_ball_32C5FF
                    } else {
                        R.color.interest_ball_FF7EDF
                    }
                } else {
                    R.color.interest_ball_white
                }
                binding.ballMicNicknameTv.setTextColor(ContextCompat.getColor(ctx, colorId))
            }

            binding.avatarBinding.rootRl.setOnClickListener(MemberClickListener(member, binding, this, member))
        }
    }

    /**
     * Offline wins over mic state: an offline member shows the offline text in the gender color
     * and hides the mic icon.
     */
    fun bindMicState(holder: ItemHolder, member: LiveMember?) {
        val binding = holder.binding
        val avatarBinding = binding.avatarBinding

        member?.also {
            if (member.offline) {
                setSpeakingAnimation(holder.binding.root, false, member)
                context?.also { context ->
                    val color = if (member.isMale) {
                        R.color.interest_ball_32C5FF
                    } else {
                        R.color.interest_ball_FF7EDF
                    }
                    avatarBinding.ballMicStatusTv.setTextColor(
                        ContextCompat.getColor(context, color)
                    )
                    avatarBinding.ballMicStatusTv.text = context.getString(R.string.interest_ball_offline)
                }
                avatarBinding.ballMicStatusTv.visibility = View.VISIBLE
                avatarBinding.ballMicStatusIv.visibility = View.GONE
            } else {
                // Only the closed-mic branch stops the wave, so an open mic leaves a running
                // animation to its own hide timer.
                val drawableRes = when {
                    member.can_speak -> {
                        if (member.isMale) {
                            R.mipmap.interest_ball_ic_mic_male_open
                        } else {
                            R.mipmap.interest_ball_ic_mic_female_open
                        }
                    }
                    else -> {
                        setSpeakingAnimation(holder.binding.root, false, member)
                        if (member.isMale) {
                            R.mipmap.interest_ball_ic_mic_male_off
                        } else {
                            R.mipmap.interest_ball_ic_mic_female_off
                        }
                    }
                }
                avatarBinding.ballMicStatusIv.setImageResource(drawableRes)
                avatarBinding.ballMicStatusTv.visibility = View.GONE
                avatarBinding.ballMicStatusIv.visibility = View.VISIBLE
            }
        }
    }



    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    /**
     * The label is the 1-based position, so position 0 shows "1", unless the detail reports this
     * member as leader, which swaps in the leader text and leader background.
     */
    fun bindNumber(holder: ItemHolder, member: LiveMember?, i: Int) {
        val avatarBinding = holder.binding.avatarBinding

        var number = (i + 1).toString()
        var background = R.mipmap.interest_ball_img_mic_normal_bg

        roomDetail?.also {
            if (it.isLeader(member?.id)) {
                context?.let {
                    number = context.getString(R.string.interest_ball_role_leader) ?: number
                }
                background = R.mipmap.interest_ball_img_mic_leader_bg
            }
        }

        avatarBinding.apply {
            ballMicNumTv.text = number
            micNumBg.setImageResource(background)
        }
    }

    fun bindItemAt(holder: ItemHolder, position: Int) {
        LogUtil.d(tag, "initView :: position = $position")

        // Assumes position is inside members, which holds while getItemCount reads the same list.
        val member = members?.get(position)
        bindMemberInfo(holder, member)
        bindNumber(holder, member, position)
        bindMicState(holder, member)
    }

    /**
     * Empty id or empty list does nothing. Only the first member with this id whose flag actually
     * differs is updated, in place, and only its cell is refreshed; for members [A, B, C] with B
     * going offline, index 1 is notified.
     */
    fun updateOfflineStatus(id: String?, offline: Boolean) {
        if (!StringUtils.isEmpty(id) && !members.isNullOrEmpty()) {
            members?.indices?.forEach { index ->
                members?.get(index)?.also {
                    if (id == it.id && offline != it.offline) {
                        it.offline = offline
                        notifyItemChanged(index)
                        // A non-local return out of the inline forEach, ending the whole method
                        // after the first change.
                        return
                    }
                }
            }
        }
    }


    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItemAt(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = InterestBallItemMicBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    /**
     * Replaces both the detail and the member snapshot, and notifyDataSetChanged rebinds every
     * cell.
     */
    fun updateRoom(detail: InterestBallRoomDetail?) {
        roomDetail = detail
        members = roomDetail?.getMicMembersList()
        notifyDataSetChanged()
    }

    /**
     * The wave view is configured once per view, marked by the "set_color" tag on the wave view,
     * while its color is reapplied on every speaking call from the member's gender.
     */
    fun setSpeakingAnimation(view: View, speaking: Boolean, member: LiveMember?) {
        val waveView: UiKitWaveView = view.findViewById(R.id.ball_mic_avatar_wv)
        val nickname = member?.nickname

        if (speaking) {
            if (waveView.getTag() != "set_color") {
                waveView.setAutoPlay(false)
                waveView.setSpeed(800)
                waveView.setInitialRadius(DensityUtils.dpToPx(21).toFloat())

                waveView.setTag("set_color")
            }

            waveView.setColor(
                Color.parseColor(
                    if (member?.isFemale == true)
                        "#FF7EDF"
                    else
                        "#32C5FF"
                )
            )

            waveView.visibility = View.VISIBLE
            LogUtil.d(tag, "setUserSpeakStatus :: $nickname -> 正在说话，显示动效")

            waveView.start()
            LogUtil.d(tag, "setUserSpeakStatus :: view tag = ${view.tag}")

            // The item root's tag holds the hide task, so nothing else may put another kind of
            // object there or the cast below throws.
            val showTimerId = view.tag

            // The hide task is created once per view and kept in its tag, so repeated calls reset the same timer
            val showTimer = when (showTimerId) {
                null -> object : Runnable {
                    override fun run() {
                        waveView.stop()
                        waveView.visibility = View.INVISIBLE
                        LogUtil.d(tag, "setUserSpeakStatus :: $nickname -> 正在说话，1s 后隐藏动效")
                    }
                }.also { view.tag = it }
                else -> showTimerId as Runnable
            }

            // Removing before posting pushes the hide back: speaking calls at 0 ms and 600 ms
            // leave a single hide at 1600 ms.
            handler?.removeCallbacks(showTimer)
            handler?.postDelayed(showTimer, 1000L)
        } else {
            waveView.stop()
            waveView.visibility = View.INVISIBLE
            LogUtil.d(tag, "setUserSpeakStatus :: $nickname -> 停止说话，隐藏动效")
        }
    }
}
