/*
 * Shows the online members (list type 0) of a WaitInviteListPresenter in a refreshable
 * RecyclerView, using the same row adapter as the apply list. attach() must come before view
 * creation, because initView reads the presenter's list and the fragment is bound as the
 * presenter's online-list view. Rows come from the presenter's shared observable list, so reloads
 * appear without extra calls. Refresh resets and reloads page one, load-more asks for the next
 * page, and tapping a row's button reports that member's id through selectListener.
 */
package cn.com.elradex.live.businiss.invitelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.feature.live.business.invite.InviteItemView
import app.client.feature.live.listener.OnItemClickListener
import cn.com.elradex.live.businiss.databinding.LiveInviteItemListFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout

class InviteItemOnlineListFragment : BaseFragment(), InviteItemView {

    private var presenter: WaitInviteListPresenter? = null

    private var binding: LiveInviteItemListFragmentBinding? = null

    private var adapter: InviteApplyListAdapter? = null

    /**
     * Called with the tapped online member's id, which may be null; only attach() sets it.
     */
    var selectListener: ((u: String?) -> Unit)? = null
        private set

    override fun showEmpty(isEmpty: Boolean) {
        binding?.tvEmpty?.visibility = if (isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Ends whichever gesture started the load, refresh or load-more, since both are finished here.
     */
    override fun hideLoading() {
        binding?.refreshView?.finishRefresh()
        binding?.refreshView?.finishLoadMore()
    }


    fun initView() {
        binding?.root?.tag = 1
        context?.run {
            // Passes the presenter's list object to the adapter, so a null presenter here gives
            // the adapter no list.
            adapter = InviteApplyListAdapter(this, presenter?.getMembers(0))
            adapter?.listener = (object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, eventName: Int) {
                    val count = presenter?.getMembers(0)?.size ?: 0
                    // Checks the position against the list's current size so a stale tap is
                    // dropped instead of indexing past the end.
                    if (position < count) {
                        selectListener?.invoke(presenter?.getMembers(0)?.get(position)?.id)
                    }
                }
            })
            // Registers the adapter as an observer of the hosting context's lifecycle.
            lifecycle.addObserver(adapter!!)
            binding?.recyclerView?.adapter = adapter
            val layoutManager = LinearLayoutManager(this)
            binding?.recyclerView?.layoutManager = layoutManager
            val defaultItemAnimator = binding?.recyclerView?.itemAnimator
            (defaultItemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding?.refreshView?.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onLoadMore() {
                    presenter?.loadMembers(0)
                }

                override fun onRefresh() {
                    presenter?.resetPage(0)
                    presenter?.loadMembers(0)
                }

            })
            // The first page of online members is requested 100 ms after setup, posted through the
            // refresh view.
            binding?.refreshView?.postDelayed({
                presenter?.loadMembers(0)
            }, 100L)

        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A kept binding means initView, and with it the delayed first load, runs only once per
        // fragment instance.
        if (binding == null) {
            binding = LiveInviteItemListFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Goes back to the first page of the online list and loads it.
     */
    override fun refreshData() {
        presenter?.resetPage(0)
        presenter?.loadMembers(0)
    }

    fun attach(presenter: WaitInviteListPresenter?, selectListener: ((u: String?) -> Unit)?) {
        this.presenter = presenter
        this.selectListener = selectListener
        // Registers this fragment as the target for the presenter's online-list callbacks.
        presenter?.bindOnlineListView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
