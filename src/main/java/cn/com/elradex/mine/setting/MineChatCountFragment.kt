/*
 * Shows a paged list of chat counts. A page counter starts at 1, and the first page is requested
 * in initViews. Each non-empty result is added to the list shared with the adapter and moves the
 * counter forward. Pull-to-refresh is disabled, and load-more does nothing.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.mine.commom.base.ChatCountBean
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.adapter.ChatCountAdapter
import cn.com.elradex.mine.setting.databinding.FragmentMineChatCountBinding
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import feature.app.client.mine.setting.contract.ChatCountView
import feature.app.client.mine.setting.presenter.ChatCountPresenterImpl
import core.app.common.base.navigation.AnalyticsUtil

/**
 *
 * Description:聊天人数页面
 *
 */
class MineChatCountFragment : MineBaseFragment<FragmentMineChatCountBinding>(), ChatCountView, RefreshLayout.OnRefreshCallback {

    private val chatCounts = ArrayList<ChatCountBean>()
    private var presenter: ChatCountPresenterImpl? = null
    private var adapter: ChatCountAdapter? = null
    /**
     * The next page number to request. It only advances after a non-empty load.
     */
    private var page = 1
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineChatCountBinding {
        return FragmentMineChatCountBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        presenter = ChatCountPresenterImpl(this)
        // The request is sent before the title bar and the list are set up.
        presenter?.loadChatCount(page)
        initTitleBar()
        initRecyclerView()
    }

    fun initRecyclerView() {
        binding?.run {
            // With refresh disabled, onRefresh runs only if the layout calls it another way.
            refreshLayout.setRefreshEnable(false)
            refreshLayout.setOnRefreshListener(this@MineChatCountFragment)
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = ChatCountAdapter(chatCounts)
            recyclerView.adapter = adapter
        }
    }

    fun initTitleBar() {
        binding?.run {
            toolbarBinding.tvTitle.text = "聊天人数"
            toolbarBinding.ivBack.setOnClickListener {
                AnalyticsUtil.goBack()
            }
        }
    }

    override fun onChatCountLoaded(pageNumber: Int, list: List<ChatCountBean>?) {
        // Pending refresh states are closed first, so they end even when the result is empty.
        binding?.refreshLayout?.finishAllRequests()
        // A null or empty page returns early without advancing page, so the next request asks for
        // the same page again.
        if (list.isNullOrEmpty()) {
            return
        }
        // Page 1 replaces the old rows, and later pages append. For example, 10 rows on page 1
        // clear the list, add 10 rows and set page to 2.
        if (pageNumber == 1) {
            chatCounts.clear()
        }
        chatCounts.addAll(list)
        adapter?.notifyDataSetChanged()
        page++
    }

    override fun onLoadMore() {

    }

    override fun onRefresh() {
        // This requests the current counter, not page 1, so after the first load it fetches page 2
        // and appends it.
        presenter?.loadChatCount(page)
    }
}
