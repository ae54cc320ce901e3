/*
 * Collects the user's profession and income during registration and passes them on to the location
 * step. The profession comes from a search dialog and the income from a picker dialog. Each dialog
 * callback stores its value and re-checks the next button, which is enabled only when both values
 * are non-empty. Pressing next writes both values into the registration bean held by RegisterFlow,
 * saves it, records step 3 and navigates to the location fragment.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadWorkBinding
import cn.com.elradex.login.captcha.dialog.LoginSearchDialog
import cn.com.elradex.mine.editInfo.dialog.SinglePickerViewDialog
import com.daltavia.core.common.bean.SelectInfoBean
import com.daltavia.core.uikit.containers.BaseFragment
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import cn.com.elradex.login.captcha.storage.RegisterFlow
import member.util.EventTracker
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.NoAuthConfigHelper
import app.view.click.DebouncedClickListener
class LoginUploadWorkFragment : BaseFragment() {

    /**
     * Holds the view binding for the current view lifecycle only; it is null before onCreateView
     * and after onDestroyView.
     */
    private var binding: LoginFragmentUploadWorkBinding? = null

    /**
     * Throws a NullPointerException while binding is null, so it must only be called while the
     * view exists.
     */
    private fun getBinding() = binding!!

    /**
     * Profession text chosen in the search dialog; it stays null until one is picked and is saved
     * to the bean as identity.
     */
    private var identity: String? = null
    /**
     * Id of the chosen income option (the button shows its name instead); null until one is
     * picked.
     */
    private var salary: String? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires the listeners only when no binding exists, so initView runs once per
        // created view.
        if (binding == null) {
            binding = LoginFragmentUploadWorkBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun updateNextButtonState() {
        // Both values must be non-empty: with a profession chosen but salary still null, isEnable
        // is false and the button stays disabled.
        val isEnable = !(StringUtils.isEmpty(identity) || StringUtils.isEmpty(salary))
        getBinding().buttonNext.isEnabled = isEnable
    }

    private fun initView() {
        // Used both to fill progress segments 1 to 3 and as the step passed to setStep.
        val total = 3
        getBinding().customProgressBar.setView(total)
        getBinding().buttonNext.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                RegisterFlow.run {
                    val registerBean = getRegisterInfoBean()
                    registerBean.salary = salary
                    registerBean.identity = identity
                    // Saves after both fields are set and before navigating, so the stored bean
                    // already holds both values when the next fragment opens.
                    saveRegisterInfoBean()
                    setStep(total)
                    AnalyticsUtil.navigate(LoginUploadLocationFragment())
                }
                EventTracker.trackClick("my_work_page", "next_step")
            }
        })
        getBinding().buttonSearchProfession.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // The callback gets the chosen profession text, shows it in bold with the button's
                // drawables removed, and stores it as identity.
                val profession = LoginSearchDialog("type_profession") {
                    getBinding().buttonSearchProfession.text = it
                    getBinding().buttonSearchProfession.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    getBinding().buttonSearchProfession.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                    )
                    identity = it
                    updateNextButtonState()
                }
                AnalyticsUtil.showDialog(profession)
            }
        })
        getBinding().buttonSelectIncome.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // If no context is attached, no picker is shown.
                context?.let {
                    val salarySelectBeans = NoAuthConfigHelper.getNoAuthConfig()?.salarySelectBeans
                    val dialog = SinglePickerViewDialog(it, salarySelectBeans, 0) { item ->
                        if (item is SelectInfoBean) {
                            getBinding().buttonSelectIncome.text = item.name
                            getBinding().buttonSelectIncome.typeface =
                                    Typeface.defaultFromStyle(Typeface.BOLD)
                            salary = item.id
                            updateNextButtonState()
                        }
                    }
                    dialog.show()
                }
            }
        })
        setOnBackListener { }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page records the page event again; nothing is
        // tracked if no AnalyticsTracker service is returned.
        AnalyticsRegistry.getService(AnalyticsTracker::class.java)?.track(
                PageAboutMeEvent().apply { setPageName("page_occupation ") }
        )
    }
}
