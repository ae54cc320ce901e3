/*
 * A bottom navigation tab view that inflates an icon, an SVGA animation view, a label and a badge,
 * and restyles them from an active or an inactive IconSpec. onSelect and onUnSelect share the
 * flags isFirstSet and setSelected, so only a change of state, or the very first call, restyles
 * the tab. When a spec has an svg, it plays once and its finish callback then shows the spec's
 * resting icon, unless the state has changed meanwhile. showBadge switches the badge between an
 * 8dp dot and a text pill whose size was read from the layout at construction.
 */
package com.cydanix.tourist.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.style.IconSpec
import app.svga2.SvgaLoader
import com.cydanix.dp2px
import cn.com.elradex.R
import com.daltavia.core.uikit.databinding.UikitViewBottomNavigationTabBinding

/**
 * Tab of the tourist bottom navigation bar
 */
class TouristUiKitBottomNavigationTab @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    var position: Int = 0
    /**
     * Backs getTagValue and setTag(String?), which overloads View.setTag(Object), so a String
     * argument is stored here and not in the View tag.
     */
    private var tag: String? = null
    /**
     * When this is null, onSelect still updates the selection flags but changes nothing visible;
     * tabInActiveStyle acts the same way for onUnSelect.
     */
    var tabActiveStyle: IconSpec? = null
    var tabInActiveStyle: IconSpec? = null
    var fragmentClass: Class<out Fragment>? = null
    var fragmentInstance: Fragment? = null
    /**
     * Zero means keep the default badge drawable; badgeEmptyResId is the same for the dot badge.
     */
    var badgeResId = 0
    var badgeEmptyResId = 0
    /**
     * Zero keeps the text size from the layout; any other value is applied in dip.
     */
    var badgeTextSize = 0f
    /**
     * Copies the size into the icon's existing layout params; if the icon has none, the value is
     * stored but never applied.
     */
    var iconSize: Size? = null
        set(value) {
            field = value
            value?.let {
                binding.iconImage.layoutParams?.let { params ->
                    params.width = it.width
                    params.height = it.height
                }
            }
        }
    var justPlaceHolder: Boolean = false
    var isTouristSkipLogin: Boolean = false
    private val binding = UikitViewBottomNavigationTabBinding.inflate(LayoutInflater.from(context), this, true)

    // The first select/unselect call always applies its style
    private var isFirstSet = true
    /**
     * Latest requested state; the SVGA finish callbacks read it to drop results that belong to an
     * earlier state.
     */
    private var setSelected = false

    // Badge size from the layout, used when the badge shows text
    private val badgeTextWidth = binding.badgeText.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    private val badgeTextHeight = binding.badgeText.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        binding.badgeText.setTextColor(Color.WHITE)
        binding.badgeText.setBackgroundResource(R.drawable.uikit_shape_badge)
    }

    /**
     * The enabled flag with a non-empty description selects an SVGA from the description;
     * otherwise a bitmap wins over iconRes. onUnSelectInternal has the same body.
     */
    private fun onSelectInternal(spec: IconSpec) {
        if (spec.enabled && !spec.description.isNullOrEmpty()) {
            binding.iconImage.visibility = View.GONE
            binding.svgaBadge.visibility = View.VISIBLE
            spec.description?.let { SvgaLoader.load(context, it, binding.svgaBadge, -1, null) }
        } else {
            spec.bitmap?.let { binding.iconImage.setImageBitmap(it) } ?: binding.iconImage.setImageResource(spec.iconRes)
            binding.svgaBadge.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
        }
    }

    private fun onUnSelectInternal(spec: IconSpec) {
        if (spec.enabled && !spec.description.isNullOrEmpty()) {
            binding.iconImage.visibility = View.GONE
            binding.svgaBadge.visibility = View.VISIBLE
            spec.description?.let { SvgaLoader.load(context, it, binding.svgaBadge, -1, null) }
        } else {
            spec.bitmap?.let { binding.iconImage.setImageBitmap(it) } ?: binding.iconImage.setImageResource(spec.iconRes)
            binding.svgaBadge.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
        }
    }

    fun hasBadge() = binding.badgeText.visibility == View.VISIBLE

    fun hideBadge() {
        binding.badgeText.visibility = View.GONE
    }

    internal fun onSelect() {
        // A new tab runs its first call either way; after that, onSelect, onSelect runs only once,
        // while a following onUnSelect runs again.
        if (setSelected && !isFirstSet) return
        isFirstSet = false
        setSelected = true
        val style = tabActiveStyle ?: return
        binding.root.setBackgroundColor(style.tintColor)
        if (!style.svg.isNullOrEmpty()) {
            binding.iconImage.visibility = View.GONE
            binding.svgaBadge.visibility = View.VISIBLE
            // Plays the svg with 1 where the helpers pass -1, then hands the finished view to
            // onSelectInternal for the resting icon.
            SvgaLoader.load(context, style.svg!!, binding.svgaBadge, 1, object : SvgaLoader.LoadCallback {
                override fun onLoaded(success: Boolean) {
                }

                override fun onFinished(success: Boolean) {
                    // Skipped when onUnSelect ran while the animation played, so the active icon
                    // cannot overwrite the inactive one.
                    if (setSelected) onSelectInternal(style)
                }
            })
        } else {
            onSelectInternal(style)
        }
        binding.labelText.text = style.text
        style.iconSize?.let { binding.labelText.textSize = it.toFloat() }
        // Selecting animates the label scale over 100 ms, while onUnSelect sets the scale at once.
        style.scale?.let { binding.labelText.animate()?.scaleX(it.toFloat())?.scaleY(it.toFloat())?.setDuration(100)?.start() }
        binding.labelText.setTextColor(style.backgroundColor)
    }

    internal fun onUnSelect() {
        if (!setSelected && !isFirstSet) return
        isFirstSet = false
        setSelected = false
        val style = tabInActiveStyle ?: return
        binding.root.setBackgroundColor(style.tintColor)
        // Stops the active animation first, so it cannot keep playing under the inactive style.
        binding.svgaBadge.stopAnimation()
        if (!style.svg.isNullOrEmpty()) {
            binding.iconImage.visibility = View.GONE
            binding.svgaBadge.visibility = View.VISIBLE
            SvgaLoader.load(context, style.svg!!, binding.svgaBadge, 1, object : SvgaLoader.LoadCallback {
                override fun onLoaded(success: Boolean) {
                }

                override fun onFinished(success: Boolean) {
                    if (!setSelected) onUnSelectInternal(style)
                }
            })
        } else {
            onUnSelectInternal(style)
        }
        binding.labelText.text = style.text
        style.iconSize?.let { binding.labelText.textSize = it.toFloat() }
        style.scale?.let { binding.labelText.scaleX = it.toFloat(); binding.labelText.scaleY = it.toFloat() }
        binding.labelText.setTextColor(style.backgroundColor)
    }

    fun getTagValue(): String? {
        return tag
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun showBadge(s: String? = null) {
        binding.badgeText.visibility = View.VISIBLE
        // Null or empty text gives an 8x8 dp dot with 5 dp top and 6 dp right margins.
        if (s.isNullOrEmpty()) {
            binding.badgeText.text = ""
            (binding.badgeText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = 8.dp2px()
                height = 8.dp2px()
                topMargin = 5.dp2px()
                rightMargin = 6.dp2px()
            }
            // The default drawable is set first, then replaced only by a non-zero badgeEmptyResId.
            binding.badgeText.setBackgroundResource(R.drawable.uikit_shape_badge)
            if (badgeEmptyResId != 0) {
                binding.badgeText.setBackgroundResource(badgeEmptyResId)
            }
        } else {
            binding.badgeText.text = s
            (binding.badgeText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Restores the layout-defined size, which may be WRAP_CONTENT, after an earlier
                // dot call.
                width = badgeTextWidth
                height = badgeTextHeight
            }
            binding.badgeText.requestLayout()
            binding.badgeText.setBackgroundResource(R.drawable.uikit_shape_badge_text)
            if (badgeResId != 0) {
                binding.badgeText.setBackgroundResource(badgeResId)
            }
            if (badgeTextSize != 0f) {
                binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, badgeTextSize)
            }
        }
    }

    override fun toString(): String {
        return "{position = $position, tag = $tag}, fragment = ${fragmentClass?.simpleName}"
    }
}
