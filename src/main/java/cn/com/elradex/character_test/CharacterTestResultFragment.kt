/*
 * Shows the result of a completed test: it reads a CharacterTestResult from its arguments, loads
 * the result image from view_url and colours the status bar by personality type. A looping SVGA
 * button at the bottom posts the close event and advances through the page listener, while back
 * goes to the listener's onBack. initView must read the arguments before setting the colour and
 * image, because both read postAnswerResult.
 */
package cn.com.elradex.character_test

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.character_test.databinding.CharacterTestResultFragmentBinding
import cn.com.elradex.member.bean.CharacterTestResult
import com.daltavia.core.uikit.containers.BaseFragment
import app.image2.ImageLoader
import app.log6.LogUtil
import lib.core.feature.common.event.CharacterTestCloseEvent
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
import module.character.test.common.listener.PageListener

class CharacterTestResultFragment: BaseFragment() {

    companion object {

        /**
         * With a null result no arguments are set, so the page shows the white fallback colour and
         * passes a null URL to the image loader.
         */
        fun create(result: CharacterTestResult?, listener: PageListener?): CharacterTestResultFragment {
            val fragment = CharacterTestResultFragment()

            result?.let {
                val bundle = Bundle()
                bundle.putSerializable("post_answer_result", it)
                fragment.arguments = bundle
            }
            fragment.setPageListener(listener)
            return fragment
        }
    }

    private val tag = this::class.java.simpleName

    /**
     * Kept across view recreation, so onCreateView inflates and calls initView only once.
     */
    private var binding: CharacterTestResultFragmentBinding? = null
    private var postAnswerResult: CharacterTestResult? = null
    private var pageListener: PageListener? = null

    /**
     * Loads whatever view_url the result holds; the test page opens this one only when that URL is
     * non-empty.
     */
    private fun showResultImage() {
        binding?.let {
            it.resultImage?.let { imageView ->
                ImageLoader.load(imageView, postAnswerResult?.view_url)
            }
        }
    }

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
    }

    private fun initListener() {
        binding?.let {
            // The listener is attached only if the layout provides the button view.
            it.resultButtonSvga?.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Closing from here posts the same close event that the ignore button on the
                    // question pages posts.
                    EventBusHelper.post(CharacterTestCloseEvent())
                    AnalyticsUtil.trackClick()
                    pageListener?.onNext()
                }
            })
        }

        setOnBackListener {
            pageListener?.onBack()
        }
    }

    private fun initView() {
        arguments?.let {
            postAnswerResult = it.getSerializable("post_answer_result") as? CharacterTestResult
        }

        LogUtil.d(tag, "initView ::\nmPostAnswerResult = $postAnswerResult")

        // getResultColor always returns a hex string, so parseColor gets a valid colour even
        // without a result.
        setStatusColor(Color.parseColor(getResultColor()))
        showResultImage()
        playBottomButtonSvga()

        initListener()
    }

    /**
     * 生命周期回调 - onCreate()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 生命周期回调 - onCreateView()
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The first creation inflates the view and runs initView; any later one reuses the kept
        // root.
        if (binding == null) {
            binding = CharacterTestResultFragmentBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    /**
     * 生命周期回调 - onResume()
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Example: a result of type ENF turns the status bar "#bcea50"; a null result or an unlisted
     * type gives white.
     */
    private fun getResultColor(): String {
        return when (postAnswerResult?.type) {
            CharacterTestResult.PersonalityType.INT -> "#f7e04d"
            CharacterTestResult.PersonalityType.ENT -> "#ff9760"
            CharacterTestResult.PersonalityType.INF -> "#52cdf0"
            CharacterTestResult.PersonalityType.ENF -> "#bcea50"
            CharacterTestResult.PersonalityType.ISJ -> "#73a5fd"
            CharacterTestResult.PersonalityType.ESJ -> "#eaabf9"
            CharacterTestResult.PersonalityType.ISP -> "#ff91d0"
            CharacterTestResult.PersonalityType.ESP -> "#fd7070"
            else -> "#FFFFFF"
        }
    }

    /**
     * Same setmLoops(0) setting that the looping animation uses on the question pages.
     */
    private fun playBottomButtonSvga() {
        binding?.let {
            it.resultButtonSvga?.run {
                showEffect("character_test_result_bottom_button.svga")
                setmLoops(0)
            }
        }
    }
}
