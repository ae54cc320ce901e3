/*
 * Builds each SmartTabLayout tab view from a text-and-dot item layout and sizes it according to
 * the tab mode. createTabView inflates the item, applies the scale or spread rule and then sets
 * the title for that position. Both rules convert a nonzero dp margin into pixel start and end
 * margins. Spread mode with a zero margin splits the screen width evenly among the titles instead.
 */
package app.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.util7.ScreenUtils
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.cydanix.feature.echo.echo_api.databinding.EchoItemTabLayoutTextDotBinding

/**
 * 根据业务形式确定宽度是否均分
 */
open class EchoTabViewProvider(
    private val mContext: Context,
    private val mTitiles: List<String>,
    private val mTabMode: String,
    private val tabMarginWidth: Int
) : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        // Passing the container without attaching gives the root layout params from the container,
        // and the sizing helpers below change those params.
        val itemBinding =
            EchoItemTabLayoutTextDotBinding.inflate(LayoutInflater.from(mContext), container, false)

        val mode = mTabMode
        // A mode string that matches neither constant leaves the inflated sizes unchanged.
        when (mode) {
            TAB_MODE_SCALABLE -> {
                itemBinding.applyScale(tabMarginWidth)
            }
            TAB_MODE_SPREAD -> {
                itemBinding.applySpread(tabMarginWidth)
            }
        }

        // position indexes mTitiles directly, so the adapter must not have more pages than there
        // are titles.
        itemBinding.countText.text = mTitiles[position]
        return itemBinding.itemLayout
    }

    /**
     * 设置tab左右外边距(dp)
     */
    private fun EchoItemTabLayoutTextDotBinding.applyScale(margin: Int) {
        if (margin == 0) return
        val layoutParams = itemLayout.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = ScreenUtils.dpToPx(margin.toFloat())
            it.marginEnd = ScreenUtils.dpToPx(margin.toFloat())
        }
        // The params are assigned back so the view picks up the new margins.
        itemLayout.layoutParams = layoutParams
    }

    /**
     * 均分展示的tab
     * margin为0时, tab的宽度=屏幕宽度/tab个数
     * 否则marginStart和marginEnd表示每个tab距离相邻视图的距离
     */
    private fun EchoItemTabLayoutTextDotBinding.applySpread(margin: Int) {
        if (margin == 0) {
            val screenWidth = mContext.resources.displayMetrics.widthPixels
            // If the display metrics report a width of zero, the width stays as inflated.
            if (screenWidth != 0) {
                val layoutParams = itemLayout.layoutParams
                // Example: a 1080 px screen with 4 titles gives each tab 270 px, and integer
                // division drops any remainder.
                layoutParams?.width = (screenWidth / mTitiles.size)
            }
            return
        }

        val layoutParams = itemLayout.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = ScreenUtils.dpToPx(margin.toFloat())
            it.marginEnd = ScreenUtils.dpToPx(margin.toFloat())
        }
        itemLayout.layoutParams = layoutParams
    }

    companion object {
        const val TAB_MODE_SCALABLE = "scale"
        const val TAB_MODE_SPREAD = "spread"
    }
}
