/*
 * Shows the user's auto-renewal subscriptions in a list and lets them cancel one. initViews
 * attaches an adapter over the fragment's own item list and asks the presenter to load. The
 * presenter reports back through renderList, showLoading and showEmptyState. renderList refills
 * that same list in place and then notifies the adapter. A cancel tap is routed by pro_type: vip
 * and svip open a confirmation dialog that calls the presenter, and "default" opens the VIP
 * center. Both the empty view's retry button and refreshData2 start a fresh load.
 */
package cn.com.elradex.mine.setting

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.module.setting.renewal.model.ManageAutoRenewalModel
import app.mine.module.setting.renewal.presenter.ManageAutoRenewalPresenter
import app.mine.module.setting.renewal.view.ManageAutoRenewalView
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.AutoRenewalItemBean
import cn.com.elradex.mine.commom.bean.MineAutoRenewalBean
import cn.com.elradex.mine.commom.bean.MineCancelAutoRenewalBean
import cn.com.elradex.mine.setting.adapter.MineAutoRenewalListAdapter
import cn.com.elradex.mine.setting.databinding.FragmentManageAutoRenewalLayoutBinding
import cn.com.elradex.mine.setting.dialog.MineCancelAutoRenewalDialog
import com.brivotra.mine.vip.ui.MineVipCenterFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
class MineManageAutoRenewalFragment : MineBaseFragment<FragmentManageAutoRenewalLayoutBinding>(), ManageAutoRenewalView {

    /**
     * Stays null until initViews builds it, and renderList reaches it only through a safe call.
     */
    private var adapter: MineAutoRenewalListAdapter? = null

    /**
     * Passes this fragment as the view, so load and cancel results come back to the overrides
     * below.
     */
    val presenter: ManageAutoRenewalPresenter = ManageAutoRenewalPresenter(this, ManageAutoRenewalModel())

    /**
     * The adapter receives this list by reference, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val autoRenewalItems: ArrayList<AutoRenewalItemBean> = ArrayList(4)

    companion object {
        fun newInstance() = MineManageAutoRenewalFragment()
    }

    override fun initData() {
        binding?.ManageAutoRenewalTopBar?.apply {
            ivBack.setOnClickListener(BackClickListener)
        }
    }

    override fun initViews() {
        binding?.run {
            ManageAutoRenewalTopBar.tvTitle.text = getString(R.string.mine_manage_auto_renewal)
            rvAutoRenewalList.layoutManager = LinearLayoutManager(context)

            // Gets the bean of the tapped item from the adapter; pro_type values other than vip,
            // svip and "default" are ignored.
            class CancelRenewalHandler : (MineCancelAutoRenewalBean) -> Unit {

                override fun invoke(bean: MineCancelAutoRenewalBean) {
                    when (bean.pro_type) {
                        "svip", "vip" -> {

                            class ConfirmCancelAction : () -> Unit {

                                override fun invoke() {
                                    // Captures the tapped item's bean, so confirming cancels
                                    // exactly that subscription.
                                    presenter.cancelAutoRenewal(bean)
                                }
                            }

                            MineCancelAutoRenewalDialog(ConfirmCancelAction()).show(childFragmentManager, "mMineAutoRenewalListAdapter")
                        }
                        "default" -> {
                            AnalyticsUtil.startFragment(MineVipCenterFragment.newInstance())
                        }
                        else -> {
                        }
                    }
                }
            }

            adapter = MineAutoRenewalListAdapter(autoRenewalItems, context, CancelRenewalHandler())
            rvAutoRenewalList.adapter = adapter
            // The first load is requested only after the adapter is attached, so renderList's
            // notify reaches it.
            presenter.loadAutoRenewalList()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentManageAutoRenewalLayoutBinding {
        return FragmentManageAutoRenewalLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun renderList(bean: MineAutoRenewalBean?) {
        // Clearing first means a null bean or a null or empty result leaves the list empty, and it
        // then gets the default entry below.
        autoRenewalItems.clear()
        val result = bean?.result
        if (!result.isNullOrEmpty()) {
            autoRenewalItems.addAll(result)
        }

        val removeItems = mutableListOf<AutoRenewalItemBean>()
        for (renew in autoRenewalItems) {
            if (!renew.status) {
                removeItems.add(renew)
            }
        }

        // Placeholder entry shown when there is no renewal
        if (autoRenewalItems.isEmpty()) {
            // For example, a result with zero items leaves one entry with pro_type "default", and
            // tapping it opens the VIP center through CancelRenewalHandler.
            autoRenewalItems.add(AutoRenewalItemBean(pro_type = "default"))
        }

        // Uses a full rebind because the new contents may share nothing with the old ones.
        adapter?.notifyDataSetChanged()
    }

    override fun showLoading(boolean: Boolean) {
        binding?.loading?.run {
            if (boolean) show()
            else hide()
        }
    }

    override fun showEmptyState(visibility: Int, message: String?) {
        binding?.run {
            // The empty view is configured only when it is being shown, and only if mContext is
            // non-null; the visibility assignment at the end runs in every case.
            if (visibility == View.VISIBLE) {
                mContext?.let { context ->
                    var icon: Int = R.drawable.uikit_img_refresh_empty_data
                    var title: String = context.getString(R.string.uikit_empty_view_no_data)
                    var description = ""
                    var buttonVisibility = View.GONE
                    // The network check wins over the message. Offline shows the network-error
                    // icon, title and description, and sets buttonVisibility to VISIBLE. Online
                    // with a non-empty message uses the message as the title. Otherwise the
                    // generic no-data title is kept.
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        buttonVisibility = View.VISIBLE
                        icon = R.drawable.uikit_img_network_error
                        title = context.getString(R.string.uikit_empty_view_network_error)
                        description = context.getString(R.string.uikit_empty_view_network_error2)
                    } else if (!StringUtils.isEmpty(message)) {
                        title = message ?: ""
                    }
                    interestEmptyDataLl.apply {
                        setImage(icon)
                        setTitle(title)
                        setDescription(description)
                        // The retry listener reloads through the presenter, whatever visibility
                        // and message it was built with.
                        setButtonListener(EmptyViewRetryListener(this@run, this@MineManageAutoRenewalFragment, visibility, message))
                        setContentVisibility(buttonVisibility)
                    }
                }
            }

            interestEmptyDataLl.visibility = visibility
        }
    }

    override fun refreshData2() {
        // Reloads after 600 ms, and binding?.run skips the load if the binding is null by then.
        Handler().postDelayed({
            binding?.run {
                presenter.loadAutoRenewalList()
            }
        }, 600)
    }

    /**
     * A single stateless object is shared by every instance of the fragment.
     */
    private object BackClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            AnalyticsUtil.popBackStack()
        }
    }

    private class EmptyViewRetryListener(private val binding: FragmentManageAutoRenewalLayoutBinding, private val fragment: MineManageAutoRenewalFragment, private val visibility: Int, private val message: String?) : UiKitEmptyDataView.ClickListener {

        override fun onClick(view: View?) {
            fragment.presenter.loadAutoRenewalList()
        }
    }
}
