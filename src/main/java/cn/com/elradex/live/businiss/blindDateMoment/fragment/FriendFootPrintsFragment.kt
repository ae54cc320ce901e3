/*
 * Shows up to three avatars from the footprint response, and opens `BlindDateMomentFragment` when
 * the root or the avatar list is tapped. Data loads once when the view is first created. It
 * reloads on the main thread whenever a `RefreshEvent` with action "friendFootPrints" arrives.
 * Event-bus registration spans `onCreate` to `onDestroy`, so events can arrive while there is no
 * view, and every view access goes through the nullable `binding`.
 */
package cn.com.elradex.live.businiss.blindDateMoment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.module.core.live.business.moment.presenter.FootPrintsPresenter
import cn.com.elradex.live.businiss.bean.LikeItem
import cn.com.elradex.live.businiss.databinding.LiveLayoutFriendFootprintsBinding
import cn.com.elradex.live.businiss.view.AvatarListView
import com.daltavia.core.uikit.containers.BaseFragment
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.RefreshEvent
import core.app.common.base.navigation.AnalyticsUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendFootPrintsFragment : BaseFragment() {

    private var binding: LiveLayoutFriendFootprintsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with `unregister` in `onDestroy`.
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LiveLayoutFriendFootprintsBinding.inflate(inflater, container, false)
            // Runs only on the first view creation because of the cached-binding guard.
            requestFootList()
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // The root and the avatar list both open the same fragment.
        binding?.root?.setOnClickListener(MomentOpenClickListener)
        binding?.avatarListView?.setOnClickViewListener(MomentOpenListener())
    }

    private class MomentOpenListener : AvatarListView.OnAvatarClickListener {
        override fun onAvatarClick() {
            AnalyticsUtil.open(BlindDateMomentFragment())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshEvent?) {
        // A null event, or any other action, is ignored.
        if ("friendFootPrints" == event?.action) {
            presenter.loadFootPrints { _, response ->
                showAvatars(response?.room_list)
            }
        }
    }

    private fun requestFootList() {
        presenter.loadFootPrints { _, response ->
            showAvatars(response?.room_list)
        }
    }

    private fun showAvatars(list: List<LikeItem>?) {
        binding?.avatarListView?.setAvatarItemSize(24)
        val avatarList = arrayListOf<String>()
        // `take(3)` runs before null avatars are dropped. For example, if the second of five
        // entries has no avatar, only 2 avatars are shown.
        list?.take(3)?.forEach {
            it?.member?.avatar?.let {
                avatarList.add(it)
            }
        }
        binding?.avatarListView?.setList(avatarList)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Created with the fragment instance, so it is ready before the first `onCreateView` uses it.
     */
    private val presenter = FootPrintsPresenter()

    /**
     * A single shared object; each click opens a new `BlindDateMomentFragment` instance.
     */
    object MomentOpenClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnalyticsUtil.open(BlindDateMomentFragment())
        }
    }
}
