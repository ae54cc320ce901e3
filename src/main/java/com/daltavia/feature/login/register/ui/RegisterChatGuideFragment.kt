/*
 * Full-screen dialog that shows the registration chat guide and acts as the RegChatView for
 * RegChatPresenterImpl. onCreate creates the presenter and sets the style, onCreateView inflates
 * the binding once and wires the click listeners, and onViewCreated asks the presenter to fill the
 * view and announces that the guide was shown. Each of the three chat buttons logs an analytics
 * event, posts ClickChatEvent(true) and lets the presenter route, while the sixth text view only
 * posts ClickChatEvent() and closes. The presenter calls back to pick the button layout, avatar,
 * greeting and animations.
 */
package com.daltavia.feature.login.register.ui

import analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.feature.login.register.R
import com.cydanix.feature.login.register.databinding.RegisterChatGuideFragmentBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.login.register.RegChatBean
import app.event2.ClickChatEvent
import eventbus.RegisterChatGuideShowedEvent as ChatGuideShownEvent
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import java.io.File
import app.log6.LogFacade
import app.analytics3.AnalyticsSdk
import app.task3.Threads
import analytics.event2.AnalyticsEvent

private const val TAG = "RegisterChatGuideFragment"
class RegisterChatGuideFragment : BaseDialogFragment(), RegChatView {
    /**
     * Kept across view recreation: nothing in this class clears it, so onCreateView reuses the
     * first inflated layout.
     */
    private var binding: RegisterChatGuideFragmentBinding? = null
    private var presenter: RegChatPresenter? = null
    private var bean: RegChatBean? = null

    companion object {
        /** 创建实例 */
        fun newInstance(): RegisterChatGuideFragment {
            return RegisterChatGuideFragment()
        }
    }

    /**
     * Shared by all three buttons, whichever of them showAbTestUi made visible.
     */
    private fun gotoRoom() {
        val event = AnalyticsEvent("login_register_click")
                .put("\$title", "last_step")
                .put("\$element_content", "go_chat")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
        EventBusProxy.post(ClickChatEvent(true))
        presenter?.startChat()
    }

    private fun initData() {
        presenter?.showInitialView()
        // Posted right after the presenter is asked to fill the view; the chat data may arrive
        // later through the repository callback.
        EventBusProxy.post(ChatGuideShownEvent())
    }

    private fun initView() {
        // Runs only on the first inflate, so listeners are attached once per binding.
        binding?.let { binding ->
            binding.thirdButton.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    gotoRoom()
                }
            })
            binding.secondButton.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    gotoRoom()
                }
            })
            binding.firstButton.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    gotoRoom()
                }
            })
            binding.sixthTextView.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    EventBusProxy.post(ClickChatEvent())
                    closePage()
                }
            })
        }
    }

    override fun showAvatar(avatar: String?) {
        binding?.let { dataBinding ->
            Threads.runOnMainDelayed {
                ImageLoader.loadUrl(dataBinding.topIconTwo, avatar, isCircle = true)
            }
        }
    }

    override fun closePage() {
        // Dismissal is deferred and skipped when context is null, meaning the fragment is
        // detached; dismissAllowingStateLoss avoids failing if the state was already saved.
        Threads.runOnMainDelayed {
            context?.let {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun showHiInfo(msg: String) {
        binding?.fifthTextView?.text = msg
    }

    /**
     * 显示 AB 测试界面
     *
     * @param version 为 1 时才按 channelFrom 切换布局
     * @param channelFrom 内容来源: 1、2 各显示一组按钮，其他显示默认布局
     */
    override fun showAbTestUi(version: Int?, channelFrom: Int?) {
        LogFacade.info(TAG, "showAbTestUi -> version = $version, channelFrom = $channelFrom")
        // Only version 1 lets channelFrom choose a layout. For example, version 1 with channelFrom
        // 2 shows firstButton, firstTextView and secondTextView, while version 2 with channelFrom
        // 1 falls to the default guideFrame and thirdButton.
        val channelFrom_ = when (version) {
            1 -> channelFrom
            else -> null
        }

        binding?.run {
            when (channelFrom_) {
                1 -> {
                    guideFrame.visibility = View.GONE
                    thirdButton.visibility = View.GONE
                    fourthTextView.visibility = View.VISIBLE
                    thirdTextView.visibility = View.VISIBLE
                    secondButton.visibility = View.VISIBLE
                    secondTextView.visibility = View.GONE
                    firstTextView.visibility = View.GONE
                    firstButton.visibility = View.GONE
                }

                2 -> {
                    guideFrame.visibility = View.GONE
                    thirdButton.visibility = View.GONE
                    fourthTextView.visibility = View.GONE
                    thirdTextView.visibility = View.GONE
                    secondButton.visibility = View.GONE
                    secondTextView.visibility = View.VISIBLE
                    firstTextView.visibility = View.VISIBLE
                    firstButton.visibility = View.VISIBLE
                }
                else -> {
                    guideFrame.visibility = View.VISIBLE
                    thirdButton.visibility = View.VISIBLE
                    fourthTextView.visibility = View.GONE
                    thirdTextView.visibility = View.GONE
                    secondButton.visibility = View.GONE
                    secondTextView.visibility = View.GONE
                    firstTextView.visibility = View.GONE
                    firstButton.visibility = View.GONE
                }
            }
        }
    }

    override fun showHeartAndOtherView(isMale: Boolean) {
        binding?.run {
            svgAnimationOne.setmLoops(-1)
            svgAnimationOne.showEffect("reg_chat_guide_heart.svga")
            svgAnimationTwo.setmLoops(-1)
            // The second animation shows the other gender, so a male member sees the female
            // effect.
            if (isMale){
                svgAnimationTwo.showEffect("reg_chat_guide_female.svga")
            } else {
                svgAnimationTwo.showEffect("reg_chat_guide_male.svga")
            }
        }
    }

    override fun showLocalAvatar(path: File) {
        binding?.let { dataBinding ->
            Threads.runOnMainDelayed {
                ImageLoader.loadFile(dataBinding.topIconTwo, path, circle = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists so that initData and onResume can use it.
        presenter = RegChatPresenterImpl(this)
        // setStyle has to run before the dialog is created, which is why it is called from
        // onCreate.
        setImmer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = RegisterChatGuideFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point the dialog and its window exist, so the bar flags and colors can be
        // applied.
        applyTransparentBars()
        initData()
    }

    override fun onResume() {
        super.onResume()
        presenter?.let {
            // Replays the heart and gender animations each time the dialog resumes, on top of the
            // first run triggered by showInitialView.
            showHeartAndOtherView(it.isMale())
        }
    }

    private fun setImmer() {
        setStyle(STYLE_NORMAL, R.style.reg_style_tt_no_title)
    }

    private fun applyTransparentBars() {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.navigationBarColor = Color.TRANSPARENT
        // 设置透明状态栏
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }
}
