/*
 * Fills one list row with a view per recommended topic plus a more button. Each topic view opens
 * its href in the webview route with appbar_type 1, and the more button starts
 * MomentTopicsActivity using the context given to the constructor.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import app.router.config.Router
import com.daltavia.business.moment.ui.activity.MomentTopicsActivity
import com.daltavia.business.moment.view.MomentTopicItemView
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.RecommendEntity

/**
 * 话题列表展示
 */
internal class MomentTopicListType(context: Context, data: List<RecommendEntity>) :
  RecyclerItem<List<RecommendEntity>, RecyclerView.ViewHolder>(data) {

  private val context: Context

  init {
    this.context = context
  }

  override fun getItemViewType(): Int {
    return R.layout.topic_list_layout
  }

  override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    holder.itemView.background = null
    val topicViewGroup =
      holder.itemView.findViewById<ViewGroup>(R.id.topicGroup)
    val moreViewGroup =
      holder.itemView.findViewById<View>(R.id.topicMore)
    // Rows are recycled, so old topic views are removed first; without this each bind would append
    // another copy of the topics.
    topicViewGroup.removeAllViews()
    // A null list adds no topic views, but the more button is still wired.
    data?.forEach {
      MomentTopicItemView(context).apply {
        bindData(it)
        setOnClickListener { _ ->
          Router.buildRoute("/webview")
            .addParameter("page_url", it.href)
            .addParameter("appbar_type", 1)
            .build()
        }
      }.also { topicView ->
        topicViewGroup.addView(topicView)
      }
    }
    moreViewGroup.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View) {
        val intent = Intent(context, MomentTopicsActivity::class.java)
        context.startActivity(intent)
      }
    })
    // requestLayout runs on a later pass of the message loop, after this bind has returned.
    moreViewGroup.post {
      moreViewGroup.requestLayout()
    }
  }
}
