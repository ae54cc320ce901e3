/*
 * Handles the empty-data view's button by asking the interest fragment to request tags again. It
 * keeps only the fragment and forwards each click to it.
 */
package cn.com.elradex.mine.editInfo

import android.view.View
import cn.com.elradex.mine.editInfo.databinding.FragmentMineInterestDetailBinding
import com.daltavia.core.uikit.view.UiKitEmptyDataView

internal class EmptyViewClickListener(
    binding: FragmentMineInterestDetailBinding,
    private val fragment: MineInterestDetailFragment,
    visibility: Int,
    tags: String?
) : UiKitEmptyDataView.ClickListener {
    /**
     * Requests the current page again without resetting paging or clearing the list.
     */
    override fun onClick(view: View?) {
        MineInterestDetailFragment.refreshFromListener(fragment)
    }

}
