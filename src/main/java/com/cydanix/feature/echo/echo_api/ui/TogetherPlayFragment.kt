package com.cydanix.feature.echo.echo_api.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.feature.echo.echo_api.adapter.TogetherPlayTabAdapter
import com.cydanix.feature.echo.echo_api.bean.EncounterRemainCount
import com.cydanix.feature.echo.echo_api.bean.GameCheckGuideBeanEcho
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.log6.LogFacade
import app.common.request.ResponseCallbacks
import app.dranolor.dialog.NavigatorHolder
import router.RouterBuilder
import network.ApiCall

class TogetherPlayFragment {

    private class GameMatchRequestBlock(
        private val gameType: Int,
        private val matchId: Long
    ) : Function1<ResponseCallbacks<GameMatchExtras>, Unit> {

        override fun invoke(request: ResponseCallbacks<GameMatchExtras>) {
            request.onSuccess = GameMatchSuccessCallback
            // The failure handler keeps gameType and matchId so the failed match can be
            // identified.
            request.onError = GameMatchApiFailCallback(gameType, matchId)
        }
    }

    private object NoOpRequestBlock : Function1<ResponseCallbacks<GameMatchExtras>, Unit> {

        /**
         * Leaves onSuccess and onError unset, so the match result is not handled.
         */
        override fun invoke(request: ResponseCallbacks<GameMatchExtras>) = Unit
    }

    private class EncounterCountCallback(
        private val fragment: TogetherPlayFragment
    ) : Function2<ApiCall<ResponseBaseBean<EncounterRemainCount>>, EncounterRemainCount?, Unit> {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<EncounterRemainCount>>,
            remain: EncounterRemainCount?
        ) {
            // A null payload counts as zero remaining encounters rather than keeping the old
            // count.
            fragment.mEncounterRemainCount = remain?.left_num ?: 0
        }
    }

    private object GameIconMapProvider : Function0<Map<Int, String>> {

        /**
         * Builds a new map on every call. Type 8 has no key, so a lookup for it returns null.
         */
        override fun invoke(): Map<Int, String> = mapOf(
            -4 to "wangzhe_icon",
            -3 to "peace_icon",
            -2 to "listen_icon",
            -1 to "sing_icon",
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game",
        )
    }

    private class TopEnterTrackBlock(
        private val bean: TopEnterBean
    ) : Function1<BehaviorEventDto, Unit> {

        override fun invoke(track: BehaviorEventDto) {
            track.event = "click_page"
            track.name = bean.nickname
            track.title = "组cp"
        }
    }

    private class GameListClickListener(
        private val list: List<TopEnterBean>
    ) : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            NavigatorHolder.showFragment(MoreGameListFragment.newInstance(list))
        }
    }

    private class HeaderLogoLoader(
        private val fragment: TogetherPlayFragment,
        private val echo: GameCheckGuideBeanEcho?
    ) : Function2<List<TopEnterBean>?, Boolean, Unit> {

        override fun invoke(list: List<TopEnterBean>?, isRefresh: Boolean) {
            LogFacade.info(fragment.TAG, "getGameTabs ::isRefresh:$isRefresh")
            val gameTabs = ArrayList<TopEnterBean>()
            // Entries whose game_ty is -100 or -200 are dropped first, so the three logo slots
            // take the first three remaining entries in list order. A null list leaves gameTabs
            // empty.
            list?.filterTo(gameTabs) { (it.game_ty != -100 && it.game_ty != -200) }
            // The guide's game_type is the fallback only when need_guide is true. A null echo or
            // need_guide false gives 0.
            val defaultGemType = if (echo?.need_guide == true) echo.game_type else 0
            val binding = fragment.mBinding
            // Slots 0, 1 and 2 map to avatarImage, coverImage and bannerImage. getOrNull passes
            // null for any slot past the end, so with only one kept tab the cover and banner get
            // null.
            fragment.setGameLogo(
                binding?.contentBinding?.avatarImage,
                gameTabs.getOrNull(0),
                defaultGemType
            )
            fragment.setGameLogo(
                binding?.contentBinding?.coverImage,
                gameTabs.getOrNull(1),
                defaultGemType
            )
            fragment.setGameLogo(
                binding?.contentBinding?.bannerImage,
                gameTabs.getOrNull(2),
                defaultGemType
            )
            // The more-games screen receives the filtered list, not the raw one, so the -100/-200
            // entries never reach it either.
            fragment.mBinding?.contentBinding?.giftImage?.setOnClickListener(
                GameListClickListener(
                    gameTabs
                )
            )
        }
    }

    private class TabPageSwitcher(
        private val fragment: TogetherPlayFragment
    ) : Function2<Int, RoomTabItem, Unit> {

        override fun invoke(index: Int, item: RoomTabItem) {
            fragment.mBinding?.contentBinding?.viewPager?.setCurrentItem(index)
        }
    }

    private class TabPageChangeListener(
        private val adapter: TogetherPlayTabAdapter,
        private val fragment: TogetherPlayFragment
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
            adapter.selectTab(position)
            // mFragments is indexed by pager position, so its order must match the adapter's tab
            // order.
            fragment.mCurrentFragment =
                fragment.mFragments[position] as BaseRoomListFragment
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    private class GameLogoClickListener : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            RouterBuilder.build("/game_hall/main_page")
                .addParameter("game_ty", 1015)
                .addParameter("auto_sit", true)
                .addParameter("need_show_guide", false)
                .build()
        }
    }
}
