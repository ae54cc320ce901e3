/*
 * Abstract base for app dialogs built on AppCompatDialog with a fixed theme. The constructor
 * strips the title and sets a transparent, dimmed window. onCreate then inflates the subclass
 * layout and runs a fixed sequence that sizes, paints, animates and dims the window before calling
 * initData. Size, corner radius and position live in private fields that the setters fill, and
 * they take effect only when onCreate runs the apply steps. They must therefore be set before the
 * dialog is first shown. Subclasses supply the layout id and the two init hooks.
 */
package com.daltavia.core.uikit.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.daltavia.core.uikit.R
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as SizeUtils

abstract class BaseDialog(baseContext: Context) :
    AppCompatDialog(baseContext, R.style.Theme_BaseDialog) {
    /**
     * A ratio of 0 means none was set, and updateLayoutParams then falls back to a default width
     * unless the position is the bottom sheet.
     */
    private var widthRatio = 0.0 // 宽度占比，比如占比0.5即为屏幕宽度的一半

    private var heightRatio = 0.0 // 高度占比，如果为0且宽度设置了屏幕占比，dialog高度自适应

    // 设置Dialog固定大小，单位：dp
    private var fixedWidth = 0
    /**
     * Both fields hold the dp2px result from setFixedSize. A width above 0 overrides every ratio
     * and position rule in updateLayoutParams, and a height of 0 leaves the window height
     * unchanged.
     */
    private var fixedHeight = 0

    // Dialog 位置，OVERALL=整体展示；BOTTOM_SHEET=底部
    @set:JvmName("setPositionValue") protected var position = 0

    // 动画类型
    private var animationType = 0

    /**
     * Stored in pixels. It starts as the dp2px result for 10 and is replaced only through
     * setCornerRadius.
     */
    private var cornerRadius = SizeUtils.dp2px(10).toFloat() // 圆角

    private var backgroundColor = Color.WHITE  // 背景色

    /**
     * applyDimAmount applies this value only when it lies within 0 to 1.
     */
    private var dimAmount = 0.5f // 蒙层不透明度

    /**
     * Runs in the constructor, ahead of onCreate, because requestWindowFeature must be called
     * before any content is set.
     */
    init {
        initWindow()
    }

    /**
     * The content view is set first so initViews can find its children. Sizing and styling come
     * next, and initData runs last on a fully styled window. A layout id of 0 or less skips
     * setContentView and leaves the content to the subclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(this.getLayoutId()>0) {
            setContentView(getLayoutId())
        }
        initViews()
        updateLayoutParams()
        applyBackground()
        applyAnimation()
        applyDimAmount()
        initData()
    }

    abstract fun getLayoutId():Int
    abstract fun initViews()
    abstract fun initData()


    /**
     * 设置圆角
     */
    fun setCornerRadius(radius: Float) {
        // Negative radii are ignored; the value passes through dp2px before it is stored, like the
        // default.
        if (radius >= 0) {
            cornerRadius = DensityUtils.dp2px(radius).toFloat()
        }
    }

    /**
     * 设置宽高占据屏幕尺寸的比例，如占比0.5即为屏幕宽度的一半；高度占比为0时，Dialog高度自适应
     */
    fun setSizeRatio(widthRatio: Double, heightRatio: Double) {
        // Both values are accepted only when the width ratio is positive and the height ratio is
        // not negative; otherwise the old pair stays. Example: (0.8, 0) gives 80% of the screen
        // width and leaves the height as is.
        if (widthRatio > 0 && heightRatio >= 0) {
            this.widthRatio = widthRatio
            this.heightRatio = heightRatio
        }
    }

    /**
     * 设置Dialog固定大小
     */
    fun setFixedSize(width: Int, height: Int) {
        // There is no range check here. A width of 0 or less turns off the fixed-size branch in
        // updateLayoutParams.
        this.fixedWidth = SizeUtils.dp2px(width)
        this.fixedHeight = SizeUtils.dp2px(height)
    }


    /**
     * 初始化Window
     */
    fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // applyBackground later replaces this transparent background with a rounded shape during
        // onCreate.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    /**
     * 更新尺寸，支持横向居中和bottom-sheet
     */
    fun updateLayoutParams() {
        // Size is chosen in priority order: a fixed size first, then a 288 dp default width for
        // centered dialogs without a valid ratio, then screen-based widths for bottom sheets and
        // ratios.
        val attributes = window?.attributes
        if (fixedWidth > 0 && fixedHeight >= 0) {
            attributes?.width = fixedWidth
            if (fixedHeight > 0) {
                attributes?.height = fixedHeight
            }
            window?.attributes = attributes
            return
        }
        // Example: position 0 with widthRatio 0 lands here and gets a 288 dp wide window; a bottom
        // sheet (position 1) never does.
        if (position != 1 && (widthRatio <= 0 || heightRatio < 0)) {
            attributes?.width = DensityUtils.dp2px(288f)
            window?.attributes = attributes
            return
        }
        val metrics = context.resources?.displayMetrics
        // A bottom sheet starts at full screen width, and a positive width ratio then overrides
        // it. For example, ratio 0.9 on a 1080 px wide screen gives 972 px.
        if (position == 1 && attributes != null) {
            attributes.width = metrics!!.widthPixels
        }
        if (widthRatio > 0 && attributes != null) {
            // 指定比例后优先级比bottomsheet更高
            attributes.width = (metrics!!.widthPixels * widthRatio).toInt()
        }
        // A height ratio of 0 leaves the height attribute as it was.
        if (heightRatio > 0 && attributes != null) {
            attributes.height = (metrics!!.heightPixels * heightRatio).toInt()
        }
        window?.attributes = attributes
    }

    /**
     * 应用弹窗动画
     */
    fun applyAnimation() {
        when (animationType) {
            1 -> window?.setWindowAnimations(R.style.dialog_zoom)
            2 -> window?.setWindowAnimations(R.style.dialog_anim_left)
            3 -> window?.setWindowAnimations(R.style.dialog_anim_top)
            4 -> window?.setWindowAnimations(R.style.dialog_anim_right)
            5 -> window?.setWindowAnimations(R.style.dialog_anim_bottom)
        }
    }

    /**
     * 应用背景色、圆角等
     */
    fun applyBackground() {
        val shape = GradientDrawable()
        // Position 0 rounds all four corners. Position 1 rounds only the top-left and top-right
        // corners, which are the first four entries of cornerRadii, and docks the window at the
        // bottom.
        if (position == 0) {
            shape.cornerRadius = cornerRadius
        } else if (position == 1) {
            //1 设置顶部圆角
            shape.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0F, 0F, 0F, 0F)

            //2 bottomSheet 底部无 margin
            window?.setGravity(Gravity.BOTTOM)
        }

        if (backgroundColor != Color.WHITE) {
            shape.setColor(backgroundColor)
        } else {
            shape.setColor(Color.parseColor("#FFFFFF"))
        }


        // This shape replaces the transparent drawable set in initWindow.
        window?.setBackgroundDrawable(shape)
    }

    /**
     * 应用蒙层的不透明度
     */
    fun applyDimAmount() {
        // Out-of-range values are skipped, keeping the existing dim amount.
        if (dimAmount >= 0 && dimAmount <= 1) {
            val attributes = window?.attributes
            attributes?.dimAmount = dimAmount
        }
    }

    /**
     * 0: Overall; 1: BottomSheet
     */
    fun setPosition(position: Int) {
        // Read only by updateLayoutParams and applyBackground during onCreate.
        this.position = position
    }
}
