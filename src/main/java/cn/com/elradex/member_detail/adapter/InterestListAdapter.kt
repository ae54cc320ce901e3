/*
 * Shows a fixed list of interest tags in a RecyclerView. Each row loads the tag icon with rounded
 * corners and shows the tag name. A debounced click opens a route carrying that tag's id, name and
 * icon. The item count and each bound position read the same list given to the constructor.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.member_detail.databinding.DetailItemInterestListBinding
import app.session.AuthSession as AppSession
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
class InterestListAdapter(
        val context: Context,
        dataList: List<Tag>
) :
        RecyclerView.Adapter<InterestListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: DetailItemInterestListBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * This is the list passed in, not a copy, so if the caller changes it the adapter must be
     * notified before the RecyclerView binds again.
     */
    val tagList = dataList

    init {
        // The current member's interest tags are read but not used.
        AppSession
                .getInstance()
                .getCurrentMember()
                ?.interest
                ?.tags
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ItemViewHolder {
        // Passing false keeps the row out of the parent, because RecyclerView attaches the row
        // itself.
        val binding = DetailItemInterestListBinding.inflate(
                LayoutInflater.from(context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int
    ) {
        val item = tagList[position]

        // The corner radius is 10 dp turned into pixels, so rounding looks the same on any screen
        // density.
        ImageLoader.loadImage(holder.binding.imageViewBg, item.icon, radius = DensityUtils.dp2px(10))
        holder.binding.textName.text = item.name

        // Every bind hides this view, so a recycled row never shows it.
        holder.binding.imageSameInterest.visibility = View.GONE

        // A new listener replaces the old one on each bind, so a recycled row navigates with the
        // tag now at its position.
        holder.binding.root.setOnClickListener(
                TagClickListener(item)
        )
    }

    override fun getItemCount(): Int = tagList.size

    fun setEditable(isEditable: Boolean) {
    }

    class TagClickListener(private val tag: Tag) : DebouncedClickListener() {

        override fun onDebouncedClick(view: View?) {
            // All three params are added before navigate() is called, because the route is sent
            // with what it holds at that moment.
            val postcard = Router.build("/square/label_persons")
            postcard.withParam("tagId", tag.id)
            postcard.withParam("TagName", tag.name)
            postcard.withParam("TagUrl", tag.icon)
            postcard.navigate()
        }

    }

}
