/*
 * Wraps a TtWallTouristAdapter and adds footer views after its items, giving each footer its own
 * view type and a full-row span in a grid. Positions below the inner item count go unchanged to
 * the inner adapter. Positions at or above it map to footers in the order addFooterView added
 * them. Tapping a footer's footerLayout builds the tourist captcha login route.
 */
package com.cydanix.feature.echo.echo_api.tourist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.config.RequestBuilder
import app.router.config.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.echo.echo_api.R

class TtWallTouristWrapAdapter(val context: Context, val mInnerAdapter: TtWallTouristAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        fun onLoginHintClick(view: View) {
            // Builds a request for the tourist captcha login route with a title_content extra, and
            // then tracks the click.
            RequestBuilder.create(
                Router.buildRoute("/login/captcha/tourist"),
                "title_content", "登录后发现更多精彩"
            ).build()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // Footers span the whole row
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Inner items take one span each, and footers take spanCount.
                override fun getSpanSize(position: Int): Int {
                    return when (isFooterPosition(position)) {
                        true -> manager.spanCount
                        else -> footerSpanSize
                    }
                }


            }

        }

        mInnerAdapter.onAttachedToRecyclerView(recyclerView)
    }


    fun addFooterView(view: View) {
        // Footer view types count up from 100000, so the first footer is keyed 100000 and the
        // second 100001. The whole list is refreshed because the item count changes.
        footerViews.put(getFooterCount() + footerViewTypeBase, view)
        notifyDataSetChanged()
    }


    private val footerViewTypeBase = 100000


    private val footerSpanSize = 1

    private val footerViews = SparseArrayCompat<View>()

    fun getFooterCount(): Int {
        return footerViews.size()
    }

    fun isFooterPosition(position: Int): Boolean {
        // Footers always follow the inner items, so with 10 items, position 10 is the first
        // footer.
        return position >= getInnerItemCount()
    }

    fun getInnerItemCount(): Int {
        return mInnerAdapter.itemCount
    }


    fun setInnerListener(listener: TtWallTouristAdapter.ItemClickListener?) {
        mInnerAdapter?.setListener(listener)
    }

    override fun getItemCount(): Int {
        return getFooterCount() + getInnerItemCount()
    }


    override fun getItemViewType(position: Int): Int {

        return when {
            isFooterPosition(position) -> {
                // In that example, position 10 gives keyAt(0), the first footer's view type,
                // 100000.
                footerViews.keyAt(position - getInnerItemCount())
            }
            else -> {
                mInnerAdapter.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            isFooterPosition(position) -> {
                // The cast holds because onCreateViewHolder builds a TtWallFooterHolder for every
                // registered footer view type.
                val footerHolder = holder as TtWallFooterHolder
                footerHolder.footerLayout?.setOnClickListener {
                    onLoginHintClick(it)
                }
                return
            }
            holder is TtWallTouristAdapter.TtWallItemHolder -> {
                // No position shift is needed because footers come after all inner items.
                mInnerAdapter.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type counts as a footer only if addFooterView registered it as a key, and every
        // other type goes to the inner adapter.
        return when (footerViews.get(viewType) != null) {
            true -> {
                // The stored footer View itself becomes the holder's item view instead of a
                // freshly inflated one.
                val view = footerViews.get(viewType)!!
                TtWallFooterHolder(view)

            }
            else -> mInnerAdapter.onCreateViewHolder(parent, viewType)
        }
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        mInnerAdapter.onDetachedFromRecyclerView(recyclerView)
    }


    class TtWallFooterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        val footerLayout = rootView.findViewById<LinearLayout>(R.id.footerLayout)

    }

}
