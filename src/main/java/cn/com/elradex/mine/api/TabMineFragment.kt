/*
 * Drives the profile tab: it fetches the signed-in Member, fills the name, wealth and completion
 * views from it, and shows one of several prompt banners based on avatar, album size and real-name
 * state. Member data arrives through observeMember, the MineView onMemberUpdated callback and a
 * refetch on avatar audit events, and all three end in showMemberInfo. That method caches the
 * member and role, which later click handlers read. Visibility checks and successful pay results
 * both ask the presenter to refresh. Changing the avatar runs as a chain: permission request,
 * image pick, crop to a stored output path, then upload through the presenter.
 */
package cn.com.elradex.mine.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.com.elradex.member.bean.Member
import cn.com.elradex.mine.api.databinding.FragmentTabMineLayoutBinding
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.editInfo.MineEditInfoFragment
import cn.com.elradex.mine.setting.MineChatCountFragment
import cn.com.elradex.mine.setting.MineQualificationsFragment
import cn.com.elradex.mine.setting.MineSettingFragment
import cn.com.elradex.mine.setting.MineTaskCenterFragment
import cn.com.elradex.mine.verification.AuthCenterFragment

import com.bumptech.glide.Glide
import com.brivotra.mine.vip.ui.MineVipCenterFragment
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus

