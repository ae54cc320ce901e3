/*
 * Shows game categories in a RecyclerView as single-choice tiles whose width is computed once from
 * the screen width. Binding draws each tile's icon, name and check mark from its bean's selected
 * flag. A tap moves that flag to the tapped bean, redraws every row and then calls the listener
 * set through setClickListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.util7.dp
import app.image2.ImageLoader
import app.util7.ScreenUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.R

class PublicLiveCreateCategoryAdapter(
    private var context: Context,
    var categories: List<PublicLiveCategoryBean>?
) : RecyclerView.Adapter<PublicLiveCreateCategoryAdapter.GameCategoryViewHolder>() {

    private var itemWidth: Int
    private var screenWidth: Int

    private var clickListener: ((adapter: PublicLiveCreateCategoryAdapter, category: PublicLiveCategoryBean?, position: Int) -> Unit)? = null

    init {
        this.screenWidth = ScreenUtils.getScreenWidth(context)
        this.itemWidth = 80.dp
        // Takes four 16.dp insets and three 32.dp gaps off the screen width and splits the rest
        // four ways with integer division; e.g. with a width of 1080, 48 for 16.dp and 96 for
        // 32.dp: (1080 - 96 - 96 - 288) / 4 = 150.
        this.itemWidth = (this.screenWidth - 16.dp * 2 - 16.dp * 2 - 32.dp * 3) / 4
    }

    class GameCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var logoView = view.findViewById<ImageView>(R.id.iv_game_logo)
        var selectedView = view.findViewById<ImageView>(R.id.iv_selected)
        var nameView = view.findViewById<TextView>(R.id.tv_game_name)
    }

    override fun onBindViewHolder(holder: GameCategoryViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        // The width is written into the row's existing layout params before layout; a row whose
        // params are not RecyclerView.LayoutParams keeps its inflated width.
        lp?.width = itemWidth

        // position stays below getItemCount, so get is in range while the list is unchanged.
        val gameCategory = categories?.get(position)

        ImageLoader.loadImage(
            holder.logoView,
            gameCategory?.game_icon,
            radius = 8.dp
        )

        holder.nameView.text = gameCategory?.tag_name

        holder.selectedView?.visibility =
            if (gameCategory?.selected == true) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // Tapping the tile that is already selected does nothing: no redraw and no callback.
            if (gameCategory?.selected == true) {
                return@setOnClickListener
            }

            // Clearing every flag first keeps at most one category selected.
            categories?.forEach {
                it.selected = false
            }
            gameCategory?.selected = true

            // All rows are rebound so the previously selected tile hides its check mark too.
            notifyDataSetChanged()

            // This runs after the flags change, so the listener sees the new selection; position
            // is the one captured when this row was bound.
            clickListener?.invoke(this@PublicLiveCreateCategoryAdapter, gameCategory, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCategoryViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.public_live_create_category, parent, false)
        return GameCategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    fun setClickListener(listener: ((adapter: PublicLiveCreateCategoryAdapter, category: PublicLiveCategoryBean?, position: Int) -> Unit)?) {
        this.clickListener = listener
    }
}
