/*
 * Runs one question page of an eight-page picture quiz: the page plays an entry SVGA animation
 * with looping music, and when that animation finishes it loops a second SVGA whose four tappable
 * image areas stand for answers A to D. The current page number and the answers collected so far
 * travel in an AnswerSelectedBean passed through the fragment arguments. A tap records that page's
 * letter, advances the bean's page and opens a new instance of this fragment for the next page.
 * After page eight the tap instead hands the answers map to the presenter, and
 * onCharacterTestResult opens the result page once the result reports completion. Pause and resume
 * hold and restart the looping animation and the music through the isPausedEffect flag, and
 * initView runs only on the first inflate because the binding is kept.
 */
package cn.com.elradex.character_test

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.character_test.bean.AnswerSelectedBean
import cn.com.elradex.character_test.bean.CharacterTestRequestBody
import cn.com.elradex.character_test.databinding.CharacterTestFragmentBinding
import cn.com.elradex.member.bean.CharacterTestResult
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.log6.LogUtil
import app.util.StringUtils
import lib.core.feature.common.event.CharacterTestCloseEvent
import lib.core.feature.common.event.CharacterTestFinishEvent
import app.event.bus.EventBusProxy as EventBusHelper
import base.kit.common.core.util.NoAuthConfigHelper as AuthConfigManager
import lib.core.feature.common.manager.MusicManager
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
import module.character.test.common.listener.PageListener
import module.character.test.mvp.contract.CharacterTestPresenter
import module.character.test.mvp.contract.CharacterTestView
import module.character.test.mvp.presenter.CharacterTestPresenterImpl
import module.character.test.mvp.repository.CharacterTestRepository

/**
 * Implements CharacterTestView and passes itself to the presenter as its view, so the presenter
 * can report back through showLoading and onCharacterTestResult.
 */
class CharacterTestFragment: BaseFragment(), CharacterTestView {

    companion object {

        /**
         * With a null bean no arguments are set, so initView falls back to page 1; the listener is
         * stored in a field rather than in the bundle.
         */
        fun create(bean: AnswerSelectedBean? = null, listener: PageListener? = null): CharacterTestFragment {
            val fragment = CharacterTestFragment()

            bean?.let {
                val bundle = Bundle()
                bundle.putSerializable("answer_selected_bean", it)
                fragment.arguments = bundle
            }
            fragment.setPageListener(listener)
            return fragment
        }
    }

    /**
     * Class simple name, used only as the log tag.
     */
    private val tag = this::class.java.simpleName

    /**
     * Not cleared in onDestroyView, so a later onCreateView returns the same root and skips
     * initView.
     */
    private var binding: CharacterTestFragmentBinding? = null
    private var answerSelectedBean: AnswerSelectedBean? = null
    /**
     * Set only by pauseEffect, and only when a binding exists; resumeRepeatEffect acts only while
     * it is true and then clears it.
     */
    private var isPausedEffect = false
    private var pageListener: PageListener? = null
    private var noAuthConfig: NoAuthConfig? = null

    // Presenters
    private val presenter: CharacterTestPresenter = CharacterTestPresenterImpl(this, CharacterTestRepository())

    /**
     * One-based page number, set in initView from the bean; every asset getter below keys on it.
     */
    private var page = 1
    /**
     * A tapped area's position in getImageNames picks the letter here, e.g. position 2 gives "C".
     */
    private val answerCodes = arrayListOf("A", "B", "C", "D")
    private val totalPages = 8

    /**
     * Click-area names inside the repeat SVGA; their order, not their text, decides which answer
     * letter a tap maps to. Any page outside 2 to 8 uses the page-one set.
     */
    private fun getImageNames(): ArrayList<String> {
        return when (page) {
            2 -> arrayListOf("img_387", "img_388", "img_389", "img_390")
            3 -> arrayListOf("img_554", "img_555", "img_556", "img_557")
            4 -> arrayListOf("img_839", "img_840", "img_841", "img_842")
            5 -> arrayListOf("img_980", "img_981", "img_982", "img_983")
            6 -> arrayListOf("img_1134", "img_1135", "img_1136", "img_1137")
            7 -> arrayListOf("img_1247", "img_1248", "img_1249", "img_1250")
            8 -> arrayListOf("img_1408", "img_1410", "img_1412", "img_1414")
            else -> arrayListOf("img_59", "img_62", "img_60", "img_61")
        }
    }

