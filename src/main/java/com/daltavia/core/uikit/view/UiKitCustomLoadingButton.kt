/*
 * Builds a loading button by inflating its layout into this RelativeLayout and styling it from
 * uikit_CustomLoadingButton attributes during construction. The loadButtonDefaultTheme attribute
 * picks the style. Value 1 applies a fixed stroke background and a reject label, 2 leaves the
 * inflated layout as it is, and any other value applies the background, text, size and colour
 * attributes. The icon drawable, size, margin and visibility attributes are applied after that for
 * every theme. Afterwards, callers reach the views through binding or change the label and loading
 * indicator with the chainable setters.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitViewCustomLoadingButtonBinding

import app.resources3.LogHolder
/**
 * 基于 相对布局的 自定义加载按钮控件
 *
 */
class UiKitCustomLoadingButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Set by initAttributes, which runs from init, so it is non-null once construction finishes;
     * all access still goes through safe calls.
     */
    var binding: UikitViewCustomLoadingButtonBinding? = null
    private val simpleClassName = UiKitCustomLoadingButton::class.java.simpleName

    init {
        initAttributes(attrs, 0)
    }

    /**
     * Each call inflates another copy of the layout into this view and points binding at the new
     * copy; init calls it once with defStyleAttr 0, and no default style resource is passed.
     */
    fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        binding = UikitViewCustomLoadingButtonBinding.bind(
            inflate(context, R.layout.uikit_view_custom_loading_button, this))
        // All attribute reads happen inside this apply block, which ends with recycle, because the
        // TypedArray must not be read after it is recycled.
        context.obtainStyledAttributes(attrs, R.styleable.uikit_CustomLoadingButton, defStyleAttr, 0).apply {
            // 默认 loading 按钮样式 : 0 是自定义样式, 1 是拒绝按钮样式, 2 是不处理直接使用下方的属性进行处理
            val loadButtonDefaultTheme = getInt(R.styleable.uikit_CustomLoadingButton_uikit_loadButtonDefaultTheme, 0)
            LogHolder.get().i(simpleClassName, "init :: defaultTheme = $loadButtonDefaultTheme")
            when (loadButtonDefaultTheme) {
                1 -> {
                    // 拒绝按钮样式，配置数值
                    binding?.root?.setBackgroundResource(R.drawable.uikit_selector_radius_custom_loading_stroke)
                    binding?.loadingLayout?.setBackgroundResource(R.drawable.uikit_selector_radius_custom_loading_stroke)

                    binding?.buttonText?.text = "拒绝"
                    binding?.buttonText?.setTextColor(ContextCompat.getColor(context, R.color.uikit_button_normal_color))
                }
                // Theme 2 applies no styling here, though the icon attributes below still apply.
                2 -> { }
                else -> {
                    // 其他按钮均按照自定义属性进行赋值
                    // 按钮背景
                    val buttonBackgroundDrawable = getDrawable(R.styleable.uikit_CustomLoadingButton_loadButtonBackground)
                    buttonBackgroundDrawable?.let { background ->
                        binding?.root?.background = background
                    }
                    // The loading container reads the same loadButtonBackground attribute as the
                    // button root, so both show that background.
                    val loadingBackgroundDrawable = getDrawable(R.styleable.uikit_CustomLoadingButton_loadButtonBackground)
                    loadingBackgroundDrawable?.let { background ->
                        binding?.loadingLayout?.background = background
                    }

                    // 按钮文字
                    val buttonText = getString(R.styleable.uikit_CustomLoadingButton_loadButtonText)
                    // A missing loadButtonText yields null, which clears any text set in the
                    // inflated layout.
                    binding?.buttonText?.text = buttonText
                    val buttonTextDefaultSize = this@UiKitCustomLoadingButton.resources.getDimensionPixelSize(R.dimen.uikit_text_size_28)
                    // The size is resolved in pixels, with the uikit_text_size_28 dimension in
                    // pixels as the default, and is applied with COMPLEX_UNIT_PX so it is not
                    // scaled a second time.
                    val buttonTextSize = getDimension(R.styleable.uikit_CustomLoadingButton_loadButtonTextSize, buttonTextDefaultSize.toFloat())
                    binding?.buttonText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)

                    // 按钮文字颜色
                    val buttonTextColor = ContextCompat.getColor(context, R.color.uikit_text_gray_color)
                    // Falls back to uikit_text_gray_color when loadButtonTextColor is not set.
                    val buttonCustomTextColor = getColor(R.styleable.uikit_CustomLoadingButton_loadButtonTextColor, buttonTextColor)
                    binding?.buttonText?.setTextColor(buttonCustomTextColor)
                    LogHolder.get().i(simpleClassName, "init :: buttonBackgroundDrawable = $buttonBackgroundDrawable" +
                            ", loadingBackgroundDrawable = $loadingBackgroundDrawable, buttonText = $buttonText," +
                            " buttonTextDefaultSize = $buttonTextDefaultSize, buttonTextColor = $buttonCustomTextColor")
                }
            }

            // 按钮图标
            val loadButtonIcon = getDrawable(R.styleable.uikit_CustomLoadingButton_loadButtonIcon)
            loadButtonIcon?.let { drawable ->
                binding?.buttonIcon?.setImageDrawable(drawable)
            }
            val loadButtonIconWidth = getDimension(R.styleable.uikit_CustomLoadingButton_loadButtonIconWidth, 0f)
            val loadButtonIconHeight = getDimension(R.styleable.uikit_CustomLoadingButton_loadButtonIconHeight, 0f)
            // Both dimensions must be positive; setting only one leaves the icon's size from the
            // layout unchanged. The existing params object is edited in place.
            if (loadButtonIconWidth > 0 && loadButtonIconHeight > 0) {
                binding?.buttonIcon?.layoutParams?.width = loadButtonIconWidth.toInt()
                binding?.buttonIcon?.layoutParams?.height = loadButtonIconHeight.toInt()
            }

            // 按钮图标的右边距
            val loadButtonIconMargin = getDimension(R.styleable.uikit_CustomLoadingButton_loadButtonIconMargin, 0f)
            if (loadButtonIconMargin > 0) {
                // The cast requires the icon to carry LinearLayout params in the inflated layout;
                // any other params type, or a null binding, throws here.
                val layoutParams = binding?.buttonIcon?.layoutParams as LinearLayout.LayoutParams
                layoutParams.rightMargin = (loadButtonIconMargin.toInt())
                binding?.buttonIcon?.layoutParams = layoutParams
            }

            // 按钮图标的可见性，大于 0 时显示图标
            val loadButtonIconVisibility = getInt(R.styleable.uikit_CustomLoadingButton_loadButtonIconVisibility, View.VISIBLE)
            // The default View.VISIBLE is 0, so without a positive attribute value the icon keeps
            // the visibility from the inflated layout; this code only ever makes it visible.
            if (loadButtonIconVisibility > 0) {
                binding?.buttonIcon?.visibility = View.VISIBLE
            }
            LogHolder.get().i(simpleClassName, "init :: loadButtonIcon = $loadButtonIcon, loadButtonIconWidth = $loadButtonIconWidth" +
                    ", loadButtonIconHeight = $loadButtonIconHeight, loadButtonIconMargin = $loadButtonIconMargin," +
                    " loadButtonIconVisibility = $loadButtonIconVisibility")

            recycle()
        }
    }

    /**
     * 获取 文字控件
     */
    fun getTextView() : TextView? {
        // Returns the label view held by binding, which is null only if binding was never set.
        return binding?.buttonText
    }

    /**
     * 设置按钮文字
     *
     * @param buttonText 所需展示的按钮文字
     */
    fun setButtonText(buttonText: String): UiKitCustomLoadingButton {
        binding?.buttonText?.text = buttonText
        return this
    }

    /**
     * 设置 加载 loading 的可见性
     *
     * @param visibility 可见性
     */
    fun setLoadingVisibility(visibility: Int): UiKitCustomLoadingButton {
        // The loading indicator and its container always take the same visibility, so one call
        // shows or hides both; the method returns this for chaining.
        binding?.loading?.visibility = visibility
        binding?.loadingLayout?.visibility = visibility
        return this
    }


}
