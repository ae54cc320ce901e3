/*
 * Shows a three-column grid of games and sends a tapped game to one of several destinations.
 * newInstance stores the filtered list before any view exists, onCreateView inflates the binding
 * once, and initView wires up the back button, the grid and the tap handler. A tap runs gotoMatch,
 * which logs tracking events and then opens the family square, opens the game hall page, or asks
 * the server to join a play pool. A successful join opens a match dialog, and error code 9999
 * opens a full-screen dialog instead.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import echo.api.EchoApi
import behavior.BehaviorTrackService
import app.common3.CachedValues
import app.time.ServerClock
import com.cydanix.feature.echo.echo_api.adapter.EchoGameListAdapter
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentMoreGameListBinding
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.event3.EventTracker
import app.dranolor.dialog.NavigatorHolder as Navigator
import app.api4.RetrofitProvider
import app.common.request.enqueueResponse as enqueue
import router.Router

class MoreGameListFragment : BaseFragment() {
    private val TAG: String = MoreGameListFragment::class.java.simpleName
    private var mBinding: EchoFragmentMoreGameListBinding? = null
    private var mGameList: List<TopEnterBean>? = null

    companion object {
        fun newInstance(gameList: List<TopEnterBean>?): MoreGameListFragment {
            return MoreGameListFragment().apply {
                // Entries whose game_ty is -100 are dropped. A null list stays null, so initView
                // then builds no grid.
                mGameList = gameList?.filterNot {
                    it.game_ty == -100
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView runs only on the first inflation
        // and later calls return the same root.
        if (mBinding == null) {
            mBinding = EchoFragmentMoreGameListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("游戏中心")?.leftImg?.setOnClickListener {
            Navigator.popBack()
        }
        // If the list or the context is null, no adapter is set and the grid stays empty.
        mGameList?.also {
            val context: Context? = context
            if (context != null) {
                val adapter = EchoGameListAdapter(
                    context,
                    it
                )
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                mBinding?.recyclerView?.adapter = adapter
                adapter.itemClickListener = { topEnterBean ->
                    gotoMatch(topEnterBean.game_ty, topEnterBean.nickname)
                }
            }

        }
    }

    private fun gotoMatch(gameType: Int, nickname_: String?) {
        BehaviorTrackService.trackEvent("play", "click_page") {
            event = "click_page"
            name = nickname_
            title = "游戏中心"
        }
        // Game type -6 goes straight to the family square, skipping the pool request, the
        // click-time event and the CachedValues update.
        if (gameType == -6) {
            Router.navigate2("/family/square")
            return
        }

        // Games handled by the game hall open its main page instead of matching
        if (Router.buildRoute("/check/game_hall/game_type")
                .addParameter("game_type", gameType)
                .build() == true
        ) {
            Router.buildRoute("/game_hall/main_page")
                .addParameter("game_ty", gameType)
                .build()
            return
        }

        // The same ServerClock value goes to the click event, CachedValues and the 9999 dialog, so
        // all three record one instant.
        val startTime = ServerClock.currentTime()
        EventTracker.trackMutualClick(
            "cydanix_game_upper_icon",
            gameType.toString(),
            startTime.toString()
        )
        // These are written before the request, so they hold the tapped game type and start time
        // whether the join succeeds or fails.
        CachedValues.apply {
            lastInt = gameType
            lastLong = startTime
        }

        RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java)
            .joinPlayTogetherPool(
                gameType,
                0,
                ""
            ).enqueue {
                setOnSuccess { call, result ->
                    Router.buildRoute("/game/match/dialog")
                        .addParameter("game_match_extras", result)
                        .build()
                }
                setOnError { call, result ->
                    if (result?.code != 9999) return@setOnError
                    Navigator.showDialog(
                        StartMatchGameFullScreenDialog.newInstance(gameType, startTime)
                    )
                }
            }
    }

}
