package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.util7.ScreenUtils as DeviceInfo
import app.util7.ScreenUtils
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.daltavia.core.uikit.databinding.UikitItemTabBinding

/**
 * Creates the tab item views of a SmartTabLayout, laid out by the tab mode ("scale" or "spread").
 */
class TabItemViewProvider(
    val mContext: Context,
    val mTitiles: List<String>,
    val mTabMode: String,
    val tabMarginWidth: Int,
    val defaultTextColor: String?
) : SmartTabLayout.TabProvider {


    /**
     * Passing container with attachToRoot false gives the root layout params from the container
     * without adding it there, so the mode layouts below have params to copy.
     */
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        val inflater = LayoutInflater.from(mContext)
        val binding = UikitItemTabBinding.inflate(inflater, container, false)
        val rootView = binding.root
        // Any other mode leaves the inflated layout as it is.
        when (mTabMode) {
            "scale" -> setScaleModeLayout(rootView, tabMarginWidth)
            "spread" -> setSpreadModeLayout(rootView, tabMarginWidth)
        }
        // position must lie within mTitiles, or this throws IndexOutOfBoundsException.
        binding.labelText.text = mTitiles[position]
        try {
            if (!defaultTextColor.isNullOrEmpty()) binding.labelText.setTextColor(Color.parseColor(defaultTextColor))
        } catch (e: Exception) {
            // an invalid color string keeps the default text color
        }
        return rootView
    }

    /**
     * Gives the tab content view the root's layout params with an end margin.
     */
    fun setScaleModeLayout(view: View?, marginWidth: Int) {
        // A zero margin, or no tab_content view, leaves the layout untouched.
        view?.takeIf { marginWidth != 0 }
            ?.findViewById<View>(R.id.tab_content)
            ?.run {

                // The content view gets the root's own params object, so the margin applies to
                // both. Non-margin params are assigned unchanged.
                layoutParams = view?.layoutParams?.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        marginEnd = ScreenUtils.dp2px(marginWidth)
                    }
                }
            }
    }

    /**
     * Gives the tab content view the root's layout params with start and end margins,
     * and makes the root a third of the screen width.
     */
    fun setSpreadModeLayout(view: View?, marginWidth: Int) {
        // The width step below still runs when marginWidth is 0.
        view?.takeIf { marginWidth != 0 }
            ?.findViewById<View>(R.id.tab_content)
            ?.run {
                layoutParams = view?.layoutParams?.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        marginStart = ScreenUtils.dp2px(marginWidth.toFloat())
                        marginEnd = ScreenUtils.dp2px(marginWidth.toFloat())
                    }
                }
            }
        // A zero widthPixels falls back to DeviceInfo.screenWidth, and if both are 0 the width is
        // left alone. For example, 1080 px gives 360 px per tab, and 1081 also gives 360.
        val screenWidth = mContext.resources.displayMetrics.widthPixels
        (if (screenWidth == 0) DeviceInfo.screenWidth else screenWidth).takeIf { it != 0 }
            ?.run {
                view?.layoutParams?.apply {
                    width = this@run / 3
                }
            }
    }
}
