/*
 * Shows a list of members supplied from outside through refreshData, with an empty hint whenever
 * the list has no entries. Tapping a row posts a selection event on the event bus rather than
 * handling it here. The view is inflated once and reused, and refreshData has an effect only after
 * onCreateView has built the binding and adapter.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPkLeagueNonPunishUserListInnerBinding
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.adapter.LeaguePKNonPunishUserListAdapter
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.event.EventLeagueNonPunishUserSelect
import com.daltavia.core.uikit.containers.BaseFragment
import app.event.bus.EventBusProxy

class PKLeagueNonPunishUserListInnerFragment : BaseFragment() {

    /**
     * Non-null once the view exists; refreshData and setEmptyView do nothing while it is null.
     */
    private var mBinding: FragmentPkLeagueNonPunishUserListInnerBinding? = null

    private fun initView() {
        mBinding?.run {
            userRecyclerView.layoutManager = LinearLayoutManager(context)
            userRecyclerView.adapter = LeaguePKNonPunishUserListAdapter().apply {
                this.selectListener = { isSelect, member ->
                    EventBusProxy.post(EventLeagueNonPunishUserSelect(isSelect, member))
                }
            }
        }
        // Before any refreshData call the adapter holds no members, so emptyText starts visible.
        setEmptyView()
    }

    private fun setEmptyView() {
        val empty =
            (mBinding?.userRecyclerView?.adapter as? LeaguePKNonPunishUserListAdapter)?.members.isNullOrEmpty()
        if (empty) {
            mBinding?.emptyText?.visibility = View.VISIBLE
        } else {
            mBinding?.emptyText?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                FragmentPkLeagueNonPunishUserListInnerBinding.inflate(inflater, container, false)
            // The root view is tagged with the fragment_type argument, or -1 when it is missing.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
            initView()
        }
        return mBinding?.root
    }

    /**
     * Passing null or an empty list leaves emptyText visible. A call made before onCreateView
     * finds no adapter, so its data is dropped rather than kept for later.
     */
    fun refreshData(result: List<DranoLorMember>?) {
        val adapter = mBinding?.userRecyclerView?.adapter as? LeaguePKNonPunishUserListAdapter
        adapter?.setData(result)
        setEmptyView()
    }
}
