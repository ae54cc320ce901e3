/*
 * Game overlay for a room's TT game. It shows a top info bar, one of two bottom button sets (a
 * prepare layout and a gaming layout), a message list and a one-line summary of the latest chat
 * message. The host drives it through the GameCustomOverlayContract notify methods:
 * notifyLayoutChange picks which sections are visible, notifyGameStateChange toggles the
 * room-invite controls, and the mic and mute methods refresh icons from DranoLorState and
 * AuthSession. Button taps go to ActionListener, except the invite actions, which call the API
 * directly. Several methods read visibility that other methods set, so call order changes the
 * result.
 */
package com.cydanix.dranolor.dranolor_api.game.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import network.request
import router.Router
import app.session.AuthSession
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTtGameOverlayBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog

class TTGameOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), GameCustomOverlayContract {
    /**
     * Tag passed to LogFacade for this view's debug and info lines.
     */
    private val TAG = "TTGameOverlayView"

    /**
     * Assigned once in init, right after inflation, so later safe-call chains on it run against
     * the inflated layout.
     */
    private var mBinding: PublicLiveTtGameOverlayBinding? = null
    
    /**
     * Set by the host to receive button actions; while it is null, taps still play clickAnimate
     * but nothing is dispatched.
     */
    var listener: ActionListener? = null

    override fun checkShowShakePeople() {
    }

    init {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // ConstraintLayout.
        mBinding = PublicLiveTtGameOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        //控制显示隐藏消息显示列表
        mBinding?.imageView2?.setOnClickListener(object : NoDoubleClickListener(500) {
            // Toggles the message list. The next state is derived from messageView's visibility,
            // so a collapsed (INVISIBLE) list reads as not expanded and flips to expanded.
            override fun onNoDoubleClick(view: View?) {
                val isExpanded = (mBinding?.messageView?.visibility == View.VISIBLE)
                expandOrCollapseMsg(!isExpanded)
            }
        })
        // Listeners are attached before the layout state is chosen, so the buttons respond
        // whichever bottom layout is shown later.
        initButtonListener()
        // 初始化麦克风状态和布局
        notifyMicStateChange()
        // Starts hidden. Until the host moves to another layout state, expandOrCollapseMsg returns
        // early and the mic refresh above only saw the XML default visibility of the bottom
        // layouts.
        notifyLayoutChange("clear")
    }

    /**
     * 按钮点击动画效果
     * 点击时缩小，随后恢复原大小
     */
    private fun clickAnimate(view: View?) {
        // Shrinks to 0.8 over 80 ms, then the end action grows back to 1 over another 80 ms, about
        // 160 ms in total. Callers invoke the listener right after starting it, not when it ends.
        view?.animate()?.scaleX(0.8f)?.scaleY(0.8f)?.setDuration(80)?.withEndAction {
            view?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(80)
                ?.start()
        }
            ?.start()
    }

