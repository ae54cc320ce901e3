/*
 * A single bottom-navigation tab view that shows either the active or the inactive TabStyle:
 * background color, paddings, label text, size, scale and color, and an icon taken from a bitmap,
 * URL, resource or SVGA animation. A container drives it through onSelect and onUnSelect. The
 * private setSelected and isFirstSet flags make a repeated call for the state already shown return
 * early, while the first call of either always runs. A style with svgaUrl plays a one-shot
 * animation whose finish callback applies the static look only if the selection flag still
 * matches, so a late callback cannot undo a newer switch. showBadge and hideBadge toggle a dot or
 * text badge on top of the tab.
 */
package com.daltavia.core.uikit.navigationbar

import app.base.ui.kit.navigation.BadgeStyle
import app.svga2.SvgaLoader
import app.base.ui.kit.navigation.TabStyle
import app.image2.ImageLoader
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitViewBottomNavigationTabBinding

class UiKitBottomNavigationTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this FrameLayout
     * from construction onward.
     */
    private val binding: UikitViewBottomNavigationTabBinding =
        UikitViewBottomNavigationTabBinding.inflate(LayoutInflater.from(context), this, true)

    var fragmentClass: Class<out Fragment>? = null
    var fragmentInstance: Fragment? = null

    var tabActiveStyle: TabStyle? = null
    var tabInActiveStyle: TabStyle? = null

    /**
     * Used only by showBadge: sizes and margins for the empty-text dot, plus optional background
     * and text size overrides.
     */
    var badgeStyle = BadgeStyle()

    var position = 0
    var tag: String? = null

    /**
     * Mirrors which style was last applied; the internal SVGA callbacks read it to check that
     * their state is still current.
     */
    private var setSelected = false
    /**
     * Lets the very first onSelect or onUnSelect pass the early-return check even when setSelected
     * already equals the requested state.
     */
    private var isFirstSet = true
    var justPlaceHolder = false

    // Badge size from the layout, used when the badge shows text
    private val badgeTextWidth = binding.badgeText.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    private val badgeTextHeight = binding.badgeText.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The defaults here are white badge text and the dot background; showBadge may replace the
     * background later.
     */
    init {
        binding.badgeText.setTextColor(Color.WHITE)
        binding.badgeText.setBackgroundResource(R.drawable.uikit_shape_badge)
    }

    /**
     * A null value is stored but leaves the icon's current layout size as it was; no requestLayout
     * is issued here.
     */
    var iconSize: Size? = null
        set(value) {
            if (value != null) {
                binding.iconImage.layoutParams?.let {
                    it.width = value.width
                    it.height = value.height
                }
            }
            field = value
        }

    /**
     * A static SVGA from svgaPath wins over every icon source. Otherwise the icon comes from
     * iconBitmap, then iconUrl, then iconRes, in that order.
     */
    private fun onSelectInternal(tabActiveStyle: TabStyle) {
        if (tabActiveStyle.isSvga && !tabActiveStyle.svgaPath.isNullOrEmpty()) {
            // INVISIBLE keeps the icon's space in the layout, whereas the inactive path uses GONE
            // and removes it.
            binding.iconImage.visibility = INVISIBLE
            binding.svgaBadge.visibility = VISIBLE
            SvgaLoader.load(context, tabActiveStyle.svgaPath!!, binding.svgaBadge, -1, null)
            return
        }

        if (tabActiveStyle.iconBitmap != null) {
            binding.iconImage.setImageBitmap(tabActiveStyle.iconBitmap)
        } else if (!TextUtils.isEmpty(tabActiveStyle.iconUrl)) {
            ImageLoader.load(binding.iconImage, tabActiveStyle.iconUrl)
        } else {
            binding.iconImage.setImageResource(tabActiveStyle.iconRes)
        }

        binding.svgaBadge.visibility = INVISIBLE
        binding.iconImage.visibility = VISIBLE
    }

    /**
     * Mirrors onSelectInternal for the inactive style, except the icon is hidden with GONE in the
     * SVGA case.
     */
    private fun onUnSelectInternal(tabInActiveStyle: TabStyle) {
        if (tabInActiveStyle.isSvga && !tabInActiveStyle.svgaPath.isNullOrEmpty()) {
            binding.iconImage.visibility = GONE
            binding.svgaBadge.visibility = VISIBLE
            SvgaLoader.load(context, tabInActiveStyle.svgaPath!!, binding.svgaBadge, -1, null)
            return
        }

        if (tabInActiveStyle.iconBitmap != null) {
            binding.iconImage.setImageBitmap(tabInActiveStyle.iconBitmap)
        } else if (!TextUtils.isEmpty(tabInActiveStyle.iconUrl)) {
            ImageLoader.load(binding.iconImage, tabInActiveStyle.iconUrl)
        } else {
            binding.iconImage.setImageResource(tabInActiveStyle.iconRes)
        }

        binding.svgaBadge.visibility = INVISIBLE
        binding.iconImage.visibility = VISIBLE
    }

    fun hasBadge() = binding.badgeText.visibility == VISIBLE

    fun hideBadge() {
        binding.badgeText.visibility = GONE
    }

    internal fun onSelect() {
        // Example: on a fresh tab, onUnSelect runs because isFirstSet is true. A later onUnSelect
        // then returns early because setSelected is false and isFirstSet is false, while onSelect
        // still proceeds.
        if (setSelected && !isFirstSet) return
        isFirstSet = false
        setSelected = true

        // With no active style, only the flags change and the view keeps its previous look.
        tabActiveStyle?.let {
            binding.root.setBackgroundColor(it.backgroundColor)

            setIconPadding(it.iconPadding)
            setSvgaPadding(it.svgaPadding)

            if (!it.svgaUrl.isNullOrEmpty()) {
                binding.iconImage.visibility = INVISIBLE
                binding.svgaBadge.visibility = VISIBLE
                // The svgaUrl animation plays first; the static svgaPath or icon state is applied
                // only when it finishes. If it fails to load, the SVGA view stays shown and the icon stays
                // hidden.
                SvgaLoader.load(context, it.svgaUrl!!, binding.svgaBadge, 1, object :
                    SvgaLoader.LoadCallback {
                    override fun onFinished(finished: Boolean) {
                        // Skips the static look if the tab was unselected while the animation was
                        // playing.
                        if (setSelected) onSelectInternal(it)
                    }

                    override fun onLoaded(loaded: Boolean) {
                    }

                })
            } else {
                onSelectInternal(it)
            }

            binding.labelText.text = it.title
            it.titleSize?.let { size ->
                binding.labelText.textSize = size.toFloat()
            }
            it.titleScale?.let { scale ->
                val scaleValue = scale.toFloat()
                // When selecting, the label scale is animated over 100 ms; onUnSelect sets the
                // scale instantly instead.
                binding.labelText.animate()
                    ?.scaleX(scaleValue)
                    ?.scaleY(scaleValue)
                    ?.setDuration(100L)
                    ?.start()
            }

            binding.labelText.setTextColor(it.titleColor)
        }
    }

    internal fun onUnSelect() {
        // The flags are updated before the style is applied, so the active animation's finish
        // callback sees false and does nothing.
        if (!setSelected && !isFirstSet) return
        isFirstSet = false
        setSelected = false

        tabInActiveStyle?.let {
            binding.root.setBackgroundColor(it.backgroundColor)

            setIconPadding(it.iconPadding)
            setSvgaPadding(it.svgaPadding)

            // Any running animation, such as the active one, is halted before the inactive look is
            // applied.
            binding.svgaBadge.stopAnimation()

            if (!it.svgaUrl.isNullOrEmpty()) {
                binding.iconImage.visibility = INVISIBLE
                binding.svgaBadge.visibility = VISIBLE
                SvgaLoader.load(context,
                    it.svgaUrl!!,
                    binding.svgaBadge,
                    1,
                    object : SvgaLoader.LoadCallback {
                        override fun onFinished(finished: Boolean) {
                            // Applies the inactive look only if the tab was not reselected during
                            // playback.
                            if (!setSelected) onUnSelectInternal(it)
                        }

                        override fun onLoaded(loaded: Boolean) {
                        }
                    })
            } else {
                onUnSelectInternal(it)
            }

            binding.labelText.text = it.title
            it.titleSize?.let { size ->
                binding.labelText.textSize = size.toFloat()
            }
            it.titleScale?.let { scale ->
                val scaleValue = scale.toFloat()
                binding.labelText.scaleX = scaleValue
                binding.labelText.scaleY = scaleValue
            }
            binding.labelText.setTextColor(it.titleColor)
        }
    }

    /**
     * Warms the SVGA cache for both styles' svgaUrl. The inactive one is preloaded only when
     * tabActiveStyle is non-null, because its check is nested inside.
     */
    fun preLoadSvga() {
        tabActiveStyle?.let {
            if (!it.svgaUrl.isNullOrEmpty()) {
                SvgaLoader.preload(context, it.svgaUrl!!, binding.svgaBadge, 1, null)
            }
            tabInActiveStyle?.let { itt ->
                if (!itt.svgaUrl.isNullOrEmpty()) {
                    SvgaLoader.preload(context, itt.svgaUrl!!, binding.svgaBadge, 1, null)
                }
            }
        }
    }

    fun setIconPadding(padding: Int) {
        binding.iconImage?.setPadding(padding, padding, padding, padding)
    }

    fun setSvgaPadding(padding: Int) {
        binding.svgaBadge?.setPadding(padding, padding, padding, padding)
    }

    /**
     * A null or empty msg gives a dot sized and placed by badgeStyle. Any other text restores the
     * badge's original layout size and uses the text background.
     */
    fun showBadge(msg: String? = null) {
        binding.badgeText.visibility = VISIBLE
        if (msg.isNullOrEmpty()) {
            binding.badgeText.text = ""
            (binding.badgeText.layoutParams as? ViewGroup.MarginLayoutParams).let {
                it?.width = badgeStyle.width
                it?.height = badgeStyle.height
                it?.topMargin = badgeStyle.topMargin
                it?.rightMargin = badgeStyle.rightMargin
            }
            // The default background is set first, so a backgroundRes of 0 falls back to it
            // instead of a leftover text background.
            binding.badgeText.setBackgroundResource(R.drawable.uikit_shape_badge)

            if (badgeStyle.backgroundRes != 0) binding.badgeText.setBackgroundResource(badgeStyle.backgroundRes)
        } else {
            binding.badgeText.text = msg
            (binding.badgeText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // These values were captured at construction, undoing any dot size an earlier
                // empty-text call applied.
                width = badgeTextWidth
                height = badgeTextHeight
            }
            binding.badgeText.requestLayout()
            binding.badgeText.setBackgroundResource(R.drawable.uikit_shape_badge_text)

            if (badgeStyle.textBackgroundRes != 0) binding.badgeText.setBackgroundResource(badgeStyle.textBackgroundRes)
            // A textSize of 0 keeps the current size; any other value is taken in dp.
            if (badgeStyle.textSize != 0f) binding.badgeText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, badgeStyle.textSize
            )
        }
    }

    /**
     * Lists position, tag and the fragment class's simple name; the fragment shows as null when no
     * class is set.
     */
    override fun toString(): String {
        return "{position = $position, tag = $tag}, fragment = ${fragmentClass?.simpleName}"
    }
}
