/*
 * Hall member management screen. The router injects the caller's family role, the first
 * onCreateView builds the binding, a MemberListPresenter and the list, and each onResume asks the
 * presenter for the current room's members. Results return through onFetchMemberList, which
 * replaces the adapter's data only on refresh. Tapping a member's action checks the role for
 * permission 3, ignores the current user, then asks for confirmation before calling transferOwner
 * with the current room and that member and toasting the outcome.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMemberListManageAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.family.view.MemberListLoader
import app.family.view.MemberListView
import app.family.presenter.MemberListPresenter
import app.family.role.FamilyRoleTable
import app.family2.FamilyServiceProvider
import app.dranolor.state.DranoLorState
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession
import app.common3.ToastUtils

/**
 * 大厅成员管理页
 */
class HallMemberListManageFragment : BaseFragment(), MemberListView {
    private val TAG: String = HallMemberListManageFragment::class.java.simpleName

    private var mBinding: FragmentFamilyMemberListManageBinding? = null
    private var mPresenter: MemberListLoader? = null
    private var mAdapter: FamilyMemberListManageAdapter? = null
    private var mCurrentList: List<FamilyCategoryItem>? = null
    /**
     * Set from the "family_role" route parameter by HallMemberListManageFragmentInjection during
     * Router.inject; stays 0 when that parameter is absent.
     */
    var mSelfFamilyRole = 0

    private fun initInviteList() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = FamilyMemberListManageAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setListener(object : FamilyMemberListManageAdapter.OnMemberActionListener {
            override fun onAvatarClick(member: Member?) {
                //跳转用户资料
                Router.buildRoute("/member/info")
                    .withParam("id", member?.id)
                    .build()
            }

            override fun onActionClick(member: Member?) {
                //根据身份 决定执行逻辑
                if (!FamilyRoleTable.hasPermission(mSelfFamilyRole, 3)) {
                    ToastUtils.show("无权限操作")
                    return
                }
                //不能踢自己
                if (member?.id == AuthSession.getUserId()) {
                    return
                }
                NavigatorHolder.showDialog(hintDialog {
                    setMessage("确认解除队长身份并且踢出大厅？")
                    setPositiveButton("确定") {
                        // With no current room, a null room id is passed to transferOwner.
                        FamilyServiceProvider.getFamilyService()
                            .transferOwner(DranoLorState.getCurrentRoom()?.id, member?.id) { success, _ ->
                                ToastUtils.show(if (success) "踢出成功" else "踢出失败")
                            }
                    }
                    setNegativeButton("取消") {}
                })
            }
        })
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("大厅成员")
        mBinding?.titleBar?.getLeftImg()?.setImageResource(ResourceIds.backIcon)
        mBinding?.titleBar?.getLeftImg()?.setOnClickListener {
            NavigatorHolder.popBack()
        }
    }

    private fun initView() {
        initTitleBar()
        initInviteList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView, even when the binding is reused, so the injected role is
        // reapplied each time the view is recreated.
        Router.inject(this)
        // The binding is kept across view recreation, so the presenter, title bar and adapter are
        // built once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentFamilyMemberListManageBinding.inflate(inflater, container, false)
            mPresenter = MemberListPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    override fun onFetchMemberList(bean: FamilyCategoryMemberListBean?, refresh: Boolean) {
        // Non-refresh results are dropped, so this screen shows only the latest full list and
        // never appends pages.
        if (refresh) {
            mCurrentList = bean?.list
            mAdapter?.setData(bean?.list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches each time the screen becomes visible; with no current room the id becomes an
        // empty string.
        mPresenter?.fetchMemberList(DranoLorState.getCurrentRoom()?.id.orEmpty())
    }
}
