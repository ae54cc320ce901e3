/*
 * Shows a refreshable, paged list of LikeItem entries and opens the video room for a tapped one.
 * onCreateView inflates the binding once and creates a BlindDateMomentPresenter that observes the
 * fragment lifecycle. It then wires the list, refresh callbacks and back button in initView. The
 * presenter loads pages into its likeItems list, which the adapter is given, and calls back
 * through finishRefresh and setEmptyVisible.
 */
package cn.com.elradex.live.businiss.blindDateMoment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.main.moment.blind.view.BlindDateMomentView
import app.client.feature.live.listener.OnItemClickListener
import cn.com.elradex.live.businiss.databinding.LiveFragmentBlindDateMomentBinding
import com.daltavia.core.common.container.BaseFragment
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.router.config.Router
class BlindDateMomentFragment : BaseFragment(), BlindDateMomentView {
    var presenter: BlindDateMomentPresenter? = null
    var binding: LiveFragmentBlindDateMomentBinding? = null

    var adapter: LikeListAdapter? = null

    /**
     * Ends both indicators because the presenter calls this after any response, whether it came
     * from a refresh or a load-more.
     */
    override fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            binding?.noLikesText?.visibility = View.VISIBLE
        } else {
            binding?.noLikesText?.visibility = View.GONE
        }
    }

    fun initView() {
        context?.let {
            adapter = LikeListAdapter(it, presenter?.likeItems)
            adapter?.listener = (object : OnItemClickListener {
                override fun onItemClick(view: View?, index: Int, extra: Int) {
                    // Guards against a stale index; only in-range items are passed as the
                    // "videoRoom" argument.
                    if (index < (presenter?.likeItems?.size ?: 0)) {
                        val navigator = Router.build("/live/video_room")
                        navigator.withArg("videoRoom", presenter?.likeItems?.get(index))
                        navigator.navigate()
                    }
                }
            })
            lifecycle.addObserver(adapter!!)
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.layoutManager = LinearLayoutManager(it)
            (binding?.recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding?.refreshLayout?.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onLoadMore() {
                    presenter?.loadFootList(false)
                }

                // Resetting first makes this load request page 1, which clears the list before
                // refilling it.
                override fun onRefresh() {
                    presenter?.resetPaging()
                    presenter?.loadFootList(false)
                }
            })

            binding?.navigateBackIcon?.setOnClickListener {
                resetStatusBar()
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Later calls reuse the existing binding, so the presenter, adapter and listeners are
        // created only once per fragment instance.
        if (binding == null) {
            binding = LiveFragmentBlindDateMomentBinding.inflate(inflater, container, false)

            // Must come before initView, which reads the presenter's likeItems for the adapter.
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
