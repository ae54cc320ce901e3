/*
 * Shows the room's mic members in a three-column grid backed by InterestBallMicAdapter. The room
 * detail comes from the arguments that newInstance stores and is read by initView on the first
 * onCreateView, or later from setRoomDetail, which refreshes the title count and the adapter.
 * Member events from the adapter go through speakCallback to the MicFragmentListener that
 * newInstance sets. Speaking updates map each speaker id to an index in the room's member map and
 * start the adapter's animation on that item's view when it is laid out.
 */
package cn.com.bririrel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.bririrel.adapter.InterestBallMicAdapter
import cn.com.bririrel.databinding.InterestBallMicFragmentBinding

import feature.audio.main.listener.MicFragmentListener
import app.audio.common.listener.MemberSelectListener

import app.log6.LogUtil
import app.common3.ToastUtils
import java.util.ArrayList

class InterestBallMicFragment : Fragment() {

    /**
     * Set to the hosting activity in onCreate, then used as the context for the layout manager and
     * the adapter.
     */
    private var context: Context? = null
    /**
     * Inflated once and kept until onDestroy, so a recreated view reuses the same root.
     */
    private var binding: InterestBallMicFragmentBinding? = null
    private var roomDetail: InterestBallRoomDetail? = null
    private var layoutManager: GridLayoutManager? = null
    private var adapter: InterestBallMicAdapter? = null
    private var listener: MicFragmentListener? = null

    // Forwards the adapter's member events to the fragment's listener
    private val speakCallback = object : MemberSelectListener {
        override fun onMemberSelected(id: String?) {
            listener?.onMemberAction(id)
        }
    }

    private fun setupRecycler() {
        binding?.micList?.apply {
            // The manager is also kept in the field so notifyUserSpeakChanged can look up item
            // views by position.
            layoutManager = GridLayoutManager(this@InterestBallMicFragment.context, 3).also {
                this@InterestBallMicFragment.layoutManager = it
            }
            adapter = InterestBallMicAdapter(
                this@InterestBallMicFragment.context,
                roomDetail,
                speakCallback
            ).also {
                this@InterestBallMicFragment.adapter = it
            }
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
    }

    fun setMicSpeaking(speakerId: String?, speaking: Boolean) {
        adapter?.updateOfflineStatus(speakerId, speaking)
    }

    fun notifyUserSpeakChanged(speakIds: ArrayList<String>) {
        LogUtil.d(TAG, "notifyUserSpeakChanged :: speakIds size = ${speakIds.size}")
        if (speakIds.isNotEmpty()) {
            speakIds.forEach {
                // Ids with no entry in the member map are skipped.
                val map = roomDetail?.micMembersMap?.get(it)
                if (map != null) {
                    // The index is the member's place in the map's value order, taken here as its
                    // grid position; indexOf compares with equals, so the first equal value wins
                    // (entry third in the map gives 2).
                    val position = roomDetail?.micMembersMap?.values?.indexOf(map) ?: -1
                    // findViewByPosition returns null for items not currently laid out, so
                    // off-screen speakers get no animation.
                    if (position >= 0 && position < (layoutManager?.itemCount ?: 0)) {
                        layoutManager!!.findViewByPosition(position)?.let { v ->
                            LogUtil.d(TAG, "notifyUserSpeakChanged :: ${map.nickname} -> 检测到说话状态，位置 -> $position")
                            adapter?.setSpeakingAnimation(v, true, map)
                        }
                    }
                }
            }
        }
    }

    /** A mic was opened or closed ([desc] tells how): the grid redraws; a change not made by the room's owner is told. */
    fun notifyMicStateChanged(desc: String, isOwner: Boolean) {
        // Redraws every item, since the changed seat is not known here.
        adapter?.notifyDataSetChanged()
        if (!isOwner) ToastUtils.show(desc)
    }

    private fun setListener(listener: MicFragmentListener?) {
        this.listener = listener
    }

    /**
     * Before the view exists, the binding and adapter are null, so only the field changes;
     * initView later replaces it with the room from the arguments if newInstance stored one.
     */
    fun setRoomDetail(roomDetail: InterestBallRoomDetail?) {
        this.roomDetail = roomDetail
        updateMicCount()
        adapter?.updateRoom(roomDetail)
    }

    fun updateMicCount() {
        binding?.apply {
            // Shows 1 when the room or its member map is null.
            titleTv?.text =
                getString(R.string.interest_ball_mic_count, roomDetail?.micMembersMap?.size ?: 1)
        }
    }

    /**
     * Needs the binding already inflated; otherwise the title update and the grid setup do
     * nothing.
     */
    fun initView() {
        arguments?.also {
            roomDetail = it.getSerializable(KEY_ROOM) as? InterestBallRoomDetail
        }
        updateMicCount()
        setupRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and initializes.
        if (binding == null) {
            binding = InterestBallMicFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        private val TAG = InterestBallMicFragment::class.java.simpleName
        private const val KEY_ROOM = "interest_ball_room"

        /**
         * The room is stored in the arguments only when it is non-null; the listener goes straight
         * into the field.
         */
        fun newInstance(roomDetail: InterestBallRoomDetail?, listener: MicFragmentListener?) =
            InterestBallMicFragment().also {
                if (roomDetail != null) {
                    it.arguments = Bundle().apply {
                        putSerializable(KEY_ROOM, roomDetail)
                    }
                }
                it.setListener(listener)
            }
    }


}
