/*
 * Shows a bottom sheet that asks the user to accept a set of linked terms and reports the choice
 * through a callback. newInstance puts the terms and a tracking title in the arguments and
 * attaches the exit listener. onCreate reads the terms back, then onCreateView inflates the
 * binding and wires the views. The button dismisses the dialog and reports true, while cancelling
 * reports false.
 */
package com.elradex.login.common.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.common.databinding.PrivacyDialogGrandRequestBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import router.Router
import login.track.LoginTracker

class PrivacyGrantRequestDialog : BaseBottomDialogFragment() {
    companion object {
        private const val PARAM_TERMS = "terms"
        private const val SENSOR_TITLE = "sensor_title"

        fun newInstance(
            terms: LinkedHashSet<UiKitHrefTextView.Href>,
            title: String?,
            onExit: (result: Boolean) -> Unit,
        ): PrivacyGrantRequestDialog {
            return PrivacyGrantRequestDialog().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(PARAM_TERMS, terms)
                        putString(SENSOR_TITLE, title)
                    }
                // The listener is held only on this instance and not in the arguments, so a
                // recreated dialog has none and exit does nothing.
                setOnExitListener(onExit)
            }
        }
    }

    private val TAG: Class<out PrivacyGrantRequestDialog> = PrivacyGrantRequestDialog::class.java
    private var _binding: PrivacyDialogGrandRequestBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var mOnExitListener: ((result: Boolean) -> Unit)? = null
    private var mTerms: Set<UiKitHrefTextView.Href> = emptySet()

    private fun exit(result: Boolean) {
        mOnExitListener?.invoke(result)
    }

    private fun initView() {
        binding.hrefText.setTemplate(
            mTerms.joinToString("、") { "{}" as CharSequence },
            *mTerms.toTypedArray(),
        )
        binding.hrefText.setOnHrefClickListener {
            Router.navigateWithParams(
                "/webview",
                "url" to it.link,
            )
        }
        binding.button.setOnClickListener {
            dismissAllowingStateLoss()
            exit(true)

            // 神策埋点
            val title = arguments?.getString(SENSOR_TITLE)
            if (!title.isNullOrBlank()) {
                LoginTracker.trackLoginRegisterClick(title, "privacy_agreemt_button")
            }
        }
        // Cancelling the dialog, for example with back, reports false to the listener.
        dialog?.setOnCancelListener {
            exit(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty set when the arguments or the terms entry are missing.
        mTerms = arguments?.getSerializable(PARAM_TERMS) as? Set<UiKitHrefTextView.Href>
            ?: emptySet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = PrivacyDialogGrandRequestBinding.inflate(layoutInflater, container, false)
        initView()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnExitListener(listener: (result: Boolean) -> Unit) {
        mOnExitListener = listener
    }
}