    /**
     * Drawables paired by position with getImageNames and passed together to playWithClickAreas,
     * so both lists must keep the same order and length.
     */
    private fun getImageResIds(): IntArray {
        return when (page) {
            2 -> intArrayOf(
                R.drawable.character_test_img_question_two_a,
                R.drawable.character_test_img_question_two_b,
                R.drawable.character_test_img_question_two_c,
                R.drawable.character_test_img_question_two_d)

            3 -> intArrayOf(
                R.drawable.character_test_img_question_three_a,
                R.drawable.character_test_img_question_three_b,
                R.drawable.character_test_img_question_three_c,
                R.drawable.character_test_img_question_three_d)

            4 -> intArrayOf(
                R.drawable.character_test_img_question_four_a,
                R.drawable.character_test_img_question_four_b,
                R.drawable.character_test_img_question_four_c,
                R.drawable.character_test_img_question_four_d)

            5 -> intArrayOf(
                R.drawable.character_test_img_question_five_a,
                R.drawable.character_test_img_question_five_b,
                R.drawable.character_test_img_question_five_c,
                R.drawable.character_test_img_question_five_d)

            6 -> intArrayOf(
                R.drawable.character_test_img_question_six_a,
                R.drawable.character_test_img_question_six_b,
                R.drawable.character_test_img_question_six_c,
                R.drawable.character_test_img_question_six_d)

            7 -> intArrayOf(
                R.drawable.character_test_img_question_seven_a,
                R.drawable.character_test_img_question_seven_b,
                R.drawable.character_test_img_question_seven_c,
                R.drawable.character_test_img_question_seven_d)

            8 -> intArrayOf(
                R.drawable.character_test_img_question_eight_a,
                R.drawable.character_test_img_question_eight_b,
                R.drawable.character_test_img_question_eight_c,
                R.drawable.character_test_img_question_eight_d)

            else -> intArrayOf(
                R.drawable.character_test_img_question_one_a,
                R.drawable.character_test_img_question_one_b,
                R.drawable.character_test_img_question_one_c,
                R.drawable.character_test_img_question_one_d)
        }
    }

    /**
     * Entry animation asset for the current page; unmatched pages fall back to the page-one file.
     */
    private fun getEnterSvgaName(): String {
        return when (page) {
            2 -> "character_test_enter_two.svga"
            3 -> "character_test_enter_three.svga"
            4 -> "character_test_enter_four.svga"
            5 -> "character_test_enter_five.svga"
            6 -> "character_test_enter_six.svga"
            7 -> "character_test_enter_seven.svga"
            8 -> "character_test_enter_eight.svga"
            else -> "character_test_enter_one.svga"
        }
    }

    /**
     * Looping music for the current page, played from playEnterEffect; unmatched pages get the
     * page-one track.
     */
    private fun getMusicName(): String {
        return when (page) {
            2 -> "character_test_music_two.mp3"
            3 -> "character_test_music_three.mp3"
            4 -> "character_test_music_four.mp3"
            5 -> "character_test_music_five.mp3"
            6 -> "character_test_music_six.mp3"
            7 -> "character_test_music_seven.mp3"
            8 -> "character_test_music_eight.mp3"
            else -> "character_test_music_one.mp3"
        }
    }

    /**
     * Repeating, tappable animation asset for the current page, with the same page-one fallback.
     */
    private fun getRepeatSvgaName(): String {
        return when (page) {
            2 -> "character_test_repeat_two.svga"
            3 -> "character_test_repeat_three.svga"
            4 -> "character_test_repeat_four.svga"
            5 -> "character_test_repeat_five.svga"
            6 -> "character_test_repeat_six.svga"
            7 -> "character_test_repeat_seven.svga"
            8 -> "character_test_repeat_eight.svga"
            else -> "character_test_repeat_one.svga"
        }
    }

