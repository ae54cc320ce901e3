/*
 * Builds a view's state-dependent background from styled attributes. applyAttributes reads fill,
 * gradient, corner, stroke, dash, fade and text-color attributes into fields, builds normal,
 * pressed and disabled GradientDrawables, and registers them in a StateListDrawable that becomes
 * the view's background. The three drawables are kept as fields, so the public setters change the
 * live background once applyAttributes has run; before that, they only store values or act on null
 * drawables. Dash width and gap are shared by all three strokes. Circle mode depends on the view's
 * measured height, so applyCircle belongs after measurement.
 */
package app.recycler.background

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import app.refresh.StyleableIds

class ButtonBackgroundHelper {
    private var stateDrawable: StateListDrawable? = null
    private var normalDrawable: GradientDrawable? = null
    private var pressedDrawable: GradientDrawable? = null
    private var disabledDrawable: GradientDrawable? = null
    /**
     * Filled in applyStates: index 0 is enabled+pressed, 1 is enabled+focused, 2 is enabled and 3
     * is not enabled.
     */
    private var stateSets = arrayOfNulls<IntArray>(4)
    private var cornerRadius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var circle = false
    private var normalStrokeWidth = 0
    private var pressedStrokeWidth = 0
    private var disabledStrokeWidth = 0
    private var normalStrokeColor = 0
    private var pressedStrokeColor = 0
    private var disabledStrokeColor = 0
    private var dashWidth = 0f
    private var dashGap = 0f
    private var normalFillColor = 0
    private var pressedFillColor = 0
    private var disabledFillColor = 0
    private var normalTextColor = 0
    private var pressedTextColor = 0
    private var disabledTextColor = 0

    /**
     * Serves as the default when the fadeDuration attribute is absent, so a value set through
     * setFadeDuration before applyAttributes carries over.
     */
    private var fadeDuration = 0
    /**
     * Kept for setCircle, which sizes the radius from this view's measured height.
     */
    private var targetView: View? = null

