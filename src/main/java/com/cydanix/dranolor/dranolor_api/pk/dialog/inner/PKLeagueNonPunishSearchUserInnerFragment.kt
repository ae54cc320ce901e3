/*
 * Looks up one member by the exact ID the user types, checking the current PK data's CP list first
 * and the close-friend list second, and shows any match as a one-row list. Row selections and the
 * exit button are not handled here. They are posted on the event bus for whichever host
 * subscribes. The binding is inflated once and kept, so later onCreateView calls return the same
 * view.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPkLeagueNonPunishSearchUserInnerBinding
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.adapter.LeaguePKNonPunishUserListAdapter
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.event.EventLeagueNonPunishActions
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.event.EventLeagueNonPunishUserSelect
import com.daltavia.core.uikit.containers.BaseFragment
import app.event.bus.EventBusProxy
import app.state.pk.PkState
import app.common3.ToastUtils

class PKLeagueNonPunishSearchUserInnerFragment : BaseFragment() {

    /**
     * Created in the first onCreateView and never cleared here; while it is non-null, the view is
     * not inflated or wired again.
     */
    private var mBinding: FragmentPkLeagueNonPunishSearchUserInnerBinding? = null

    private fun initView() {
        mBinding?.run {
            userRecyclerView.layoutManager = LinearLayoutManager(context)
            userRecyclerView.adapter = LeaguePKNonPunishUserListAdapter().apply {
                // Each selection toggle is forwarded as an event carrying the flag and the member,
                // so the subscriber decides what a selection means.
                this.selectListener = { isSelect, member ->
                    EventBusProxy.post(EventLeagueNonPunishUserSelect(isSelect, member))
                }
            }
            secondImage.setOnClickListener {
                EventBusProxy.post(EventLeagueNonPunishActions("exit_search"))
            }

            thirdImage.setOnClickListener {
                // Clearing the text does not touch the result list or the empty hint; they stay
                // until the next search.
                searchInput.setText("")
            }

            firstText.setOnClickListener {
                startSearch()
            }

            searchInput.requestFocus()
            // The new adapter has no members yet, so the empty hint is visible from the start.
            setEmptyView()
        }
    }

    private fun setEmptyView() {
        // A missing adapter, a null member list and an empty list all count as empty.
        val empty =
            (mBinding?.userRecyclerView?.adapter as? LeaguePKNonPunishUserListAdapter)?.members
                .isNullOrEmpty()
        if (empty) {
            mBinding?.secondText?.visibility = View.VISIBLE
        } else {
            mBinding?.secondText?.visibility = View.GONE
        }
    }

    /**
     * 开始查询
     */
    private fun startSearch() {
        // The text is compared as typed, with no trimming: input " 1001" will not match a member
        // whose member_id is "1001".
        val searchUid = mBinding?.searchInput?.text?.toString()
        // 在 CP 列表中查找
        var searchUserInfo: DranoLorMember? =
            PkState.currentPkBean?.cp_list?.firstOrNull { it.member_id == searchUid }
        // 在密友列表中查找
        if (searchUserInfo == null) {
            searchUserInfo =
                PkState.currentPkBean?.close_friend_list?.firstOrNull { it.member_id == searchUid }
        }

        // On a miss the previous result is cleared, so an old hit is not left on screen beside the
        // failure toast.
        if (searchUserInfo == null) {
            (mBinding?.userRecyclerView?.adapter as? LeaguePKNonPunishUserListAdapter)?.clearMembers()
            ToastUtils.showShortText("未查询到结果，请检查输入的UID～")
        } else {
            (mBinding?.userRecyclerView?.adapter as? LeaguePKNonPunishUserListAdapter)?.setData(
                listOf(searchUserInfo)
            )
        }
        // Runs after both branches so the hint follows the adapter's new contents: hidden after a
        // hit, shown after a miss.
        setEmptyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                FragmentPkLeagueNonPunishSearchUserInnerBinding.inflate(inflater, container, false)
            // The root view's tag holds the fragment_type argument, or -1 when that argument is
            // absent.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
            initView()
        }
        return mBinding?.root
    }
}
