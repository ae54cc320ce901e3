/*
 * Fetches a list of avatar URLs and shows them in a ViewPager whose pages cycle through the list
 * and advance on their own every 3000 ms. loadData installs a new AvatarsAdapter, fills it, and
 * starts the auto-play. The attach and detach callbacks stop auto-play and, once an adapter
 * exists, start it again. All posting and cancelling of the single AutoPlayRunnable goes through
 * one main-thread Handler.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.api4.RetrofitProvider as ApiService
import app.image2.ImageLoader as ImageUtil
import app.session.AuthSession
import http.request
import app.api.room.DranoLorApi

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveInviteView : LinearLayout {
    private val TAG = "PublicLiveInviteView"

    private var mAvatarViewPager: ViewPager? = null
    private var mView: View? = null
    /**
     * Bound to the main looper, so the auto-play runnable always runs on the UI thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks can cancel whatever post of it is still pending.
     */
    private val mAutoPlayRunnable: AutoPlayRunnable


    /**
     * 暴露点击事件
     */
    private var mOnVPClickListener: OnVPClickListener? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        mView = View.inflate(context, R.layout.public_live_invite_view, this)
        mAvatarViewPager = mView?.findViewById(R.id.avatar_viewpager)
        mAutoPlayRunnable = AutoPlayRunnable()
    }

    /**
     * The listener is captured when the adapter is built. Calling setOnVPClickListener after
     * loadData leaves the current pages' clicks unchanged.
     */
    class AvatarsAdapter(private var clickListener: OnVPClickListener? = null) : PagerAdapter() {
        private val avatars: ArrayList<String> = arrayListOf()
        override fun getCount(): Int {
            // A single avatar does not page; otherwise the list repeats for looping
            return if (avatars.size == 1) {
                1
            } else {
                // With 3 avatars this gives 30000 pages, and instantiateItem maps page 4 to avatar
                // 4 % 3 = 1. An empty list gives 0 pages, so no item is ever instantiated.
                avatars.size * 10000
            }
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageUtil.loadImage(
                imageView,
                avatars[position % avatars.size],
                corner = 8
            )
            container.addView(imageView)
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    clickListener?.onVPClick()
                }
            })
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        fun setAvatars(list: List<String>?) {
            this.avatars.clear()
            if (list != null) {
                for (avatar in list) {
                    avatars.add(avatar)
                }
            }
            // Makes the pager read the new count.
            notifyDataSetChanged()
        }

    }

    fun loadData(callback: ((Boolean) -> Unit)? = null) {
        ApiService.getInstanceForClass(DranoLorApi::class.java).getPlaymateChatIdList(1).request {
            success { _, bean ->
                visibility = VISIBLE
                // Cancels the pending advance before the adapter is swapped, so the old timer
                // cannot move the new pager early.
                mHandler.removeCallbacks(mAutoPlayRunnable)
                val adapter = AvatarsAdapter(mOnVPClickListener)
                mAvatarViewPager?.adapter = adapter
                // A null avatar_url becomes an empty string, so the list stays the same length as
                // bean.list.
                val avatars = bean?.list?.map {
                    it.avatar_url ?: ""
                }
                // On a null or empty list, only the current member's avatar is shown. That gives a
                // count of 1, and the callback receives false.
                if (avatars.isNullOrEmpty()) {
                    val avatar = AuthSession.getCurrentMember().avatar ?: ""
                    adapter.setAvatars(listOf(avatar))
                    callback?.invoke(false)
                } else {
                    adapter.setAvatars(avatars)
                    callback?.invoke(true)
                }
                // If the view is not attached yet, onAttachedToWindow starts auto-play later,
                // because an adapter is now set.
                if (isAttachedToWindow) {
                    mHandler.postDelayed(mAutoPlayRunnable, 3000)
                }
            }
            // On failure or error the view is hidden, and the callback is not invoked.
            failure { _, _ ->
                visibility = GONE
            }
            error { _, _ ->
                visibility = GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the pending post first keeps two timers from running at once.
        mHandler.removeCallbacks(mAutoPlayRunnable)
        if (mAvatarViewPager?.adapter != null) {
            mHandler.postDelayed(mAutoPlayRunnable, 3000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(mAutoPlayRunnable)
    }

    fun setOnVPClickListener(onVPClickListener: OnVPClickListener) {
        mOnVPClickListener = onVPClickListener
    }

    interface OnVPClickListener {
        fun onVPClick()
    }

    private inner class AutoPlayRunnable : Runnable {
        override fun run() {
            val nextItem = (mAvatarViewPager?.currentItem ?: 0) + 1
            // With 3 avatars at page 29999, next is 30000, which is not below 30000, so the pager
            // stays put. With one avatar the count is 1, so the pager never moves.
            if (nextItem < (mAvatarViewPager?.adapter?.count ?: 0)) {
                mAvatarViewPager?.currentItem = nextItem
            }
            // Reschedules itself even when it did not advance. It stops only when removed on
            // detach or on a reload.
            mHandler.postDelayed(this, 3000)
        }

    }
}
