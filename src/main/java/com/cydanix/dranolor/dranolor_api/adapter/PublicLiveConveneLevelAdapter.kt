/*
 * Shows a list of level beans as a single-choice list whose selection lives both in each bean's
 * selected flag and in selectedLevel. Tapping a row first asks the listener whether the selection
 * may change, then clears every flag, marks the tapped bean, stores it, redraws all rows and
 * reports the bean. With no listener set, every tap changes the selection. A null list shows no
 * rows.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneLevelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemConveneLevelBinding

class PublicLiveConveneLevelAdapter(private var context: Context, private var levelList: List<ConveneLevelBean>?) :RecyclerView.Adapter<PublicLiveConveneLevelAdapter.LevelHolder>() {

    private var listener:LevelSelectListener?=null
    /**
     * The JvmName gives the property getter a different JVM name so it does not clash with
     * getSelectedLevel() below, which has the same signature; only row taps set it.
     */
    @get:JvmName("selectedLevelValue")
    var selectedLevel:ConveneLevelBean?=null
        private set

    /** The level last tapped, under the name the convene dialog calls. */
    fun getSelectedLevel(): ConveneLevelBean? = selectedLevel

    fun setListener(listener: LevelSelectListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        val level=levelList?.get(position)
        holder.binding?.textView?.text=level?.level
        // The highlight follows the bean's own flag, not selectedLevel, so a bean flagged before
        // any tap shows as selected while selectedLevel stays null.
        val isSelected=level?.selected==true
        if (isSelected){
            holder.itemView.setBackgroundColor(Color.parseColor("#0099E6"))
            holder.binding?.textView?.setTextColor(Color.WHITE)
        }else{
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.binding?.textView?.setTextColor(Color.parseColor("#d9000000"))
        }
        // The listener is set again on each bind, so a recycled row acts on the bean it now shows.
        holder.itemView.setOnClickListener {
            // The listener may block changing the selection
            listener?.let { listener->
                if (!listener.isSelectionEnabled()){
                    return@setOnClickListener
                }
            }
            // Clearing all flags first leaves only the tapped bean selected, even if the list
            // arrived with several flagged.
            levelList?.forEach { it.selected=false }

            level?.selected=true

            selectedLevel=level

            // A full redraw is used because the position of the previously highlighted row is not
            // kept.
            notifyDataSetChanged()

            // The callback runs after the state and the redraw, so getSelectedLevel already
            // returns the new level inside it.
            listener?.onLevelSelected(level)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder {
        var view= LayoutInflater.from(context).inflate(R.layout.public_live_item_convene_level,parent,false)
        return LevelHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked to index it.
        return levelList?.size?:0
    }

    interface LevelSelectListener{
        fun isSelectionEnabled():Boolean
        fun onLevelSelected(level:ConveneLevelBean?)
    }
    class LevelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemConveneLevelBinding? = PublicLiveItemConveneLevelBinding.bind(itemView)
            private set
    }

}
