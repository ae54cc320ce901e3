/*
 * Shows a row of emoji items for a friend's status and, when unlocked, gives each item a touch
 * listener that tells a tap from a press held past 500 ms. A tap flies one emoji from the item's
 * icon to the avatar view and sends a count of 1. A held press repeats the fly animation and a
 * vibration every 200 ms while the fragment's counter rises, and on release sends a count of 10.
 * Each listener owns its own main-thread handler, and up or cancel clears every callback posted to
 * it.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.VibratorHelper
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import api.MomentApi
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.daltavia.business.moment.utils.MomentAnimator
import com.daltavia.feature.moment.common.bean.FriendState
import moment.badge.MomentIconItem

/**
 * 用途：好友状态 emoji 表情面板 Adapter
 *
 */
class FriendEmojiPanelAdapter(
    private var viewRoot: ViewGroup?,
    private var avatarView: View,
    private var emojiList: List<MomentIconItem>,
    private var friendState: FriendState? = null,
    private var isLock: Boolean = false,
    private var fragment: FriendStateEmojiInteractFragment? = null
) :
    RecyclerView.Adapter<FriendEmojiPanelAdapter.ViewHolder>() {
    private val TAG = FriendEmojiPanelAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tip shows only on item 0, only when unlocked, and only until the stored flag is set;
        // INVISIBLE rather than GONE keeps the item's layout space either way.
        if (position == 0 && !isLock && !StorageManager.defaultStorage.getBoolean("showed_emoji_long_press_tip", false)) {
            holder.countView.visibility = View.VISIBLE
        } else {
            holder.countView.visibility = View.INVISIBLE
        }
        val emojiBean: MomentIconItem = emojiList[position]
        holder.emojiImage.setImageResource(emojiBean.iconRes)
        holder.nameView.text = emojiBean.name
        if (!isLock) {
            holder.itemView.setOnTouchListener(MyTouchListener(emojiBean, holder.emojiImage, avatarView))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friend_emoji_panel, parent, false))
    }

    override fun getItemCount(): Int {
        return emojiList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emojiImage: ImageView = itemView.findViewById(R.id.iv_emoji)
        val nameView: TextView = itemView.findViewById(R.id.tv_emoji_name)
        val countView: TextView = itemView.findViewById(R.id.tv_emoji_tip)
    }

    inner class MyTouchListener(var emojiBean: MomentIconItem, var startView: ImageView, var endView: View) : View.OnTouchListener {
        private var lastDownAt: Long = 0
        private val ACTION_DURATION = 200L // millisecond
        private val LONG_CLICK_LIMIT = 500L // millisecond
        private var mHandler: Handler? = Handler(Looper.getMainLooper())
        private var sendNum = 0

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.i(TAG, "ACTION_DOWN")
                    // The first repeat is scheduled 500 ms after the finger goes down; returning
                    // true here is what makes the view deliver the later UP or CANCEL to this
                    // listener.
                    mHandler?.postDelayed(EmojiSendRunnable(emojiBean, startView, endView), LONG_CLICK_LIMIT)
                    lastDownAt = System.currentTimeMillis()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    Log.i(TAG, "ACTION_UP")
                    val diff = System.currentTimeMillis() - lastDownAt
                    // Clearing pending callbacks first stops the scheduled repeat, so a short tap
                    // never also triggers the repeating send.
                    mHandler?.removeCallbacksAndMessages(null)
                    // Example: releasing at 300 ms gives 300 < 500, so one emoji flies and a count
                    // of 1 is sent; releasing at 1200 ms means repeats already ran at 500, 700,
                    // 900 and 1100 ms, and a count of 10 is sent.
                    if (diff < LONG_CLICK_LIMIT) {
                        mHandler?.post(EmojiSendRunnable(emojiBean, startView, endView, false))
                        apiPraiseEmoji(emojiBean, false)
                    } else {
                        apiPraiseEmoji(emojiBean, true)
                    }
                    // Resetting the counter makes the next press start counting again from 1.
                    sendNum = 0
                    fragment?.hiddenEmojiCountView()
                }

                MotionEvent.ACTION_CANCEL -> {
                    Log.i(TAG, "ACTION_CANCEL")
                    sendNum = 0
                    fragment?.hiddenEmojiCountView()
                    mHandler?.removeCallbacksAndMessages(null)
                }
            }
            return false
        }

        /**
         * Repeats use isLoop true; the single tap send uses false, which animates and vibrates but
         * neither counts nor schedules another run.
         */
        inner class EmojiSendRunnable(var emojiBean: MomentIconItem, var startView: ImageView, var endView: View, var isLoop: Boolean = true) : Runnable {
            override fun run() {
                MomentAnimator.animateFlyTo(viewRoot, startView, endView)
                if (isLoop) {
                    fragment?.apply {
                        // sendNum is the enclosing listener's field, and it only increases when a
                        // fragment is set, because this happens inside the apply block.
                        sendNum++
                        refreshEmojiCountView(sendNum)
                    }
                }
                VibratorHelper.vibrate(startView.context)
                if (isLoop) {
                    // Keeps sending while the press lasts; stopped by removeCallbacksAndMessages on up/cancel
                    mHandler?.postDelayed(
                            EmojiSendRunnable(emojiBean, startView, endView),
                            ACTION_DURATION
                    )
                }
                // The first repeat stores the flag and rebinds item 0, and onBindViewHolder then
                // hides the tip.
                if (isLoop && !StorageManager.defaultStorage.getBoolean("showed_emoji_long_press_tip", false)) {
                    StorageManager.defaultStorage.put("showed_emoji_long_press_tip", true)
                    if (itemCount > 0) {
                        notifyItemChanged(0)
                    }
                }
            }
        }

        private fun apiPraiseEmoji(emojiBean: MomentIconItem, isMulti: Boolean) {
            // The id is placed into the JSON unquoted, and num is 10 or 1, matching the count sent
            // to the server.
            val json = "{\"emoji_id\":${emojiBean.id},\"num\":${if (isMulti) 10 else 1}}"
            AnalyticsTracker.reportCustomEvent("interact_status", "send_emoji", friendState?.uid, json)
            // All three callbacks are empty, so the result of the call is not acted on; the
            // animation has already played before the request is made.
            RetrofitProvider.get(MomentApi::class.java).sendExpressions(emojiBean.id, friendState?.uid, if (isMulti) 10 else 1).request {
                onSuccess { _, _ ->
                }
                onError { _, _ ->
                }
                onFailure { _, _ ->
                }
            }
        }

    }
}