    /**
     * Swaps which of the two containers is shown. If constraintLayout1 is GONE or INVISIBLE, it
     * becomes visible and constraintLayout2 is hidden, so after any call at most one of them is
     * visible.
     */
    private fun expandOrCollapseControlButtons() {
        val isspread = mBinding?.constraintLayout1?.visibility == View.VISIBLE
        if (isspread) {
            mBinding?.constraintLayout1?.gone()
            mBinding?.constraintLayout2?.makeVisible()
        } else {
            mBinding?.constraintLayout1?.makeVisible()
            mBinding?.constraintLayout2?.gone()
        }
    }
    /**
     * 跳转到防沉迷提示页面
     */
    private fun gotoAgeTipsPage() {
        // Picks one of two fixed page addresses by AppGlobals.isTestEnabled(); both request the
        // same image page.
        val url = if (AppGlobals.isTestEnabled())
            "https://h5-test.social.example/webview/page/social/view/just_img/single_img/index.html?img=shilingtixing&show_back=true&showTopBar=0"
        else
            "https://h5.social.example/webview/page/social/view/just_img/single_img/index.html?img=shilingtixing&show_back=true&showTopBar=0"
        // The chosen address is passed as the "url" parameter of the "/webview" route.
        Router.buildRoute("/webview").withParam("url", url).build()
    }
    /**
     * Each action has two buttons, one per bottom layout, and both call the same callback. For
     * mic, 11 is the prepare button and 12 the gaming one (see notifyMicStateChange). For mute, 3
     * takes the prepare icons and 4 the gaming icons. All handlers pass 500 to
     * NoDoubleClickListener.
     */
    private fun initButtonListener() {
        mBinding?.imageView11?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView11)
                listener?.onMicClicked()
            }
        })
        mBinding?.imageView12?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView12)
                listener?.onMicClicked()
            }
        })
        mBinding?.imageView3?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView3)
                listener?.onMuteClicked()
            }
        })
        mBinding?.imageView4?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView4)
                listener?.onMuteClicked()
            }
        })
        mBinding?.imageView8?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView8)
                listener?.onGiftClicked()
            }
        })
        mBinding?.imageView9?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView9)
                listener?.onGiftClicked()
            }
        })
        // The extra-action text buttons forward straight to the listener without clickAnimate.
        mBinding?.stateTextView1?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                listener?.onExtraActionClicked()
            }
        })
        mBinding?.stateTextView2?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                listener?.onExtraActionClicked()
            }
        })
        mBinding?.imageView5?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView5)
                listener?.onQuickActionClicked()
            }
        })
        mBinding?.imageView6?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(p0: View?) {
                clickAnimate(mBinding?.imageView6)
                listener?.onQuickActionClicked()
            }
        })
        //邀请好友（麦下）
        mBinding?.imageView7?.setOnClickListener(object : NoDoubleClickListener(500) {
            // Calls the invite API at once, with no confirmation dialog, unlike the room-control
            // button.
            override fun onNoDoubleClick(p0: View?) {
                LogFacade.debug(TAG, "onNoDoubleClick:: ")
                inviteToSelfRoom()
            }
        })
        //邀请好友（麦上）
        mBinding?.constraintLayout1?.setOnClickListener(object : NoDoubleClickListener(500){
            // The whole constraintLayout1 container is the click target here, and it also invites
            // without confirmation.
            override fun onNoDoubleClick(p0: View?) {
                inviteToSelfRoom()
            }

        })
        // 控制房间
        mBinding?.imageView1?.setOnClickListener(object : NoDoubleClickListener(500) {
            // Room control goes through showConfirmDialog, and the invite runs only on the
            // positive button.
            override fun onNoDoubleClick(p0: View?) {
                showConfirmDialog()
            }
        })
    }

    /**
     * 邀请用户到自己的房间
     */
    private fun inviteToSelfRoom() {
        // Gets the DranoLorApi service from RetrofitProvider and builds the invite-to-self
        // request.
        var flow = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).inviteToSelf()
        flow.request {
            // Only a success handler is registered: the toast confirms the invite, and a failed
            // request shows nothing in this view.
            setOnSuccess { call, response ->
                ToastUtils.showToast("已邀请")
            }
        }
    }

    /**
     * Returns true only when all three checks pass. Example: the switch is on, the room is playing
     * either game type, and the member's ip_area equals the fixed city string, giving true. If any
     * check fails, or the config is null, the result is false.
     */
    private fun shouldHideGiftButton(): Boolean {
        val currentRoom = DranoLorState.getCurrentRoom()
        val bizconfig: AppConfiguration? = ConfigManager.getModuleConfigHolder().get()
        // A null config, null tt_ab_switch or null flag all compare unequal to true, so the switch
        // counts as off.
        val bizconfigSupport = bizconfig?.tt_ab_switch?.live_game_hide_gift_for_tianjin_switch == true
        // Either game type counts as gaming; with no current room both checks are false.
        val isGaming = (currentRoom?.isPlayingGame() == true || currentRoom?.isPlayingMeshGame() == true)
        val currentUser = AuthSession.getStore().getCurrentMember()
        val city = currentUser.ip_area
        if (bizconfigSupport) { // 业务配置开关
            if (isGaming) {// 房间是否正在游戏中
                if (city == "天津") {// 当前用户所在城市
                    return true
                }
            }
        }
        return false
    }

    // 邀请麦上玩家进入自己房间的确认弹窗
    private fun showConfirmDialog() {
        // Builds a confirm dialog whose positive button runs inviteToSelfRoom. The negative
        // callback is empty, so cancelling sends no request.
        val factory = hintDialog {
            setTitle("邀请进房")
            setMessage("是否邀请麦上玩家进入自己的六人房？")
            setPositiveButton("确认") {
                inviteToSelfRoom()
            }
            setNegativeButton("取消") {
                //点击取消按钮的回调
            }
        }
        // The dialog is handed to NavigatorHolder for display rather than shown from this view.
        NavigatorHolder.showDialog(factory)
    }

    /**
     * Writes the sender nickname into textView2 and a one-line summary into textView1, based on
     * meta_type. Any other meta_type leaves both views holding the previous message's text.
     */
    private fun showMessageLine(bean: PublicLiveChatMsgBean) {
        // 根据 meta_type 显示不同格式的消息
        when (bean.meta_type) {
            "text" -> {
                // textView2 always shows bean.member's nickname, while the gift branches build
                // their text from giftSend.member, which is a separate field.
                mBinding?.textView2?.text = bean.member?.nickname
                mBinding?.textView1?.text = bean.meta?.content
            }

            "image" -> {
                mBinding?.textView2?.text = bean.member?.nickname
                mBinding?.textView1?.text = "[图片]"
            }

            "gif" -> {
                mBinding?.textView2?.text = bean.member?.nickname
                mBinding?.textView1?.text = "[表情]"
            }

            "send_gift" -> {
                mBinding?.textView2?.text = bean.member?.nickname
                val textbuilder = SpannableStringBuilder()
                //判断是否是自己发送的礼物
                if (bean.giftSend?.member?.id == AuthSession.getUserId()) {
                    // 我送的
                    textbuilder.append("我 ")
                } else {
                    // 其他人送的
                    textbuilder.append(bean.giftSend?.member?.nickname ?: "")
                    textbuilder.append(" ")
                }
                // 送给 多个人
                textbuilder.append("送给 ")
                // Prefers the non-empty targets list. Otherwise it wraps the single target in a
                // new list, or yields an empty list if that is null too, so no names are appended.
                val targets = if ((bean.giftSend?.targets?.size ?: 0) > 0) {
                    bean.giftSend?.targets
                } else {
                    val list = arrayListOf<Member>()
                    bean.giftSend?.target?.let { list.add(it) }
                    list
                }
                targets?.forEachIndexed { index, member ->
                    textbuilder.append(member.nickname ?: "")
                    // A null gift_num counts as 1. Example: targets A with 2 and B with null gives
                    // "A x2、B x1 ".
                    textbuilder.append(" x" + (member.gift_num ?: 1))
                    // The last target gets a trailing space before the gift name, and the others
                    // get a separator.
                    if (index == targets.size - 1) {
                        textbuilder.append(" ")
                    } else {
                        textbuilder.append("、")
                    }
                }
                textbuilder.append(bean.giftSend?.gift?.name ?: "")
                // LinkMovementMethod is set so any clickable spans in the text receive touches;
                // the builder itself appends only plain strings.
                mBinding?.textView1?.movementMethod = LinkMovementMethod.getInstance()
                // SPANNABLE keeps the builder's span support on the TextView.
                mBinding?.textView1?.setText(textbuilder, TextView.BufferType.SPANNABLE)
            }

            "zalvonor_gift" -> {
                mBinding?.textView2?.text = bean.member?.nickname
                val textbuilder = SpannableStringBuilder()
                // Unlike send_gift, this branch shows the sender's nickname even for the current
                // user and adds no per-target counts. The result reads as sender, "向", targets,
                // "赠送了", gift name.
                textbuilder.append(bean.giftSend?.member?.nickname ?: "")
                textbuilder.append(" ")
                textbuilder.append("向")
                // Same targets fallback as send_gift: the list if non-empty, else the single
                // target, else empty.
                val targets = if ((bean.giftSend?.targets?.size ?: 0) > 0) {
                    bean.giftSend?.targets
                } else {
                    val list = arrayListOf<Member>()
                    bean.giftSend?.target?.let { list.add(it) }
                    list
                }
                targets?.forEachIndexed { index, member ->
                    textbuilder.append(member.nickname ?: "")
                    if (index == targets.size - 1) {
                        textbuilder.append(" ")
                    } else {
                        textbuilder.append("、")
                    }
                }
                textbuilder.append("赠送了")
                textbuilder.append(bean.giftSend?.gift?.name ?: "")

                mBinding?.textView1?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.textView1?.setText(textbuilder, TextView.BufferType.SPANNABLE)
            }

            "im_bind_req_im" -> {
                // Uses only the single target, never the targets list.
                mBinding?.textView2?.text = bean.member?.nickname
                var textbuilder = SpannableStringBuilder()

                // 截取前3位字符
                var sendName = bean.giftSend?.member?.nickname ?: ""
                // Names longer than 3 characters are cut to their first 3, so "abcdef" becomes
                // "abc", while shorter names stay unchanged.
                if (sendName.length > 3) {
                    sendName = sendName.take(3)
                }
                var receiveName = bean.giftSend?.target?.nickname ?: ""
                if (receiveName.length > 3) {
                    receiveName = receiveName.take(3)
                }
                textbuilder.append(sendName)
                textbuilder.append("给")
                textbuilder.append(receiveName)
                textbuilder.append("赠送了")
                textbuilder.append(bean.giftSend?.gift?.name ?: "")
                // 关系
                var cp_type = when (bean.giftSend?.gift?.extra?.intimacy_relation ?: 0) {
                    // intimacy_relation 2, 3 and 4 map to named relation labels. A null value
                    // counts as 0 and, like any other value, falls back to "CP".
                    2 -> "闺蜜"
                    3 -> "铁铁"
                    4 -> "知己"
                    else -> "CP"
                }
                // The relation label is inserted into the fixed request phrase appended after the
                // gift name.
                textbuilder.append("，发送"+ cp_type + "申请")
                mBinding?.textView1?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.textView1?.setText(textbuilder, TextView.BufferType.SPANNABLE)
            }
            "blind_box_send_gift" -> {
                mBinding?.textView2?.text = bean.member?.nickname
                var textbuilder = SpannableStringBuilder()
                //判断是否是自己发送的礼物
                if (bean.giftSend?.member?.id == AuthSession.getUserId()) {
                    // 我送的
                    textbuilder.append("我 ")
                } else {
                    // 其他人送的
                    textbuilder.append(bean.giftSend?.member?.nickname ?: "")
                    textbuilder.append(" ")
                }

                textbuilder.append("从")

                // A null box name falls back to the fixed default name, and the name is wrapped in
                // corner brackets.
                textbuilder.append("【"+(bean.giftSend?.blind_box_name ?: "许愿精灵")+"】")
                textbuilder.append("开出价值")
                // A null price shows as 0, followed by the coin unit text.
                textbuilder.append((bean.giftSend?.blind_box_gift?.price ?: 0).toString()+"金币的 ")
                textbuilder.append((bean.giftSend?.blind_box_gift?.name ?: ""))
                textbuilder.append("送给了")
                // Same targets fallback as the other gift branches, with the same " xN" counts
                // where a null gift_num shows as 1.
                val targets = if ((bean.giftSend?.targets?.size ?: 0) > 0) {
                    bean.giftSend?.targets
                } else {
                    val list = arrayListOf<Member>()
                    bean.giftSend?.target?.let { list.add(it) }
                    list
                }
                targets?.forEachIndexed { index, member ->
                    textbuilder.append(member.nickname ?: "")
                    textbuilder.append(" x" + (member.gift_num ?: 1))
                    if (index == targets.size - 1) {
                        textbuilder.append(" ")
                    } else {
                        textbuilder.append("、")
                    }
                }

                mBinding?.textView1?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.textView1?.setText(textbuilder, TextView.BufferType.SPANNABLE)
            }
        }

    }

        /**
         * Does nothing while the overlay itself is not VISIBLE. Otherwise it makes the toggle icon
         * visible and sets its image to match the requested state.
         */
        override fun expandOrCollapseMsg(isExpand: Boolean) {
            if (visibility != View.VISIBLE) return // 没展示直接返回
            mBinding?.imageView2?.makeVisible()
            if (isExpand) {
                // 展开
                mBinding?.imageView2?.setImageResource(ResourceIds.ic_msg_expanded)
                mBinding?.messageView?.visibility = View.VISIBLE
            } else {
                // 折叠
                mBinding?.imageView2?.setImageResource(ResourceIds.ic_msg_collapsed)
                // Collapsing uses INVISIBLE rather than GONE, so the list keeps its layout space,
                // and the VISIBLE check in the toggle still reads it as collapsed.
                mBinding?.messageView?.visibility = View.INVISIBLE
            }
        }

        /**
         * Clearing is delegated to messageView; the one-line summary in textView1 and textView2 is
         * left as is.
         */
        override fun clearMessage() {
            mBinding?.messageView?.clearMessage()
        }

        override fun hide() {
            gone()
        }

        /**
         * Checks only this view's own visibility, not whether a parent is shown.
         */
        override fun isVisible(): Boolean {
            return this.visibility == View.VISIBLE
        }

        /**
         * Only "preparing", "loading" and "playing" are handled; null or any other state leaves
         * the controls unchanged.
         */
        override fun notifyGameStateChange(gameState: String?) {
            when (gameState) {
                "preparing" -> {
                    // Reads can_create_room from the current member in AuthSession.
                    val hasAuthority =
                        AuthSession.getStore().getCurrentMember().can_create_room //是否有创建房间的权限，六人房
                    val isSixPlayerRoom =
                        (DranoLorState.getCurrentRoom()?.mode == 1000)
                    if (hasAuthority && isSixPlayerRoom) {
                        mBinding?.linearLayout2?.visibility = View.VISIBLE
                    } else {
                        mBinding?.linearLayout2?.visibility = View.GONE
                    }

                    // The click listener is replaced on every "preparing" call and opens the same
                    // confirm dialog as imageView1.
                    mBinding?.linearLayout2?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            showConfirmDialog()
                        }
                    })
                    // The room-control button is shown in preparing regardless of the permission
                    // check, which only gates linearLayout2.
                    mBinding?.imageView1?.visibility = View.VISIBLE
                }

                "loading", "playing" -> {
                    // Loading and playing hide both invite controls.
                    mBinding?.linearLayout2?.visibility = View.GONE
                    mBinding?.imageView1?.visibility = View.GONE
                }
            }
        }

        /**
         * Chooses which sections are visible. "clear" and any unknown state hide the whole
         * overlay; the other three show it and differ only in which bottom sections are visible.
         * Every branch re-evaluates the gift buttons.
         */
        override fun notifyLayoutChange(layoutState: String?) {
            when (layoutState) {
                "clear" -> {
                    updateGiftButtonVisibility()
                    gone()
                }

                "preparing" -> {
                    mBinding?.run {
                        makeVisible()
                        topView.makeVisible()
                        layoutGameMessage.makeVisible()
                        layoutTtGameBottomButtonsPrepare.makeVisible()
                        // Runs after the prepare layout is made visible, because
                        // notifyMicStateChange only shows imageView11 when that layout is already
                        // VISIBLE.
                        notifyMicStateChange()
                        layoutTtGameBottomButtonsGaming.gone()
                        layoutTtGameMessageViewGaming.gone()
                        updateGiftButtonVisibility()
                    }
                }

                "gaming" -> {
                    // This branch does not refresh the mic button, so imageView12 keeps the
                    // visibility set by the last notifyMicStateChange call. That call must come
                    // after the gaming layout is visible for the button to appear.
                    mBinding?.run {
                        makeVisible()
                        topView.makeVisible()
                        layoutGameMessage.gone()
                        layoutTtGameBottomButtonsPrepare.gone()
                        layoutTtGameBottomButtonsGaming.makeVisible()
                        layoutTtGameMessageViewGaming.makeVisible()
                        updateGiftButtonVisibility()
                    }
                }
                // 只保留顶部信息，隐藏底部按钮和消息
                "bottomClear" -> {
                    // Top info stays visible while both bottom layouts and both message sections
                    // are hidden.
                    mBinding?.run {
                        makeVisible()
                        topView.makeVisible()
                        layoutGameMessage.gone()
                        layoutTtGameBottomButtonsPrepare.gone()
                        layoutTtGameBottomButtonsGaming.gone()
                        layoutTtGameMessageViewGaming.gone()
                        updateGiftButtonVisibility()
                    }
                }

                else -> {
                    updateGiftButtonVisibility()
                    gone()
                }
            }
        }
    /**
     * Both gift buttons are shown or hidden together, following shouldHideGiftButton.
     */
    private fun updateGiftButtonVisibility() {
        if (shouldHideGiftButton()) {
            mBinding?.imageView8?.gone()
            mBinding?.imageView9?.gone()
        } else {
            mBinding?.imageView8?.makeVisible()
            mBinding?.imageView9?.makeVisible()
        }
    }

        /**
         * Nothing changes when there is no current room or the current user is not a member of it.
         * An on-mic user gets the mic button only in the bottom layout that is currently VISIBLE;
         * an off-mic user has both buttons hidden.
         */
        override fun notifyMicStateChange() {
            // 设置麦克风按钮状态
            DranoLorState.getCurrentRoom()?.let {room ->
                room.getMemberById(AuthSession.getUserId())?.let { member ->
                    // 当前用户在麦上时才展示麦克风按钮
                    if (member.isInMic()) {
                        // This only ever shows buttons; an on-mic call never hides imageView12
                        // even if the gaming layout is gone.
                        if (mBinding?.layoutTtGameBottomButtonsPrepare?.visibility == View.VISIBLE) {
                            mBinding?.imageView11?.makeVisible()
                        }
                        if (mBinding?.layoutTtGameBottomButtonsGaming?.visibility == View.VISIBLE) {
                            mBinding?.imageView12?.makeVisible()
                        }
                        // Both icons are loaded whichever layout is visible, so switching layouts
                        // later shows the current mic state.
                        ImageLoader.loadResource(mBinding?.imageView11,if(member.isMicOpen())  ResourceIds.ic_mic_open else ResourceIds.ic_mic_closed)
                        ImageLoader.loadResource(mBinding?.imageView12,if(member.isMicOpen())  ResourceIds.ic_mic_open_gaming else ResourceIds.ic_mic_closed_gaming)
                    } else {
                        mBinding?.imageView11?.gone()
                        mBinding?.imageView12?.gone()
                    }
                    LogFacade.info(TAG, "notifyMicStateChange:: isInMic:: ${member.isInMic()}, isMicOpen:: ${member.isMicOpen()}")
                }
            }
        }

        /**
         * Only the images change here; visibility and click handling of the lock buttons stay as
         * they are.
         */
        override fun notifyMuteStateChange() {
            // Both lock icons follow the same DranoLorState.isMicLocked() value, using separate
            // artwork for the prepare and gaming layouts.
            ImageLoader.loadResource(mBinding?.imageView3, if(DranoLorState.isMicLocked())  ResourceIds.ic_mic_locked else ResourceIds.ic_mic_unlocked)
            ImageLoader.loadResource(mBinding?.imageView4, if(DranoLorState.isMicLocked())  ResourceIds.ic_mic_locked_gaming else ResourceIds.ic_mic_unlocked_gaming)
        }

        /**
         * The heartbeat values are forwarded to topView without changes.
         */
        override fun notifyNetHeartBeats(isActive: Boolean, value: Long) {
            mBinding?.topView?.notifyNetHeartBeats(isActive, value)
        }

        /**
         * A null room is passed on to topView unchanged.
         */
        override fun notifyTopInfo(room: DranoLorRoom?) {
            mBinding?.topView?.initViewByData(room)
        }

        /**
         * The PK progress view is bound and released by forwarding to operationView's bindData and
         * release.
         */
        override fun bindPKProgressViewData() {
            mBinding?.operationView?.bindData()
        }

        override fun closePKProgressView() {
            mBinding?.operationView?.release()
        }

        /**
         * Shows the overlay and hides the room-control button; a later "preparing" game state
         * makes it visible again.
         */
        override fun show() {
            makeVisible()
            mBinding?.imageView1?.visibility = View.GONE
            // Because the overlay is already visible, re-applying the current state passes the
            // visibility check in expandOrCollapseMsg. That makes the toggle icon visible and
            // matches its image to the list.
            val isExpand = (mBinding?.messageView?.visibility == View.VISIBLE)
            expandOrCollapseMsg(isExpand) // 保持当前展开状态
        }

        /**
         * A null bean is ignored. Otherwise the message is added to messageView (with the flag set
         * to true) and written to the one-line summary.
         */
        override fun showMessage(bean: PublicLiveChatMsgBean?) {
            bean?.let {
                mBinding?.messageView?.showMessage(bean, true)
                showMessageLine(it)
            }
        }

        /**
         * 定义操作监听器接口
         */
        interface ActionListener {
            /**
             * 麦克风点击事件
             */
            fun onMicClicked()
            /**
             * 额外功能点击事件
             */
            fun onExtraActionClicked()
            /**
             * 礼物点击事件
             */
            fun onGiftClicked()
            /**
             * 快捷功能点击事件
             */
            fun onQuickActionClicked()
            /**
             * 锁麦点击事件
             */
            fun onMuteClicked()
        }

}
