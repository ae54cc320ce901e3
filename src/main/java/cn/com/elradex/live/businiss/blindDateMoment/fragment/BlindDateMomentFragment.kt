/*
 * Shows the presenter's like list with pull-to-refresh and load-more, both of which call
 * `loadFootList(false)`. The presenter calls back `finishRefresh` and `setEmptyVisible` through
 * the view interface. Tapping a row builds an `InterestBallConfig` from that entry and routes to
 * the interest-ball page. The binding is cached and never cleared, so only the first
 * `onCreateView` creates the presenter and wires the views, and later calls return the same root.
 */
package cn.com.elradex.live.businiss.blindDateMoment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.main.moment.blind.view.BlindDateMomentView
import app.client.feature.live.listener.OnItemClickListener
import cn.com.elradex.live.businiss.blindDateMoment.adapter.LikeListAdapter
import cn.com.elradex.live.businiss.blindDateMoment.presenter.BlindDateMomentPresenter
import cn.com.elradex.live.businiss.databinding.LiveFragmentBlindDateMomentBinding
import com.daltavia.core.common.bean.InterestBallConfig
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.router.config.Router
import parameter.ParameterType as SerializeType
import core.app.common.base.navigation.AnalyticsUtil
class BlindDateMomentFragment : BaseFragment(), BlindDateMomentView {

    /**
     * Survives `onDestroyView`, which is what lets `onCreateView` reuse the inflated view.
     */
    private var binding: LiveFragmentBlindDateMomentBinding? = null
    private var adapter: LikeListAdapter? = null
    private var presenter: BlindDateMomentPresenter? = null

    /**
     * Both indicators are stopped because the same callback ends either a refresh or a load-more.
     */
    override fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    private fun initView() {
        context?.let {
            // The adapter is handed the presenter's observable list, so it is null if the
            // presenter was not created first.
            adapter = LikeListAdapter(it, presenter?.likeItems).apply {
                listener = object : OnItemClickListener {
                    override fun onItemClick(view: View?, pos: Int, type: Int) {
                        // The position was captured at bind time, so it is checked against the
                        // current size in case the list has shrunk since then.
                        val size = presenter?.likeItems?.size ?: 0
                        if (pos < size) {
                            val room = presenter?.likeItems?.get(pos)
                            // Source is fixed at 1. A missing age becomes 0, and the other fields
                            // may be passed as null.
                            val config = InterestBallConfig(
                                room?.room_id,
                                source = 1,
                                leaderAvatar = room?.member?.avatar,
                                leaderAge = room?.member?.age ?: 0,
                                leaderProvince = room?.member?.location?.province
                            )
                            val route = Router.build("/live/live_interest_ball")
                            // The config travels as a serializable extra under the key "config".
                            route.withObject("config", config, SerializeType.SERIALIZABLE)
                            route.navigation()
                        }
                    }
                }
            }
            // The `!!` cannot fail here because `adapter` was just assigned above.
            lifecycle.addObserver(adapter!!)
            binding?.recyclerView?.adapter = adapter
            val layoutManager = LinearLayoutManager(it)
            binding?.recyclerView?.layoutManager = layoutManager
            (binding?.recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            binding?.refreshLayout?.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onRefresh() {
                    // Only refresh calls `reset` before loading. Load-more loads with the
                    // presenter's state left as it is.
                    presenter?.reset()
                    presenter?.loadFootList(false)
                }

                override fun onLoadMore() {
                    presenter?.loadFootList(false)
                }
            })

            binding?.navigateBackIcon?.setOnClickListener {
                AnalyticsUtil.close()
            }
        }
    }

    override fun setEmptyVisible(visible: Boolean) {
        binding?.noLikesText?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LiveFragmentBlindDateMomentBinding.inflate(inflater, container, false)
            // Must come before `initView`, which reads `presenter?.likeItems` to build the
            // adapter.
            presenter = BlindDateMomentPresenter(context, this)
            lifecycle.addObserver(presenter!!)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
