/*
 * Shows the exchange or withdrawal options for one exchange type in a RecyclerView and reports
 * each tapped item, together with that type, to a listener set by the caller. The options arrive
 * either through the arguments Bundle built by newInstance and read in onCreate, or through
 * bindData. A list given to bindData before onCreate is kept, because onCreate reads the arguments
 * only while dataList is still null. The view is built once in onCreateView, and initView must run
 * before initData so that the adapter exists when the list is added.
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
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.ExchangeListAdapter
import com.daltavia.core.uikit.containers.BaseFragment

/***
 * 提现和兑换的列表页面
 */
internal class ExchangeListFragment : BaseFragment() {
    companion object {
        const val KEY_EXTRA_DATA = "key_extra_data"
        const val KEY_TYPE = "key_type"
        const val TYPE_EXCHANGE_COIN = 0 //兑换金币
        const val TYPE_EXCHANGE_BALANCE = 1 //提现余额
        const val TYPE_EXCHANGE_SCORE = 2 //提现积分
        /**
         * Stores the list as a Serializable and the type as an int; the type should be one of the
         * TYPE_ constants above and is also handed to the adapter.
         */
        fun newInstance(
            dataList: ArrayList<ExchangeTypeBean>?, type: Int
        ): ExchangeListFragment {
            val fragment = ExchangeListFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_EXTRA_DATA, dataList)
            arguments.putInt(KEY_TYPE, type)
            fragment.arguments = arguments
            return fragment
        }
    }

    //-----------------------------view-----------------------//
    private var mBinding: MemberWalletFragmentExchangeListBinding? = null

    //-----------------------data---------------------------//
    private var mAdapter: ExchangeListAdapter? = null
    private var mMember: Member? = null
    private var dataList: List<ExchangeTypeBean>? = null
    private var exchangeType = -1
    private var listener: ((ExchangeTypeBean, type: Int) -> Unit)? = null

    /**
     * Hides listLayout whenever the list has items and shows it only for a null or empty list,
     * e.g. three items give gone and null gives visible.
     */
    private fun checkEmpty(list: List<ExchangeTypeBean>?) {
        mBinding?.listLayout?.isGone = list.isNullOrEmpty() == false
    }

    /**
     * Adds the stored list to the adapter only when it has at least one item, while the visibility
     * check runs either way.
     */
    private fun initData() {
        if ((dataList?.size ?: 0) > 0) {
            mAdapter?.addData(dataList)
        }
        checkEmpty(dataList)
    }

    private fun initView() {
        setImmersive(true)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = ExchangeListAdapter(exchangeType)
        mAdapter?.setOnItemClickListener {
            listener?.invoke(it, exchangeType)
        }
        mBinding?.recyclerView?.adapter = mAdapter
    }

    fun setOnExchangeItemClickListener(listener: (ExchangeTypeBean, type: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Before onCreateView the adapter is still null, so only dataList is stored here and initData
     * adds it later; after that, the list goes straight to the existing adapter through addData.
     */
    fun bindData(it: List<ExchangeTypeBean>?) {
        dataList = it
        checkEmpty(dataList)
        mAdapter?.addData(dataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dataList == null) {
            dataList = arguments?.getSerializable(KEY_EXTRA_DATA) as? List<ExchangeTypeBean>
        }
        // getInt returns 0 when arguments exist but lack the key, so that case becomes
        // TYPE_EXCHANGE_COIN; -1 comes only from null arguments.
        exchangeType = arguments?.getInt(KEY_TYPE) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so adapter setup, the click hook and the data load
        // happen once per fragment instance, and later calls return the same root view.
        if (mBinding == null) {
            mBinding =
                MemberWalletFragmentExchangeListBinding.inflateExchangeList(inflater, container, false)
            mMember = AuthSession.store.currentMember
            initView()
            initData()
        }
        return mBinding?.root
    }
}
