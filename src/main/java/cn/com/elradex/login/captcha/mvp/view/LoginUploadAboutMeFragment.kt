/*
 * Collects the self-introduction step of registration. A text watcher copies every edit into
 * introduction, updates the length counter and enables Next at 50 or more characters. After
 * inflating, the input is focused and the keyboard is requested 500 ms later. Next writes the text
 * into the RegisterFlow profile, saves it, records step 5 and opens the avatar fragment. Each
 * resume records a page view through the AnalyticsTracker from AnalyticsRegistry.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadAboutMeBinding
import com.daltavia.core.uikit.containers.BaseFragment
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import cn.com.elradex.login.captcha.storage.RegisterFlow
import member.util.EventTracker
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
class LoginUploadAboutMeFragment : BaseFragment() {
    private val TAG: String = javaClass.simpleName
    private var binding: LoginFragmentUploadAboutMeBinding? = null
    /**
     * Stays empty until the watcher fires, so Next saves an empty string if nothing was typed.
     */
    private var introduction: String = ""

    private fun initListener() {
        // Debounced so repeated taps do not save and navigate twice. The button's state before the
        // first edit comes from the layout, since only the watcher calls updateNextButton.
        binding!!.buttonNext.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The text goes into the profile before saveProfile, so the saved copy includes
                // it.
                RegisterFlow.currentProfile().selfIntroduction = introduction
                RegisterFlow.saveProfile()
                RegisterFlow.goToStep(5)
                AnalyticsUtil.navigate(LoginUploadAvatarFragment())
                EventTracker.track("about_me_page", "next_step")
            }
        })
        this.setOnBackListener {
        }
    }

    private fun initView() {
        binding!!.progressBar.setView(5)
        initListener()
        binding?.let { binding ->
            binding.declarationTitleText.text = "\uD83D\uDE0A请写下最真诚的自我介绍获得最多的喜欢（至少50字，越多越好）"
            binding.declarationInput.addTextChangedListener(IntroTextWatcher(binding, this@LoginUploadAboutMeFragment))
            // Puts the cursor at the end and fills the counter from any text already present, e.g.
            // "0/300" when empty.
            binding.declarationInput.setSelection(binding.declarationInput.text.length)
            binding.lengthText.text = "${binding.declarationInput.text.length}/300"
            binding.declarationInput.requestFocus()
            // Delayed by 500 ms after requestFocus before asking for the soft keyboard.
            binding.declarationInput.postDelayed(ShowKeyboardRunnable(binding, this@LoginUploadAboutMeFragment), 500)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated once, so listeners are not added a second time when the view is recreated.
        if (binding == null) {
            binding = LoginFragmentUploadAboutMeBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.track(PageAboutMeEvent().apply {
            setPageName("page_about_me ")
        })
    }

    private fun updateNextButton(length: Int) {
        // E.g. 49 characters keep Next disabled and 50 enable it.
        binding?.buttonNext?.isEnabled = length >= 50
    }

    companion object {
        fun create(): LoginUploadAboutMeFragment {
            return LoginUploadAboutMeFragment()
        }
    }

    /**
     * Holds the fragment so it can write the private introduction field and call updateNextButton,
     * which a nested class may access.
     */
    private class IntroTextWatcher(
        private val binding: LoginFragmentUploadAboutMeBinding,
        private val fragment: LoginUploadAboutMeFragment
    ) : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: android.text.Editable?) {
            fragment.introduction = s.toString()
            // The counter only shows the count against 300; this watcher does not stop longer
            // input.
            binding.lengthText.text = "${s.toString().length}/300"
            fragment.updateNextButton(s?.length ?: 0)
        }
    }

    private class ShowKeyboardRunnable(
        private val binding: LoginFragmentUploadAboutMeBinding,
        private val fragment: LoginUploadAboutMeFragment
    ) : Runnable {
        override fun run() {
            // Returns null once the fragment has no context, and then no keyboard is shown.
            val imm = fragment.context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
            imm?.showSoftInput(binding.declarationInput, 0)
        }
    }
}
