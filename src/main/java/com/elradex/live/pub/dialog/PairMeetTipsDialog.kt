/*
 * Shows an intro dialog for random matching. The match type that newInstance stores in the
 * arguments picks the title, image, tip text and button label, and it also decides what the button
 * does. onCreateView inflates the binding once and then runs background, content and listener
 * setup in that order. Pressing the button passes the needed permissions and a RequestPairMeetBean
 * to the permission requester, and only on success routes to the match room with mode 6 or 7 and
 * dismisses. Any type other than 0 or 1 leaves the layout's own texts and gives a button that does
 * nothing.
 */
package com.elradex.live.pub.dialog

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elradex.live.pub.R
import com.elradex.live.pub.bean.RequestPairMeetBean
import com.elradex.live.pub.databinding.Live1v1DialogPairMeetTipsBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as DensityUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import lib.live.pub.pair.request.PairMeetRequester as MatchPermissionHelper

/**
 *
 * 发起相亲页弹窗：
 * 0表示视频匹配，1表示语音匹配
 */
class PairMeetTipsDialog : BaseDialogFragment() {

    /**
     * Null until the first onCreateView, then kept, so later calls return the same inflated root
     * instead of inflating again.
     */
    private var binding: Live1v1DialogPairMeetTipsBinding? = null

    companion object Factory {

        /**
         * 创建相亲匹配弹窗
         * 0表示视频匹配，1表示语音匹配
         */
        fun newInstance(matchType: Int): PairMeetTipsDialog {
            // The type travels in the arguments Bundle under match_type, which setupContent and
            // the click handler both read back.
            val args = Bundle()
            args.putInt("match_type", matchType)
            val myFragment = PairMeetTipsDialog()
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and setup happen only on the first call; later calls skip initView and return
        // the existing root.
        if (binding == null) {
            binding = Live1v1DialogPairMeetTipsBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Must run after binding is assigned, because each step reads the binding and does nothing
     * while it is null.
     */
    fun initView() {
        // 设置背景效果
        setupBackground()
        // 设置页面内容
        setupContent()
        // 初始化监听事件
        initListener()
    }

    /**
     * 设置背景效果
     */
    fun setupBackground() {
        // 圆角背景
        val drawable = GradientDrawable()
        // Ten dp is converted to pixels by the screen utility and used for every corner.
        val length = 10
        // cornerRadii takes an x and a y radius for each of the four corners, hence eight equal
        // values.
        drawable.cornerRadii = floatArrayOf(
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat(),
            DensityUtils.dp2px(length).toFloat()
        )
        drawable.setColor(Color.parseColor("#F6F6F6"))
        binding?.rootLayout?.background = drawable
    }

    /**
     * 设置页面内容
     * 0表示视频匹配，1表示语音匹配
     */
    fun setupContent() {
        // Returns early if the view has not been inflated.
        val bind = binding ?: return

        // 从参数中获取匹配类型
        val matchType = arguments?.getInt("match_type")

        // getInt returns 0 when the key is missing but arguments exist, so the video texts show by
        // default; with no arguments at all matchType is null and neither branch runs.
        when (matchType) {
            0 -> {
                // 匹配类型为0表示视频匹配
                bind.textTitle.text = "欢迎参加视频约会！"
                bind.imageTipsType.setImageResource(R.drawable.live_1v1_ic_pair_video_tips_small)
                bind.textTips.text = "这里是一个视频交友聊天的地方！快试试匹配或呼叫某个你喜欢的人吧！"
                bind.buttonAction.text = "立即匹配一次"
            }
            1 -> {
                // 匹配类型为1表示语音匹配
                bind.textTitle.text = "欢迎来到声音酒馆"
                bind.imageTipsType.setImageResource(R.drawable.live_1v1_ic_pair_audio_tips_small)
                bind.textTips.text = "这里是语音连麦约会的地方，试试随机匹配或者邀请你喜欢的人约会吧！"
                bind.buttonAction.text = "随机匹配一次"
            }
        }
    }

    /**
     * 初始化监听事件
     */
    fun initListener() {
        binding?.let { bind ->
            // 关闭弹窗
            bind.imageTipsType.setOnClickListener {
                // Tapping the tips image closes the dialog without starting a match.
                dismissAllowingStateLoss()
            }
            // 立即匹配事件
            bind.buttonAction.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // The type is read again at click time, so the action always follows the
                    // current arguments.
                    val matchType = arguments?.getInt("match_type")
                    when (matchType) {
                        0 -> {
                            // 匹配类型为0表示视频匹配
                            context?.let {
                                // Video needs both microphone and camera; the bean carries mode 6,
                                // action 0, no target, source 0 and coinType 6, and the callback's
                                // flag gates the navigation below.
                                MatchPermissionHelper("video_random", "")
                                    .request(
                                        it,
                                        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                                        RequestPairMeetBean(
                                            6,
                                            0,
                                            null,
                                            0, coinType = 6
                                        )
                                    ) { isSuccess ->
                                        if (isSuccess) {
                                            // 跳转到相亲页面
                                            val postcard = Router.build("/live/1v1_match_room")
                                            // Mode 6 here matches the mode in the request bean, so
                                            // the match room opens in the mode that was requested.
                                            postcard.withValue("mode", 6)
                                            postcard.navigate()
                                            // The dialog closes only after a successful request;
                                            // on failure it stays open so the user can try again.
                                            dismissAllowingStateLoss()
                                        }
                                    }
                            }
                        }
                        1 -> {
                            // 匹配类型为1表示语音匹配
                            context?.let {
                                // Voice matching asks only for the microphone and uses mode 7 in
                                // both the bean and the route; otherwise it mirrors the video
                                // branch.
                                MatchPermissionHelper("audio_random", "")
                                    .request(
                                        it,
                                        arrayOf(Manifest.permission.RECORD_AUDIO),
                                        RequestPairMeetBean(
                                            7,
                                            0,
                                            null,
                                            0, coinType = 6
                                        )
                                    ) { isSuccess ->
                                        if (isSuccess) {
                                            // 跳转到相亲页面
                                            val postcard = Router.build("/live/1v1_match_room")
                                            // Must stay equal to the bean's mode 7 above.
                                            postcard.withValue("mode", 7)
                                            postcard.navigate()
                                            dismissAllowingStateLoss()
                                        }
                                    }
                            }
                        }
                    }
                }
            })
        }
    }
}
