/*
 * Shows a message from customMsg as a card that slides in from the top, run through the
 * ShowableDialog queue contract. canShow decides whether the card may appear. doShow adds it into
 * the "app_float_container" view of the activity that owns mContainerFragment, so setContainer
 * must be called first. Once the view exists, it fills the avatar, content and info line, then
 * starts a one-second countdown. The card is removed by the close button, the respond button or
 * the countdown reaching zero, and onDestroy stops the timer and reports the dismissal.
 */
package com.cydanix.feature.echo.echo_api.view

import app.util.StringUtils as TextUtil
import app.image2.ImageLoader as AvatarLoader
import app.dranolor.dialog.NavigatorHolder as TopFragmentProvider
import app.dialog3.DialogItem as ShowableDialog
import app.common3.SceneManager
import member.util.EventTracker

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogBarrageDatingBinding
import com.cydanix.feature.echo.echo_api.ui.PublicBarrageDialogUI
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 优先出弹幕的通知
 */
class TopHeartBarrageDatingDialog(val customMsg: IMBean? = null) : BaseDialogFragment(),
    ShowableDialog {

    /**
     * Null until onCreateView inflates the layout, so every view access uses safe calls.
     */
    private var mBinding: EchoDialogBarrageDatingBinding? = null
    /**
     * Created in initView and used only by the countdown, then cleared in onDestroy so no tick
     * runs after the fragment is gone.
     */
    private var mHandler: Handler? = null
    /**
     * Its activity's fragment manager adds the card in doShow and removes it in finish. While it
     * is null, both calls do nothing.
     */
    var mContainerFragment: Fragment? = null
    /**
     * Seconds left, shown in the respond button label. Starting at 20, the card closes itself
     * after 20 ticks.
     */
    private var timeNumber: Int = 20

    override fun canShow(): Boolean {
        val forbidShow = listOf(
            "com.cydanix.msg.msg_api.conversation.ConversationFragment", //会话列表
            "com.cydanix.feature.member.avatar.upload.UploadAvatarFragment", //编辑头像页
            "com.daltavia.business.moment.publish.ui.publish.TakeShotFragment", //拍摄照片页面
            "com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment", //选择分享类型
            "com.daltavia.business.moment.publish.ui.publish.NewPublishFragment", //添加文字页面
            "com.daltavia.business.moment.publish.ui.publish.WidgetGuideFragment",//添加挂件引导
            "com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment",//发布页面
            "com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment", //扫码页面
            "com.cydanix.member.guide.ui.WidgetTeachingGuideFragment" //挂件引导
        )

        val className =
            TopFragmentProvider.getCurrentFragment()?.javaClass?.name

        // A null or empty class name, meaning there is no current fragment, also falls through to
        // the scene check. For example, if ConversationFragment is on top, the result is false
        // whatever the scenes are.
        if (TextUtil.isEmpty(className) || !forbidShow.contains(className)) {
            return !SceneManager.anyVisibility("SEND_BARRAGE", "SCENE_MASK", "SCENE_PAY")
        }

        return false
    }

    override fun doDismiss() {

    }

    override fun doShow() {
        // The container id is resolved by name at runtime, and it falls back to 0 when the lookup
        // chain yields null.
        mContainerFragment?.requireActivity()?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.echo_dialog_top_in, R.anim.echo_dialog_top_out)
            ?.add(
                mContainerFragment?.resources?.getIdentifier(
                    "app_float_container",
                    "id",
                    mContainerFragment?.context?.packageName,
                ) ?: 0,
                this
            )?.commitAllowingStateLoss()

    }

    override fun getPriority(): Int = 4

    /**
     * Every instance reports the same name, the class name.
     */
    override fun getUniqueName(): String = javaClass.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = EchoDialogBarrageDatingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // initView must run before syncGetBarrage because it creates mHandler. In the reverse
        // order, the post is skipped and the countdown never starts.
        syncGetBarrage()
    }

    fun setContainer(fragment: Fragment?) {
        this.mContainerFragment = fragment
    }


    private fun initView() {
        EventTracker.trackShow("bullet_match")
        mHandler = Handler()
        mBinding?.tvContent?.text = customMsg?.echo_msg?.content

        AvatarLoader.loadAvatar(mBinding?.ivAvatar, customMsg?.member?.avatar_url, isCircle = true)

        //年龄
        val age = if (customMsg?.member?.age != null) {
            if (customMsg?.member?.age == 0) {
                ""
            } else {
                "${customMsg?.member?.age}岁"
            }
        } else {
            ""
        }
        mBinding?.btnRespond?.text = "回应${if (customMsg?.member?.isFemale() == true) "她" else "他"}（${timeNumber}s）"
        //星座
        val starList = customMsg?.constellation_introduce?.split("，")
        val star = if ((starList?.size ?: 0) > 1) starList?.get(1) ?: "" else ""


        // The tag type appends a coloured label, and any other value, including null, leaves only
        // age and star. The font tags take effect through Html.fromHtml below.
        val mainIcon = when (customMsg?.echo_msg?.msg_tag_type) {
            0 -> { // 0 - 想恋爱    1 - 找玩伴    2 - 树洞 3-闲聊
                "$age · $star · <font color=#FF769E>想恋爱</font>"
            }
            1 -> { // 0 - 想恋爱    1 - 找玩伴    2 - 树洞 3-闲聊
                "$age · $star · <font color=#FF9D02>找玩伴</font>"
            }
            2 -> {
                "$age · $star · <font color=#979DFF>树洞倾诉</font>"
            }
            3 -> {
                "$age · $star · <font color=#33DEDC>闲聊</font>"
            }
            else -> {
                "$age · $star"
            }
        }
        mBinding?.tvInfo?.text = Html.fromHtml(mainIcon)
    }

    private fun initListener() {
        mBinding?.ivClose?.setOnClickListener {
            EventTracker.trackClick("bullet_match", "close")
            finish()
        }
        mBinding?.btnRespond?.setOnClickListener {
            EventTracker.trackClick("bullet_match", "respond")
            // Opens PublicBarrageDialogUI in the child fragment manager of the current top
            // fragment. The card then closes whether or not customMsg was present.
            customMsg?.let {
                TopFragmentProvider.showDialog(
                    PublicBarrageDialogUI(
                        it.echo_msg?.msg_id,
                        it.member?.avatar_url,
                        it.active_at, it.echo_msg?.content,
                        it.echo_msg?.msg_tag_type, it.member?.id, it.member?.nickname,
                    ), TopFragmentProvider.getCurrentFragment()?.childFragmentManager
                )
            }

            finish()
        }
    }

    /**
     * Each call posts one delayed tick, and that tick calls this method again while time remains.
     * From 20, the label reads 19s after the first second, and finish runs once the count reaches
     * 0.
     */
    fun syncGetBarrage() {
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                timeNumber--
                mBinding?.btnRespond?.text =
                    "回应${if (customMsg?.member?.sex == 1) "她" else "他"}（${timeNumber}s）"

                if (timeNumber > 0) {
                    syncGetBarrage()
                } else {
                    finish()
                }
            }

        }, 1000)
    }

    /**
     * Removes the card with the same slide animations used to add it. commitAllowingStateLoss lets
     * the removal go through even after the activity has saved its state.
     */
    private fun finish(){
        mContainerFragment?.activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.echo_dialog_top_in, R.anim.echo_dialog_top_out)?.remove(this)
            ?.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        // Runs on destroy, so the close, respond and countdown paths all report the dismissal
        // through this one call.
        notifyDismiss()
    }

}
