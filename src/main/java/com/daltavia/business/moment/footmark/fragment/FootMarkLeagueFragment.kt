/*
 * Shows three tabbed pages of partner lists, all filled from a single "league" request.
 * onCreateView inflates the binding once and calls initView. initView calls loadData, whose
 * callback builds one FootMarkFriendFragment per list and binds them to the ViewPager and tab
 * layout. If the answer arrives while the app is in the background, a flag makes onResume run
 * initView again, which sends a fresh request.
 */
package com.daltavia.business.moment.footmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.AppGlobals
import com.cydanix.dpToPxInt
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.business.moment.databinding.FootmarkLeagueFragmentBinding
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseFragment

class FootMarkLeagueFragment : BaseFragment() {
    companion object {

        fun create(): FootMarkLeagueFragment = FootMarkLeagueFragment()
    }

    private var mBinding: FootmarkLeagueFragmentBinding? = null
    /**
     * Holds the last successful response, so a failed reload rebuilds the pages from the previous
     * data, or from null lists if none has loaded yet.
     */
    private var mPartnerListData: MomentPartnerListFriends? = null
    /**
     * Set only by the loadData callback when the app was not in the foreground; onResume clears it
     * before retrying.
     */
    private var mReloadOnResume = false

    override fun onResume() {
        super.onResume()
        // With no binding yet, onCreateView will run initView itself, so a retry here would send a
        // duplicate request.
        if (mReloadOnResume && mBinding != null) {
            mReloadOnResume = false
            initView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView and its request run once per
        // fragment instance, and again on resume when the answer came while in the background.
        if (mBinding == null) {
            mBinding = FootmarkLeagueFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        loadData { isLoadSuccess, data ->
            if (!AppGlobals.isForeground()) {
                mReloadOnResume = true
                return@loadData
            }
            // Without this check, requireContext and childFragmentManager below would throw on a
            // detached fragment.
            if (!isAdded) return@loadData
            if (isLoadSuccess) mPartnerListData = data
            val fragments = arrayListOf<Fragment>()
            // Page order must match the titles in tabs: index 0 is families, 1 is room3 and 2 is
            // room6.
            fragments.add(FootMarkFriendFragment.newInstance("league", 0, mPartnerListData?.leagues?.families))
            fragments.add(FootMarkFriendFragment.newInstance("league", 1, mPartnerListData?.leagues?.room3))
            fragments.add(FootMarkFriendFragment.newInstance("league", 2, mPartnerListData?.leagues?.room6))
            val tabs = arrayListOf("家族大厅", "三方开播", "扩列聊天")
            mBinding?.tabLayout?.setTabLayoutMode("scale")
            mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
            mBinding?.tabLayout?.setTabSize(14f, 14f)
            mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, tabs, dpToPxInt(4))
        }
    }

    private fun loadData(onPartnerListLoaded: (isLoadSuccess: Boolean, data: MomentPartnerListFriends?) -> Unit) {
        val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        val request = momentApi.getPartnerList("league", 1)
        request.request {
            setOnSuccess { _, partnerListFriends ->
                onPartnerListLoaded(true, partnerListFriends)
            }
            // Error and failure are handled alike: both report false with no data.
            setOnError { _, _ ->
                onPartnerListLoaded(false, null)
            }
            setOnFailure { _, _ ->
                onPartnerListLoaded(false, null)
            }
        }
    }
}
