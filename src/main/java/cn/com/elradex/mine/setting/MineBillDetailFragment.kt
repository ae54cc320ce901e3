/*
 * Shows the withdrawal record list. initViews shows the NO_DATA empty state, gives the list its
 * layout manager, builds the adapter over billList and asks the presenter to load bills. The
 * presenter answers through showLoading and showBills. showBills refills the same billList
 * instance and attaches the adapter, or swaps to the empty view when the list is empty.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import feature.app.client.mine.common.util.ToastUtil
import app.base.client.mine.setting.contract.BillDetailView
import app.base.client.mine.setting.model.BillDetailModel
import app.base.client.mine.setting.presenter.BillDetailPresenterImpl
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineBillBean
import cn.com.elradex.mine.setting.adapter.MineBillListAdapter
import cn.com.elradex.mine.setting.databinding.FragmentBillDetailLayoutBinding
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import core.app.common.base.navigation.AnalyticsUtil
/**
 * 功能：账单明细
 */
class MineBillDetailFragment : MineBaseFragment<FragmentBillDetailLayoutBinding>(), BillDetailView {

    private var adapter: MineBillListAdapter? = null

    /**
     * This is the list handed to the adapter in initViews. showBills clears and refills this same
     * instance instead of replacing it. Its starting capacity is 16.
     */
    private var billList = ArrayList<MineBillBean>(16)

    private var presenter: BillDetailPresenterImpl = BillDetailPresenterImpl(this, BillDetailModel())

    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.popFragment()
        }
    }

    override fun initData() {
        binding?.run {
            BillDetailTopBar.ivBack.setOnClickListener(BackClickListener)
        }
    }

    override fun initViews() {
        binding?.run {
            BillDetailTopBar.tvTitle.text = "提现记录"

            // The empty state shows NO_DATA before any result arrives.
            emptyData.showState(UiKitEmptyDataView.DataState.NO_DATA, null)

            rvBill.layoutManager = LinearLayoutManager(context)

            // The adapter is created over billList but is not attached here. showBills attaches it
            // once there are items.
            adapter = MineBillListAdapter(billList, context)

            // The load is started only after the adapter exists, because showBills depends on it.
            presenter.loadBills()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillDetailLayoutBinding {
        return FragmentBillDetailLayoutBinding.inflate(inflater, container, false)
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            binding?.run {
                loading.show()
            }
        } else {
            binding?.run {
                loading.hide()
            }
        }
    }

    /**
     * A null list leaves the screen unchanged. An empty list shows emptyData and hides rvBill.
     */
    override fun showBills(list: ArrayList<MineBillBean>?) {
        if (list != null) {
            if (list.size > 0) {
                // Clearing first makes repeated calls replace the earlier items instead of
                // appending to them.
                billList.clear()

                binding?.run {
                    ToastUtil.visible(rvBill)
                    ToastUtil.gone(emptyData)
                }

                billList.addAll(list)

                binding?.run {
                    // Setting the adapter again, even the same instance, makes the RecyclerView
                    // lay out the refilled billList. No notify call is made.
                    rvBill.adapter = adapter
                }
            } else {
                binding?.run {
                    // An empty result hides rvBill but leaves billList holding any earlier items.
                    ToastUtil.visible(emptyData)
                    ToastUtil.gone(rvBill)
                }
            }
        }
    }

    companion object {
        fun create(): MineBillDetailFragment {
            return MineBillDetailFragment()
        }
    }

}
