/*
 * Shows a member's interest tags in a four-column grid. onCreateView injects routed arguments
 * first. On first creation it inflates the binding, reads target_id, sets up the back button and
 * adapter, and starts the tag load. The loader's callback appends to the tags list the adapter was
 * built with. It adds either every interest tag or, when sameTag is set, only those shared with
 * the signed-in member. It then refreshes the grid and sets the title.
 */
package cn.com.elradex.member_detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.member_detail.adapter.InterestListAdapter
import cn.com.elradex.member_detail.databinding.DetailFragmentInterestBinding
import cn.com.elradex.member_detail.decoration.GridDividerItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.containers.BaseFragment
import app.session.AuthSession as AppSession
import feature.main.module.member.utils.SameTagUtils
import shared.data.user.repo.tag.TagLoader
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
class InterestListFragment : BaseFragment() {

    private var binding: DetailFragmentInterestBinding? = null
    private var targetId: String? = null
    private var adapter: InterestListAdapter? = null
    /**
     * Passed to the adapter at creation; tags are appended here and the adapter is then notified,
     * rather than building a new adapter.
     */
    private val tags = ArrayList<Tag>()
    private var member: Member? = null
    /**
     * Set by the router injection before loading starts; when true, loadInterestTags keeps only
     * tags shared with the signed-in member.
     */
    var sameTag = false // 共同标签

    /**
     * A single shared listener for the back button that records the back click and the tracked
     * view click.
     */
    private object TrackClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            AnalyticsUtil.onBackClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun initAdapter() {
        binding?.let {
            val context = requireContext()
            adapter = InterestListAdapter(context, tags)
            val recyclerView = it.recyclerView
            recyclerView.adapter = adapter
            // Four columns per row.
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.addItemDecoration(GridDividerItemDecoration(14, 14))
        }
    }

    private fun loadInterestTags() {
        // Returns without changes if the load fails, gives no member, or the member has no
        // interest tags, so the title then stays unset.
        TagLoader().load(targetId) { success, memberResult ->
            if (!success || memberResult == null) return@load
            val currentTags = memberResult.interest?.tags
            if (currentTags.isNullOrEmpty()) return@load

            // getSameTags compares the loaded member with the signed-in member read in initView.
            if (sameTag) {
                tags.addAll(SameTagUtils.getSameTags(memberResult, member))
            } else {
                memberResult.interest?.tags?.let {
                    tags.addAll(it)
                }
            }
            // Tags become editable only when the loaded profile is the signed-in member's own.
            adapter?.setEditable(memberResult.id == AppSession.getMemberId())
            adapter?.notifyDataSetChanged()
            showNickTitle(memberResult)
        }
    }

    private fun showNickTitle(memberResult: Member) {
        binding?.tvTitle?.text = "${memberResult.nickname}的兴趣标签"
    }

    private fun initListener() {
        context?.let {
            binding?.ivBack?.setColorFilter(ContextCompat.getColor(it, R.color.uikit_black))
        }
        binding?.ivBack?.setOnClickListener(TrackClickListener)
    }

    private fun initView() {
        // Must be read before loadInterestTags runs, because same-tag filtering compares against
        // this member.
        member = AppSession.getInstance().get(Member::class.java)

        initListener()
        initAdapter()

        setStatusColor(Color.parseColor("#FFFFFF"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before the binding check, so injected fields such as sameTag are set before any
        // load starts.
        Router.inject(this)

        // When the view is created again, the existing binding is reused, so tags are not loaded
        // or appended a second time.
        if (binding == null) {
            binding = DetailFragmentInterestBinding.inflate(inflater, container, false)
            // The id of the member whose tags are loaded; it stays null if the arguments lack it.
            targetId = arguments?.getString("target_id")

            initView()
            loadInterestTags()
        }
        return binding?.root
    }
}
