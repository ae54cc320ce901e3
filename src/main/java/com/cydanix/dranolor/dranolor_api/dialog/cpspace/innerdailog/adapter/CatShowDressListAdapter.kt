/*
 * Shows a list of dress configs for the cat show, each row with an icon and either a face value
 * and price or an owned label. updateData is the entry point: it stores the owned items and the
 * current choice, filters the list and redraws every row. onBindViewHolder reads those three
 * fields to decide each row's icon source, visibility and selection mark. Taps are passed to the
 * callback set with setOnDressSelectedListener, along with whether the tapped dress differs from
 * the current choice.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.core.common.data.live.DressItem
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.display.dpToPx
import app.common3.AppGlobals
import app.image2.ImageLoader
import app.config8.MarketConfig

class CatShowDressListAdapter : RecyclerView.Adapter<CatShowDressListAdapter.CatDressItemHolder>() {
    /**
     * Dresses the user already owns; when null, no row counts as owned, so every row shows face
     * value and price.
     */
    private var selectedItems: HashSet<DressItem>? = null
    /**
     * The currently chosen dress, compared with rows only by dress_id.
     */
    private var selectedConfig: DressConfig? = null
    var dressList: List<DressConfig> = emptyList()
        private set
    /**
     * Does nothing until a listener is set.
     */
    private var onDressSelected: (DressConfig, isClick: Boolean) -> Unit = { _, _ -> }

    /**
     * The field is read when a tap happens, so a new listener also applies to rows that are
     * already bound.
     */
    fun setOnDressSelectedListener(action: (DressConfig, isClick: Boolean) -> Unit) {
        onDressSelected = action
    }

    override fun onBindViewHolder(holder: CatDressItemHolder, pos: Int) {
        val dressConfig = dressList[pos]
        dressConfig ?: return

        //猫猫秀场背景图标适配
        //只有背景图为0，取bgIcon，别的都取 icon
        if (dressConfig.category == 0) { //背景
            // Category 0 prefers bg and falls back to icon, so a row with bg null and icon set
            // loads icon.
            ImageLoader.loadImage(holder.icon, dressConfig.bg ?: dressConfig.icon, corner = dpToPx(16))
        } else {
            ImageLoader.loadImage(holder.icon, dressConfig.icon, corner = dpToPx(16))
        }

        // A missing face_value shows as 0 after the label.
        holder.faceValueText.text="${"颜值"}+${dressConfig.face_value ?: 0}"
        holder.priceText.text = dressConfig.price?.toString() ?:"0"

        val drawable = holder.itemView.context.resources.getDrawable(getCoinIconRes());
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
        // here or the coin icon takes no space.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        holder.priceText.setCompoundDrawables(drawable, null, null, null);

        // Ownership is a dress_id match against the owned set; a null set gives false.
        val isOwner = selectedItems?.any { it.dress_id == dressConfig.dress_id } == true
        // The non-null check keeps two configs with null dress_id from both counting as selected.
        val isSelected = selectedConfig?.dress_id != null && selectedConfig?.dress_id == dressConfig?.dress_id

        // Owned rows swap face value and price for the owned label.
        if(isOwner){
            holder.selectedText.visibility = View.VISIBLE ;
            holder.faceValueText.visibility = View.GONE ;
            holder.priceText.visibility = View.GONE ;
        }else{
            holder.selectedText.visibility = View.GONE ;
            holder.faceValueText.visibility = View.VISIBLE ;
            holder.priceText.visibility = View.VISIBLE ;
        }

        holder.selectedMark.visibility  = if(isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(p0: View?) {
                // Passes true when the tapped dress_id differs from the current selection and
                // false when the selected row is tapped again; selectedConfig is read at tap time.
                onDressSelected(dressConfig, dressConfig?.dress_id != selectedConfig?.dress_id)
            }
        })

    }


    /**
     * Picks the coin drawable by whether the running app's package equals the primary package in
     * MarketConfig.
     */
    fun getCoinIconRes():Int {
        if (AppGlobals.appContext.packageName == MarketConfig.packageConfig.primaryPackage)
        {
           return  R.drawable.coin_icon
        }else{
           return  R.drawable.gift_icon_coin
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): CatDressItemHolder {
        val itemLayout = R.layout.dranolor_api_dialog_cat_dress_item_view
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return CatDressItemHolder(view)
    }

    override fun getItemCount(): Int {
        return dressList.size
    }

    class CatDressItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val selectedMark: ImageView = view.findViewById(R.id.selected_mark)
        val faceValueText = view.findViewById<TextView>(R.id.face_value_text)
        val priceText = view.findViewById<TextView>(R.id.price_text)
        val selectedText = view.findViewById<TextView>(R.id.selected_text)
    }

    /**
     * Keeps rows with status 1 plus any owned dress whatever its status, so an owned status 0 row
     * stays and an unowned one is dropped; a null list becomes empty.
     */
    fun updateData(updatedList: List<DressConfig>?, selectedDraw: HashSet<DressItem>?, targetDraw: DressConfig?) {
        selectedItems = selectedDraw
        dressList = updatedList?.filter {
            it.status == 1 || selectedItems?.any { itemDraw -> itemDraw.dress_id== it.dress_id } == true
        } ?: emptyList()

        selectedConfig = targetDraw
        // The list, the owned set and the selection may all change together, so every row is
        // rebound.
        notifyDataSetChanged()
    }


}
