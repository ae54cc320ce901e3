/*
 * Builds the four home tabs, hands them to a TabsView, and later swaps in a fresh copy of the
 * message tab to show its unread badge. The tab list is fixed at construction, and each tab's id
 * matches its position, which updateTab depends on. The other three methods send a matching
 * request, a location upload and a queued message sync request, and none of them touch the tab
 * state.
 */
package app.home.tabs

import android.content.Context
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.ChannelManager
import echo.api.EchoApi
import app.location.api.GeoLocationApi
import app.log6.LogFacade
import app.msg.contract.MsgErrorCallback
import app.msg.contract.MsgListCallback
import app.msg.util.ChatPageConfig
import app.msg.util.MsgSyncManager
import app.session.AuthSession
import app.tab.config.TabConfig
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristNewCydanixTabFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.daltavia.base.location.model.LocationModel
import com.daltavia.business.moment.tourist.ui.fragment.TouristTabMomentFragment

class HomeTabsPresenter(private val view: TabsView) {
    var selectedTab: Int = 0
        private set
    /**
     * Field initializers run in declaration order, so id reads selectedTab while it still holds 0,
     * and a later change to selectedTab does not change this id. The title depends on whether
     * ChannelManager reports that channel.
     */
    private val momentTab: TabConfig = TabConfig(
        id = selectedTab,
        title = if (ChannelManager.instance.isHuaweiChannel()) "推荐" else "广场",
        iconRes = cn.com.elradex.R.drawable.ic_tab_cydanix,
        selectedIconRes = cn.com.elradex.R.drawable.ic_tab_cydanix_select,
        fragment = TouristTabMomentFragment::class.java
    )

    val tabIdCp = 1
    private val cpTab: TabConfig = TabConfig(
        id = tabIdCp,
        title = "CPnow",
        iconRes = cn.com.elradex.R.drawable.ic_tab_cp,
        selectedIconRes = cn.com.elradex.R.drawable.ic_tab_cp_select,
        fragment = TouristNewCydanixTabFragment::class.java
    )

    private val tabIdMsg = 2
    private val msgTab: TabConfig = TabConfig(
        id = tabIdMsg,
        title = "消息",
        iconRes = cn.com.elradex.R.drawable.ic_tab_msg,
        selectedIconRes = cn.com.elradex.R.drawable.ic_tab_msg_select,
        fragment = ConversationTabFragment::class.java,
        badgeEnabled = true
    ).apply { isTouristSkipLogin = true }

    private val tabIdMine = 3
    private val mineTab: TabConfig = TabConfig(
        id = tabIdMine,
        title = "我的",
        iconRes = cn.com.elradex.R.drawable.ic_tab_mine,
        selectedIconRes = cn.com.elradex.R.drawable.ic_tab_mine_select,
        fragment = MemberMineFragment::class.java,
        badgeEnabled = true
    ).apply { isTouristSkipLogin = true }

    /**
     * This order is the display order passed to addTabs, and each tab's id equals its index here,
     * from 0 to 3.
     */
    private val tabs = listOf(momentTab, cpTab, msgTab, mineTab)
    private val tag = HomeTabsPresenter::class.java.simpleName

    fun pretendMatch2() {
        // The member id is null when currentMember() returns null and is passed on as it is; the
        // success handler ignores the result.
        RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java)
            .pretendMatching(AuthSession.session().currentMember()?.id)
            .request {
                onSuccess = { _, _ ->
                }
            }
    }

    fun uploadLocation(locationModel: LocationModel?) {
        // A null model still produces a full request: longitude and latitude become "0" and the
        // three place names become empty strings.
        val params = HashMap<String, String>()
        params["longitude"] = (locationModel?.longitude ?: 0).toString()
        params["latitude"] = (locationModel?.latitude ?: 0).toString()
        params["province"] = locationModel?.province ?: ""
        params["city"] = locationModel?.city ?: ""
        params["district"] = locationModel?.district ?: ""
        RetrofitProvider.instance.getInstanceForClass(GeoLocationApi::class.java)
            .fetchGeoLocation(params)
            .request {
                // Only success is handled, and it logs both the values sent and the place the
                // server resolved; failures get no handling here.
                onSuccess = { _, response ->
                    LogFacade.debug(
                        tag,
                        "上传位置成功：${locationModel?.longitude}，${locationModel?.latitude}，" +
                                "${locationModel?.province}，${locationModel?.city}，${locationModel?.district}\n" +
                                "返回信息：${response?.province}，${response?.city}，${response?.district}"
                    )
                }
            }
    }

    fun showTabs(context: Context) {
        view.addTabs(tabs)
    }

    fun updateMsgBadge(unreadCount: Int) {
        // Each call copies the original msgTab, so earlier badge states never carry over, and the
        // view finds the tab by id 2. For example, 0 hides the dot with text "0", 5 shows "5", 99
        // shows "99", and 100 or more shows "⋯".
        view.updateTab(
            msgTab.id, msgTab.copy(
                showRedDot = unreadCount > 0,
                redDotText = if (unreadCount > 99) {
                    "⋯"
                } else {
                    unreadCount.toString()
                }
            )
        )
    }

    fun openRoute(
        listCallback: MsgListCallback? = null,
        errorCallback: MsgErrorCallback? = null
    ) {
        // The literal "0" and "" arguments are passed as they stand, and the config with the
        // optional callbacks is queued on MsgSyncManager rather than run here.
        ChatPageConfig(
            "0",
            "",
            listCallback,
            errorCallback,
        ).let { config -> MsgSyncManager.enqueue(config = config) }
    }
}
