/*
 * Fragment that shows a family's settings and lets a member edit the fields their role allows.
 * onCreateView inflates the layout and wires it once, then asks the presenter to load the form for
 * mFamilyId on every view creation. The presenter reports back through the FamilyInfoView
 * callbacks: onFetchFamilyInfo stores the bean, copies its editable fields into editBody and
 * redraws. Edits made in dialogs or the image picker go through submitEditItem, which writes one
 * field into editBody and sends the whole body with that field's name. onSubmitEditItem applies a
 * successful result to the bean, editBody and the view. Visibility hints and click guards come
 * from FamilyRoleTable.hasPermission checks on the member's own role.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAvatarAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.component.hintDialog
import app.config6.ConfigManager
import app.family.presenter.FamilyEditPresenter as FamilyEditPresenterImpl
import app.family.view.FamilyEditPresenter
import app.image2.ImageLoader
import app.dranolor.mic.ImageUploader
import app.family.view.FamilyInfoView
import app.family.role.FamilyRoleTable
import app.dranolor.mic.LiveTrackReporter
import app.runtime.support.PermissionHelper
import app.common.util.isNullish
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.session.AuthSession

/**
 * Implements FamilyInfoView, so the presenter created in onCreateView calls back into this
 * fragment with fetch, edit, quit and quit-cooldown results.
 */
class FamilyManageFragment : BaseFragment(), FamilyInfoView {

    private val TAG = FamilyManageFragment::class.java.simpleName
    /**
     * A non-null binding means the views are already inflated and wired, so a later onCreateView
     * returns the same root instead of inflating again.
     */
    private var mBinding: FragmentFamilyManageBinding? = null
    var mPresenter: FamilyEditPresenter? = null
    /**
     * Stays null until the first successful fetch, so the first initItems pass from initView fills
     * the views from null values.
     */
    var mFamilyInfoBean: FamilyInfoBean? = null
    /**
     * The JvmName annotations rename the generated accessors so they do not clash on the JVM with
     * the explicit setMFamilyId and getMFamilyId declared at the end of the class.
     */
    @get:JvmName("getMFamilyIdValue") @set:JvmName("setMFamilyIdValue") var mFamilyId: String? = null
    /**
     * Holds every editable field, so each submit sends the current values of the other fields
     * along with the one that changed; it is rebuilt on each successful fetch.
     */
    private var editBody: FamilyEditBody? = null

    private fun initView() {
        initTitleBar()
        initItems()
    }

