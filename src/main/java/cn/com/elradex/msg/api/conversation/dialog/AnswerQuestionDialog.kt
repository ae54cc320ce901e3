/*
 * Shows a non-cancellable bottom sheet where the user answers the question in a message bean read
 * from the arguments. onCreateView inflates the binding once, reads the bean, builds the view and
 * listeners, then asks essayRepo for an earlier answer to prefill. The clear, submit and watcher
 * helpers share this dialog's binding, maxLength, messageBean and essayRepo.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.msg.api.bean.QuestionBean
import cn.com.elradex.msg.api.databinding.MsgLayoutAnswerQuestionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.msg.common.module.base.data.repo.EssayRepo
import app.util.StringUtils
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.image2.ImageLoader
import lib.shared.core.common.event.DialogActionEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.router.config.Router
class AnswerQuestionDialog : BaseBottomDialogFragment() {

    var binding: MsgLayoutAnswerQuestionBinding? = null
    var messageBean: MsgBeanImpl? = null
    /**
     * Character limit shared by the watcher, which cuts longer text down to it, and by the
     * counters.
     */
    val maxLength = 150
    /**
     * SubmitClickListener sends the answer through this same instance.
     */
    val essayRepo: EssayRepo = EssayRepo()

    /**
     * 初始化监听器
     */
    fun initListener() {

        // 清空文本
        binding?.imageAnswerClear?.setOnClickListener(ClearClickListener(binding!!, this))

        // 提交
        binding?.buttonAnswer?.setOnClickListener(SubmitClickListener(binding!!, this))

        // 输入动态监听
        binding?.editTextAnswer?.addTextChangedListener(AnswerTextWatcher(binding!!, this))

        // 监听返回键
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                // The sheet is closed by hand here because setCancelable(false) in initView stops
                // the default back handling.
                dismiss()
                EventBusHelper.post(DialogActionEvent("onBack"))
            }
            false
        }
    }

    fun initView() {
        applyRoundedBackground()
        // 禁止点击返回键和外部弹窗消失
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // 加载头像
        ImageLoader.load(binding?.imageAvatar, messageBean?.data?.member?.avatar_url, isCircle = true)

        // The watcher is attached here, before loadQuestion runs, so a prefilled answer also
        // updates the button and counter.
        initListener()
        // 加载问题描述
        binding?.textRequest?.text = messageBean?.essayQeustion?.content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup runs once; a recreated view gets the same root back without repeating it.
        if (binding == null) {
            binding = MsgLayoutAnswerQuestionBinding.inflate(inflater, container, false)
            Router.register(this)
            // This is null if the argument is missing or is not a MsgBeanImpl, and every read of
            // messageBean is null-safe.
            messageBean = arguments?.getSerializable("essay_msg") as? MsgBeanImpl
            initView()
            loadQuestion()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val parentView: View? = view?.parent as? View
        parentView?.let {
            try {
                val behaviour = BottomSheetBehavior.from(it)
                // If no BottomSheetBehavior is found, the error is caught and the default peek
                // height stays.
                behaviour.setPeekHeight(ScreenMetrics.getPeekHeight())
            } catch (error: Throwable) {
            }
        }
    }

    fun loadQuestion() {
        // 加载之前的回答
        essayRepo.getQuestion(messageBean?.essayQeustion?.id) { isSuccess: Boolean, essayBean: QuestionBean? ->
            if (isSuccess == true) {
                // Only a successful call with a non-empty earlier answer changes the field.
                if (!StringUtils.isEmpty(essayBean?.desc)) {
                    binding?.editTextAnswer?.setText(essayBean?.desc)
                    binding?.editTextAnswer?.setSelection(essayBean?.desc?.length ?: 0)
                }
            }
        }
    }

    fun applyRoundedBackground() {
        // 创建一个单独的Drawable实例
        val drawable = GradientDrawable().apply {
            // There is an x and y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left, so the top corners round by 30dp and the bottom ones stay
            // square.
            cornerRadii = floatArrayOf(
                /* topLeftX= */
                DensityUtils.dpToPx(30).toFloat(),
                /* topLeftY= */
                DensityUtils.dpToPx(30).toFloat(),
                /* topRightX= */
                DensityUtils.dpToPx(30).toFloat(),
                /* topRightY= */
                DensityUtils.dpToPx(30).toFloat(),

                /* bottomRightX= */
                0f,
                /* bottomRightY= */
                0f,
                /* bottomLeftX= */
                0f,
                /* bottomLeftY= */
                0f
            )
            // 设置背景色
            setColor(Color.parseColor("#F6F6F6"))
        }

        // 将自定义Drawable应用到您的layout上
        binding?.layoutRoot?.background = drawable
    }
}
