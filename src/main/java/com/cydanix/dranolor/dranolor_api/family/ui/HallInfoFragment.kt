/*
 * Shows a hall's profile page: a title bar, a background picked by the hall's level, the avatar,
 * title and ID, any pending join requests, the member list with a weekly contribution total, and a
 * join button for users without a family. onCreateView inflates the binding and creates the
 * presenter only once, then asks the presenter to load data for the current room. The presenter
 * answers through the FamilyApplyView callbacks. onFetchFamilyInfo stores the bean and reruns
 * initView, so every init step runs first with no bean (defaults) and again with data. Accepting
 * or rejecting a request goes through submitApply, and onHandleApplyJoin removes the row and
 * reloads.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentHallInfoBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoApplyJoinAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.config6.ConfigManager
import app.family.presenter.FamilyInfoPresenter
import app.family.role.FamilyRoleTable
import app.family.view.FamilyApplyView
import app.family.view.FamilyManagePresenter
import app.common3.ToastUtils
import app.session.AuthSession as AppSession
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import router.Router
import app.image2.ImageLoader

/**
 * Acts as its own FamilyApplyView, so the presenter's callbacks land here and redraw the views
 * from mHallInfoBean.
 */
class HallInfoFragment : BaseImmersiveFragment(), FamilyApplyView {

