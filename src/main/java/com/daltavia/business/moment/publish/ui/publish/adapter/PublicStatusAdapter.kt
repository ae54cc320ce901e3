/*
 * Shows a list of status entries in two row styles. Entries whose level equals topViewType become
 * header rows that show only a name. Every other entry becomes a tappable row with an icon, a
 * name, and a checked or unchecked background taken from isCheck. The adapter only reads
 * statusBeans and never changes isCheck. A tap is only passed on through StatusListener, so a new
 * checked state shows up only after the data changes and the row is bound again.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean
import app.image2.loadUrl
import app.moment.publish.AppResIdsMain
import app.moment.publish.AppResIdsSecond
class PublicStatusAdapter(
    var context: Context?,
    var statusBeans: ArrayList<StatusBean>?,
    var listener: StatusListener?

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are both the view type ids and the level that marks a header entry. They are
     * var and shared by every instance, so changing one changes the mapping for all adapters.
     */
    companion object {
        var topViewType: Int = 1
        var bottomViewType: Int = 2

    }

    override fun getItemCount(): Int {

        return statusBeans?.size ?: 0
    }

    /**
     * An entry with level 1 gets the top type. Level 3, a null level or a null entry all get type
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = statusBeans?.get(position)
        item?.let {
            if (item.level == topViewType) {
                return topViewType
            } else {
                return bottomViewType
            }
        }

        return bottomViewType
    }

    /**
     * Any view type other than the two known ones also gets the bottom layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder

        if (viewType == topViewType) {
            var view =
                LayoutInflater.from(context).inflate(R.layout.top_item_layout, parent, false);
            viewHolder = TopItemViewHolder(view)
        } else if (viewType == bottomViewType) {
            var view =
                LayoutInflater.from(context).inflate(R.layout.bottom_item_layout, parent, false);
            viewHolder = BottomItemViewHolder(view)
        } else {
            var view =
                LayoutInflater.from(context).inflate(R.layout.bottom_item_layout, parent, false);
            viewHolder = BottomItemViewHolder(view)
        }


        return viewHolder
    }

    /**
     * Dispatch goes by the holder's class, so it stays consistent with whatever onCreateViewHolder
     * built.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TopItemViewHolder) {
            bindTopItem(holder, position)
        } else if (holder is BottomItemViewHolder) {
            bindBottomItem(holder, position)
        }
    }


    fun bindBottomItem(bottomViewHolder: BottomItemViewHolder?, position: Int) {

        // The icon loader accepts a null view, so it is called even without a holder
        (bottomViewHolder?.iconView).loadUrl(
            statusBeans?.get(position)?.icon
        )
        bottomViewHolder?.nameView?.text = statusBeans?.get(position)?.name
        // A null entry or a null isCheck counts as unchecked.
        var isSelect = statusBeans?.get(position)?.isCheck ?: false
        if (isSelect == true) {
            var background = AppResIdsMain.statusCheckedBackground
            bottomViewHolder?.backgroundView?.setBackgroundResource(background)
            bottomViewHolder?.nameView?.setTextColor(Color.WHITE)
        } else {
            var background = AppResIdsMain.statusUncheckedBackground
            bottomViewHolder?.backgroundView?.setBackgroundResource(background)
            bottomViewHolder?.nameView?.setTextColor(Color.parseColor("#CCffffff"))
        }

        // The listener gets the entry at the position this row was bound with, or null when
        // statusBeans is null.
        bottomViewHolder!!.itemView.setOnClickListener(View.OnClickListener {
            listener?.onStatusSelected((statusBeans?.get(position)))
        })

    }

    /**
     * Header rows show only the name and get no click handler.
     */
    fun bindTopItem(topViewHolder: TopItemViewHolder?, position: Int) {
        topViewHolder?.nameView?.text = statusBeans?.get(position)?.name

    }


    inner
    /**
     * Each view is looked up by an id from AppResIdsSecond and may be null if the layout lacks it,
     * so binding uses safe calls throughout.
     */
    class BottomItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        var nameView: TextView? = rootView.findViewById<TextView>(AppResIdsSecond.nameId)
        var iconView: ImageView? = rootView.findViewById<ImageView>(AppResIdsSecond.iconId)
        var backgroundView: View? = rootView.findViewById<View>(AppResIdsSecond.backgroundId)

    }


    inner
    class TopItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        var nameView: TextView? = rootView.findViewById<TextView>(AppResIdsSecond.topNameId)

    }


    /**
     * This is the only way a tap on a bottom row leaves the adapter.
     */
    interface StatusListener {

        fun onStatusSelected(statusBean: StatusBean?)
    }


}
