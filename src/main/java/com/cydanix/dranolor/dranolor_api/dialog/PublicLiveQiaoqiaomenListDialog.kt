/*
 * Shows a bottom dialog that lists members waiting to enter a room, lets the host accept or
 * dismiss each one, and counts down their waiting time. onCreateView fetches the list once. Each
 * successful fetch restarts a one-second timer and builds a fresh adapter over the fetched list.
 * Both the timer tick and each answer shrink that list, refresh the rows and title, and post
 * KnockListChangedEvent. The timer stops when the list empties and when the fragment is destroyed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import http.request
import app.event.bus.EventBusProxy
import event.KnockListChangedEvent
import app.dranolor.mic.LiveTrackReporter
import router.Router
import app.task3.Threads
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveQqmListAdapter
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogQiaoqiaomenListBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import java.util.Timer
import java.util.TimerTask

class PublicLiveQiaoqiaomenListDialog : BaseBottomDialogFragment() {
    /**
     * Repeating one-second countdown timer; it is null whenever no countdown is running.
     */
    private var mTimer: Timer? = null
    private var binding: PublicLiveDialogQiaoqiaomenListBinding? = null
    private var mRoomId: Int? = null
    /**
     * When the fetched list is a MutableList, the adapter holds this same object, so a row removed
     * by the countdown or by an answer disappears from both.
     */
    private var mList: List<QiaomenMember>? = null
    private var mAdapter: PublicLiveQqmListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create always stores an int here, turning a null room id into 0.
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so the fetch and the listener setup run only for
        // the first view of this fragment instance.
        if (binding == null) {
            binding = PublicLiveDialogQiaoqiaomenListBinding.inflate(inflater, container, false)
            requestData()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer edits the list after the dialog is gone.
        releaseTimer()
    }

    fun requestData() {
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .getKnockDoorList(mRoomId.toString())
            .request {
                // Cancelling before starting keeps a single timer running, even if this success
                // handler runs again.
                setOnSuccess { _, list ->
                    releaseTimer()
                    startTimer()
                    initView(list)
                }
            }
    }

    internal fun initView(list: List<QiaomenMember>?) {
        mList = list
        // The title shows the member count, or 0 when the list is null.
        binding?.titleText?.text = "${mList?.size ?: 0}人等待中，你同意后对方才可进入房间"
        context?.let {
            // A list that is not a MutableList reaches the adapter as null, so answers and the
            // countdown find nothing to remove.
            mAdapter = PublicLiveQqmListAdapter(it, list as? MutableList<QiaomenMember>)
            binding?.listView?.layoutManager = LinearLayoutManager(
                it,
                RecyclerView.VERTICAL,
                false
            )
            binding?.listView?.adapter = mAdapter
            mAdapter?.listener = (object : PublicLiveQqmListAdapter.QqmListener {
                override fun onAvatarClick(member: QiaomenMember?) {
                    Router.buildRoute("/member/info").withParam("id", member?.id)
                        .build()
                }

                override fun onPrimaryButtonClick(member: QiaomenMember?) {
                    // The primary button passes agree=false, which sends answer code 2 and the
                    // dismiss_knock event; the secondary button passes true.
                    agreeOrIgnore(false, mAdapter, member)
                }

                override fun onSecondaryButtonClick(member: QiaomenMember?) {
                    agreeOrIgnore(true, mAdapter, member)
                }
            })
        }
    }

    /**
     * Reports the click, then sends the answer: 1 to agree, 2 otherwise. Only on success is the
     * member removed from the adapter's list and KnockListChangedEvent posted.
     */
    private fun agreeOrIgnore(agree: Boolean, mAdapter: PublicLiveQqmListAdapter?, member: QiaomenMember?) {
        //埋点
        LiveTrackReporter.trackAudioClick(
            elementContent = if (agree) "accept_knock" else "dismiss_knock",
            mutualObjectId = member?.id ?: "",
            attachmentId = mRoomId
        )
        //请求
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .answerKnockDoor(
                mRoomId?.toString(),
                member?.id,
                if (agree) 1 else 2
            )
            .request {
                setOnSuccess { _, _ ->
                    val list = mAdapter?.members as? MutableList<QiaomenMember>
                    // If the countdown already dropped this member, the removal does nothing, and
                    // the refresh and event still happen.
                    list?.remove(member)
                    mAdapter?.notifyDataSetChanged()

                    EventBusProxy.post(KnockListChangedEvent())
                }
            }
    }

    private fun initListener() {
        binding?.backgroundImage?.setOnClickListener {
            // Allowing state loss lets the tap close the dialog even after the fragment state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun releaseTimer() {
        // With no timer running, this only leaves mTimer null.
        mTimer?.cancel()
        mTimer = null
    }

    private fun startTimer() {
        // A timer starts only when none exists; its first tick comes one second after scheduling.
        if (mTimer == null) {
            mTimer = Timer()
            mTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's thread; the countdown, the adapter and title
                    // updates go to the main thread, where answers and the list's rows also touch
                    // the list.
                    Threads.runOnMainDelayed {
                        // Counts every waiting member's ttl down once a second and drops the expired ones
                        val list = mList as? MutableList<QiaomenMember>
                        list?.iterator()?.apply {
                            while (hasNext()) {
                                val member = next()
                                // A missing ttl counts as 0, so that member goes on the first
                                // tick. For example, ttl 3 becomes 2, while ttl 1 becomes 0 and
                                // the member is dropped.
                                val ttl = (member.ttl ?: 0) - 1
                                if (ttl <= 0) {
                                    // Removing through the iterator keeps the loop valid while the
                                    // list shrinks.
                                    remove()
                                    continue
                                }
                                member.ttl = ttl
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                        binding?.titleText?.text = "${mList?.size ?: 0}人等待中，你同意后对方才可进入房间"
                        // Once the last member has expired or been answered, listeners are told
                        // and the timer stops itself.
                        if (mList.isNullOrEmpty()) {
                            EventBusProxy.post(KnockListChangedEvent())
                            releaseTimer()
                        }
                    }
                }
            }, 1000L, 1000L)
        }
    }

    companion object {
        const val BUNDLE_KEY_ROOM_ID = "room_id"
        fun create(roomId: Int?): PublicLiveQiaoqiaomenListDialog {
            return PublicLiveQiaoqiaomenListDialog().apply {
                arguments = Bundle().apply {
                    // A Bundle cannot hold a null int, so a null room id is stored as 0.
                    putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
                }
            }
        }
    }
}
