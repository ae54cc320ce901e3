/*
 * Shows a list of agreement items, each of which opens a web page when tapped. The view is built
 * once: the binding is inflated, a PrivacyPresenter is created with this fragment as its callback,
 * the title bar and list are set up, and then the presenter is called. Results come back through
 * the PrivacyCallback method showPrivacyList, which fills the adapter. Tapping an item builds a
 * "/webview" route carrying the item's url.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentPrivacyListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.PrivacyListAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import wallet.bank.contract.PrivacyCallback
import wallet.bank.contract.SimpleCallback
import app.dranolor.dialog.NavigatorHolder
import wallet.bank.PrivacyPresenter
import router.Router

class PrivacyListFragment : BaseFragment(), PrivacyCallback {

    private var binding: MemberWalletFragmentPrivacyListBinding? = null
    private var presenter: SimpleCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so later calls return the same root without
        // inflating again, creating a new presenter or calling it again.
        if (binding == null) {
            binding = MemberWalletFragmentPrivacyListBinding.inflate(inflater, container, false)
            presenter = PrivacyPresenter(this)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.apply {
            // 标题栏
            titleBar.setMiddleTitle("服务协议")?.setBottomDivideWithVisibility(View.GONE)?.getLeftImg()
                ?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // 返回
                        NavigatorHolder.popBack()
                    }
                })
            // RecyclerView
            recyclerView.apply {
                // 设置 layoutManager
                layoutManager = LinearLayoutManager(context)

                // 设置 adapter
                adapter = PrivacyListAdapter().apply {

                    // 设置监听器
                    setOnItemClickListener(WebViewClickListener())
                }
            }
        }

        // This runs after the adapter is attached, so any list sent to showPrivacyList finds a
        // PrivacyListAdapter to fill.
        presenter?.onDone()
    }

    override fun showPrivacyList(
        refresh: Boolean,
        list: List<UserPrivacyBean>?
    ) {
        // Calls with refresh false are ignored, so there is no append path here.
        if (refresh) {
            // The safe cast gives null when the binding is gone or the adapter is of another type.
            // In that case the list is dropped without error.
            val adapter =
                binding?.recyclerView?.adapter as? PrivacyListAdapter
            adapter?.setData(list)
        }
    }

    class WebViewClickListener : PrivacyListAdapter.OnItemClickListener {

        /**
         * A null bean still builds the route, with a null "url" parameter.
         */
        override fun onItemClick(bean: UserPrivacyBean?) {
            // 打开 WebView
            Router.buildRoute("/webview")
                .addParameter("url", bean?.url).build()
        }
    }
}