    /**
     * 处理点击SVGA的点击区域的结果回调
     */
    private fun handleClickAreaResult(result: String?, list: ArrayList<String>?) {
        // Null, empty or unknown area names are ignored, so stray taps never record an answer.
        if (!StringUtils.isEmpty(result) && list != null && list.contains(result)) {
            val index = list.indexOf(result)
            // 可点击区域总数数量的A、B、C、D对应字母
            val answerCode = if (index >= 0 && answerCodes.size > index) {
                answerCodes[index]
            } else {
                return
            }

            LogUtil.d(tag, "handleClickAreaResult :: answerCode = $answerCode")

            // The first page is usually created without a bean, so one is made on the first
            // answer.
            if (answerSelectedBean == null) {
                answerSelectedBean = AnswerSelectedBean()
            }
            // Example: answering "C" on page 3 stores answersMap["3"] = "C" and sets bean.page to
            // 4, so the fragment created next opens on page 4.
            val nextPage = page + 1

            answerSelectedBean?.page = nextPage
            answerSelectedBean?.answersMap?.put("$page", answerCode)

            // On page 8 nextPage is 9, so the whole map is submitted and no further page is
            // created.
            if (nextPage > totalPages) {
                presenter.submit(CharacterTestRequestBody(answerSelectedBean?.answersMap))
            } else {
                // 跳转到下一页
                AnalyticsUtil.navigateTo(create(answerSelectedBean, pageListener), false)
            }
        }
    }

    /**
     * 显示或隐藏忽略按钮
     */
    private fun updateIgnoreButton() {
        // The ignore button shows only when character_switch is 1; a missing config hides it.
        binding?.characterTestIgnoreBt?.visibility = if (noAuthConfig?.character_switch == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Once the entry animation finishes, the SVGACallback installed in initListener starts
     * playRepeatEffect.
     */
    private fun playEnterEffect() {
        binding?.let {
            it.characterTestEnterSvga.setmClearsAfterStop(false)
            it.characterTestEnterSvga.showEffect(getEnterSvgaName())

            MusicManager.player.play(getSafeContext(), getMusicName(), true, true)
        }
    }

    private fun playRepeatEffect() {
        binding?.let {
            val imageNames = getImageNames()
            val imageResIds = getImageResIds()
            it.repeatSvga.setmLoops(0)
            // imageNames is captured here so that taps are matched against the same list that was
            // passed with the drawables.
            it.repeatSvga.playWithClickAreas(getRepeatSvgaName(), imageNames, imageResIds,
                object : UiKitSVGAImageView.SvgaCallback {
                    // When the looping animation reports its end, the entry animation is stopped
                    // and its view hidden.
                    override fun onEnd(view: UiKitSVGAImageView) {
                        it.characterTestEnterSvga.stopEffect()
                        it.characterTestEnterSvga.visibility = View.GONE
                    }

                    override fun onClickArea(result: String?) {
                        handleClickAreaResult(result, imageNames)
                    }

                    override fun onError() {

                    }
                })
        }
    }

    private fun updateTitle() {
        binding?.let {
            // Shown as the current page plus a total suffix, e.g. "3" and " / 8".
            it.characterTestTitleTv.text = "$page"
            it.characterTestTitleTv2.text = " / $totalPages"
        }
    }

    /**
     * Only the looping animation and the music are paused; the entry animation keeps its state.
     */
    private fun pauseEffect() {
        binding?.let {
            it.repeatSvga.pauseAnimation()
            MusicManager.player.pause()
            isPausedEffect = true
        }
    }

    private fun resumeRepeatEffect() {
        if (isPausedEffect) {
            binding?.let {
                // Falls back to frame 0 if the drawable is not an SVGADrawable.
                val currFrame = (it.repeatSvga.drawable as? SVGADrawable)?.currentFrame ?: 0
                LogUtil.d(tag, "resumeRepeatEffect :: currFrame = $currFrame")
                // Restarts from the frame reached before the pause instead of from the start.
                it.repeatSvga.stepToFrame(currFrame, true)
                MusicManager.player.resume()
            }
        }

        // Cleared unconditionally, so the first onResume after creation, with no prior pause, does
        // nothing.
        isPausedEffect = false
    }

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
    }

    /**
     * 停止所有的动画效果
     */
    private fun stopEffects() {
        binding?.let {
            it.characterTestEnterSvga.stopEffect()
            it.repeatSvga.stopEffect()
        }
    }

    /**
     * State 0 shows the loading view; any other value hides it.
     */
    override fun showLoading(state: Int) {
        binding?.let {
            it.loadingView?.run {
                if (state == 0) {
                    show()
                } else {
                    hide()
                }
            }
        }
    }

    private fun initListener() {
        binding?.let {
            it.characterTestEnterSvga.callback = object : SVGACallback {
                override fun onStep(frame: Int, percentage: Double) {
                }

                override fun onPause() {
                }

                override fun onFinished() {
                    playRepeatEffect()
                }

                override fun onRepeat() {
                }
            }

            // Skipping submits whatever answers exist so far, which may be none, then stops the
            // animations and music, posts the close event and moves on through the listener.
            it.characterTestIgnoreBt.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    presenter.submit(CharacterTestRequestBody(answerSelectedBean?.answersMap))
                    stopEffects()
                    MusicManager.player.stop()
                    EventBusHelper.post(CharacterTestCloseEvent())
                    AnalyticsUtil.trackClick()
                    pageListener?.onNext()
                }
            })