import app.session.AuthSession as AppSession
import base.app.core.mine.contract.MinePresenter
import base.app.core.mine.contract.MinePresenterImpl
import base.app.core.mine.contract.MineModel
import base.app.core.mine.contract.MineView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util7.ScreenUtils as DensityUtils
import app.log6.LogUtil
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.event.bus.AvatarAuditEvent
import app.event.bus.EventBusProxy as EventBusHelper
import lib.common.core.base.event.MineInfoCompleteEvent
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.NoAuthConfigHelper as NoAuthConfigProvider
import app.runtime.support.PermissionHelper
import app.router.config.Router
import photo.picker.PhotoPicker
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabMineFragment : MineBaseFragment<FragmentTabMineLayoutBinding>(), MineView {

    /**
     * Used as the log tag; it resolves to the runtime class's simple name.
     */
    private val logTag: String = javaClass.simpleName

    /**
     * Created with this fragment as its view and a new MineModel; onVisibilityCheck and
     * uploadAvatar hand their work to it.
     */
    private var presenter: MinePresenter = MinePresenterImpl(this, MineModel())

    /**
     * Stays 0 until showMemberInfo copies member_role from a loaded member; the task center click
     * passes whatever value it holds at click time.
     */
    private var memberRole: Int = 0
    /**
     * Last member passed to showMemberInfo, possibly null; the avatar click and uploadAvatar read
     * it, and both do nothing while it is null.
     */
    private var member: Member? = null

    /**
     * Registered with observeForever, so it is not tied to any lifecycle owner and has to be
     * removed in onDestroy; a false result is only logged.
     */
    private val payResultObserver = Observer<Boolean> { payResult ->
        LogUtil.d(logTag, "LifecycleEventBus PayConstant.PAY_RESULT is = $payResult")
        if (payResult) {
            onVisibilityCheck()
        }
    }

    /**
     * The two request codes must differ, since onActivityResult tells the pick result from the
     * crop result only by this value.
     */
    private val chooseRequestCode = 16
    private val cropRequestCode = 17
    /**
     * Set by startCrop before the crop screen opens and read back when the crop result arrives,
     * because the crop result intent is never inspected.
     */
    private var cropImagePath: String? = null

    override fun initData() {
        binding?.apply {
            mineSetting.setOnClickListener(SettingClick())

            minePlatformQualification.setOnClickListener(QualificationsClick())

            mineCommentsFeedback.setOnClickListener(FeedbackClick())
            // The branch order matches showMemberInfo, so the tap action fits the banner shown: a
            // missing or blurred avatar leads to a new pick, otherwise album size and real-name
            // status decide.
            ivAvatar.setOnClickListener {
                member?.let {
                    when {
                        !it.hasAvatar -> {
                            //没有头像
                            requestPickAvatar()
                        }
                        // Blurred means avatar_quality and avatar_status both equal 2; either
                        // value alone falls through to the later checks.
                        it.avatar_quality == 2 && it.avatar_status == 2 -> {
                            //头像模糊
                            requestPickAvatar()
                        }
                        else -> {
                            // A null circle or picture list counts as zero pictures, so it takes
                            // the fewer-than-three branch.
                            val pictureCount = it.friends_circle?.pictures?.size ?: 0

                            // With three or more pictures and real_status 1 the real-name route
                            // opens; every other case opens the edit screen, the same as the
                            // fewer-than-three case.
                            if (pictureCount < 3) {
                                //少于3张图
                                AnalyticsUtil.startFragment(MineEditInfoFragment.newInstance())
                            } else if (it.real_status == 1) {
                                Router.build("/chat/auth/real_name").navigate()
                            } else {
                                AnalyticsUtil.startFragment(MineEditInfoFragment.newInstance())
                            }
                        }
                    }
                }
            }

            tvTabMineEditInfo.setOnClickListener(EditInfoClick())

            mineCertificationCenter.setOnClickListener(AuthCenterClick())

            mineChatCount.setOnClickListener(ChatCountClick())

            // A lambda reads memberRole at each click, so the role from the latest showMemberInfo
            // call is passed, not the value at setup.
            mineTaskCenter.setOnClickListener {
                AnalyticsUtil.startFragment(MineTaskCenterFragment.createInstance(memberRole))
            }

            llUCoin.setOnClickListener(BuyMdCoinsClick())

            llVip.setOnClickListener(VipCenterClick())
        }
    }

    override fun initViews() {
        EventBusHelper.register(this)

        // The key must match the one in onDestroy's removeObserver, or the observer stays attached
        // after the fragment is gone.
        LifecycleEventBus.with<Boolean>("pay_result").observeForever(payResultObserver)

        showPreventCheatEntry()
    }

    /**
     * Also called from the pay-result observer, so a successful payment refreshes through the same
     * presenter path as becoming visible.
     */
    override fun onVisibilityCheck() {
        presenter.onVisibility()
    }

    override fun setupNavigationBar() {
        // Skipped silently when the fragment has no context.
        context?.apply {
            setStatusColor(ContextCompat.getColor(this, R.color.uikit_f8f8f8))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabMineLayoutBinding {
        return FragmentTabMineLayoutBinding.inflate(inflater, container, false)
    }

    private fun startCrop(path: String) {
        // The output path is stored before the crop starts so the crop result handler can upload
        // that file.
        cropImagePath = PhotoPicker.getCropOutputPath(requireContext(), path)
        // An aspect of 312 by 348 with output height 1600 gives width 1600*312/348 = 1434.48,
        // which toInt truncates to 1434.
        PhotoPicker.startCrop(
            requireContext(),
            this,
            path,
            cropImagePath,
            cropRequestCode,
            312f,
            348f,
            (1600 * 312f / 348f).toInt(),
            1600
        )
    }

    private fun requestPickAvatar() {
        context?.let {
            // The picker opens only inside the granted callback; with no context nothing happens.
            PermissionHelper.request(it) {
                PhotoPicker.chooseImage(this@TabMineFragment, chooseRequestCode)
            }
        }
    }

    private fun loadAvatar(context: Context) {
        binding?.ivAvatar?.let {
            // Requests a 150 pixel image, center-cropped and then given 16dp corners converted to
            // pixels; the rounding applies to the already cropped image.
            Glide.with(context).load(member?.avatar)
                .override(150).transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(16)))
                .into(it)
        }
    }

    /**
     * 防作弊入口
     */
    private fun showPreventCheatEntry() {
        val noAuthConfig = NoAuthConfigProvider.getNoAuthConfig()
        // The entry keeps its layout default when the config is null, the nested config is null,
        // or the flag is not true.
        if (noAuthConfig?.prevent_cheat_config?.is_show_mine == true) {
            binding?.imagePreventCheat?.visibility = View.VISIBLE
            binding?.imagePreventCheat?.setOnClickListener(PreventCheatClick())
        }
    }

    /**
     * A null member is still stored, clearing the cached member, but every view is left as it was.
     */
    private fun showMemberInfo(member: Member?) {
        this.member = member
        member?.let {
            // Exactly one branch picks the banner; the first four show it with their own texts and
            // load the avatar with Glide, and only the fully passed case hides it and loads
            // through ImageLoader.
            if (!it.hasAvatar) {
                //没有头像
                binding?.clayoutAvatarNotPass?.visibility = View.VISIBLE
                context?.apply {
                    loadAvatar(this)
                    binding?.tvNoPassType?.text = getString(R.string.mine_no_avatar_type)
                    binding?.tvNoPassDes?.text = getString(R.string.mine_no_avatar_des)
                    binding?.tvUbValue?.text = "去上传"
                }
            } else if (it.avatar_quality == 2 && it.avatar_status == 2) {
                //头像模糊
                binding?.clayoutAvatarNotPass?.visibility = View.VISIBLE
                context?.apply {
                    binding?.tvNoPassType?.text = getString(R.string.mine_avatar_low_quality_type)
                    binding?.tvNoPassDes?.text = getString(R.string.mine_avatar_low_quality_des)
                    binding?.tvUbValue?.text = "更换头像"
                    loadAvatar(this)
                }
            } else {
                val pictureCount = it.friends_circle?.pictures?.size ?: 0
                if (pictureCount < 3) {
                    //少于3张图
                    binding?.clayoutAvatarNotPass?.visibility = View.VISIBLE
                    context?.apply {
                        binding?.tvNoPassType?.text = getString(R.string.mine_less_photo_album_type)
                        binding?.tvNoPassDes?.text = getString(R.string.mine_less_photo_album_des)
                        binding?.tvUbValue?.text = "去上传"
                        loadAvatar(this)
                    }
                } else if (it.real_status == 1) {
                    binding?.clayoutAvatarNotPass?.visibility = View.VISIBLE
                    context?.apply {
                        binding?.tvNoPassType?.text = getString(R.string.mine_no_real_name_type)
                        binding?.tvNoPassDes?.text = getString(R.string.mine_no_real_name_des)
                        binding?.tvUbValue?.text = "去认证"
                        loadAvatar(this)
                    }
                } else {
                    binding?.clayoutAvatarNotPass?.visibility = View.GONE

                    ImageLoader.load(
                        binding?.ivAvatar,
                        it.avatar,
                        radius = DensityUtils.dp2px(16),
                        scaleType = ImageScaleType.CENTER_CROP
                    )
                }
            }

            binding?.tvTabMineName?.text = member.nickname
            memberRole = member.member_role
            // A null wealth shows as 0.
            binding?.tvTabMineTitle?.text = member.md_wealth?.toString() ?: "0"

            // Only completion 2 counts as complete; any other value shows the dot and posts the
            // event with true, which here marks the profile as incomplete.
            if (member.completion == 2) {
                binding?.viewInfoNoCompleteDot?.visibility = View.GONE
                binding?.tvTabMineEditInfo?.text = "编辑资料"
                EventBusHelper.post(MineInfoCompleteEvent(false))
            } else {
                binding?.viewInfoNoCompleteDot?.visibility = View.VISIBLE
                binding?.tvTabMineEditInfo?.text = "资料待完善"
                EventBusHelper.post(MineInfoCompleteEvent(true))
            }

            // Runs on every call, so each refresh of a member without an avatar navigates to this
            // route again.
            if (!member.hasAvatar) {
                Router.build("/account/no/avatar/right").navigate()
            } else {
                EventBusHelper.post(PicUploadSuccessEvent())

                // Completion 0 opens the info route only for members that have an avatar; other
                // incomplete values just show the dot.
                if (member.completion == 0) {
                    Router.build("/info/no/complete").navigate()
                }
            }

        }
    }

    private fun uploadAvatar(path: String) {
        // Without a loaded member the upload is dropped with no message.
        val memberId = member?.id ?: return
        presenter.uploadAvatar(memberId, path)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarAuditEvent(avatarAuditEvent: AvatarAuditEvent) {
        // The refetch happens only while binding is non-null, so events that arrive without a
        // binding are ignored.
        binding?.let {
            // Inside this lambda, it is the fetched member, shadowing the binding from the outer
            // let.
            AppSession.getInstance().fetch(Member::class.java) { showMemberInfo(it) }
        }
    }

    override fun observeMember() {
        // Same fetch-and-show path as the audit event handler, but without the binding check.
        AppSession.getInstance().fetch(Member::class.java) { showMemberInfo(it) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                chooseRequestCode -> {
                    // Only the first selected path is used; a null intent or empty result logs an
                    // error and stops the chain.
                    val path = data?.let { PhotoPicker.getResultPaths(it).firstOrNull() }
                    if (path != null) {
                        LogUtil.d(logTag, "onActivityResult :: CHOOSE : path = $path")
                        startCrop(path)
                    } else {
                        LogUtil.e(logTag, "onActivityResult :: CHOOSE : error, path is null")
                    }
                }
                cropRequestCode -> {
                    LogUtil.d(logTag, "onActivityResult :: CROP : path = $cropImagePath")
                    // Uploads the stored output path; if startCrop never ran in this instance the
                    // path is null and nothing is uploaded.
                    cropImagePath?.also { uploadAvatar(it) }
                }
            }
        }
    }

    /**
     * Undoes both registrations made in initViews; unregistering also stops avatarAuditEvent from
     * being delivered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        LifecycleEventBus.with<Boolean>("pay_result").removeObserver(payResultObserver)
    }

    /**
     * MineView callback; members delivered here go through the same display logic as fetched ones.
     */
    override fun onMemberUpdated(member: Member?) {
        showMemberInfo(member)
    }

    /**
     * The click classes are nested, not inner, so they hold no reference to the fragment, and none
     * needs one since each only navigates.
     */
    private class SettingClick : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.startFragment(MineSettingFragment.createInstance())
        }
    }

    private class QualificationsClick : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.startFragment(MineQualificationsFragment.newInstance())
        }
    }

    private class FeedbackClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // API level 23 and lower gets the first page with the current time appended as a query
            // value at click time; newer levels get the second, fixed page.
            val sdkVersion = Build.VERSION.SDK_INT

            val url = if (sdkVersion <= 23) {
                "https://h5.app.example/webview/page/landing/suggestion-feedback/index.html?time=" + System.currentTimeMillis()
            } else {
                "https://kf.service.example/webchat/visitorMobileEnter.do?queue=220&from=App"
            }

            Router.build("/webview")
                .apply { withParam("url", url) }
                .navigate()
        }
    }

    private class EditInfoClick : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.startFragment(MineEditInfoFragment.newInstance())
        }
    }

    private class AuthCenterClick : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.startFragment(AuthCenterFragment.newInstance())
        }
    }

    private class ChatCountClick : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.startFragment(MineChatCountFragment())
        }
    }

    private class BuyMdCoinsClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // Both referral parameters are fixed strings naming the screen the purchase starts
            // from.
            Router.build("/pay/buy_md_coins")
                .apply {
                    withParam("common_refer_event", "self_profile_recharge")
                    withParam("common_refer_page", "personal_page")
                }
                .navigate()
        }
    }

    /**
     * These two extend DebouncedClickListener and override onDebouncedClick instead of
     * implementing onClick directly.
     */
    private class VipCenterClick : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            AnalyticsUtil.startFragment(MineVipCenterFragment.newInstance())
        }
    }

    private class PreventCheatClick : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            Router.build("/webview")
                .apply { withParam("url", "https://h5.app.example/webview/page/landing/science/pig_killing_plate.html") }
                .navigate()
        }

    }
}
