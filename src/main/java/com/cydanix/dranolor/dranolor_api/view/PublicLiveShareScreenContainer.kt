/*
 * Holds the screen-share display of a live room: a TextureView, a members container and a warning
 * bar. Tapping the image, or the underlined link in the warning bar, enqueues
 * FriendLiveApi.switchProjectionLive with the current room id and 2. show makes the view visible
 * and wires the image tap. hide makes it invisible, hides the warning and clears the CDN flag.
 * bindCdnView records whether a CDN stream is bound and hides the warning, and isBindCdnView
 * returns that flag.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveShareScreenContainerBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import liveapi.FriendLiveApi
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher

class PublicLiveShareScreenContainer : ConstraintLayout {
    /**
     * Binding inflated in the constructor; all views are reached through it with safe calls.
     */
    private var mBinding: PublicLiveShareScreenContainerBinding? = null
    // 标志位，用于判断是否有 绑定 cdn 流
    private var mHasBindCdnView: Boolean = false
    /**
     * 显示警告
     * showNotify 控制切换按钮的显示和隐藏
     */
    fun showWarning(showNotify: Boolean) {
        // The warning bar is always shown; showNotify only decides whether its switch link is
        // visible and gets a click listener.
        mBinding?.linearLayout?.isVisible = true
        if (showNotify) {
            mBinding?.textView?.isVisible = true
            // Each call installs a new listener, replacing any earlier one; when showNotify is
            // false the old listener stays but the link is hidden.
            mBinding?.textView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The room id is read from DranoLorState.currentRoom at tap time and is null
                    // when no room is current; the empty callback ignores the response.
                    RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java).let {
                        // 发起切换
                        HttpLauncher.enqueue(it.switchProjectionLive(DranoLorState.currentRoom?.id, 2)) {}
                    }
                }
            })
        } else {
            mBinding?.textView?.isVisible = false
        }
    }

    fun hideWarning() {
        mBinding?.linearLayout?.isVisible = false
    }

    fun show() {
        isVisible = true
        // Sends the same switch request as the warning link, here wired to the image; the listener
        // is reassigned on every show.
        mBinding?.image?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java).let {
                    // 发起切换
                    HttpLauncher.enqueue(it.switchProjectionLive(DranoLorState.currentRoom?.id, 2)) {}
                }
            }
        })
    }

    fun hide() {
        isVisible = false
        // Clearing the warning and the CDN flag here means the next show starts unbound and
        // without a warning.
        hideWarning()
        mHasBindCdnView = false
    }

    fun getTextureView(): TextureView? {
        return mBinding?.textureView
    }

    fun getMembersContainer(): PublicLiveShareScreenMembersContainer? {
        return mBinding?.membersContainer
    }

    /**
     * 绑定 cdnView
     */
    fun bindCdnView(bind: Boolean) {
        // Any change of the binding state, bound or unbound, hides the warning bar.
        mHasBindCdnView = bind
        hideWarning()
    }

    /**
     * cdn 流是否绑定
     */
    fun isBindCdnView(): Boolean {
        return mHasBindCdnView
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mBinding = PublicLiveShareScreenContainerBinding.inflate(LayoutInflater.from(context), this, true)
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on after the underline is set.
        mBinding?.textView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding?.textView?.paint?.isAntiAlias = true
    }
}