            // Back is delegated entirely to the page listener.
            setOnBackListener { pageListener?.onBack() }
        }
    }

    private fun initView() {
        // Reads the bean before setting the page, since every step after it depends on page.
        setStatusColor(Color.parseColor("#36CFBA"))

        arguments?.let {
            answerSelectedBean = it.getSerializable("answer_selected_bean") as? AnswerSelectedBean
        }

        LogUtil.d(tag, "initView ::\nmAnswerSelectedBean = $answerSelectedBean")

        // 设置当前页码
        page = answerSelectedBean?.page ?: 1
        // updateTitle and playEnterEffect read page, so it must already be set from the bean.
        updateTitle()
        updateIgnoreButton()
        playEnterEffect()

        initListener()
    }

    /**
     * 生命周期回调 - onCreate()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.d(tag, "================= :: onCreate :: =================")
    }

    /**
     * 生命周期回调 - onCreateView()
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Refreshed on every onCreateView, but updateIgnoreButton runs only on the first inflate,
        // through initView.
        noAuthConfig = AuthConfigManager.getNoAuthConfig()

        if (binding == null) {
            binding = CharacterTestFragmentBinding.inflate(inflater, container, false)
            initView()
        }

        LogUtil.d(tag, "onCreateView :: page =======> $page")
        return binding?.root
    }

    /**
     * 生命周期回调 - onDestroyView()
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LogUtil.d(tag, "onDestroyView :: page =======> $page")
        // Stops both animations whenever the view goes away.
        stopEffects()

        // Music keeps playing through earlier pages, and the next page's playEnterEffect starts
        // its own track; only the last page stops it.
        if (page >= totalPages) {
            MusicManager.player.stop()
        }
    }

    /**
     * 生命周期回调 - onPause()
     */
    override fun onPause() {
        super.onPause()

        LogUtil.d(tag, "onPause :: page =======> $page")
        // Pausing here lets onResume continue the looping animation and music from where they
        // stopped.
        pauseEffect()
    }

    /**
     * 生命周期回调 - onResume()
     */
    override fun onResume() {
        super.onResume()

        LogUtil.d(tag, "onResume :: page =======> $page, mIsPausedEffect = $isPausedEffect")
        // Acts only if onPause actually paused the effects.
        resumeRepeatEffect()
    }

    override fun onCharacterTestResult(result: CharacterTestResult?) {
        result?.let {
            // Moves to the result page only for a finished result with a non-empty image URL; any
            // other result leaves this page as it is.
            if (it.finished == 1 && !TextUtils.isEmpty(it.view_url)) {
                EventBusHelper.post(CharacterTestFinishEvent())
                AnalyticsUtil.navigateTo(CharacterTestResultFragment.create(it, this.pageListener), false)
            }
        }
    }
}
