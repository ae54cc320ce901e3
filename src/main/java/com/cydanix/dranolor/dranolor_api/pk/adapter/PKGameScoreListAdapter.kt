/*
 * Lists game settlement rows, and each row shows the round label, the current score and the target
 * score from one `GameSettle`. `updateSettles` replaces the backing list only when it is given a
 * non-null list. It then redraws every row, even when the argument is null.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.databinding.ItemGamePkScoreListBinding

class PKGameScoreListAdapter() :
    RecyclerView.Adapter<PKGameScoreListAdapter.PKGameScoreListHolder>() {

    var settles: MutableList<GameSettle>? = mutableListOf()

    class PKGameScoreListHolder(var itemBinding: ItemGamePkScoreListBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun updateSettles(settles: List<GameSettle>?) {
        settles?.let {
            this.settles?.clear()
            this.settles?.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return settles?.size ?: 0
    }

    override fun onBindViewHolder(holder: PKGameScoreListHolder, position: Int) {
        val settle: GameSettle? = settles?.getOrNull(position)
        // The left view gets the round label, the centre view the current score and the right view
        // the target score. Each view is accessed with a null-safe call, so a view absent from the
        // binding is skipped.
        holder.itemBinding.run {
            leftScore?.text = "第${settle?.rounds}局"
            centerScore?.text = "${settle?.cur_scores}"
            rightScore?.text = "${settle?.cur_target_scores}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PKGameScoreListHolder {
        // Inflates against the parent without attaching, leaving attachment to RecyclerView.
        val binding: ItemGamePkScoreListBinding =
            ItemGamePkScoreListBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    DranolorApiResourceIds.itemGamePkScoreList, parent, false
                )
            )
        return PKGameScoreListHolder(binding)
    }


}