    private val TAG = HallInfoFragment::class.java.simpleName
    /**
     * Kept after the view is destroyed, so a recreated view reuses the same inflated layout and
     * skips the first initView.
     */
    private var mBinding: FragmentHallInfoBinding? = null
    private var mPresenter: FamilyManagePresenter? = null
    /**
     * Stays null until the first successful fetch; every init step falls back to defaults while it
     * is null.
     */
    private var mHallInfoBean: FamilyInfoBean? = null
    /**
     * Only created when the request list is shown; onHandleApplyJoin does nothing to rows while it
     * is null.
     */
    private var mApplyJoinAdapter: FamilyInfoApplyJoinAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentHallInfoBinding.inflate(inflater, container, false)
            mPresenter = FamilyInfoPresenter(this)
            initView()
        }
        // Runs on every view creation, not only the first, so returning to the page reloads the
        // hall data.
        refreshInfo()
        return mBinding?.root
    }

    /**
     * Each step reads mHallInfoBean, so this is called again after each successful fetch to redraw
     * with fresh data.
     */
    private fun initView() {
        initTitleBar()
        initBg()
        initFamilyInfo()
        initApplyList()
        initMemberList()
        initApplyJoin()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("大厅主页")
        mBinding?.titleBar?.leftImg?.setImageResource(ResourceIds.icon_back)
        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        // Only members of the hall see the manage entry
        val member = mHallInfoBean?.member_list?.firstOrNull { it.id == AppSession.getUserId() }
        // Before the data loads, the member list is empty and the right text is cleared; it
        // appears only after a fetch that contains the viewer.
        if (member == null) {
            mBinding?.titleBar?.setRightText(null)
        } else {
            mBinding?.titleBar?.setRightText(" 管理")
            val drawable = resources.getDrawable(ResourceIds.icon_manage)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding?.titleBar?.rightTxt?.setCompoundDrawables(drawable, null, null, null)
            mBinding?.titleBar?.rightTxt?.setTextColor(Color.parseColor("#333333"))
            mBinding?.titleBar?.rightTxt?.setOnClickListener {
                Router.buildRoute("/public/live/hall/manage").call()
            }
        }
    }

    private fun initBg() {
        // The level is turned into a string key for the config map, e.g. level 3 looks up "3"; a
        // missing level uses 1 and a missing entry uses the fixed URL.
        val hierarchy = mHallInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        val configuration = ConfigManager.getConfig().get() as AppConfiguration?
        val family_fighting_level_res = configuration?.family_app_config?.family_fighting_level_res
        val url = family_fighting_level_res?.get(hierarchy.toString())?.family_bg
            ?: "https://img.cdn.example/upload/files/202305/2023050516012138299679.png"
        // The placeholder is whatever the route call returns, or 0 when the result is not an Int.
        ImageLoader.load(mBinding?.firstImage, url, Router.buildRoute("/cydanix/top/bg").call() as? Int ?: 0)
    }

    private fun initFamilyInfo() {
        ImageLoader.load(mBinding?.avatarImage, mHallInfoBean?.room?.family_avatar_url)
        mBinding?.sixthText?.text = mHallInfoBean?.room?.title_theme
        mBinding?.fourthText?.text = "ID:${mHallInfoBean?.room?.id}"
        val member = mHallInfoBean?.member_list?.firstOrNull { it.id == AppSession.getUserId() }
    }

    private fun initApplyList() {
        val room = DranoLorState.getCurrentRoom()
        val currentMember = room?.getMemberById(AppSession.getUserId())
        // The role comes from the current room's member data, not from the fetched bean, while the
        // click handlers below check the bean's selfFamilyRole.
        val role = currentMember?.family_role ?: 0
        val size = mHallInfoBean?.apply_list?.size ?: 0
        // For example, role 4 with 2 pending requests shows the section with a count of 2; any
        // other role, or an empty list, hides it.
        if ((role == 4 || role == 6) && size > 0) {
            mBinding?.firstLinearLayout?.visibility = View.VISIBLE
            mBinding?.firstText?.text = "申请加入（" + size + "）"
            // A new adapter is made on each redraw, so the removeMember calls below affect only
            // the list built by the latest fetch.
            mApplyJoinAdapter = FamilyInfoApplyJoinAdapter()
            mBinding?.firstRecyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.firstRecyclerView?.adapter = mApplyJoinAdapter
            mApplyJoinAdapter?.setData(mHallInfoBean?.apply_list)
            mApplyJoinAdapter?.setOnItemClickListener(object : FamilyInfoApplyJoinAdapter.ApplyJoinListener {
                override fun onAvatarClick(member: Member) {
                    Router.buildRoute("/member/info").addParameter("id", member.id).call()
                }

                override fun onAcceptClick(member: Member) {
                    if (!FamilyRoleTable.hasPermission(mHallInfoBean?.selfFamilyRole, 4)) {
                        ToastUtils.showToast("无权限操作")
                        return
                    }
                    // A null room or member id becomes an empty string; the last argument is true
                    // for accept and false for the more action.
                    mPresenter?.submitApply(DranoLorState.getCurrentRoom()?.id.orEmpty(), member.id.orEmpty(), member.request_id.toString(), true)
                }

                override fun onMoreClick(member: Member) {
                    if (!FamilyRoleTable.hasPermission(mHallInfoBean?.selfFamilyRole, 4)) {
                        ToastUtils.showToast("无权限操作")
                        return
                    }
                    mPresenter?.submitApply(DranoLorState.getCurrentRoom()?.id.orEmpty(), member.id.orEmpty(), member.request_id.toString(), false)
                }
            })
        } else {
            mBinding?.firstLinearLayout?.visibility = View.GONE
        }
    }

    private fun initMemberList() {
        mBinding?.fifthText?.let { textView ->
            val current = mHallInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0
            val up = mHallInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0
            // Both counts default to 0, so before loading the text reads 0/0.
            textView.text = "大厅成员：$current/$up"
        }
        mBinding?.thirdText?.let { textView ->
            val contribution = mHallInfoBean?.member_list?.sumOf { it.week_contribution }
            textView.text = "$contribution"
        }
        val adapter = FamilyInfoMemberListAdapter()
        mBinding?.secondRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.secondRecyclerView?.adapter = adapter
        adapter.setData(mHallInfoBean?.member_list)
        adapter.setListener(object : FamilyInfoMemberListAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                // Returns early when the viewer is not in the member list, so only members can
                // open another member's profile.
                val m = mHallInfoBean?.member_list?.firstOrNull { it.id == AppSession.getUserId() } ?: return
                Router.buildRoute("/member/info").addParameter("id", member.id).call()
            }
        })
    }

    private fun initApplyJoin() {
        // The join section is shown only to users whose profile has no family; a non-null
        // request_join_id on the room means a request was already sent.
        if (AppSession.getStore().profile.family == null) {
            val room = DranoLorState.getCurrentRoom()
            val requestId = room?.ext?.request_join_id
            if (requestId == null) {
                mBinding?.stateTextView?.setEnabled(true)
                mBinding?.stateTextView?.setText("申请加入")
            } else {
                mBinding?.stateTextView?.setEnabled(false)
                mBinding?.stateTextView?.setText("已申请")
            }
            mBinding?.frameLayout?.visibility = View.VISIBLE
            mBinding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mPresenter?.dismissFamily(mHallInfoBean?.room?.id.orEmpty())
                }
            })
        } else {
            mBinding?.frameLayout?.visibility = View.GONE
        }
    }

    override fun onApplyJoin(applySuccess: Boolean, applyRequestId: Int) {
        if (applySuccess) {
            mBinding?.stateTextView?.setEnabled(false)
            mBinding?.stateTextView?.setText("已申请")
            val room = DranoLorState.getCurrentRoom()
            if (room != null) {
                // Any non-null value makes the next initApplyJoin show the applied, disabled
                // state.
                room.ext?.request_join_id = 1
            }
            AppSession.getStore().refresh()
        } else {
            ToastUtils.showToast("申请失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work after the fragment's own teardown.
        mPresenter?.onDestroy()
    }

    private fun refreshInfo() {
        // With no current room the id is an empty string, and the presenter is still called.
        mPresenter?.loadFamilyInfo(DranoLorState.getCurrentRoom()?.id.orEmpty())
    }

    override fun onFetchFamilyInfo(hallInfoBean: FamilyInfoBean?, success: Boolean) {
        // On failure the old bean and views stay as they were.
        if (success) {
            mHallInfoBean = hallInfoBean
            initView()
        }
    }

    override fun onHandleApplyJoin(memberId: String?, requestId: String?, success: Boolean, notifyAdapter: Boolean) {
        // When notifyAdapter is false, the list and data are left untouched.
        if (notifyAdapter) {
            mApplyJoinAdapter?.removeMember(success, memberId)
            // The reload reruns initView through onFetchFamilyInfo, which rebuilds the request
            // list and updates its count.
            refreshInfo()
        }
    }

    /**
     * Summon results cause no change on this page.
     */
    override fun onSummonMembers(summon: Boolean) {
    }
}
