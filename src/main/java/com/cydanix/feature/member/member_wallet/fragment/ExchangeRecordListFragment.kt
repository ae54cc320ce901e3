/*
 * Loads one kind of exchange record (balance withdrawal, score exchange or coin exchange, chosen
 * by the type argument) through a RecordPresenter and shows it in a RecyclerView with
 * pull-to-refresh. The fragment passes itself as the RecordListCallback, so each request made in
 * initView or from the refresh layout comes back through showRecordList. That method updates the
 * adapter, the empty-state layout and the refresh spinner. The type read in onCreate decides which
 * presenter call is used for the first load, each refresh and each load more.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentIncomeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.ExchangeRecordListAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import wallet.bank.RecordPresenter
import wallet.bank.contract.RecordListCallback
import wallet.bank.contract.VerifyCallback

class ExchangeRecordListFragment : BaseFragment(), RecordListCallback {
    companion object {
        const val KEY_TYPE = "key_type"
        const val TYPE_BALANCE = 0 // 积分提现
        const val TYPE_SCORE = 1   // 兑换积分
        const val TYPE_COIN = 2    // 兑换金币
        fun newInstance(type: Int): ExchangeRecordListFragment {
            val fragment = ExchangeRecordListFragment()
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    //-----------------------------view-----------------------//
    private var mBinding: MemberWalletFragmentIncomeListBinding? = null

    //-----------------------data---------------------------//
    private var mAdapter: ExchangeRecordListAdapter? = null
    private var mMember: Member? = null
    private var type = -1
    /**
     * Typed as VerifyCallback; its onSmsVerified, onPasswordChecked and onSmsSent calls serve as
     * the record requests for the balance, score and coin types.
     */
    private var mPresenter: VerifyCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist but lack the key, getInt gives 0 and the page acts as TYPE_BALANCE;
        // only null arguments keep -1, and for -1 no request is ever made.
        type = arguments?.getInt(KEY_TYPE) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Member, presenter and view are set up once per instance; the presenter must exist before
        // initView, because initView fires the first request.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentIncomeListBinding.inflateIncomeList(inflater, container, false)
            mMember = AuthSession.store.getCurrentMember()
            mPresenter = RecordPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Shows listLayout only when the list is null or empty, and any item hides it.
     */
    private fun checkEmpty(list: List<IncomeBean>?) {
        mBinding?.listLayout?.isGone = list.isNullOrEmpty() == false
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = ExchangeRecordListAdapter(type)
        mBinding?.recyclerView?.adapter = mAdapter
        // The first lambda requests with isRefresh = true and the second with isRefresh = false;
        // both use the same per-type call as the initial load below.
        mBinding?.refreshLayout?.setListener({
            when (type) {
                TYPE_BALANCE -> mPresenter?.onSmsVerified(mMember?.id, isRefresh = true)
                TYPE_SCORE -> mPresenter?.onPasswordChecked(isRefresh = true)
                TYPE_COIN -> mPresenter?.onSmsSent(mMember?.id, isRefresh = true)
            }
        }, {
            when (type) {
                TYPE_BALANCE -> mPresenter?.onSmsVerified(mMember?.id, isRefresh = false)
                TYPE_SCORE -> mPresenter?.onPasswordChecked(isRefresh = false)
                TYPE_COIN -> mPresenter?.onSmsSent(mMember?.id, isRefresh = false)
            }
        })
        // The initial load for the page is always made as a refresh; mMember?.id passes null when
        // no member was found.
        when (type) {
            TYPE_SCORE -> mPresenter?.onPasswordChecked(isRefresh = true)
            TYPE_COIN -> mPresenter?.onSmsSent(id = mMember?.id, isRefresh = true)
            TYPE_BALANCE -> mPresenter?.onSmsVerified(id = mMember?.id, isRefresh = true)
        }
    }

    /**
     * The empty check reads the adapter's items rather than list, so it reflects what the adapter
     * holds after any update; the spinner is stopped on every callback, refresh or not.
     */
    override fun showRecordList(isRefresh: Boolean, hasMore: Boolean, list: ArrayList<IncomeBean>?) {
        if (isRefresh) {
            mAdapter?.updateData(clear = hasMore, list = list)
        }
        checkEmpty(mAdapter?.items)
        stopLoading()
    }

    /**
     * Ends both the refresh and the load-more animation in one call.
     */
    private fun stopLoading() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }
}
