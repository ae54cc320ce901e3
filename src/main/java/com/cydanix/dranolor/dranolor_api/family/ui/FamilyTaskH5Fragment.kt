/*
 * Shows a web view fragment, handed in through bindData with a family id, inside an immersive
 * container layout. The binding is kept for the fragment's lifetime, so the child is added only
 * once.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyTaskH5ContainerBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.webview.ui.WebViewFragment

class FamilyTaskH5Fragment: BaseImmersiveFragment() {
    private var mFamilyId: String? = null
    private var mBinding: FragmentFamilyTaskH5ContainerBinding? = null
    private var mWebViewFragment: WebViewFragment? = null

    /**
     * Must run before the first onCreateView, since the child is attached only while mBinding is
     * still null; calls after that store values but attach nothing.
     */
    fun bindData(familyId: String?, webViewFragment: WebViewFragment?) {
        this.mFamilyId = familyId
        this.mWebViewFragment = webViewFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate once and attach the bound web view fragment into the container
        if (mBinding == null) {
            mBinding =
                FragmentFamilyTaskH5ContainerBinding.inflate(inflater, container, false)
            // A null fragment leaves the container empty.
            mWebViewFragment?.let {
                childFragmentManager.beginTransaction()
                    .add(R.id.contentContainerId, it, "TaskH5Fragment")
                    .commit()
            }
        }
        return mBinding?.root
    }
}
