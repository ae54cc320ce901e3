/*
 * Shows a family's management screen and lets the user edit its avatar, name, nameplate, join
 * mode, welcome text and bulletin, and dismiss or quit the family. onCreateView inflates the
 * binding once, makes the presenter and asks it to load the form for mFamilyId. The presenter
 * calls back into the FamilyInfoView methods. onFetchFamilyInfo stores the loaded bean, copies its
 * editable fields into editBody and rebuilds the items. Each edit goes through submitEditItem,
 * which writes one field into editBody and sends the whole body tagged with its key;
 * onSubmitEditItem then copies the saved field into the bean, editBody and the matching view.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentNewFamilyManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.NewFamilyInfoMemberListAvatarAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.family.view.FamilyEditPresenter
import app.family.view.FamilyInfoView
import app.family.presenter.FamilyEditPresenter as FamilyPresenterImpl
import app.family.role.FamilyRoleTable
import app.image2.ImageLoader
import app.dranolor.mic.ImageUploader
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession
import app.common.util.isNullish

class NewFamilyManageFragment : BaseImmersiveFragment(), FamilyInfoView {
    private val TAG = NewFamilyManageFragment::class.java.simpleName

    /**
     * Binding is created in the first onCreateView and kept afterwards; every view access goes
     * through ?. so calls made while it is null do nothing.
     */
    private var mBinding: FragmentNewFamilyManageBinding? = null
    private var mPresenter: FamilyEditPresenter? = null
    /**
     * Stays null until onFetchFamilyInfo succeeds, so the first initItems run shows empty texts,
     * zero counts and permission checks made with a null role.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null             // 家族数据
    /**
     * The JvmName annotations rename the property's generated accessors so they do not clash on
     * the JVM with the explicit getMFamilyId and setMFamilyId functions below, which have the same
     * signatures.
     */
    @get:JvmName("getMFamilyIdValue") @set:JvmName("setMFamilyIdValue") var mFamilyId: String? = null                           // 家族id
    /**
     * Holds the full edit form sent with every edit request; it is null until the first successful
     * fetch.
     */
    private var editBody: FamilyEditBody? = null                    // 编辑请求体

    fun getMFamilyId(): String? {
        return mFamilyId
    }

    fun setMFamilyId(familyId: String?) {
        this.mFamilyId = familyId
    }

    /**标题栏*/
    private fun initTitleBar() {
        // setMiddleTitle is chained through ?. because the later setters are called on its
        // nullable return value.
        mBinding?.let { binding ->
            binding.titleBar
                .setMiddleTitle("家族管理")
                ?.setBarBackgroundColor(android.R.color.transparent)
                ?.setBottomDivideWithVisibility(View.GONE)
        }
        mBinding?.titleBar?.middleTxt?.textSize = 16f
        mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        mBinding?.titleBar?.leftImg?.setImageResource(ResourceIds.titleBarBackIcon)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            // The back icon leaves this screen through NavigatorHolder rather than the activity's
            // back handling.
            NavigatorHolder.popBack()
        }
    }

    /**
     * 初始化 Item
     */
    private fun initItems() {
        // Loads the current avatar; on the first run the bean is null, so a null URL is passed.
        ImageLoader.loadUrl(mBinding?.avatarImage, mFamilyInfoBean?.room?.family_avatar_url)
        // Each editable item checks the viewer's role against its own code in FamilyRoleTable. The
        // result is captured once per initItems run, so it changes only when initItems runs again
        // after a fetch.
        val isAllowFamilyAvatar = FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 7)

        // 家族头像修改权限控制
        mBinding?.actionText?.isVisible = isAllowFamilyAvatar
        mBinding?.actionText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The same flag hides the action text; this check also blocks clicks if the view
                // is shown anyway.
                if (!isAllowFamilyAvatar) return
                
                // The picker returns the uploaded image's URL. The preview is shown at once,
                // before the edit is saved, and onSubmitEditItem loads it again on success.
                ImageUploader.pickImage(this@NewFamilyManageFragment, DranoLorApiConstants.familyAvatarPermission) { url ->
                    if (!url.isNullish()) {
                        ImageLoader.loadUrl(mBinding?.avatarImage, url)
                        submitEditItem("avatar_url", url)
                    }
                }
            }
        })

        // Builds a "current/limit" count; for example, cur_member_count 12 and up_member_count 50
        // give "家族成员（12/50）", and a missing grade shows 0/0.
        val familyMemberCount = "家族成员（${mFamilyInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0}/${mFamilyInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0}）"
        mBinding?.seventhText?.text = familyMemberCount

        //初始化家族成员列表
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets a new mutable copy of member_list, or null when no list is loaded, so
        // it never changes the bean's own list.
        val familyInfoMemberListAvatarAdapter = NewFamilyInfoMemberListAvatarAdapter(mFamilyInfoBean?.member_list?.toMutableList())
        familyInfoMemberListAvatarAdapter.setListener(object : NewFamilyInfoMemberListAvatarAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                // A tap on any avatar builds the same member-manage route as the entry text and
                // the empty-space tap, with the family id and the viewer's role as parameters.
                Router.buildRoute("/public/live/family/member_manage")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .addParameter("family_role", mFamilyInfoBean?.selfFamilyRole)
                    .build()
            }
        })
        mBinding?.recyclerView?.adapter = familyInfoMemberListAvatarAdapter
        
        // 为成员管理入口添加点击事件
        mBinding?.ninthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/public/live/family/member_manage")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .addParameter("family_role", mFamilyInfoBean?.selfFamilyRole)
                    .build()
            }
        })
        
        // 处理RecyclerView内部的点击事件
        mBinding?.recyclerView?.setOnTouchListener { v, event ->
            val rv = v as RecyclerView
            if (event.action == android.view.MotionEvent.ACTION_UP &&
                rv.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                rv.findChildViewUnder(event.x, event.y) == null) {
                Router.buildRoute("/public/live/family/member_manage")
                    .addParameter("family_id", mFamilyInfoBean?.room?.id)
                    .addParameter("family_role", mFamilyInfoBean?.selfFamilyRole)
                    .build()
            }
            // Returning false leaves scrolling and item clicks to the RecyclerView. Only a tap on
            // empty space, not a scroll or an item tap, builds the member-manage route.
            false // 不消费触摸事件
        }

        //设置家族名字 - 使用 title_theme 字段
        mBinding?.thirdText?.text = mFamilyInfoBean?.room?.title_theme
        val isAllowFamilyNickname = FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 6)
        mBinding?.thirdText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyNickname) return
                showEditInputDialog("title_theme", "家族昵称", mFamilyInfoBean?.room?.title_theme, 8)
            }
        })

        //设置家族铭牌
        mBinding?.firstText?.text= mFamilyInfoBean?.room?.ext?.family_nameplates
        //设置第八项的家族铭牌文字（与家族铭牌项内容保持一致）
        mBinding?.eighthText?.text= mFamilyInfoBean?.room?.ext?.family_nameplates
        // A missing grade counts as level 1. The level is turned into a string key for the config
        // map, so level 3 looks up "3".
        val fightingLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        val famliyAppConfig = ConfigManager.getActiveConfigRef().get()
        val familyFightingLevelRes = famliyAppConfig?.family_app_config?.family_fighting_level_res

        // If the config, the map, the level entry or its name_plate is missing or empty, the
        // bundled default nameplate image is shown instead.
        val fightingLevelRes = familyFightingLevelRes?.get(fightingLevel.toString())
        val namePlate = fightingLevelRes?.name_plate
        if (!namePlate.isNullOrEmpty()) {
            ImageLoader.loadUrl(mBinding?.secondaryImage, namePlate)
        } else {
            mBinding?.secondaryImage?.setImageResource(ResourceIds.defaultNameplate)
        }
        val isAllowFamilyPlate = FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 9)
        mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyPlate) return
                // Nameplate edits are capped at 5 characters and the nickname edit above at 8.
                // These limits are passed to the dialog as maxEditNum.
                showEditInputDialog("nameplate", "家族铭牌", mFamilyInfoBean?.room?.ext?.family_nameplates, 5, "家族铭牌")
            }
        })


        //设置入会方式
        val getJoinWayText = FamilyRoleTable.getJoinModes()
        // A null join limit reads the join-mode text at key 0.
        mBinding?.sixthText?.text = getJoinWayText[mFamilyInfoBean?.room?.family_join_limit ?: 0]
        val isAllowFamilyJoinway = FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 5)

        // 根据权限控制开关图标显示
        mBinding?.primaryImage?.isVisible = isAllowFamilyJoinway

        // 根据family_join_limit的值设置图标
        val joinLimit = mFamilyInfoBean?.room?.family_join_limit
        // Only the value -1 shows the switch as checked; any other value, including null, shows it
        // unchecked.
        val iconRes = if (joinLimit == -1) {
            ResourceIds.joinSwitchCheckedIcon
        } else {
            ResourceIds.joinSwitchUncheckedIcon
        }
        mBinding?.primaryImage?.setImageResource(iconRes)

        mBinding?.primaryImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyJoinway) return

                // 获取当前状态
                val currentLimit = mFamilyInfoBean?.room?.family_join_limit
                val isCurrentlyOpen = currentLimit == -1
                val newOpenStatus = !isCurrentlyOpen
                // Toggling maps open (-1) to 1 and anything else to -1. For example, a current
                // limit of 0 submits "-1", which switches the family to open.
                val family_join_limit = if (newOpenStatus) -1 else 1

                // 直接提交开关状态，不显示对话框
                submitEditItem("join_limit", family_join_limit.toString())
            }
        })

        //设置家族欢迎语

        mBinding?.fourthText?.text = mFamilyInfoBean?.room?.slogan
        val isAllowFamilyWelcome = FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 8)
        mBinding?.fourthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyWelcome) return
                showEditInputDialog("slogan", "家族欢迎语", mFamilyInfoBean?.room?.slogan, 20, "输入家族欢迎语")
            }
        })

        //设置家族公告
        mBinding?.secondText?.text = mFamilyInfoBean?.room?.bulletin_board
        val isAllowFamilyBulletin = FamilyRoleTable.hasPermission(mFamilyInfoBean?.selfFamilyRole, 12)
        mBinding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyBulletin) return
                showEditInputDialog("bulletin_board", "家族公告", mFamilyInfoBean?.room?.bulletin_board, 100, "输入家族公告")
            }
        })


        // 设置解散家族还是退出家族,只有家族掌门才能显示解散
        val selektMember = mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
        // Role value 4 is the only one given the dismiss option; setInputStateByRole uses the same
        // test for the owner backgrounds.
        val hasAllowDismissFamily = selektMember?.family_role == 4
        mBinding?.tenthText?.text = if (hasAllowDismissFamily) {
            "解散家族"
        } else {
            "退出家族"
        }

        // 添加退出家族或解散家族按钮的点击事件
        mBinding?.stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (hasAllowDismissFamily) {
                    NavigatorHolder.showDialog(hintDialog {
                        setTitle("提示")
                        setMessage("解散家族后，家族所有成员都将失去家族，原先活跃值、家族币、宝箱都将失效，请谨慎操作！")
                        // The dismissal request is sent only after confirmation; an unset family
                        // id is sent as an empty string.
                        setPositiveButton("确认") { mPresenter?.deleteItem(mFamilyId.orEmpty()) }
                        setNegativeButton("取消") {}
                    })
                } else {
                    // Non-owners do not get a local dialog here. The click goes to the presenter's
                    // refreshEditForm, and the quit confirmation is built later in
                    // onGetQuitFamilyCd.
                    mPresenter?.refreshEditForm()
                }
            }
        })

        //置灰和变亮输入框
        setInputStateByRole()
    }

    private fun initView() {
        initTitleBar()
        initItems()
    }

    private fun setInputStateByRole() {
        // Repeats the membership lookup from initItems; a viewer missing from the list gets the
        // member backgrounds.
        val currentMember = mFamilyInfoBean?.member_list?.find { it.id == AuthSession.getUserId() }
        val isOwner = currentMember?.family_role == 4
        if (isOwner) {
            // 族长的输入框背景
            mBinding?.thirdText?.setBackgroundResource(ResourceIds.ownerInputBackground)
            mBinding?.firstText?.setBackgroundResource(ResourceIds.ownerInputBackground)
            mBinding?.fourthText?.setBackgroundResource(ResourceIds.ownerTextAreaBackground)
            mBinding?.secondText?.setBackgroundResource(ResourceIds.ownerTextAreaBackground)
        } else {

            // 非族长的输入框背景
            mBinding?.thirdText?.setBackgroundResource(ResourceIds.memberInputBackground)
            mBinding?.firstText?.setBackgroundResource(ResourceIds.memberInputBackground)
            mBinding?.fourthText?.setBackgroundResource(ResourceIds.memberTextAreaBackground)
            mBinding?.secondText?.setBackgroundResource(ResourceIds.memberTextAreaBackground)
        }
    }

    // 编辑对话框
    private fun showEditInputDialog(
        key: String?,
        title: String?,
        defaultText: String? = null,
        maxEditNum: Int = 15,
        hintText: String? = null
    ) {
        // A new dialog is made on every click. The field's current value, or an empty string, is
        // used as its starting text, and the typed text is passed on with the field key when the
        // positive action fires.
        val dialog = FamilyInfoEditDialog().also {
            it.setTitle(title.orEmpty())
            it.defaultText = defaultText ?: ""
            it.defaultHintText = hintText ?: ""
            it.maxEditNum = maxEditNum
            it.setPositiveAction { s: String? ->
                submitEditItem(key, s)
            }
        }
        // The dialog is shown with childFragmentManager, unlike the hint dialogs in this class,
        // which are shown without a manager.
        NavigatorHolder.showDialog(dialog, childFragmentManager)
    }

    /**
     * 上传编辑表单请求
     */
    private fun submitEditItem(key: String?, item: String?) {
        // Before the first fetch editBody is null, so no field is written and an empty
        // FamilyEditBody is sent. An unknown key also changes nothing, but a request is still
        // sent.
        when (key) {
            "avatar_url" -> editBody?.avatar_url = item
            "title_theme" -> editBody?.title_theme = item
            "nameplate" -> editBody?.nameplate = item
            "slogan" -> editBody?.slogan = item
            "bulletin_board" -> editBody?.bulletin_board = item
            "join_limit" -> editBody?.join_limit = item?.toIntOrNull() ?: 0
        }
        // The field is written into editBody before the server answers. On failure editBody keeps
        // the attempted value while the bean and the views keep the old one, and the next edit
        // sends that value too.
        mPresenter?.submitEdit(key.orEmpty(), editBody ?: FamilyEditBody())
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        // Default ViewModel factories for this fragment get no creation extras, not even the
        // fragment's arguments.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs on every onCreateView, before mFamilyId is read for the load request
        // below.
        Router.inject(this)
        // Inflating, creating the presenter and wiring the views happen once per instance. Later
        // onCreateView calls reuse the same root and presenter but still request a fresh load.
        if (mBinding == null) {
            mBinding = FragmentNewFamilyManageBinding.inflate(inflater, container, false)
            mPresenter = FamilyPresenterImpl(this)
            initView()
        }
        mPresenter?.loadEditForm(mFamilyId.orEmpty())
        return mBinding?.root
    }


    override fun onDismissFamily(success: Boolean) {

        if (success) {
            ToastUtils.showToast("家族已解散")
            AuthSession.getStore().addListener { _ ->
            }
            // Leaves the screen only while the app is in the foreground; otherwise the toast and
            // tracking still run and the screen stays.
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
            LiveTrackReporter.trackAppClick("family_manage", "click_family_exit_success")
        }
    }

    /**
     * A failed fetch leaves the previous bean, editBody and views unchanged.
     */
    override fun onFetchFamilyInfo(familyInfo: FamilyInfoBean?, success: Boolean) {
        if (success) {
            mFamilyInfoBean = familyInfo
            // Starts editBody as a snapshot of the loaded values, so each edit request sends every
            // field, with only the edited one changed. A room id that is not numeric becomes a
            // null room_id.
            editBody = FamilyEditBody().also {
                it.room_id = familyInfo?.room?.id?.toIntOrNull()
                it.avatar_url = familyInfo?.room?.family_avatar_url
                it.title_theme = familyInfo?.room?.title_theme
                it.nameplate = familyInfo?.room?.ext?.family_nameplates
                it.slogan = familyInfo?.room?.slogan
                it.bulletin_board = familyInfo?.room?.bulletin_board
                it.join_limit = familyInfo?.room?.family_join_limit
            }
            // Rebinding makes new adapters and listeners and recalculates every permission flag
            // with the loaded role.
            initItems()
        }
    }

    override fun onGetQuitFamilyCd(data: QuitFamilyCdTimeBean?) {
        // Server-provided content is used when present; otherwise a default warning about losing
        // activity, coins and chests is shown.
        val quitTip = if (data?.content.isNullish()) {
            "退出家族后，原先家族的活跃值、家族币、宝箱等都将失效，是否确定退出家族？"
        } else {
            data?.content
        }

        val dialog = hintDialog {
            setTitle("温馨提示")
            setMessage(quitTip ?: "")
            // Quitting is requested only on confirmation, with the family id and the session user
            // id, and an empty string for either when it is missing.
            setPositiveButton("确认") { mPresenter?.updateNotice(mFamilyId.orEmpty(), AuthSession.getUserId().orEmpty()) }
            setNegativeButton("取消") {}
        }
        NavigatorHolder.showDialog(dialog)
    }

    override fun onQuitFamily(success: Boolean) {
        // Unlike onDismissFamily, a toast is shown for both success and failure.
        val tips = if (success) "退出家族成功" else "退出家族失败"
        ToastUtils.showToast(tips)
        if (success) {
            AuthSession.getStore().addListener {
            }
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
            LiveTrackReporter.trackAppClick("family_manage", "click_family_exit_success")
        }
    }

    /**
     * Only the field named by key is copied from the returned body into the bean, editBody and its
     * views; a failure or unknown key changes nothing here.
     */
    override fun onSubmitEditItem(key: String, body: FamilyEditBody?, success: Boolean) {
        if (success && key != null) {
            when (key) {
                "avatar_url" -> {
                    mFamilyInfoBean?.room?.family_avatar_url = body?.avatar_url
                    editBody?.avatar_url = body?.avatar_url
                    ImageLoader.loadUrl(mBinding?.avatarImage, body?.avatar_url)
                }
                "title_theme" -> {
                    mFamilyInfoBean?.room?.title_theme = body?.title_theme
                    editBody?.title_theme = body?.title_theme
                    mBinding?.thirdText?.text = body?.title_theme
                }
                "nameplate" -> {
                    mFamilyInfoBean?.room?.ext?.family_nameplates = body?.nameplate
                    editBody?.nameplate = body?.nameplate
                    // The nameplate is shown in two views, so both are updated.
                    mBinding?.eighthText?.text = body?.nameplate
                    mBinding?.firstText?.text = body?.nameplate
                }
                "slogan" -> {
                    mFamilyInfoBean?.room?.slogan = body?.slogan
                    editBody?.slogan = body?.slogan
                    mBinding?.fourthText?.text = body?.slogan
                }
                "bulletin_board" -> {
                    mFamilyInfoBean?.room?.bulletin_board = body?.bulletin_board
                    editBody?.bulletin_board = body?.bulletin_board
                    mBinding?.secondText?.text = body?.bulletin_board
                }
                "join_limit" -> {
                    // 处理入会方式更新
                    mFamilyInfoBean?.room?.family_join_limit = body?.join_limit ?: 0
                    editBody?.join_limit = body?.join_limit
                    mBinding?.sixthText?.text = FamilyRoleTable.getJoinModes()[body?.join_limit ?: 0]

                    // 更新开关图标
                    val newIsOpen = mFamilyInfoBean?.room?.family_join_limit == -1
                    val newIconRes = if (newIsOpen) {
                        ResourceIds.joinSwitchCheckedIcon
                    } else {
                        ResourceIds.joinSwitchUncheckedIcon
                    }
                    mBinding?.primaryImage?.setImageResource(newIconRes)

                }
            }
        }
    }
}