    /**
     * Runs once with no data from initView and again after every successful fetch; each run
     * replaces the adapter and listeners, and the permission flags are captured in the closures at
     * that moment.
     */
    private fun initItems() {
        //封面
        ImageLoader.loadUrl(
            mBinding?.avatarImage,
            mFamilyInfoBean?.room?.family_avatar_url
        )

        //修改封面权限
        val familyRole = mFamilyInfoBean?.selfFamilyRole
        // Computed once per initItems pass, so a role change only takes effect after the next
        // fetch reruns this method.
        val isAllowFamilyAvatar =
            FamilyRoleTable.hasPermission(familyRole, 7)
        // backImage only signals the permission; the click is taken on helpImage, which stays
        // clickable but returns early when the permission is missing.
        mBinding?.backImage?.visibility = if (isAllowFamilyAvatar) View.VISIBLE else View.GONE
        mBinding?.helpImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyAvatar) {
                    return
                }
                // The picked image's URL is submitted under the "avatar_url" key, which
                // submitEditItem and onSubmitEditItem both switch on.
                ImageUploader.pickImage(
                    this@FamilyManageFragment,
                    DranoLorApiConstants.avatarPickRes
                ) { _url ->
                    submitEditItem(name = "avatar_url", value = _url)
                }
            }
        })

        //成员
        val maxNumber = mFamilyInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0
        // Missing grade data makes both numbers 0; with cur_member_count 12 and up_member_count 50
        // the label reads (12/50).
        val curNumber = mFamilyInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0
        mBinding?.levelText?.text = "家族成员（${maxNumber}/${curNumber}）"
        mBinding?.memberList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets a mutable copy of member_list, or null when the bean or the list is
        // missing.
        val adapter = FamilyInfoMemberListAvatarAdapter(mFamilyInfoBean?.member_list?.let {
            it.toMutableList()
        })
        adapter.setListener(object : FamilyInfoMemberListAvatarAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                // A tap on any avatar builds the same member management route; the tapped member
                // is not passed on.
                Router.buildRoute("/public/live/family/member_manage")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .addParameter("family_role", mFamilyInfoBean?.selfFamilyRole)
                    .build()
            }
        })
        mBinding?.memberList?.adapter = adapter
        mBinding?.memberLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/public/live/family/member_manage")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .addParameter("family_role", mFamilyInfoBean?.selfFamilyRole)
                    .build()
            }
        })
        // An ACTION_UP on empty list space, while the list is not scrolling, opens member
        // management; taps on avatars are left to the adapter.
        mBinding?.memberList?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP &&
                (v as RecyclerView).scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                v.findChildViewUnder(event.x, event.y) == null
            ) {
                // Only reached when findChildViewUnder finds no avatar under the finger at the
                // moment of lift.
                Router.buildRoute("/public/live/family/member_manage")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .addParameter("family_role", mFamilyInfoBean?.selfFamilyRole)
                    .build()
            }
            // Returning false leaves the RecyclerView's own touch handling in place, so scrolling
            // keeps working.
            false
        }

        //家族昵称
        mBinding?.giftText?.text = mFamilyInfoBean?.room?.title_theme

        //修改昵称权限
        val isAllowFamilyNickname =
            FamilyRoleTable.hasPermission(familyRole, 6)
        // The visibility of rankLayout signals the nickname permission, while taskLayout takes the
        // click.
        mBinding?.rankLayout?.visibility = if (isAllowFamilyNickname) View.VISIBLE else View.GONE
        mBinding?.taskLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyNickname) return
                // The key string must match the branches in submitEditItem and onSubmitEditItem;
                // input is capped at 8 characters.
                showEditInputDialog(
                    "title_theme",
                    "家族昵称",
                    8,
                    mFamilyInfoBean?.room?.title_theme
                )
            }
        })
        mBinding?.taskText?.text = mFamilyInfoBean?.room?.ext?.family_nameplates

        //家族等级
        val familyGrade = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        val appConfiguration = ConfigManager.getConfiguration().get() as AppConfiguration?
        val familyAppConfig = appConfiguration?.family_app_config
        val familyFightingLevelRes = familyAppConfig?.family_fighting_level_res
        // Config resources are keyed by the fighting level as a string. A missing level defaults
        // to 1, so the lookup key is "1"; level 3 looks up "3".
        val family_fighting_level_res = familyFightingLevelRes?.get(familyGrade.toString())
        val namePlate = family_fighting_level_res?.name_plate
        // A null config, a missing level entry or an empty name_plate all fall back to the bundled
        // default nameplate image.
        if (!TextUtils.isEmpty(namePlate)) {
            ImageLoader.loadUrl(mBinding?.moreImage, namePlate)
        } else {
            mBinding?.moreImage?.setImageResource(ResourceIds.defaultNameplate)
        }
        val isAllowFamilyPlate =
            FamilyRoleTable.hasPermission(familyRole, 9)
        mBinding?.closeImage?.visibility = if (isAllowFamilyPlate) View.VISIBLE else View.GONE
        mBinding?.noticeLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyPlate) return
                // The nameplate edit is capped at 5 characters.
                showEditInputDialog(
                    "nameplate",
                    "家族铭牌",
                    5,
                    mFamilyInfoBean?.room?.ext?.family_nameplates
                )
            }
        })
        // Before the first fetch this binds null grade data.
        mBinding?.levelView?.bindData(mFamilyInfoBean?.room?.ext?.family_grade)
        mBinding?.conditionLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The test flag picks which host serves the page. The room id is appended as a
                // query, and a missing id is rendered by the string template as the text null.
                val url = if (AppGlobals.isTestEnabled()) {
                    "https://h5-test.webapp.example/webview/page/social/view/family/condition/index.html"
                } else {
                    "https://h5.webapp.example/webview/page/social/view/family/condition/index.html"
                }
                Router.buildRoute("/webview").addParameter("url", "$url?room_id=${mFamilyInfoBean?.room?.id}")
                    .build()
            }
        })
        //联盟数据
        mBinding?.rewardLayout?.visibility =
            if (FamilyRoleTable.hasPermission(familyRole, 10)) View.VISIBLE else View.GONE
        mBinding?.rewardLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val url = if (AppGlobals.isTestEnabled()) {
                    "https://h5-test.webapp.example/webview/page/social/view/league_data/index.html"
                } else {
                    "https://h5.webapp.example/webview/page/social/view/league_data/index.html"
                }
                // Unlike the condition page, this URL carries no query parameters.
                Router.buildRoute("/webview").addParameter("url", url)
                    .build()
            }
        })

        //入群权限
        val map = FamilyRoleTable.getJoinModes()
        // A missing join limit counts as 0; a value with no entry in the join-mode map gives null,
        // which leaves the label empty.
        val joinModel = mFamilyInfoBean?.room?.family_join_limit ?: 0
        mBinding?.joinWayText?.text = map[joinModel]

        val isAllowFamilyJoinway =
            FamilyRoleTable.hasPermission(familyRole, 5)
        mBinding?.descText?.visibility = if (isAllowFamilyJoinway) View.VISIBLE else View.GONE
        mBinding?.settingImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyJoinway) return
                // The chosen way is sent as a string and parsed back to an Int in submitEditItem.
                NavigatorHolder.showDialog(
                    FamilyJoinWayDialog.newInstance(object : FamilyJoinWayDialog.OnWaySelectedListener {
                        override fun onWaySelected(way: Int) {
                            submitEditItem(name = "join_limit", value = "$way")
                        }
                    })
                )
            }
        })

        //欢迎语
        mBinding?.titleText?.text = mFamilyInfoBean?.room?.slogan
        val isAllowFamilyWelcome =
            FamilyRoleTable.hasPermission(familyRole, 8)
        mBinding?.shareImage?.visibility = if (isAllowFamilyWelcome) View.VISIBLE else View.GONE
        mBinding?.nameText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyWelcome) return
                // The welcome text is capped at 20 characters.
                showEditInputDialog(
                    "slogan",
                    "家族欢迎语",
                    20,
                    mFamilyInfoBean?.room?.slogan
                )
            }
        })

        val isAllowFamilyInvite =
            FamilyRoleTable.hasPermission(familyRole, 2)
        mBinding?.inviteArrow?.visibility = if (isAllowFamilyInvite) View.VISIBLE else View.GONE
        mBinding?.editImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // This is the only item that shows a toast when permission is lacking; the other
                // items return silently.
                if (!isAllowFamilyInvite) {
                    ToastUtils.show("无权限操作")
                    return
                }
                Router.buildRoute("/public/live/family/invite_list")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .build()
            }
        })

        //退出家族
        mBinding?.contentLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mPresenter?.refreshEditForm()

            }
        })
    }

    /**
     * Wires the back button and the promotion link; it runs only once, from initView.
     */
    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("家族管理")
        mBinding?.titleBar?.leftImg?.setImageResource(ResourceIds.titleBackIcon)
        mBinding?.titleBar?.setRightText("申请晋升")
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.goBack()
        }
        mBinding?.titleBar?.rightTxt?.setTextColor(Color.parseColor("#FF6B7A"))
        mBinding?.titleBar?.rightTxt?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //跳转家族等级规则
                AuthSession.fetchCurrentMember {
                    // The member is fetched fresh on each tap, and a null member or role sends
                    // role=0, for example ...index.html?role=0.
                    val url = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.webapp.example/webview/page/social/view/family/level/index.html"
                    } else {
                        "https://h5.webapp.example/webview/page/social/view/family/level/index.html"
                    }
                    Router.buildRoute("/webview").addParameter("url", "$url?role=${it?.family_role ?: 0}")
                        .build()
                }
            }
        })
    }


    /**
     * Every caller in this class omits defaultHint, so the hint is always set to an empty string.
     */
    private fun showEditInputDialog(
        name: String?,
        title: String?,
        maxNum: Int = 15,
        defaultText: String? = null,
        defaultHint: String? = null
    ) {
        val dialog = FamilyInfoEditDialog()
        dialog.setTitle(title ?: "")
        // Null and empty defaults both become an empty string, so the dialog never receives null.
        dialog.setDefaultText(if (defaultText.isNullOrEmpty()) "" else defaultText)
        dialog.setDefaultHintText(if (defaultHint.isNullOrEmpty()) "" else defaultHint)
        dialog.setMaxEditNum(maxNum)
        // The confirmed text is submitted under the same field name, which ties the dialog back to
        // the matching branch in onSubmitEditItem.
        dialog.setPositiveAction { value ->
            submitEditItem(name, value)
        }
        // Shown on childFragmentManager, unlike the join-way dialog, which is shown without one.
        NavigatorHolder.showDialog(dialog, childFragmentManager)
    }

    /**
     * 提交编辑项（表单形式）
     */
    fun submitEditItem(name: String?, value: String?) {
        // Only the named field is changed. An unknown name leaves the body as it was but still
        // submits it. For join_limit, "3" becomes 3, while null or non-numeric text becomes 0.
        when (name) {
            "slogan" -> editBody?.slogan = value
            "avatar_url" -> editBody?.avatar_url = value
            "title_theme" -> editBody?.title_theme = value
            "nameplate" -> editBody?.nameplate = value
            "join_limit" -> editBody?.join_limit = (if (value == null) 0 else value.toIntOrNull() ?: 0)
        }
        // Before the first successful fetch editBody is null, so the assignment above writes
        // nothing and a fresh empty body is sent instead.
        mPresenter?.submitEdit(name ?: "", editBody ?: FamilyEditBody())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs on every view creation, before mFamilyId is read for the load below.
        Router.inject(this)
        // Inflating, creating the presenter and wiring happen only on the first view creation; a
        // recreated view reuses all three.
        if (mBinding == null) {
            mBinding = FragmentFamilyManageBinding.inflate(inflater, container, false)
            mPresenter = FamilyEditPresenterImpl(this)
            initView()
        }
        // The form is reloaded each time the view is created, and a null id is sent as an empty
        // string.
        mPresenter?.loadEditForm(mFamilyId ?: "")
        return mBinding?.root
    }

    /**
     * 退出家族
     */
    override fun onQuitFamily(isSuccess: Boolean) {
        ToastUtils.show(if (isSuccess) "退出家族成功" else "退出家族失败")
        // On success the session store is refreshed, and the page goes back only while the app is
        // in the foreground; the click event is tracked either way.
        if (isSuccess) {
            AuthSession.getStore().refresh()
            if (AppGlobals.isForeground()) {
                NavigatorHolder.goBack()
            }
            LiveTrackReporter.trackAppClick("family_manage", "click_family_exit_success")
        }
    }

    /** This page dismisses no family; its presenter never reports it. */
    override fun onDismissFamily(success: Boolean) {}

    /**
     * A failed fetch leaves the previous bean, editBody and views as they were.
     */
    override fun onFetchFamilyInfo(familyInfo: FamilyInfoBean?, isSuccess: Boolean) {
        if (isSuccess) {
            this.mFamilyInfoBean = familyInfo
            editBody = FamilyEditBody()
            editBody?.apply {
                // The room id arrives as a string and is parsed to an Int; non-numeric text gives
                // null.
                room_id = familyInfo?.room?.id?.let { it.toIntOrNull() }
                avatar_url = familyInfo?.room?.family_avatar_url
                title_theme = familyInfo?.room?.title_theme
                nameplate = familyInfo?.room?.ext?.family_nameplates
                slogan = familyInfo?.room?.slogan
                join_limit = familyInfo?.room?.family_join_limit
            }
            // Rerunning initItems redraws every item and rebinds the listeners with the new role's
            // permissions.
            initItems()
        }
    }

    override fun onGetQuitFamilyCd(bean: QuitFamilyCdTimeBean?) {
        // Blank or missing cooldown content falls back to the built-in warning about losing
        // personal points.
        val msg =
            if (bean?.content.isNullish()) "退出家族后，个人积分将被清空，是否确定退出家族？" else bean?.content
        NavigatorHolder.showDialog(
            hintDialog {
                setTitle("温馨提示")
                setMessage(msg ?: "")
                // Confirming passes the family id and the current user id to the presenter, each
                // an empty string when null; cancelling does nothing.
                setPositiveButton(
                    "确认"
                ) { mPresenter?.updateNotice(mFamilyId ?: "", AuthSession.getUserId() ?: "") }
                setNegativeButton("取消",
                    { })
            })
    }

    override fun onSubmitEditItem(
        name: String,
        editBody: FamilyEditBody?,
        isSuccess: Boolean
    ) {
        // A failed submit changes neither the stored data nor the view.
        if (!isSuccess) return
        // The editBody parameter shadows the field, so this.editBody is the local form; only the
        // field named by name is copied into the bean, the form and its view.
        when (name) {
            "slogan" -> {
                mFamilyInfoBean?.room?.slogan = editBody?.slogan
                this.editBody?.slogan = editBody?.slogan
                mBinding?.titleText?.text = editBody?.slogan
            }

            "avatar_url" -> {
                mFamilyInfoBean?.room?.family_avatar_url = editBody?.avatar_url
                this.editBody?.avatar_url = editBody?.avatar_url
                ImageLoader.loadUrl(mBinding?.avatarImage, editBody?.avatar_url)
            }

            "title_theme" -> {
                mFamilyInfoBean?.room?.title_theme = editBody?.title_theme
                this.editBody?.title_theme = editBody?.title_theme
                mBinding?.giftText?.text = editBody?.title_theme
            }

            "nameplate" -> {
                mFamilyInfoBean?.room?.ext?.family_nameplates = editBody?.nameplate
                this.editBody?.nameplate = editBody?.nameplate
                mBinding?.taskText?.text = editBody?.nameplate
            }

            "join_limit" -> {
                // A null join limit is stored in the bean as 0.
                mFamilyInfoBean?.room?.family_join_limit = editBody?.join_limit ?: 0
                this.editBody?.join_limit = editBody?.join_limit
                // The label is looked up again in the join-mode map, so a value without an entry
                // shows empty.
                mBinding?.joinWayText?.text =
                    FamilyRoleTable.getJoinModes().get(editBody?.join_limit ?: 0)
            }
        }
    }

    /**
     * Explicit accessors exist alongside the property, whose own accessors were renamed through
     * JvmName.
     */
    fun setMFamilyId(familyId: String?) {
        this.mFamilyId = familyId
    }

    fun getMFamilyId(): String? {
        return mFamilyId
    }
}
