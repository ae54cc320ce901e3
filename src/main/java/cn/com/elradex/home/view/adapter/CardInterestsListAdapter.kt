/*
 * Shows interest tags as rounded image tiles with a name, and opens a tag's person list when a
 * tile is tapped. Each bind loads the icon, writes the name and attaches a new TagClickListener
 * for that tag. Because of this, a recycled row always routes for the tag it currently shows. A
 * tap builds a route to "/square/label_persons" that carries the tag's id, name and icon.
 */
package cn.com.elradex.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.home.databinding.HomeCardInterestsItemLayoutBinding
import cn.com.elradex.member.bean.Tag

import app.util7.ScreenUtils as DensityUtils
import app.image2.CacheType
import app.image2.ImageLoader
import app.router.config.Router
import app.view.click.DebouncedClickListener
class CardInterestsListAdapter(private val context: Context , dataList: List<Tag>) : RecyclerView.Adapter<CardInterestsListAdapter.ItemViewHolder>() {

    private val tags = dataList

    class ItemViewHolder(val binding : HomeCardInterestsItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags[position]
        val viewBinding = holder.binding
        viewBinding?.let {
            // Corners are rounded by 10 dp converted to pixels, and CacheType.NONE is passed on
            // every load.
            ImageLoader.load(viewBinding.imageViewBg, tag.icon, radius = DensityUtils.dp2px(10), cacheType = CacheType.NONE)
            viewBinding.textName.text = tag.name
        }
        holder.binding.root.setOnClickListener(TagClickListener(tag))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = HomeCardInterestsItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun getItemCount() = tags.size

    /**
     * This class is nested rather than inner, so it holds only the tag and not the adapter.
     * DebouncedClickListener decides which taps reach onDebouncedClick.
     */
    class TagClickListener(private val tag : Tag) : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            // The three parameters are added inside apply, before navigate(), so they travel with
            // this route.
            Router.build("/square/label_persons").apply {
                withParam("tagId", tag.id)
                withParam("TagName", tag.name)
                withParam("TagUrl", tag.icon)
                navigate()
            }
        }
    }
}
