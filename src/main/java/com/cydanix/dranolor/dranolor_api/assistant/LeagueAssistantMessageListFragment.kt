/*
 * Shows the league assistant's messages in a paged list with pull-to-refresh and load-more. The
 * binding and view model are set up once, then the observer is registered before initView triggers
 * the first load. mCurrentPage is shared between the refresh and load-more listeners and the
 * observer. The listeners request that page, and the observer replaces the list for page 1,
 * appends for later pages, and advances the page after each non-empty result. League leaders also
 * get an edit action in the title bar.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantMessageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.viewmodel.LeagueAssistantViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantMessageListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import parameter.ParameterType

class LeagueAssistantMessageListFragment : BaseFragment() {
    private val TAG = LeagueAssistantMessageListFragment::class.java.simpleName
    private lateinit var mViewModel : LeagueAssistantViewModel
    private val mCurrentMember by lazy { AuthSession.getInstance().getCurrentMember() }
    private var mBinding : FragmentLeagueAssistantMessageListBinding ?= null
    /**
     * Next page to request. It starts at 1 and goes back to 1 on refresh; a null or empty result
     * leaves it unchanged, so the next load-more asks for the same page again.
     */
    private var mCurrentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the first call, so only that call wires the observer, the
        // views and the first load; later calls return the same root.
        if(mBinding == null){
            mBinding = FragmentLeagueAssistantMessageListBinding.inflate(inflater, container, false)
            mViewModel = ViewModelProvider(this)[LeagueAssistantViewModel::class.java]
            // The observer is registered before initView, whose loadList call would otherwise
            // deliver its first result with nobody observing.
            observeData()
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("联盟小助手")?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        if(mCurrentMember.is_league_leader()){
            mBinding?.titleBar?.setRightText("编辑消息")
            mBinding?.titleBar?.rightTxt?.setTextColor(Color.parseColor("#d9000000"))
            mBinding?.titleBar?.rightTxt?.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/friend/live/league_assistant_edit").navigate()
                }
            })
        }
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mBinding?.refreshLayout?.setRefreshEnable(true)
        // The observer has already advanced the page, so after page 1 arrives with items this
        // requests page 2.
        mBinding?.refreshLayout?.setOnLoadMoreListener{ mViewModel.loadList(mCurrentPage) }
        mBinding?.refreshLayout?.setOnRefreshListener {
            // Resetting the page makes the observer replace the adapter's data instead of
            // appending.
            mCurrentPage = 1
            mViewModel.loadList(mCurrentPage)
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LeagueAssistantMessageListAdapter().apply {
                // Both routes pass the clicked item as a serializable "league_form" parameter; the
                // isHistory flag picks the destination.
                setClickListener { item, isHistory ->
                    if(isHistory){
                        Router.buildRoute("/friend/live/league_assistant_info").addParameter("league_form", item, ParameterType.SERIALIZABLE).navigate()
                    }else{
                        Router.buildRoute("/friend/live/league_assistant_review_progress").addParameter("league_form", item, ParameterType.SERIALIZABLE).navigate()
                    }
                }
            }
        }
        mViewModel.loadList(mCurrentPage)
    }

    private fun observeData() {
        mViewModel.leagueList.observeSelectively(false, this){ leagueMessageList ->
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            LogFacade.info(TAG,"leagueMessageList: $leagueMessageList")
            val adapter = mBinding?.recyclerView?.adapter as? LeagueAssistantMessageListAdapter
            // The check happens before the increment below, so it sees the page whose result this
            // is.
            if(mCurrentPage == 1) adapter?.setData(leagueMessageList) else adapter?.addData(leagueMessageList)
            if(!leagueMessageList.isNullOrEmpty()) mCurrentPage++
            // The empty view is shown only while the adapter holds no messages
            mBinding?.messageText?.visibility =
                if ((mBinding?.recyclerView?.adapter as? LeagueAssistantMessageListAdapter)?.getDataList()?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
    }
}
