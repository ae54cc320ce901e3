/*
 * Shows scene names as a list of rows with alternating backgrounds and passes a tapped row's
 * IdAndName to itemClickListener. The list comes from the constructor or from setSceneNames.
 * onCreateViewHolder inflates a row and SceneNameItem looks up its views once. onBindViewHolder
 * fills them for each position, reading backgrounds from a two-entry list that is built on first
 * use.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.IdAndName
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLivePretendCpScenesAdapter(mList: List<IdAndName>?) :
    RecyclerView.Adapter<PublicLivePretendCpScenesAdapter.SceneNameItem>() {
    // Item backgrounds, alternating between even and odd positions
    private val sceneTypes: List<Int> by lazy(SceneTypesProvider)
    private var sceneNames: List<IdAndName>? = mList
    var itemClickListener: ((IdAndName) -> Unit)? = null

    fun setSceneNames(list: List<IdAndName>?) {
        this.sceneNames = list
        // Redraws every row. A null list gives a count of 0, so nothing is shown.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SceneNameItem, i: Int) {
        val item = sceneNames?.getOrNull(i)
        // Picks the background by parity. For example, position 3 gives 3 % 2 = 1, which is the
        // odd background.
        holder.container.setBackgroundResource(sceneTypes[i % 2])
        holder.nameView?.text = item?.name
        // The listener captures this bind's item, so a rebind replaces it. A null item makes the
        // tap do nothing.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(p0: View?) {
                item?.let { e ->
                    itemClickListener?.invoke(e)
                }
            }
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): SceneNameItem {
        return SceneNameItem(
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    DranolorApiResourceIds.itemPretendCpScene,
                    viewGroup, false
                )
        )
    }

    override fun getItemCount(): Int {
        return sceneNames?.size ?: 0
    }

    class SceneNameItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView.findViewById(DranoLorApiConstants.sceneContainer)
        /**
         * Declared nullable, so the text is skipped when the layout has no view with this id.
         */
        val nameView: TextView? = itemView.findViewById(DranoLorApiConstants.sceneName)
    }

    /**
     * A function object so it can be passed to lazy. Index 0 must stay the even background and
     * index 1 the odd one.
     */
    private object SceneTypesProvider : () -> List<Int> {
        override operator fun invoke(): List<Int> {
            return mutableListOf(ResourceIds.sceneItemBgEven, ResourceIds.sceneItemBgOdd)
        }
    }
}
