/*
 * Shows a hall's avatar, name, welcome text and member avatars, and lets the user edit the first
 * three. onCreateView inflates the binding once, creates the presenter and asks it to load the
 * edit form for the current room. The presenter answers through the FamilyInfoView callbacks:
 * onFetchFamilyInfo stores the hall info, seeds editBody from it and rebuilds the rows. An edit
 * passes from a picker or text dialog through submitEditItem into editBody and on to the
 * presenter. onSubmitEditItem then copies the confirmed value back into the info, the body and the
 * screen. The first initItems call runs before any info has arrived, so the rows start with empty
 * text and zero counts.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentHallManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAvatarAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.family.presenter.FamilyEditPresenter as FamilyPresenterImpl
import app.family.role.FamilyRoleTable
import app.family.view.FamilyEditPresenter
import app.family.view.FamilyInfoView
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState
import app.dranolor.mic.ImageUploader
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession

/**
 * 功能页面: 大厅管理页
 */
class HallManageFragment() : BaseFragment(), FamilyInfoView {
    private val TAG = HallManageFragment::class.java.getSimpleName()
    /**
     * Kept across view re-creation; onCreateView inflates only while this is null and otherwise
     * returns the same root.
     */
    private var mBinding: FragmentHallManageBinding? = null

    /**
     * 大厅信息
     */
    private var mHallInfoBean: FamilyInfoBean? = null
    /**
     * Created together with the binding; its results come back through the override callbacks
     * below.
     */
    private var mPresenter: FamilyEditPresenter? = null
    /**
     * Snapshot of every editable field, sent whole with each edit; stays null until the first
     * successful fetch, so earlier submits send a fresh FamilyEditBody.
     */
    private var editBody: FamilyEditBody? = null

