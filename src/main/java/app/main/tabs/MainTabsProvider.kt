/*
 * Describes the five bottom tabs of the main screen as TabConfig entries. setup stores the values
 * 0 through 4 in fields inherited from BasePickerState, and loadItems reads those fields as the
 * first argument of each entry, so setup has to run before loadItems or the entries get whatever
 * the fields held before. Each entry pairs a title, an unselected and a selected icon, two title
 * colors and the fragment class to show, plus a trackId string. Only the first title varies,
 * chosen by a channel flag.
 */
package app.main.tabs

import android.graphics.Color
import app.common3.ChannelManager
import app.picker.state.BasePickerState
import app.tab.config.TabConfig
import com.cydanix.dpToPx
import cn.com.elradex.R
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import com.cydanix.feature.echo.echo_api.ui.TabPartyFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.daltavia.business.moment.ui.fragment.TabMomentFragment

class MainTabsProvider : BasePickerState() {

    /**
     * The five assignments give the values in list order, from 0 for the first entry in loadItems
     * through 4 for the last, so changing one here changes the value the matching TabConfig
     * receives.
     */
    override fun setup() {
        limit = 0
        columnCount = 1
        previewCount = 2
        maxSelectable = 3
        pageSize = 4
    }

    override fun loadItems(): List<TabConfig> {
        // Builds a new list on every call. iconWidth comes from getTabStyle each time while
        // iconHeight stays null, and every entry uses the same grey unselected and dark selected
        // title color.
        return listOf(
            TabConfig(
                limit,
                title = if (ChannelManager.isHuaweiChannel) {
                    "推荐"
                } else {
                    "广场"
                },
                resIcon = R.drawable.ic_tab_cydanix,
                resSelectIcon = R.drawable.ic_tab_cydanix_select,
                iconWidth = getTabStyle(),
                iconHeight = null,
                titleColor = Color.parseColor("#989898"),
                titleSelectColor = Color.parseColor("#303030"),
                data = TabMomentFragment::class.java,
                trackId = "tab_square"
            ),
            TabConfig(
                columnCount,
                title = "房间",
                resIcon = R.drawable.ic_tab_foru,
                resSelectIcon = R.drawable.ic_tab_foru_select,
                iconWidth = getTabStyle(),
                iconHeight = null,
                titleColor = Color.parseColor("#989898"),
                titleSelectColor = Color.parseColor("#303030"),
                data = NewCydanixTabFragment::class.java,
                trackId = "tab_room",
            ),
            TabConfig(
                previewCount,
                title = "派对",
                resIcon = R.drawable.ic_tab_cp,
                resSelectIcon = R.drawable.ic_tab_cp_select,
                iconWidth = getTabStyle(),
                iconHeight = null,
                titleColor = Color.parseColor("#989898"),
                titleSelectColor = Color.parseColor("#303030"),
                data = TabPartyFragment::class.java,
                trackId = "tab_party",
            ),
            TabConfig(
                maxSelectable,
                title = "消息",
                resIcon = R.drawable.ic_tab_msg,
                resSelectIcon = R.drawable.ic_tab_msg_select,
                iconWidth = getTabStyle(),
                iconHeight = null,
                titleColor = Color.parseColor("#989898"),
                titleSelectColor = Color.parseColor("#303030"),
                data = ConversationTabFragment::class.java,
                trackId = "tab_message"
            ),
            TabConfig(
                pageSize,
                title = "我的",
                resIcon = R.drawable.ic_tab_mine,
                resSelectIcon = R.drawable.ic_tab_mine_select,
                iconWidth = getTabStyle(),
                iconHeight = null,
                titleColor = Color.parseColor("#989898"),
                titleSelectColor = Color.parseColor("#303030"),
                data = MemberMineFragment::class.java,
                trackId = "tab_mine"
            )
        )
    }

    /**
     * Returns 3 passed through the dpToPx extension, and that same width is used for every tab
     * icon.
     */
    fun getTabStyle(): Int {
        return 3.dpToPx()
    }
}
