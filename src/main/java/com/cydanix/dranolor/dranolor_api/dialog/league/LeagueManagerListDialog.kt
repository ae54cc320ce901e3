/*
 * Shows a dialog listing the current room's managers and lets the user demote one or go to a
 * member search. The first onCreateView inflates the binding, wires the list to an adapter and
 * fetches the managers through the family service. Tapping a row opens a confirmation dialog whose
 * positive button calls setMemberRole, and a successful call fetches the list again. The action
 * button closes this dialog before navigating to the search dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueManagerListBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueManagerListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.dranolor.state.DranoLorState
import app.family2.FamilyServiceProvider
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder

class LeagueManagerListDialog : BaseDialogFragment() {

    /**
     * Kept across view recreations, so inflating, wiring and loading happen only the first time;
     * later calls return the same root view.
     */
    private var mBinding: DialogPublicLiveLeagueManagerListBinding? = null

    private var mManagerListAdapter: LeagueManagerListAdapter? = null

    /**
     * A null id returns at once, and a missing room id only shows a toast. The list reloads only
     * on success, so a failed call leaves the rows as they were.
     */
    private fun cancelManager(memberId: String?) {
        memberId ?: return
        val roomId = DranoLorState.getCurrentRoom()?.id
        if (roomId.isNullish) {
            ToastUtils.showToast("没有房间ID")
            return
        }
        /* 移除管理员 */
        FamilyServiceProvider.familyService.setMemberRole(roomId, memberId, 2) { success, _ ->
            if (success) {
                loadManagerList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueManagerListBinding.inflate(inflater, container, false)
            initView()
            loadManagerList()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.closeImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding.listView.layoutManager = LinearLayoutManager(context)
            mManagerListAdapter = LeagueManagerListAdapter()
            // Row taps hand the member to removeConfirm rather than changing roles directly, so
            // every demotion needs a confirmation.
            mManagerListAdapter?.itemClickListener = { member ->
                removeConfirm(member)
            }
            binding.listView.adapter = mManagerListAdapter

            binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    dismissAllowingStateLoss()
                    NavigatorHolder.navigateTo(LeagueManageSearchMemberDialog())
                }
            })
        }
    }

    private fun loadManagerList() {
        // A failed fetch changes nothing. A payload that is not a MemberListWrapper gives the
        // adapter null and shows the empty text.
        FamilyServiceProvider.familyService.fetchFamilyBanner(DranoLorState.getCurrentRoom()?.id) { state: Boolean, any: Any? ->
            if (state) {
                mManagerListAdapter?.setMembers((any as? MemberListWrapper)?.list)
                if ((any as? MemberListWrapper)?.list.isNullOrEmpty()) {
                    mBinding?.emptyText?.visibility = View.VISIBLE
                } else {
                    mBinding?.emptyText?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * With a null member the positive button reaches cancelManager(null), which does nothing. The
     * negative button's handler is empty.
     */
    private fun removeConfirm(member: DranoLorMember?) {
        NavigatorHolder.navigateTo(
            hintDialog {
                setTitle("确定解任该成员的管理员身份？")
                setPositiveButton("确认") {
                    cancelManager(member?.id)
                }
                setNegativeButton("取消") {
                }
            }
        )
    }
}