    /**
     * Runs at view creation and again after each successful fetch; listeners and the adapter are
     * replaced each time, so they capture the current permission flags.
     */
    private fun initItems() {
        ImageLoader.loadImage(mBinding?.avatarImage, mHallInfoBean?.room?.family_avatar_url)
        // 管理头像
        var isAllowFamilyAvatar = FamilyRoleTable.hasPermission(mHallInfoBean?.selfFamilyRole, 7)
        // The same captured flag guards the click below, so a row whose icon is hidden does
        // nothing when tapped.
        mBinding?.backImage?.visibility =  if (isAllowFamilyAvatar) View.VISIBLE else View.GONE
        mBinding?.managerLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (!isAllowFamilyAvatar) {
                    return
                }
                // The picker result is submitted under the "avatar_url" key, the same key
                // onSubmitEditItem matches.
                ImageUploader.pickImage(this@HallManageFragment, DranoLorApiConstants.AVATAR_PICK_REQUEST) { result -> submitEditItem("avatar_url", result) }
            }
        })
        // With cur_member_count 12 and up_member_count 50 this reads "大厅成员（12/50）"; a missing
        // count shows as 0.
        mBinding?.titleText?.text = "大厅成员（${mHallInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0}/${mHallInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0}）"
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Passes a mutable copy of member_list, or null when the info or list is absent.
        val avatarAdapter = FamilyInfoMemberListAvatarAdapter(mHallInfoBean?.member_list?.toMutableList())
        avatarAdapter.setListener(object : FamilyInfoMemberListAvatarAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                Router.buildRoute("/public/live/hall/member_manage")
                    .addParameter("family_role", mHallInfoBean?.selfFamilyRole)
                    .build()
            }
        })
        mBinding?.recyclerView?.adapter = avatarAdapter
        mBinding?.memberLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.buildRoute("/public/live/hall/member_manage")
                    .addParameter("family_role", mHallInfoBean?.selfFamilyRole)
                    .build()
            }
        })
        // A touch counts only when all three hold: the finger lifts, the list is not scrolling,
        // and no child view lies under the touch point.
        mBinding?.recyclerView?.setOnTouchListener { v, event ->
            val rv = v as RecyclerView
            if (event.action == MotionEvent.ACTION_UP && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE && rv.findChildViewUnder(event.x, event.y) == null) {
                Router.buildRoute("/public/live/hall/member_manage")
                    .addParameter("family_role", mHallInfoBean?.selfFamilyRole)
                    .build()
            }
            // Returning false lets the RecyclerView still handle the touch, so horizontal
            // scrolling keeps working; only a tap on empty space navigates.
            false
        }
        mBinding?.nameText?.text = mHallInfoBean?.room?.title_theme
        // Permission 6 gates the name row; the editImage visibility mirrors the flag the click
        // checks.
        var isAllowFamilyNickname = FamilyRoleTable.hasPermission(mHallInfoBean?.selfFamilyRole, 6)
        mBinding?.editImage?.visibility = if (isAllowFamilyNickname) View.VISIBLE else View.GONE
        mBinding?.blacklistLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (!isAllowFamilyNickname) {
                    return
                }
                // Name input is limited to 8 characters and prefilled with the current title.
                showEditInputDialog("title_theme",   "大厅昵称",  8  ,  mHallInfoBean?.room?.title_theme)
            }
        })
        mBinding?.descText?.text = mHallInfoBean?.room?.slogan
        var isAllowFamilyWelcome = FamilyRoleTable.hasPermission(mHallInfoBean?.selfFamilyRole, 8)
        mBinding?.deleteImage?.visibility = if (isAllowFamilyWelcome) View.VISIBLE else View.GONE
        mBinding?.adminLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (!isAllowFamilyWelcome) {
                    return
                }
                // The welcome text allows up to 20 characters, prefilled with the current slogan.
                showEditInputDialog("slogan", "大厅欢迎语",20, mHallInfoBean?.room?.slogan )
            }
        })
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("大厅管理")
        mBinding?.titleBar?.leftImg?.setImageResource(R.drawable.dranolor_icon_back)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
    }

    private fun initView() {
        initTitleBar()
        initItems()
    }

    /**
     * When the caller omits them, the limit is 15 and the default and hint texts are empty
     * strings; label is handed back to submitEditItem when the user confirms.
     */
    private fun showEditInputDialog(label : String , title: String, number: Int = 15, defaultText: String? = null, hint: String? = null) {
        val dialog = FamilyInfoEditDialog()
        dialog.setTitle(title)
        dialog.defaultText = defaultText ?: ""
        dialog.defaultHintText = hint ?: ""
        dialog.maxEditNum = number
        dialog.setPositiveAction {
            submitEditItem(label, it)
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        NavigatorHolder.showDialog(dialog, childFragmentManager)
    }

    /**
     * Writes only the matching field into editBody, then sends the whole body with the type. An
     * unknown type leaves the body unchanged but still submits it, and a null type is sent as an
     * empty string.
     */
    fun submitEditItem(type: String?, value: String?) {
        when (type) {
            "avatar_url" -> {
                editBody?.avatar_url = value
            }
            "title_theme" -> {
                editBody?.title_theme = value
            }
            "slogan" -> {
                editBody?.slogan = value
            }
        }
        mPresenter?.submitEdit(type.orEmpty(), editBody ?: FamilyEditBody())
    }

    /**
     * Returns empty extras in place of the fragment's default extras.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentHallManageBinding.inflate(inflater, container, false)
            mPresenter = FamilyPresenterImpl(this)
            initView()
        }
        // Reloads on every onCreateView, even when the binding is reused; with no current room the
        // id is an empty string.
        mPresenter?.loadEditForm(DranoLorState.getCurrentRoom()?.id.orEmpty())
        return mBinding?.getRoot()
    }

    /** A hall is never dismissed from this page; its presenter never reports it. */
    override fun onDismissFamily(success: Boolean) {}

    /**
     * Left empty; this page ignores the quit cooldown.
     */
    override fun onGetQuitFamilyCd(timeBean: QuitFamilyCdTimeBean?) {
    }

    override fun onQuitFamily(isSuccess: Boolean) {
        // A toast is shown for both outcomes; the steps below run only on success.
        ToastUtils.showToast(if (isSuccess) "退出家族成功" else "退出家族失败")
        if (isSuccess) {
            AuthSession.getStore().addListener { }
            // Pops the page only while the app is in the foreground; the tracking event is sent
            // either way.
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
            LiveTrackReporter.trackAppClick("family_manage", "click_family_exit_success")
        }
    }

    override fun onFetchFamilyInfo(familyBean: FamilyInfoBean?, isSuccess: Boolean) {
        if (isSuccess) {
            mHallInfoBean= familyBean
            // 初始化提交的参数
            editBody = FamilyEditBody().run {
                // The room id is parsed from a string, and a non-numeric id becomes null.
                room_id = familyBean?.room?.id?.toIntOrNull()
                avatar_url = mHallInfoBean?.room?.family_avatar_url
                title_theme = mHallInfoBean?.room?.title_theme
                nameplate = mHallInfoBean?.room?.ext?.family_nameplates
                slogan = mHallInfoBean?.room?.slogan
                join_limit = mHallInfoBean?.room?.family_join_limit
                this
            }
            // Rebuilds the rows so the new info and permissions reach the views and listeners.
            initItems()
        }
    }

    /**
     * Copies the server-returned value into the info, editBody and the view; a later submit then
     * carries the confirmed value, not the one typed.
     */
    override fun onSubmitEditItem(type: String, familyBody: FamilyEditBody?, isSuccess: Boolean) {
        if (!isSuccess || type == null) {
            return
        }
        when (type) {
            "avatar_url" -> {
                mHallInfoBean?.room?.family_avatar_url= familyBody?.avatar_url
                editBody?.avatar_url = familyBody?.avatar_url
                ImageLoader.loadImage(mBinding?.avatarImage, familyBody?.avatar_url)
            }
            "title_theme" -> {
                mHallInfoBean?.room?.title_theme = familyBody?.title_theme
                editBody?.title_theme = familyBody?.title_theme
                mBinding?.nameText?.text = familyBody?.title_theme
            }
            "slogan" -> {
                mHallInfoBean?.room?.slogan = familyBody?.slogan
                editBody?.slogan = familyBody?.slogan
                mBinding?.descText?.text = familyBody?.slogan
            }
        }
    }
}
