/*
 * Text prompt dialog on top of BaseDialog. Its builder-style setters only record title, content
 * and button texts plus a click callback in fields, and no view is touched until show().
 * super.show() triggers onCreate on the first show, where initViews hides the content, buttons and
 * close image. applyDialogContent then fills the title, content and buttons from the fields. Each
 * click goes to the ClickCallback and then dismisses the dialog unless dismissOnClick is true.
 * Because applyDialogContent runs on every show, field values are applied again each time.
 */
package com.daltavia.core.uikit.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.view.stateview.StateButton
import app.util7.ScreenUtils as DensityUtils
class CustomTextHintDialog : BaseDialog {
    // 标题
    fun setTitleText(titleText: String, titleTextSize: Float = 0f): CustomTextHintDialog {
        this.titleText = titleText
        this.titleTextSize = titleTextSize
        return this
    }

    // 中间内容
    fun setContentText(contentText: String, content_font_size: Float = 0f): CustomTextHintDialog {
        this.contentText = contentText
        this.contentTextSize = content_font_size
        return this
    }

    fun setPositiveText(positiveText: String): CustomTextHintDialog {
        this.positiveText = positiveText
        return this
    }

    fun setNegativeText(negativeText: String): CustomTextHintDialog {
        this.negativeText = negativeText
        return this
    }

    fun setClickListener(onClickListener: ClickCallback): CustomTextHintDialog {
        clickListener = onClickListener
        return this
    }

    /**
     * May be null; clicks then only dismiss the dialog.
     */
    private var clickListener: ClickCallback? = null
    private var titleText = "" // 标题
    private var titleTextSize = 0f // 标题 字体大小
    private var contentTextSize = 0f // 内容 字体大小
    private var contentText = ""
    /**
     * Default button labels. An empty string keeps whatever text the layout gives the button,
     * because setupButtons writes only non-empty labels.
     */
    private var negativeText = "取消"
    private var positiveText = "确定"
    private var singleButtonText = ""
    private var showCloseImage = false
    private var bottomText = ""
    private var cancelable = true//点击其他地方是否关闭dialog
    private var canceledOnTouchOutside = true // 触摸弹窗外部
    private var dismissOnClick = false//为true时点击后不关闭dialog
    private var gravity = 0 // 内容的gravity，为0时单行内容居中
    private var hideButtons = false // 按钮是否隐藏

    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int {
      return R.layout.uikit_dialog_custom_text_hint
    }

    /**
     * Called from BaseDialog.onCreate after the layout is set, so these views start hidden before
     * applyDialogContent decides which to show. The !! calls require the layout to contain every
     * id.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
        findViewById<StateButton>(R.id.bt_single)!!.visibility = View.GONE
        findViewById<StateButton>(R.id.bt_negative)!!.visibility = View.GONE
        findViewById<StateButton>(R.id.bt_positive)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.closeImg)!!.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setupButtons() {
        if (hideButtons) {
            return
        }
        if (!TextUtils.isEmpty(singleButtonText)) {

            findViewById<StateButton>(R.id.bt_single)!!.let {
                it.text = singleButtonText
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    clickListener?.onPositiveClick(this@CustomTextHintDialog)
                    if (!dismissOnClick) {
                        dismiss()
                    }
                }
            }

        } else {
            val negativeButton = findViewById<StateButton>(R.id.bt_negative)!!
            negativeButton.visibility = View.VISIBLE

            val positiveButton = findViewById<StateButton>(R.id.bt_positive)!!
            positiveButton.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.text = negativeText
            }

            negativeButton.setOnClickListener {
                clickListener?.onNegativeClick(this@CustomTextHintDialog)
                if (!dismissOnClick) {
                    dismiss()
                }
            }
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.text = positiveText
            }
            positiveButton.setOnClickListener {
                clickListener?.onPositiveClick(this@CustomTextHintDialog)
                if (!dismissOnClick) {
                    dismiss()
                }
            }
        }
        // The bottom text reaches the callback only when it is a SimpleClickCallback, since
        // ClickCallback has no bottom-text method. Other callbacks only see the dismiss.
        if (!TextUtils.isEmpty(bottomText)) {
            val textBottom = findViewById<TextView>(R.id.tv_bottom_text)!!
            textBottom.text = bottomText
            textBottom.visibility = View.VISIBLE
            textBottom.setOnClickListener { view ->
                if (clickListener is SimpleClickCallback) {
                    (clickListener as SimpleClickCallback).onBottomTextClick(this@CustomTextHintDialog)
                }
                if (!dismissOnClick) {
                    dismiss()
                }
            }
        }
    }

    /**
     * The title appears only for non-empty text. It is drawn fake-bold only when content text is
     * also set: a title with a body gets a bold heading, while a title alone stays regular.
     */
    fun applyTitle() {
        if (!TextUtils.isEmpty(titleText)) {
            val title = findViewById<TextView>(R.id.tv_title)!!
            title.text = titleText
            title.visibility = View.VISIBLE
            if (titleTextSize > 0) {
                title.textSize = titleTextSize
            }
            if (!TextUtils.isEmpty(contentText)){
                title.paint.isFakeBoldText = true
            }
        }
    }

