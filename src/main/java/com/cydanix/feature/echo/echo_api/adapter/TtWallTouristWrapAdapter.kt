/*
 * Places footer views after the items of a wrapped TtWallAdapter and hands item view types,
 * creation and binding to that adapter. Positions below the inner item count belong to the inner
 * adapter. Each later position maps to the footer at index (position minus that count) in
 * footerViews, and that footer's key serves as its view type. Tapping a footer opens the tourist
 * login route. On a GridLayoutManager, footers fill a whole row while items take one span each.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.router.config.Router as ARouter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.echo.echo_api.R

/**
 * Wraps [TtWallAdapter] and shows the footer views after its items.
 */
class TtWallTouristWrapAdapter(context: Context, val innerAdapter: TtWallAdapter) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by view type, with the footer view as the value. The key at index i is the view type
     * for footer i.
     */
    private val footerViews = SparseArrayCompat<View?>()
    override fun getItemCount(): Int {
        return getFooterCount() + getInnerItemCount()
    }

    /**
     * For example, with 6 inner items, positions 0 to 5 are items and 6 is the first footer.
     */
    fun isFooterPosition(position: Int): Boolean {
        return position >= getInnerItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        if (isFooterPosition(position)) {
            // With 6 inner items, position 7 gives footer index 1 and returns the key stored at
            // that index.
            return footerViews.keyAt(position - getInnerItemCount())
        }
        return innerAdapter.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that has a footer key gets a holder around that same footer view. Any other
        // type goes to the inner adapter, so footer keys must not clash with the inner adapter's
        // view types.
        return if (footerViews[viewType] != null) {
            val footerView = footerViews[viewType]
            TtWallFooterHolder(footerView!!)
        } else {
            innerAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footers are bound only with their click handler. The title_content text is passed to the
        // login page as a route parameter.
        if (isFooterPosition(position)) {
            (holder as TtWallFooterHolder).tipLayout
                    .setOnClickListener(object : View.OnClickListener {
                        @SensorsDataInstrumented
                        override fun onClick(v: View?) {
                            val route = ARouter.buildRoute("/login/captcha/tourist")
                            route.withParam("title_content", "登录后发现更多精彩")
                            route.navigation()
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    })
            return
        } else if (holder is TtWallAdapter.TtWallItemHolder) {
            innerAdapter.onBindViewHolder(holder, position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // This replaces any span lookup already set on the grid. Footers take spanCount spans
            // so that each fills a whole row.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val isFooter = isFooterPosition(position)
                    return if (isFooter) layoutManager.spanCount else 1
                }
            })
        }
        // The inner adapter also receives attach and detach events, as it would if it were
        // attached directly.
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }


    class TtWallFooterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val tipLayout: LinearLayout = rootView.findViewById(R.id.ll_tourist_tip)
    }

    fun getFooterCount(): Int {
        return footerViews.size()
    }

    fun getInnerItemCount(): Int {
        return innerAdapter.itemCount
    }


    /**
     * Stores the listener on the inner adapter, where card taps read it.
     */
    fun setOnItemClickListener(listener: TtWallAdapter.OnItemClickListener?) {
        innerAdapter.listener = listener
    }
}
