/*
 * Hosts a transparent web view fragment without a title bar, built by the router and loading the
 * address given to bindData. The binding and the child fragment are each created once and reused
 * if the view is requested again. bindData must run before the first onCreateView, because the url
 * is read only when the web fragment is built.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceWebBinding
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

class TabCpSpaceWebFragment : BaseFragment() {
    private var mBinding: FragmentTabCpSpaceWebBinding? = null
    private var mUrl: String? = null
    private var mWebFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and sets up only on the first call; later calls return the same root view.
        mBinding ?: let {
            mBinding = FragmentTabCpSpaceWebBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            mWebFragment ?: let {
                // If the route does not produce a Fragment, the as? cast gives null and no child
                // is added.
                mWebFragment = Router.buildRoute("route://webview")
                    .addParameter("is_transparent", true)
                    .addParameter("show_title_bar", false)
                    .addParameter("url", mUrl)
                    .build() as? Fragment
            }
            mWebFragment?.let {
                // The container with this id must be in the inflated layout for the replace to
                // find it.
                childFragmentManager.beginTransaction()
                    .replace(DranoLorApiConstants.FRIEND_LIVE_API_WEB_CONTAINER_ID, it)
                    .commit()
            }
        }
    }

    fun bindData(url: String?) {
        mUrl = url
    }

}
