/*
 * Hosts the live-room grid. TabCupidPresenter owns the room list and its paging, and this fragment
 * implements TabCupidView so the presenter can toggle the empty-state tip, fill the footprint
 * avatars and end refresh animations. The binding, the presenter and the adapter are built once,
 * on the first onCreateView, and reused after that. Tapping a room reads that room from the
 * presenter's list and routes to the interest-ball screen with an InterestBallConfig.
 * Pull-to-refresh resets the page before loading, while load-more just loads again.
 */
package cn.com.elradex.live.businiss.tabcupidfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.live.businiss.bean.FootListBean
import cn.com.elradex.live.businiss.blindDateMoment.fragment.BlindDateMomentFragment
import cn.com.elradex.live.businiss.databinding.LiveFragmentCupidtabBinding
import cn.com.elradex.live.businiss.contract.TabCupidView
import app.client.feature.live.listener.OnItemClickListener
import app.image2.ImageLoader
import core.app.common.base.navigation.AnalyticsUtil
import com.daltavia.core.common.bean.InterestBallConfig
import app.router.config.Router
import parameter.ParameterType as SerializeType
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout

class TabCupidFragment: BaseFragment(), TabCupidView {

    private var binding: LiveFragmentCupidtabBinding? = null
    private var presenter: TabCupidPresenter? = null

    private var adapter: LiveListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusColor(-1)
        // These objects are built only when binding is still null. Later onCreateView calls return
        // the same root, so the presenter, the adapter and their state survive view recreation.
        if(binding == null){
            binding = LiveFragmentCupidtabBinding.inflate(inflater, container,false)
            presenter = TabCupidPresenter(context, this)
            // The presenter must exist before it can be registered. Once registered, it receives
            // this fragment's lifecycle events.
            lifecycle.addObserver(presenter!!)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // If the fragment has no context, the method returns early, leaving the adapter null and
        // the list without an adapter or listeners.
        val context = this.context ?: return
        // The adapter is given the presenter's own list, and the click handler below reads from
        // that same list.
        adapter = LiveListAdapter(context, presenter?.getRoomList())
        adapter?.run {
            listener = object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, type: Int) {
                    //跳转直播间
                    if(position < (presenter?.getRoomList()?.size ?: 0)) {
                        val roomId = presenter?.getRoomList()?.get(position)?.room_id
                        val avatar = presenter?.getRoomList()?.get(position)?.member?.avatar
                        // A missing age is passed as 0.
                        val age = presenter?.getRoomList()?.get(position)?.member?.age ?: 0
                        val location = presenter?.getRoomList()?.get(position)?.member?.location?.province
                        val config = InterestBallConfig(roomId, leaderAvatar = avatar, leaderAge = age, leaderProvince = location)
                        val route = Router.build("/live/live_interest_ball")
                        // The config is passed under the key config as a Serializable parameter,
                        // so the target screen must read it back with that key and type.
                        route.withParam("config", config, SerializeType.SERIALIZABLE)
                        route.navigate()
                    }
                }
            }

            // Inside run, this refers to the adapter, so it is the adapter that is added as a
            // lifecycle observer.
            lifecycle.addObserver(this)
        }
        binding?.recyclerView?.adapter = adapter
        // A two-column grid.
        val layoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.layoutManager = layoutManager
        val itemAnimator = binding?.recyclerView?.itemAnimator
        (itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        binding?.refreshLayout?.setOnRefreshListener(object: RefreshLayout.OnRefreshCallback{
            override fun onRefresh() {
                // Resetting the page first makes a refresh start again from the first page.
                // Load-more skips the reset and continues from the presenter's current page.
                presenter?.resetPage()
                presenter?.loadRooms(false)
            }

            override fun onLoadMore() {
                presenter?.loadRooms(false)
            }
        })

        // Tapping the footprints bar opens BlindDateMomentFragment through AnalyticsUtil.
        binding?.friendFootprintsLayout?.root?.setOnClickListener(OpenBlindDateListener())
    }

    override fun setTipVisible(visible: Boolean) {
        if(visible){
            binding?.noLikesText?.visibility = View.VISIBLE
        } else {
            binding?.noLikesText?.visibility = View.GONE
        }
    }

    override fun showFootprints(bean: FootListBean?) {
        binding?.friendFootprintsLayout?.run {
            // All three avatars are hidden first, so nothing from a previous call lingers. A null
            // bean or an empty room list leaves them all hidden.
            avatarImage1.visibility = View.GONE
            avatarImage2.visibility = View.GONE
            avatarImage3.visibility = View.GONE
            if (bean != null && (bean.room_list?.isNotEmpty() == true)) {
                // One room fills one avatar and two rooms fill two. Three or more go to the else
                // branch and show the first three, so five rooms show three avatars.
                when (bean.room_list?.size) {
                    1 -> {
                        loadAvatar(avatarImage1, bean.room_list?.get(0)?.member?.avatar)
                    }
                    2 -> {
                        loadAvatar(avatarImage1, bean.room_list?.get(0)?.member?.avatar)
                        loadAvatar(avatarImage2, bean.room_list?.get(1)?.member?.avatar)
                    }
                    else -> {
                        loadAvatar(avatarImage1, bean.room_list?.get(0)?.member?.avatar)
                        loadAvatar(avatarImage2, bean.room_list?.get(1)?.member?.avatar)
                        loadAvatar(avatarImage3, bean.room_list?.get(2)?.member?.avatar)
                    }
                }
            }
        }
    }

    private fun loadAvatar(view: ImageView?, uri: String?) {
        // The view is made visible before loading, so only slots that received a URI are shown.
        // Each image is drawn as a circle.
        view?.visibility = View.VISIBLE
        ImageLoader.loadImage(view, uri, isCircle = true)
    }

    override fun stopRefreshing() {
        // Both animations are ended because the callback does not say whether a refresh or a
        // load-more triggered it.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This listener holds no state, and each click creates a new BlindDateMomentFragment.
     */
    class OpenBlindDateListener : View.OnClickListener{
        override fun onClick(v: View?) {
            AnalyticsUtil.startFragment(BlindDateMomentFragment())
        }
    }

}
