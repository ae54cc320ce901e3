/*
 * Shows a three-column grid of interest tags for one type id and pages through them with a
 * presenter. Each request sends the current page, and each non-empty result is appended to the
 * shared tags list that the adapter displays, then advances the page. resetAndRequest starts over
 * from page 1 with an empty list. requestTags repeats the current page. When results are missing,
 * the presenter drives the loading and empty views. A tapped tag is logged and posted on the event
 * bus.
 */
package cn.com.elradex.mine.editInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.editInfo.adapter.InterestListAdapter
import cn.com.elradex.mine.editInfo.databinding.FragmentMineInterestDetailBinding
import cn.com.elradex.mine.interest.contract.IInterestPresenter
import cn.com.elradex.mine.interest.contract.IInterestView
import cn.com.elradex.mine.interest.model.InterestModel
import cn.com.elradex.mine.interest.presenter.InterestPresenter
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import app.log6.LogUtil
import app.event.bus.EventBusProxy as EventBusHelper
import app.common3.ToastUtils
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout

class MineInterestDetailFragment : MineBaseFragment<FragmentMineInterestDetailBinding>(),
    IInterestView {
    /**
     * Must be set before requestTags runs; otherwise a toast is shown and nothing loads.
     */
    @JvmField
    var typeId: String? = null

    private val tagName = MineInterestDetailFragment::class.java.simpleName
    /**
     * The adapter is given this same list, so changes to it must be followed by a notify call.
     */
    private val tags = ArrayList<Tag>()
    private var adapter: InterestListAdapter? = null
    private val presenter: IInterestPresenter = InterestPresenter(this, InterestModel())
    /**
     * Next page to request, starting at 1; it advances only when a non-empty list arrives.
     */
    private var page = 1


    companion object {

        /**
         * @param typeId 兴趣标签type id
         */
        fun newInstance(typeId: String?): MineInterestDetailFragment {
            return MineInterestDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("typeId", typeId)
                }
            }
        }

        /**
         * Used by pull-to-refresh and the empty view's button; it repeats the current page and
         * does not reset it.
         */
        internal fun refreshFromListener(fragment: MineInterestDetailFragment) {
            fragment.requestTags()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineInterestDetailBinding {
        return FragmentMineInterestDetailBinding.inflate(inflater, container, false)
    }

    override fun finishRefresh() {
        getBinding()?.refreshLayout?.finishAllRequests()
    }

    /**
     * The refresh indicator is stopped even for an empty result. An empty or null list leaves the
     * page unchanged. For example, after two non-empty results the page is 3, and an empty reply
     * keeps it at 3.
     */
    override fun showTags(list: List<Tag>?) {
        getBinding()?.let {
            finishRefresh()
            if (list.isNullOrEmpty()) {
                return
            }
            page += 1
            tags.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        getBinding()?.let {
            // Pull refresh is turned off, but a callback is still registered that re-requests the
            // current page.
            it.refreshLayout.setRefreshEnable(false)
            it.refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onRefresh() {
                    refreshFromListener(this@MineInterestDetailFragment)
                }

                override fun onLoadMore() {}
            })

            // Init interest list
            it.interestList.apply {
                layoutManager = GridLayoutManager(getSafeContext(), 3)

                // The click callback may receive null. Only non-null tags are posted.
                this@MineInterestDetailFragment.adapter = InterestListAdapter(getSafeContext(), tags) { tag ->
                    LogUtil.debug(tagName, tag.toString())
                    tag?.let { tag ->
                        EventBusHelper.post(tag)
                    }
                }.also(this::setAdapter)
            }

            // Request tags
            resetAndRequest()
        }
    }

    private fun requestTags() {
        getBinding()?.let {
            // A null or empty type id stops the request before it reaches the presenter.
            if (StringUtils.isEmpty(typeId)) {
                ToastUtils.show(R.string.interest_toast_no_type_id)
                return@let
            }
            presenter.loadTags(typeId, page)
        }
    }

    /**
     * Clears the list and notifies the adapter before the request, so old tags are not mixed with
     * page 1.
     */
    fun resetAndRequest() {
        page = 1
        tags.clear()
        adapter?.notifyDataSetChanged()
        requestTags()
    }

    override fun setEmptyViewVisibility(visibility: Int, tags: String?) {
        // The text and image are set only when the view is being shown. The visibility itself is
        // applied in every case.
        getBinding()?.apply binding@{
            if (visibility == View.VISIBLE) {
                getSafeContext()?.let {
                    var resId: Int = R.drawable.uikit_img_refresh_empty_data
                    var title: String = it.getString(R.string.uikit_empty_view_no_data)
                    var decription: String = ""
                    // When the network is down, the error image and texts replace the defaults,
                    // and the tags text is ignored.
                    if (!NetworkUtil.isNetworkAvailable(it)) {
                        resId = R.drawable.uikit_img_network_error
                        title = it.getString(R.string.uikit_empty_view_network_error)
                        decription = it.getString(R.string.uikit_empty_view_network_error2)
                    } else {
                        // With a network, a non-empty tags string replaces the default no-data
                        // title.
                        if (!StringUtils.isEmpty(tags)) {
                            title = tags ?: ""
                        }
                    }
                    emptyDataView.apply {
                        setImage(resId)
                        setTitle(title)
                        setDescription(decription)
                        setButtonListener(EmptyViewClickListener(this@binding, this@MineInterestDetailFragment, visibility, tags))
                    }
                }
            }
            emptyDataView.visibility = visibility
        }
    }

    override fun setLoadingVisibility(visibility: Int) {
        getBinding()?.loadingView?.apply {
            if (visibility == View.VISIBLE) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding after the view is destroyed. Every method here reaches views only
        // through getBinding()?., so each does nothing once it is null.
        setBinding(null)
    }

    override fun initArguments() {
        // Copies the id stored by newInstance under "typeId". Without arguments, typeId stays as
        // it was.
        arguments?.let {
            typeId = it.getString("typeId")
        }
    }

}
