/*
 * Implements the overlay as a RelativeLayout that inflates its binding in init and then drives its
 * child views from contract calls. mIsExpand holds the expanded or collapsed state: the right
 * image toggles it, and show() applies it again once the overlay is visible. notifyGameStateChange
 * hides the right panel and left image while loading or playing. In preparing it shows the left
 * image and, when allowed, a right panel that opens an invite confirmation dialog whose confirm
 * button sends the invite request. Four of the notify methods only log.
 */
package com.cydanix.dranolor.dranolor_api.game.view

import app.session.AuthSession
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.api.room.DranoLorApi
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveGameCustomOverlayBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.api4.RetrofitProvider
import network.enqueue
import router.Router

class GameCustomOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), GameCustomOverlayContract {

    private val TAG = "GameCustomOverlayView"
    /**
     * Holds the requested expanded state and starts true, so the message list opens expanded. It
     * changes only when expandOrCollapseMsg gets past its visibility check.
     */
    private var mIsExpand = true
    /**
     * Nullable binding, assigned once in init; every access goes through ?., so each call does
     * nothing if it is null.
     */
    private var mBinding: PublicLiveGameCustomOverlayBinding? = null

    init {
        x
        mBinding = PublicLiveGameCustomOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        // Applies the starting state; expandOrCollapseMsg returns at once unless this view is
        // VISIBLE, so this has effect only when the view starts out visible.
        expandOrCollapseMsg(mIsExpand)
        // Toggles the message list between expanded and collapsed
        mBinding?.rightImage?.setOnClickListener {
            expandOrCollapseMsg(!mIsExpand)
        }
        // The left image opens the age-tip web page; NoDoubleClickListener filters out repeated
        // taps.
        mBinding?.leftImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                gotoAgeTipsPage()
            }
        })
    }

    /**
     * Picks the page URL for the current environment and routes to /webview, passing it under the
     * "url" key.
     */
    private fun gotoAgeTipsPage() {
        // Chooses the test or production host from AppGlobals.isTestEnabled(). The query string is
        // the same for both.
        val url = if (AppGlobals.isTestEnabled()) {
            "https://h5-test.host.example/webview/page/social/view/just_img/single_img/index.html?img=shilingtixing&show_back=true&showTopBar=0"
        } else {
            "https://h5.host.example/webview/page/social/view/just_img/single_img/index.html?img=shilingtixing&show_back=true&showTopBar=0"
        }
        Router.buildRoute("/webview")
            .withString("url", url)
            .navigation()
    }

    /**
     * Shows a confirm/cancel dialog through NavigatorHolder; only the positive button calls
     * inviteToSelfRoom, and the negative button does nothing.
     */
    private fun showConfirmDialog() {
        NavigatorHolder.showDialog(
            DialogFactory.create {
                setTitle("邀请进房")
                setMessage("是否邀请麦上玩家进入自己的六人房？")
                setPositiveButton("确认") {
                    inviteToSelfRoom()
                }
                setNegativeButton("取消") {
                }
            }
        )
    }

    /**
     * 邀请进房
     */
    internal fun inviteToSelfRoom() {
        // Sends the invite request asynchronously; the only handler set here is for success, and
        // it shows a toast.
        RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java).inviteToSelf().enqueue {
            setOnSuccess { call, data ->
                ToastUtils.showText("已邀请")
            }
        }
    }

    override fun bindPKProgressViewData() {
        mBinding?.operationView?.bindData()
    }

    override fun clearMessage() {
        mBinding?.messageView?.clearMessage()
    }

    override fun closePKProgressView() {
        mBinding?.operationView?.release()
    }

    /**
     * While the overlay is not VISIBLE the call is ignored and mIsExpand keeps its old value.
     * Example: with mIsExpand true, a collapse requested while hidden leaves it true, so a later
     * show() expands the list.
     */
    override fun expandOrCollapseMsg(isExpand: Boolean) {
        if (visibility != View.VISIBLE) {
            return
        }
        mIsExpand = isExpand
        // Expanded shows the message view with the expand icon. Collapsed shows the collapse icon
        // and sets the message view to GONE, which removes it from layout.
        if (isExpand) {
            mBinding?.rightImage?.setImageResource(ResourceIds.expandIcon)
            mBinding?.messageView?.visibility = View.VISIBLE
        } else {
            mBinding?.rightImage?.setImageResource(ResourceIds.collapseIcon)
            mBinding?.messageView?.visibility = View.GONE
        }
    }

    override fun hide() {
        gone(this)
    }

    /**
     * Checks only this view's own visibility flag, not whether its ancestors are shown.
     */
    override fun isVisible(): Boolean = visibility == View.VISIBLE

    override fun notifyGameStateChange(state: String?) {
        LogFacade.info(
            TAG, "GameCustomOverlayView notifyGameStateChange::${state} "
        )
        // Any other state, including null, leaves both views as they are.
        when (state) {
            "loading", "playing" -> {
                mBinding?.rightPanel?.visibility = View.GONE
                mBinding?.leftImage?.visibility = View.GONE
            }

            "preparing" -> {
                // The right panel appears only when the user can create rooms and the current room
                // mode equals 1000; otherwise it is GONE. A null current room makes the comparison
                // false.
                val canCreateRoom = AuthSession.store.userInfo.can_create_room
                val isDranoLor =
                    DranoLorState.currentRoom?.mode == 1000
                mBinding?.rightPanel?.visibility = if (canCreateRoom && isDranoLor) View.VISIBLE else View.GONE
                // The listener is set again on every preparing notification and replaces the
                // earlier one.
                mBinding?.rightPanel?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        showConfirmDialog()
                    }
                })
                mBinding?.leftImage?.visibility = View.VISIBLE
            }
        }
    }

    override fun notifyLayoutChange(layoutId: String?) {
        LogFacade.info(
            TAG, "notifyLayoutChange::${layoutId} "
        )
    }

    override fun notifyMicStateChange() {
        LogFacade.info(
            TAG, "notifyMicStateChange:: "
        )
    }

    override fun notifyMuteStateChange() {
        LogFacade.info(
            TAG, "notifyMuteStateChange:: "
        )
    }

    override fun notifyNetHeartBeats(isSuccess: Boolean, costTime: Long) {
        LogFacade.info(
            TAG, "notifyNetHeartBeats:: success:$isSuccess,cost:$costTime"
        )
    }


    override fun notifyTopInfo(liveRoom: DranoLorRoom?) {
        mBinding?.topView?.initViewByData(liveRoom)
    }

    /**
     * Order matters: the visibility check in expandOrCollapseMsg passes only after the overlay is
     * made visible. The left image then stays hidden until a preparing state shows it.
     */
    override fun show() {
        makeVisible(this)
        mBinding?.leftImage?.visibility = View.GONE
        expandOrCollapseMsg(mIsExpand)
    }


    /**
     * A null message is dropped rather than passed to the message view.
     */
    override fun showMessage(chatMsg: PublicLiveChatMsgBean?) {
        if (chatMsg != null) {
            mBinding?.messageView?.showMessage(chatMsg)
        }
    }

    override fun checkShowShakePeople() {
    }
}
