/*
 * Fills a RecyclerView with gifts a member received. Each row loads the giver's avatar as a
 * circle, shows the gift icon and the gift name followed by X1, and sizes a background view to a
 * quarter of screen width.
 */
package cn.com.elradex.live.businiss.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.businiss.bean.GiftInfoBean
import cn.com.elradex.live.businiss.databinding.LiveMemberInfoGiftItemLayoutBinding
import app.util7.ScreenUtils as ScreenMetrics
import app.image2.ImageLoader
class LiveMemberInfoGiftsAdapter(val dataList: ArrayList<GiftInfoBean>, val context: Context) : RecyclerView.Adapter<MineBaseViewHolder<LiveMemberInfoGiftItemLayoutBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<LiveMemberInfoGiftItemLayoutBinding> {
        val binding = LiveMemberInfoGiftItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        return MineBaseViewHolder(binding)
    }

    override fun getItemCount() = dataList.size
    override fun onBindViewHolder(holder: MineBaseViewHolder<LiveMemberInfoGiftItemLayoutBinding>, position: Int) {
        ImageLoader.load(holder.binding.avatarImage, dataList[position].member?.avatar_url, isCircle = true)

        ImageLoader.load(holder.binding.giftImage, dataList[position].gift?.icon_url)
        // The X1 suffix is fixed text and does not come from any bean field.
        holder.binding.tvGiftNameNum.text = "${dataList[position].gift?.name}X1"
        val layoutParams = holder.binding.viewBg.layoutParams
        // A 1080px screen gives a 270px background; when layoutParams is null, the width step is
        // skipped.
        layoutParams?.width = ScreenMetrics.screenWidth / 4
        // Assigning the params back makes the view apply the new width.
        holder.binding.viewBg.layoutParams = layoutParams
    }
}
