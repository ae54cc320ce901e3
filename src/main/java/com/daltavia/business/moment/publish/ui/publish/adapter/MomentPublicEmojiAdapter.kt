/*
 * Binds emoticon beans into cells that load the image from each bean's link and lay a coloured
 * overlay over it. A tap opens a sticker page. The overlay colour is drawn at random from
 * MomentDefaultConfig's default colour list on every bind, so a recycled or rebound cell can
 * change colour. A tap builds PublicStickersFragment for the bean at that position, navigates to
 * it, and then reports a click event.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.tracking3.AnalyticsTracker
import com.daltavia.business.moment.publish.ui.publish.PublicStickersFragment
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.util.MomentDefaultConfig
import java.util.Random

class MomentPublicEmojiAdapter(
    mContext: Context,
    list: ArrayList<EmoticonBean>?
) : RecyclerView.Adapter<MomentPublicEmojiAdapter.ItemViewHolder>() {

    private var context = mContext

    private var emojis = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.emoji_item_layout, parent, false)
        return ItemViewHolder(root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {


        //设置loading
        ImageLoader.loadUrlBitmap(
            context,
            emojis?.get(position)?.link
        ) {
            onBitmapLoaded(it)
        }

        ImageLoader.loadUrl(holder.emojiImage, emojis?.get(position)?.link)
        //随机为emoji单个添加背景
        if (MomentDefaultConfig.DefaultConfigFactory.createDefaultColorList().size > 0) {
            // A new Random is created on each bind, and the colour list is fetched again for the
            // size and for the lookup.
            val random = Random()
            val randomIndex = random.nextInt(
                MomentDefaultConfig.DefaultConfigFactory.createDefaultColorList()?.size ?: 0
            )
            holder.overlayView?.background =
                createBackgroundDrawable(
                    MomentDefaultConfig.DefaultConfigFactory.createDefaultColorList()[randomIndex]
                )
        }

        //点击item,跳转到表情展示页
        holder.itemView?.setOnClickListener {
            // The listener captures the bind-time position and reads the bean from emojis only
            // when the row is tapped. It passes false as the first argument to newInstance.
            NavigatorHolder.navigate(
                PublicStickersFragment.newInstance(
                    false, emojis?.get(
                        position
                    )
                )
            )

            AnalyticsTracker.reportAppClick("sticker","sticker")

        }

    }


    override fun getItemCount(): Int {
        return emojis?.size ?: 0
    }


    inner class ItemViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        val itemRoot: View = view
        var emojiImage: ImageView = view.findViewById(R.id.emojiImage)
        var overlayView: View? = view.findViewById(R.id.overlayView)
    }

    //判断loading 回调后的处理
    private fun onBitmapLoaded(bitmap: Bitmap?) {

    }

    //根据颜色设置蒙层
    private fun createBackgroundDrawable(color: String): Drawable {
        // If parseColor rejects the colour string, the catch returns the same rectangle filled
        // with a fixed fallback colour, so the bind does not throw.
        try {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(Color.parseColor(color))
            return drawable
        } catch (e: Exception) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(Color.parseColor("#FFD9D9"))
            return drawable
        }

    }


}
