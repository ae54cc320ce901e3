/*
 * Developer screen where a deep-link path is typed in and passed to DeepLinkRouter. The field is
 * prefilled with the test route from the remote configuration. onCreateView inflates the binding,
 * and onViewCreated then calls initView to wire the back and open buttons.
 */
package com.cydanix.member.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.setting.databinding.DevFragmentBrowserBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.router.DeepLinkRouter

class DevBrowserFragment : BaseFragment() {

    private var binding: DevFragmentBrowserBinding? = null

    private fun initView() {
        // Nothing is set up if the binding is null.
        binding?.let {
            // The safe calls give null when the configuration or any section is missing, and
            // isNullish then skips the prefill.
            var testRoute = ConfigManager.getConfiguration().get()?.h5_common_cfg?.test_route

            if (!testRoute.isNullish()) {
                it.editText.setText(testRoute)
            }

            it.imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.popBack()
                }
            })

            it.button.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Read at click time, so any edit made after the prefill is used. Trimming
                    // stops stray spaces from reaching the router.
                    val deepLink = it.editText.text.toString().trim()
                    DeepLinkRouter.handleJumpPath(deepLink)
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's own layoutInflater, not the inflater parameter.
        binding = DevFragmentBrowserBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
}
