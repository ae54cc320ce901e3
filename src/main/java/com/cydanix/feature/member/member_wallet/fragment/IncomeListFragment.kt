/*
 * Shows a member's income records, for the balance or integral type passed in arguments, in a
 * RecyclerView with pull refresh and paging. The view is built once and reused. An IncomePresenter
 * is created with this fragment as its IncomeListCallback, and results come back through
 * showIncomeList into IncomeListAdapter. For the integral type, a row of commission filter tabs is
 * built for the member's family role; picking a tab hands its source type to the presenter and
 * restarts loading.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentIncomeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.IncomeListAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import wallet.bank.IncomePresenter
import wallet.bank.contract.IncomeListCallback
import wallet.bank.contract.WalletOperationCallback

class IncomeListFragment : BaseFragment(), IncomeListCallback {

    private var mAdapter: IncomeListAdapter? = null

    private var mBinding: MemberWalletFragmentIncomeListBinding? = null

    private var mPresenter: WalletOperationCallback? = null

    private var mMember: Member? = null

    /**
     * -1 marks missing arguments; it matches neither constant, so no load calls run and no filter
     * bar is built.
     */
    private var type = -1

    private var filterTypes: List<CommissionType> = emptyList()

    private var selectedFilterType = CommissionType.ALL

    private var filterTabViews: List<TextView> = emptyList()

    companion object {
        const val KEY_TYPE = "key_type" // 0 -- 余额 ， 1 -- 积分

        const val TYPE_BALANCE = 0

        const val TYPE_INTEGRAL = 1

        // Storing the type in the arguments Bundle lets onCreate read it back after the system
        // recreates the fragment.
        fun newInstance(type: Int): IncomeListFragment {
            return IncomeListFragment().apply {
                val args = Bundle()
                args.putInt(KEY_TYPE, type)
                this.arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt(KEY_TYPE) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives onCreateView calls, so a later call returns the same root view and
        // does not repeat the presenter, member lookup or first load.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentIncomeListBinding.inflateIncomeList(inflater, container, false)
            mMember = AuthSession.getInstance().getCurrentMember()
            mPresenter = IncomePresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = IncomeListAdapter(type)
        mBinding?.recyclerView?.adapter = mAdapter
        // The first callback passes true, like the initial load below, and the second passes
        // false; the flag goes with the member id to the presenter method chosen by type.
        mBinding?.refreshLayout?.setListener({
            when (type) {
                TYPE_BALANCE -> mPresenter?.onOperationResult(mMember?.id, true)
                TYPE_INTEGRAL -> mPresenter?.onOperationSuccess(mMember?.id, true)
            }
        }, {
            when (type) {
                TYPE_BALANCE -> mPresenter?.onOperationResult(mMember?.id, false)
                TYPE_INTEGRAL -> mPresenter?.onOperationSuccess(mMember?.id, false)
            }
        })
        setupFilterBarIfNeeded()
        when (type) {
            TYPE_BALANCE -> mPresenter?.onOperationResult(mMember?.id, true)
            TYPE_INTEGRAL -> mPresenter?.onOperationSuccess(mMember?.id, true)
        }

    }

    private fun checkEmpty(list: List<IncomeBean>?) {
        // 列表为空时显示空视图
        mBinding?.headerLayout?.isGone = !list.isNullOrEmpty()
    }

    private fun stopLoading() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun showIncomeList(success: Boolean, isMore: Boolean, list: MutableList<IncomeBean>?) {
        if (success) {
            mAdapter?.updateData(isMore, list)
        }
        // Empty state is checked against the adapter's items, not the incoming list, so a failed
        // request keeps the current rows and their empty state; loading indicators stop either
        // way.
        checkEmpty(mAdapter?.items)
        stopLoading()
    }

    private fun setupFilterBarIfNeeded() {
        if (type != TYPE_INTEGRAL) return

        filterTypes = CommissionType.getTypesForRole(mMember?.family_role)

        // An empty list for the member's role hides contentLayout entirely, so no tabs appear.
        if (filterTypes.isEmpty()) {
            mBinding?.contentLayout?.isVisible = false
            return
        }
        mBinding?.contentLayout?.isVisible = true
        buildFilterTabs()
    }

    private fun buildFilterTabs() {
        val footer = mBinding?.footerLayout ?: return
        // Clearing first keeps a rebuild from adding a second set of tabs.
        footer.removeAllViews()

        filterTabViews = filterTypes.mapIndexed { index, commissionType ->
            TextView(context).apply {
                text = commissionType.title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(dp(12), 0, dp(12), 0)

                // Zero width with weight 1 shares the row evenly among tabs; only tabs after the
                // first get an 8dp start margin, giving gaps between them.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    dp(28),
                    1f,
                ).also { params ->
                    if (index > 0) {
                        params.marginStart = dp(8)
                    }
                }

                setOnClickListener {
                    onFilterTabClicked(commissionType)
                }

                footer.addView(this)
            }
        }

        updateFilterTabStates()
    }

    private fun onFilterTabClicked(type: CommissionType) {
        // Tapping the tab already selected does nothing, so no reload is issued.
        if (type == selectedFilterType) return

        selectedFilterType = type
        updateFilterTabStates()
        refreshAfterFilterChanged()
    }

    private fun refreshAfterFilterChanged() {
        // The presenter receives the new sourceType before the list jumps to the top and an
        // automatic refresh starts.
        mPresenter?.onOperationError(selectedFilterType.sourceType)

        mBinding?.recyclerView?.scrollToPosition(0)
        mBinding?.refreshLayout?.autoRefresh()
    }

    private fun updateFilterTabStates() {
        filterTabViews.forEachIndexed { index, textView ->
            val tabType = filterTypes[index]
            val selected = tabType == selectedFilterType

            if (selected) {
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.drawable.selectedTabBackground)
                textView.paint.isFakeBoldText = true
            } else {
                textView.setTextColor(0x66000000)
                textView.setBackgroundResource(R.drawable.unselectedTabBackground)
                textView.paint.isFakeBoldText = false
            }
        }
    }

    private fun dp(value: Int): Int {
        // Converts dp to pixels with rounding to nearest: at density 2.625, dp(12) is 31.5 + 0.5 =
        // 32.0, giving 32 px.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

}