    /**
     * 创建颜色选择器.
     *
     * @param normalColor   正常情况的颜色.
     * @param pressedColor  按下时的颜色.
     * @param unableColor   不可点击时的颜色.
     */
    private fun createTextColorList(
        @ColorInt normalColor: Int,
        @ColorInt pressedColor: Int, @ColorInt unableColor: Int
    ): ColorStateList {
        // ColorStateList takes the first entry whose state set matches, and the empty set matches
        // every state, so it must stay last as the fallback.
        val states = arrayOf<IntArray?>(
            intArrayOf(android.R.attr.state_pressed), intArrayOf()
        )
        val states2 = arrayOf<IntArray?>(
            intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)
        )
        // A nonzero pressed color wins: the list then maps pressed versus everything else, and
        // unableColor is ignored. Otherwise it maps enabled to normalColor and disabled to
        // unableColor; for example, (black, 0, gray) gives black when enabled and gray when
        // disabled.
        val colors: IntArray?
        if (pressedColor != 0) {
            colors = intArrayOf(pressedColor, normalColor)
            return ColorStateList(states, colors)
        }
        colors = intArrayOf(normalColor, unableColor)
        return ColorStateList(states2, colors)
    }

    fun applyAttributes(
        mAttrs: AttributeSet?,
        defStyl: Int, v: View
    ) {
        // Stored first so that setCircle can later read the measured height.
        targetView = v
        val backgroundDrawable = v.background
        // An existing StateListDrawable background is reused, so its own states stay ahead of the
        // ones added below and win when both match.
        stateDrawable = if (backgroundDrawable != null && backgroundDrawable is StateListDrawable) {
            backgroundDrawable
        } else {
            StateListDrawable()
        }
        val typeArray = v.context.obtainStyledAttributes(mAttrs, StyleableIds.backgroundAttrs, defStyl, 0)
        pressedDrawable = GradientDrawable()
        disabledDrawable = GradientDrawable()
        // Must run first: it creates normalDrawable, which the corner, stroke and state steps
        // below style and register.
        readDrawables(typeArray)
        readCornerRadii(typeArray) //读取边弧
        readStrokeWidthsAndColors(typeArray) //读取描边宽度和描边颜色
        applyStates(typeArray, v)
        applyTextColor(typeArray, v)
        // Recycled only after every reader above has finished with it.
        typeArray.recycle()
    }

    /**
     * Applies the circle attribute read in readCornerRadii; call it after the view is measured,
     * since before that setCircle sees a height of 0.
     */
    fun applyCircle() {
        setCircle(circle)
    }

    fun setFadeDuration(@IntRange(from = 0) duration: Int) {
        fadeDuration = duration
        // Only the enter fade changes here; the exit fade keeps the value applyStates gave it.
        // Before applyAttributes, stateDrawable is null and the value is only stored.
        stateDrawable?.also { it?.setEnterFadeDuration(fadeDuration) }
    }
    /**********************************渐变(开始)****************************************/
    /**
     * 读取渐变的属性.
     * 渐变更新.
     * @param a
     */
    private fun readDrawables(a: TypedArray) {
        val mStartColor = a.getColor(StyleableIds.startColor, 0)
        val mMiddleColor = a.getColor(StyleableIds.middleColor, 0)
        val mEndColor = a.getColor(StyleableIds.endColor, 0)
        // -1 marks an absent orientation; the values 0 to 3 select left-right, top-bottom,
        // right-left and bottom-top.
        val orientation = a.getInt(StyleableIds.gradientOrientation, -1)
        // A middle color of 0 is treated as unset, which gives a two-color gradient.
        val colors =
            if (mMiddleColor == 0) intArrayOf(mStartColor, mEndColor) else intArrayOf(
                mStartColor,
                mMiddleColor,
                mEndColor
            )
        // A transparent start color (0) also counts as unset, so a plain drawable is used and
        // takes its color from the fill attribute later.
        if (mStartColor == 0 || orientation == -1) {
            normalDrawable = GradientDrawable()
        } else {
            if (orientation == 0) {
                normalDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            } else if (orientation == 1) {
                normalDrawable =
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            } else if (orientation == 2) {
                normalDrawable =
                    GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
            } else if (orientation == 3) {
                normalDrawable =
                    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            }
        }
    }

    private fun applyStates(a: TypedArray, v: View) {
        // StateListDrawable picks the first added state set that matches, so pressed and focused
        // must be registered before the plain enabled set, which matches them too.
        stateSets[0] = intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
        )
        stateSets[1] = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused)
        stateSets[3] = intArrayOf(-android.R.attr.state_enabled)
        stateSets[2] = intArrayOf(android.R.attr.state_enabled)
        //普通状态下的填充颜色.
        normalFillColor = a.getColor(StyleableIds.normalFillColor, 0)
        //按下时的颜色.
        pressedFillColor = a.getColor(StyleableIds.pressedFillColor, 0)
        //不可用状态下的填充颜色.
        disabledFillColor = a.getColor(StyleableIds.disabledFillColor, 0)
        /*if mDisableFillColor not set,so set mDisableFillColor == mNormalFillColor*/
        if (disabledFillColor == 0) {
            // Without its own disabled color, the disabled look copies the normal fill.
            disabledFillColor = normalFillColor
        }
        // Only a set fill color is applied, because setColor replaces a gradient made in
        // readDrawables with a solid color.
        if (normalFillColor != 0) {
            normalDrawable?.setColor(normalFillColor)
        }
        disabledDrawable?.setColor(disabledFillColor)
        // With no pressed color, pressed and focused show the normal drawable with a fixed color
        // layered on top. The overlay uses only the uniform cornerRadius, so readCornerRadii must
        // run before this.
        if (pressedFillColor == 0) {
            val drawable = GradientDrawable()
            //“点击某条记录”的背景色定义.
            drawable.cornerRadius = cornerRadius
            drawable.setColor(Color.parseColor("#14000000"))
            val layer = LayerDrawable(arrayOf(normalDrawable, drawable))
            stateDrawable?.addState(stateSets[0], layer)
            stateDrawable?.addState(stateSets[1], layer)
        } else {
            pressedDrawable?.setColor(pressedFillColor)
            stateDrawable?.addState(stateSets[0], pressedDrawable)
            stateDrawable?.addState(stateSets[1], pressedDrawable)
        }
        // The current field value is the default; for example, 200 from an earlier setFadeDuration
        // call is kept when the attribute is absent.
        fadeDuration =
            a.getInteger(StyleableIds.fadeDuration, fadeDuration)
        if (stateDrawable != null) {
            stateDrawable!!.setEnterFadeDuration(fadeDuration)
        }
        if (stateDrawable != null) {
            stateDrawable!!.setExitFadeDuration(fadeDuration)
        }
        // Disabled and enabled never match the same view, so the order of these two additions does
        // not change the result; both still come after pressed and focused.
        stateDrawable?.addState(stateSets[3], disabledDrawable)
        stateDrawable?.addState(stateSets[2], normalDrawable)
        v.setBackgroundDrawable(stateDrawable)
    }

    /**
     * 设置正常状态下的填充颜色.
     *
     * @param pressedFillColor
     */
    fun setNormalFillColor(@ColorInt pressedFillColor: Int) {
        // Replaces any gradient on the normal drawable with this solid color.
        normalFillColor = pressedFillColor
        normalDrawable?.setColor(normalFillColor)
    }

    /**
     * 设置正常状态下描边的颜色.
     *
     * @param normalColor
     */
    fun setNormalStrokeColor(@ColorInt normalColor: Int) {
        normalStrokeColor = normalColor
        // Reapplied with the stored width and the shared dash values, since setStroke sets all of
        // them at once.
        applyStroke(normalDrawable, normalColor, normalStrokeWidth)
    }

    /**
     * 设置正常状态下的描边宽度.
     *
     * @param strokeWidth
     */
    fun setNormalStrokeWidth(strokeWidth: Int) {
        normalStrokeWidth = strokeWidth
        applyStroke(normalDrawable, normalStrokeColor, normalStrokeWidth)
    }

    /**
     * 设置选中下的填充颜色.
     *
     * @param pressedFillColor
     */
    fun setPressedFillColor(@ColorInt pressedFillColor: Int) {
        this.pressedFillColor = pressedFillColor
        pressedDrawable?.setColor(pressedFillColor)
    }

    /**
     * 设置选中下描边的颜色.
     *
     * @param color
     */
    fun setPressedStrokeColor(@ColorInt color: Int) {
        pressedStrokeColor = color
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
    }

    /**
     * 设置按下时的描边宽度.
     *
     * @param strokeWidth
     */
    fun setPressedStrokeWidth(strokeWidth: Int) {
        pressedStrokeWidth = strokeWidth
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
    }

    /**********************************渐变(结束)****************************************/
    /**********************************圆角(开始)****************************************/
    /**
     * 读取圆角属性.
     *
     * @param a 属性集合
     */
    private fun readCornerRadii(a: TypedArray) {
        //圆角,值越大圆角越大.
        cornerRadius =
            a.getDimensionPixelSize(StyleableIds.cornerRadius, 0).toFloat()
        //左上角圆角.
        topLeftRadius =
            a.getDimensionPixelSize(StyleableIds.topLeftRadius, 0).toFloat()
        //右上角圆角.
        topRightRadius =
            a.getDimensionPixelSize(StyleableIds.topRightRadius, 0).toFloat()
        //右下角圆角.
        bottomRightRadius =
            a.getDimensionPixelSize(StyleableIds.bottomRightRadius, 0).toFloat()
        //左下角圆角.
        bottomLeftRadius =
            a.getDimensionPixelSize(StyleableIds.bottomLeftRadius, 0).toFloat()
        //是否为圆形.
        circle = a.getBoolean(StyleableIds.circle, false)
        // A nonzero uniform radius goes to all three drawables first; the per-corner values below
        // then take its place.
        if (cornerRadius != 0f) {
            setCornerRadius(cornerRadius)
        }
        if (topLeftRadius != 0f
            || topRightRadius != 0f
            || bottomRightRadius != 0f
            || bottomLeftRadius != 0f
        ) {
            // GradientDrawable expects x and y radii for top-left, top-right, bottom-right and
            // bottom-left, in that order, and an unset corner falls back to cornerRadius. Example:
            // cornerRadius 8 and topLeft 16 give [16,16,8,8,8,8,8,8].
            val radii = FloatArray(8)
            radii[0] =
                if (topLeftRadius == 0f) cornerRadius else topLeftRadius
            radii[1] =
                if (topLeftRadius == 0f) cornerRadius else topLeftRadius
            radii[2] =
                if (topRightRadius == 0f) cornerRadius else topRightRadius
            radii[3] =
                if (topRightRadius == 0f) cornerRadius else topRightRadius
            radii[4] =
                if (bottomRightRadius == 0f) cornerRadius else bottomRightRadius
            radii[5] =
                if (bottomRightRadius == 0f) cornerRadius else bottomRightRadius
            radii[6] =
                if (bottomLeftRadius == 0f) cornerRadius else bottomLeftRadius
            radii[7] =
                if (bottomLeftRadius == 0f) cornerRadius else bottomLeftRadius
            setCornerRadii(radii)
        }
    }

    /**
     * 设置圆角.
     *
     * @param radius 圆角.
     */
    fun setCornerRadius(radius: Float) {
        // On GradientDrawable, a uniform radius replaces per-corner radii, so this undoes any
        // earlier setCornerRadii.
        cornerRadius = radius
        normalDrawable?.cornerRadius = cornerRadius
        pressedDrawable?.cornerRadius = cornerRadius
        disabledDrawable?.cornerRadius = cornerRadius
    }

    /**
     * Takes the eight-value layout built in readCornerRadii and applies it to all three drawables.
     */
    fun setCornerRadii(radii: FloatArray?) {
        normalDrawable?.cornerRadii = radii
        pressedDrawable?.cornerRadii = radii
        disabledDrawable?.cornerRadii = radii
    }

    /**********************************圆角(结束)****************************************/
    /**********************************描边(开始)****************************************/
    /**
     * 设置是否为圆形.
     *
     * @param circle
     */
    fun setCircle(circle: Boolean) {
        this.circle = circle
        // Before layout, or without a target view, the height is 0 and so is the radius; a 48 px
        // tall view gets a 24 px radius. Passing false keeps the current radius.
        val height = targetView?.measuredHeight ?: 0
        if (this.circle) {
            setCornerRadius(height / 2.0f)
        }
    }

    /**
     * 设置描边的颜色.
     *
     * @param normalColor  选中状态的描边颜色
     * @param pressedColor 按下状态的描边颜色
     * @param disabledColor
     */
    fun setStrokeColors(
        @ColorInt normalColor: Int,
        @ColorInt pressedColor: Int, @ColorInt disabledColor: Int
    ) {
        normalStrokeColor = normalColor
        pressedStrokeColor = pressedColor
        disabledStrokeColor = disabledColor
        refreshStrokes()
    }

    fun setFillColors(
        @ColorInt normalColor: Int,
        @ColorInt pressedColor: Int, @ColorInt disabledColor: Int
    ) {
        normalFillColor = normalColor
        pressedFillColor = pressedColor
        disabledFillColor = disabledColor
        // Applied unconditionally: a 0 here makes that state transparent and replaces any
        // gradient, with none of the fallbacks that applyStates uses.
        normalDrawable?.setColor(normalFillColor)
        pressedDrawable?.setColor(pressedFillColor)
        disabledDrawable?.setColor(disabledFillColor)
    }

    /**
     * 设置描边的宽度.
     * 注意:为了保证描边的宽度在各种分辨率下统一,请保证使用像素单位
     */
    fun setStrokeWidths(
        normalStrokeWidth: Int,
        pressedStrokeWidth: Int, disabledStrokeWidth: Int
    ) {
        this.normalStrokeWidth = normalStrokeWidth
        this.pressedStrokeWidth = pressedStrokeWidth
        this.disabledStrokeWidth = disabledStrokeWidth
        refreshStrokes()
    }

    /**
     * 读取文字颜色.
     *
     * @param a
     */
    private fun applyTextColor(a: TypedArray, v: View) {
        // Only TextViews take text colors; other views skip these attributes.
        if (v is TextView) {
            //一般状态下文字颜色
            normalTextColor = a.getColor(StyleableIds.normalTextColor, 0)
            //按下时文字颜色
            pressedTextColor = a.getColor(StyleableIds.pressedTextColor, 0)
            /*disable状态下文字颜色*/disabledTextColor =
                a.getColor(StyleableIds.disabledTextColor, 0)
            // The color list is set only if at least one text color is given; otherwise the view
            // keeps its own colors.
            if (normalTextColor != 0 || pressedTextColor != 0 || disabledTextColor != 0) {
                val colors = createTextColorList(normalTextColor, pressedTextColor, disabledTextColor)
                v.setTextColor(colors)
            }
        }
    }

    /**
     * 读取描边和虚线属性.
     * @param a
     */
    private fun readStrokeWidthsAndColors(a: TypedArray) {
        // Dash width and gap are both read from the dashSize attribute, so they start equal. A
        // dash width of 0 draws a solid stroke.
        dashWidth =
            a.getDimensionPixelSize(
                StyleableIds.dashSize,
                0
            ).toFloat()
        dashGap =
            a.getDimensionPixelSize(
                StyleableIds.dashSize,
                0
            ).toFloat()
        normalStrokeWidth =
            a.getDimensionPixelSize(
                StyleableIds.normalStrokeWidth,
                0
            )
        pressedStrokeWidth =
            a.getDimensionPixelSize(
                StyleableIds.pressedStrokeWidth,
                0
            )
        disabledStrokeWidth =
            a.getDimensionPixelSize(
                StyleableIds.disabledStrokeWidth,
                0
            )
        normalStrokeColor = a.getColor(StyleableIds.normalStrokeColor, 0)
        pressedStrokeColor = a.getColor(StyleableIds.pressedStrokeColor, 0)
        disabledStrokeColor = a.getColor(StyleableIds.disabledStrokeColor, 0)
        applyStroke(normalDrawable, normalStrokeColor, normalStrokeWidth)
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
        applyStroke(disabledDrawable, disabledStrokeColor, disabledStrokeWidth)
    }

    /**
     * Needed after dash changes, because all three strokes share dashWidth and dashGap.
     */
    private fun refreshStrokes() {
        applyStroke(normalDrawable, normalStrokeColor, normalStrokeWidth)
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
        applyStroke(disabledDrawable, disabledStrokeColor, disabledStrokeWidth)
    }

    private fun applyStroke(drawable: GradientDrawable?, color: Int, strokeWidth: Int) {
        // A null drawable is skipped, as before applyAttributes has run.
        drawable?.setStroke(strokeWidth, color, dashWidth, dashGap)
    }

    /**********************************描边(结束)****************************************/
    /**********************************虚线(开始)****************************************/
    fun setDashSize(@FloatRange(from = 0.0) size: Float, gap: Float) {
        this.dashWidth = size
        this.dashGap = gap
        refreshStrokes()
    }

    fun setDisabledStrokeColor(@ColorInt disabledStrokeColor: Int) {
        this.disabledStrokeColor = disabledStrokeColor
        applyStroke(disabledDrawable, this.disabledStrokeColor, disabledStrokeWidth)
    }

    fun setDisabledFillColor(@ColorInt disabledFillColor: Int) {
        this.disabledFillColor = disabledFillColor
        disabledDrawable?.setColor(this.disabledFillColor)
    }

    fun setDisabledStrokeWidth(disabledStrokeWidth: Int) {
        this.disabledStrokeWidth = disabledStrokeWidth
        applyStroke(disabledDrawable, disabledStrokeColor, this.disabledStrokeWidth)
    }

    /**********************************虚线(结束)****************************************/
}
