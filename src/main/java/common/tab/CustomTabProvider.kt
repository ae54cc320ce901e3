package common.tab

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elradex.live.businiss.R
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * The tabs of ScaleTabLayout: one text view per title (id tv_tab_text), centred, whose size and
 * colour the page transformer changes as the pager scrolls. [mode] is the layout's tab mode
 * ("scale" or "spread"); "spread" tabs share the width evenly.
 */
class CustomTabProvider(
    private val context: Context,
    private val titles: List<String>,
    private val mode: String
) : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter?): View {
        return TextView(context).apply {
            id = R.id.tv_tab_text
            gravity = Gravity.CENTER
            text = titles.getOrNull(position) ?: adapter?.getPageTitle(position)
            layoutParams = if (mode == "spread") {
                android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }
}
