/*
 * Shows LocationPoi entries in a RecyclerView using one of two row layouts, chosen by the
 * constructor's viewTypes. A value of 1 gives near rows with an icon, subtitle and check mark; any
 * other value gives release rows with two selection panels. Rows are highlighted according to a
 * string prefix, and taps go to the registered listener together with viewTypes.
 */
package com.daltavia.business.moment.publish.ui.camera.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.base.location.model.LocationPoi
class CreateMomentsNearAdapter(private var context: Context, private var list: List<LocationPoi>, private var viewTypes: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnItemClickListener is called; taps made before then do nothing because of the
     * ?. call.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(lister: OnItemClickListener) {
        this.listener = lister
    }

    /**
     * Any viewTypes other than 2 uses the full size. For example, nine POIs give nine rows under
     * type 1 but only the first six under type 2.
     */
    override fun getItemCount(): Int {
        // the release list shows at most 6 entries
        return if (2 == viewTypes && list.size > 6) 6 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MomentsNearViewHolder) {
            holder.titleView.text = list[position].name
            holder.subtitleView.text = list[position].androidId
            // A POI counts as selected when tags starts with "1". A null tags yields null, which
            // is not true, so the row gets the unselected icon and grey text.
            if (list[position].tags?.startsWith("1") == true) {
                holder.checkView.visibility = View.VISIBLE
                holder.iconView.setImageResource(R.drawable.moment_icon_poi_selected)
                holder.titleView.setTextColor(Color.parseColor(("#5ED2FF")))
                holder.subtitleView.setTextColor(Color.parseColor(("#5ED2FF")))
            } else {
                holder.checkView.visibility = View.GONE
                holder.iconView.setImageResource(R.drawable.moment_icon_poi_normal)
                holder.titleView.setTextColor(Color.parseColor(("#303030")))
                holder.subtitleView.setTextColor(Color.parseColor(("#989898")))
            }
        }
        if (holder is MomentsReleaseViewHolder) {
            holder.textView.text = list[position].name
            // Release rows read selection from the id prefix instead of tags. Both branches set
            // both panels, so a recycled row never shows a stale state.
            if (list[position].id?.startsWith("1") == true) {
                holder.layoutSelected.visibility = View.VISIBLE
                holder.layoutUnselected.visibility = View.GONE
            } else {
                holder.layoutSelected.visibility = View.GONE
                holder.layoutUnselected.visibility = View.VISIBLE
            }
        }
        // The lambda captures this bind's position and passes viewTypes, so one listener can serve
        // adapters of both kinds.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(viewTypes, list[position])
        }
    }

    /**
     * The viewType argument is not consulted. viewTypes 1 gives MomentsNearViewHolder, and any
     * other value, including 2, falls through to MomentsReleaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewTypes == 1) {
            val layoutInflater: View = LayoutInflater.from(this.context).inflate(R.layout.layout_moments_near, parent, false)
            return MomentsNearViewHolder(layoutInflater)
        }
        val layoutInflater: View = LayoutInflater.from(this.context).inflate(R.layout.layout_moments_release, parent, false)
        return MomentsReleaseViewHolder(layoutInflater)
    }

    companion object

    interface OnItemClickListener {
        fun onItemClick(viewType: Int, poi: LocationPoi)
    }

    /**
     * Finds its four views once, when the holder is built, so each bind only sets text, colours,
     * images and visibility.
     */
    class MomentsNearViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val iconView: ImageView = item.findViewById(R.id.status_item_icon)
        val titleView: TextView = item.findViewById(R.id.titleId)
        val subtitleView: TextView = item.findViewById(R.id.subtitleId)
        val checkView: ImageView = item.findViewById(R.id.checkId)
    }

    class MomentsReleaseViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textView: TextView = item.findViewById(R.id.textId)
        val layoutSelected: LinearLayout = item.findViewById(R.id.layoutSelectedId)
        val layoutUnselected: LinearLayout = item.findViewById(R.id.layoutUnselectedId)
    }
}