    fun applyContentLayout() {
        // With the buttons hidden, the root layout gets 36 dp of bottom padding (through dp2px).
        if (hideButtons) {
            findViewById<ConstraintLayout>(R.id.cl_dialog_base)?.apply {
                setPadding(0, 0, 0, DensityUtils.dp2px(36f))
            }
        }
        if (!TextUtils.isEmpty(contentText)) {
            val tvContent = findViewById<TextView>(R.id.tv_content)!!
            tvContent.text = contentText
            if (contentTextSize > 0) {
                tvContent.textSize = contentTextSize
            }
            tvContent.visibility = View.VISIBLE
        }
        // Gravity is set inside post because lineCount is known only after the text is laid out.
        // An explicit gravity wins; otherwise one-line content is centered and longer content
        // keeps the layout's gravity.
        findViewById<TextView>(R.id.tv_content)!!.post {
            if (gravity != 0) {
                findViewById<TextView>(R.id.tv_content)!!.gravity = gravity
            } else if (findViewById<TextView>(R.id.tv_content)!!.lineCount == 1 && gravity == 0) {
                findViewById<TextView>(R.id.tv_content)!!.gravity = Gravity.CENTER
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun applyDialogContent() {
        applyTitle()
        applyContentLayout()
        setupButtons()
        // The close image reports onNegativeClick, the same as the negative button.
        findViewById<ImageView>(R.id.closeImg)!!.visibility = if (showCloseImage) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.closeImg)!!.setOnClickListener {
            clickListener?.onNegativeClick(this@CustomTextHintDialog)
            if (!dismissOnClick) {
                dismiss()
            }
        }
    }

    /**
     * super.show() must come first: it triggers onCreate, whose initViews would otherwise hide
     * what applyDialogContent shows. The cancel flags are pushed only when false, so otherwise the
     * dialog's defaults stay in place.
     */
    override fun show() {
        super.show()
        applyDialogContent()
        if (!cancelable) {
            setCancelable(cancelable)
        }
        if (!canceledOnTouchOutside) {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
    }

    /**
     * Left empty because all content is applied in show().
     */
    override fun initData() {

    }

    interface ClickCallback {
        fun onPositiveClick(customTextHintDialog: CustomTextHintDialog)
        fun onNegativeClick(customTextHintDialog: CustomTextHintDialog)
    }

    /**
     * Open adapter with empty bodies so callers override only what they need. It is also the only
     * callback type that receives bottom-text clicks.
     */
    open class SimpleClickCallback : ClickCallback {

        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {}

        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}

        open fun onBottomTextClick(customTextHintDialog: CustomTextHintDialog) {}
    }
}
