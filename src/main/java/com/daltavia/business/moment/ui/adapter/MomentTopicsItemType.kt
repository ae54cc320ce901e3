/*
 * Binds a single topic entry on the topics page: name, optional label and join count. Tapping the
 * row opens the topic's href in the webview route through a NoDoubleClickListener.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import app.router.config.Router
import com.daltavia.business.moment.databinding.MomentTopicsPageItemViewBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.RecommendEntity

/**  话题列表页类型 */
internal class MomentTopicsItemType(data: RecommendEntity) :
  RecyclerItem<RecommendEntity, RecyclerView.ViewHolder>(data) {

  override fun getItemViewType(): Int {
    return R.layout.topics_item_type
  }

  override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = MomentTopicsPageItemViewBinding.bind(holder.itemView)
    binding.tvName.text = data?.name ?: ""
    // A null or empty label clears the text and hides the view, so a recycled row does not show
    // another topic's label.
    if (TextUtils.isEmpty(data?.label)) {
      binding.tvLabel.text = ""
      binding.tvLabel.visibility = View.GONE
    } else {
      binding.tvLabel.text = data?.label
      binding.tvLabel.visibility = View.VISIBLE
    }
    // A missing join_count is shown as "0" inside the joinCountText format.
    binding.tvJoinCount.text = holder.itemView.context.getString(
      R.string.joinCountText,
      data?.join_count ?: "0"
    )

    binding.rootLayout.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View) {
        Router.buildRoute("/webview")
          .addParameter("page_url", data?.href)
          .addParameter("appbar_type", 1)
          .build()
      }
    })
  }


}
