/*
 * Shows a two-column grid of close-friend moments, with a presenter that reports results back to
 * this fragment through MomentCallback. The binding is inflated once, and initView then sets up
 * the grid, item and like clicks, the invite title, and pull-to-refresh and load-more before
 * starting the first refresh. Results arrive in notifyMomentsChanged, which replaces the adapter
 * data only on a refresh, stops the refresh indicators and switches the empty state. Between
 * onCreate and onDestroy, EventBus events about newly created moments trigger a refresh, and
 * like-state events update the matching item.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.AnalyticsSdk
import app.zenrario.MomentPresenter
import app.event.bus.EventBusProxy
import app.router.config.Router
import app.tracking3.AnalyticsTrackerHolder as TrackService
import app.tracking3.AnalyticsTracker
import app.tracking3.EventReporter
import com.cydanix.dp2px
import callback.MomentCallback
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.friend.databinding.MomentFragmentZenraRioListBinding
import com.daltavia.feature.moment.friend.ui.adapter.ZenraRioListAdapter
import com.daltavia.feature.moment.friend.ui.view.GridDividerItemDecoration
import event.value.StringValue
import analytics.event2.AnalyticsEvent
import moment.ai.MomentResult
import moment.track.MomentLikeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType

// 密友动态列表
class FragmentZenraRioList : BaseFragment(true), MomentCallback {
    private var mBinding: MomentFragmentZenraRioListBinding? = null
    /**
     * The presenter receives this fragment as its MomentCallback, so its answers come back through
     * notifyMomentsChanged and onMomentPraised.
     */
    private var mPresenter: MomentPresenter = MomentPresenter(context, this)
    private var mAdapter = ZenraRioListAdapter()

    private fun initView() {
        mBinding?.recyclerView?.apply {
            // Two columns, with a 3dp gap applied both horizontally and vertically by the divider
            // decoration.
            layoutManager = GridLayoutManager(this@FragmentZenraRioList.context, 2)
            addItemDecoration(GridDividerItemDecoration(3.dp2px(), 3.dp2px()))
            adapter = mAdapter
        }

        mAdapter.itemListener = object : ZenraRioListAdapter.OnItemClickListener {
            override fun onItemClick(moment: Moment) {
                Router.buildRoute("/media/previewWrapperActivity")
                    .addParameter("moment", moment, ParameterType.SERIALIZABLE)
                    .putParameter("img_position", 0)
                    .putParameter("container_status_color", Color.BLACK)
                    .putParameter("container_immersive", true)
                    .putParameter("come_from", "page_close_friend_list")
                    .build()
            }

            // The praise animation plays as soon as the like is clicked, without waiting for the
            // result. The item's like state changes only later, through onMomentPraised or a
            // MomentResult event.
            override fun onLikeClick(moment: Moment) {
                AnalyticsTracker.reportAppClick("friends_moment", "like")
                mPresenter.likeMoment(moment)
                mBinding?.svgaImage?.showEffect("moment_friend_praise.svga")
                EventReporter.trackEvent(
                    MomentLikeEvent(
                        title = "friends_moment",
                        recommendId = moment?.recomId,
                        targetId = moment?.member?.id,
                        daltaviaTargetId = moment?.member?.shadow_user_id,
                    ).put("expt_recom_id", moment?.exptRecomId)
                )
            }
        }

        mBinding?.stateTitleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.reportAppClick("friends_moment", "invite")
                Router.buildRoute("/moment/close_friend/invite").build()
            }
        })

        // The first lambda handles pull-down refresh (isRefresh true) and the second handles
        // load-more (false). Both pass the adapter's current last moment to the presenter.
        mBinding?.refreshLayout?.setListener(
            {
                mPresenter.refreshCloseFriends(true,mAdapter.lastMoment)
                AnalyticsSdk.getService(TrackService::class.java)
                    ?.track(AnalyticsEvent("pull_refresh").put("\$title", "friends_moment"))
            },
            {
                mPresenter.refreshCloseFriends(false,mAdapter.lastMoment)
                AnalyticsSdk.getService(TrackService::class.java)
                    ?.track(
                        AnalyticsEvent("pull_up").put("\$title", "friends_moment")
                            .put("refresh_type", "pull_down")
                    )
            }
        )

        // Initial load. The loading view stays visible until notifyMomentsChanged hides it.
        mPresenter.refreshCloseFriends(true,mAdapter.lastMoment)
        mBinding?.loadingView?.show()
    }

    private fun setEmptyDataView(isInZenraRio: Boolean) {
        // contentLayout is the empty-state container. With 0 moments in the adapter it is VISIBLE,
        // and with 1 or more it is GONE.
        mBinding?.contentLayout?.visibility = if ((mAdapter.moments?.size ?: 0) > 0) View.GONE else View.VISIBLE
        mBinding?.emptyText?.text =
            if (isInZenraRio) "你的密友未发布动态" else "好朋友就是要一起贴贴"
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun notifyMomentsChanged(isRefresh: Boolean, isInZenraRio: Boolean, result: RecommendMoment?) {
        // Only a refresh replaces the adapter list. In both cases the indicators are stopped and
        // the empty state is re-evaluated below.
        if (isRefresh) {
            mAdapter.updateMoments(result?.moment_list, isInZenraRio)
        }
        // 关闭刷新状态
        setRefreshed()
        // A friend count above zero, for example 3, selects the "friends have not posted" text. A
        // count of 0 or a null result selects the invite-style text.
        setEmptyDataView((result?.friend_nums ?: 0) > 0)
        mBinding?.loadingView?.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(event: StringValue?) {
        // Only these three content values trigger a full refresh. A null event or any other value
        // is ignored.
        if (event?.content == "createNomalMoment" || event?.content == "createZenraRioMoment" || event?.content == "refreshZenraRioMoment") {
            mPresenter.refreshCloseFriends(true,mAdapter.lastMoment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so initView, listener setup and the initial fetch
        // run once per fragment instance.
        if (mBinding == null) {
            mBinding =
                MomentFragmentZenraRioListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChanged(result: MomentResult) {
        // Results without a moment are dropped. Otherwise the adapter updates the like state of
        // the matching item.
        val moment: Moment = result.moment ?: return
        mAdapter.updateLikeState(moment)
    }

    /**
     * Called by the presenter after a like request. It uses the same adapter update as the
     * EventBus path.
     */
    override fun onMomentPraised(moment: Moment?) {
        mAdapter.updateLikeState(moment)
    }
}
