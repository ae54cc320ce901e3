/*
 * Binds a list of FacilitateRelationBean records into RecyclerView rows. Each row shows two users'
 * avatars and nicknames, a relation badge, a reward amount and a date. The integer
 * intimacy_relation drives three lookups in onBindViewHolder: icon, badge size in dp, and
 * background. Dissolved records are dimmed, show imageViewFifth and show the dissolve time; other
 * records show the creation time. A null list yields zero rows.
 */
package com.cydanix.member.api.adapter

import com.cydanix.member.api.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.member.profile.BitmapImageSpan
import com.cydanix.dpToPx
import com.cydanix.member.api.bean.FacilitateRelationBean
import com.cydanix.member.api.databinding.ItemFacilitateRelationBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FacilitateRelationAdapter(
    val mContext: Context,
    val dataList: List<FacilitateRelationBean>?
) : RecyclerView.Adapter<FacilitateRelationAdapter.FacilitateRelationViewHolder>() {

    /**
     * Day and month are not zero-padded, so month 3 prints as 3, not 03.
     */
    val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)


    class FacilitateRelationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The binding is created on first access and then kept by the holder, so later binds on a
        // recycled holder reuse it.
        val binding by lazy { ItemFacilitateRelationBinding.bind(itemView) }
    }


    /**
     * Relations 1 to 4 each have an icon; any other value falls back to the relation-3 icon.
     */
    fun getRelationIcon(relation: Int): Int {
        return when (relation) {
            1 -> BitmapImageSpan.relationIconOne
            2 -> BitmapImageSpan.relationIconTwo
            3 -> {
                BitmapImageSpan.relationIconThree
            }
            4 -> {
                BitmapImageSpan.relationIconFour
            }
            else -> BitmapImageSpan.relationIconThree
        }
    }

    /**
     * Returns (width, height) in dp. Relation 1 gives 120x36, 3 gives 114x38, and every other
     * value, including 2 and 4, gives 114x36.
     */
    fun getRelationSize(relation: Int): Pair<Int, Int> {
        return when (relation) {
            1 -> Pair(120, 36)
            3 -> Pair(114, 38)
            else -> Pair(114, 36)
        }
    }

    /**
     * Only relation 1 gets a distinct background; all other values share the default.
     */
    fun getRelationBackground(relation: Int): Int {
        return if (relation == 1) {
            BitmapImageSpan.relationBackgroundOne
        } else {
            BitmapImageSpan.relationBackgroundDefault
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitateRelationViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val imageView = inflater.inflate(R.layout.item_facilitate_relation, parent, false)
        return FacilitateRelationViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: FacilitateRelationViewHolder, position: Int) {
        // With a null list nothing is bound, though getItemCount then reports 0, so no rows are
        // requested.
        dataList?.get(position)?.apply {
            val relationInt = intimacy_relation
            holder.binding.apply {
                val background = getRelationBackground(relationInt)
                val scaleType = ImageScaleType.CENTER_CROP
                ImageLoader.loadResource(imageViewFourth, background, cornerRadius = 10, scaleType = scaleType)
                val relationRes = getRelationIcon(relationInt)
                imageViewThird.setImageResource(relationRes)
                val desSize = getRelationSize(relationInt)
                // Setting layoutParams back onto the view makes it lay out again with the dp sizes
                // converted to pixels.
                imageViewThird.layoutParams = imageViewThird.layoutParams.apply {
                    width = desSize.first.dpToPx()
                    height = desSize.second.dpToPx()
                }
                textViewFirst.text = getBadgeText()
                // A missing user or avatar passes an empty URL to the loader.
                val minAvatarUrl = min_user?.avatar_url ?: ""
                ImageLoader.loadUrl(imageViewFirst, minAvatarUrl, isCircle = true)
                val maxAvatarUrl = max_user?.avatar_url ?: ""
                ImageLoader.loadUrl(imageViewSecond, maxAvatarUrl, isCircle = true)
                textViewSecond.text = min_user?.nickname ?: ""
                textViewThird.text = max_user?.nickname ?: ""
                textViewFourth.text = reward_amount.toString()
                val isDissolve = isDissolved()
                if (isDissolve) {
                    // Timestamps are in seconds; multiplying by 1000 gives the milliseconds Date
                    // expects, so 60 becomes 60000.
                    val time = "解除时间：" + dateFormat.format(
                        Date(getDissolveDisplayTime() * 1000)
                    )
                    textViewFifth.text = time
                    constraintLayout.alpha = 0.4f
                    imageViewFifth.visibility = View.VISIBLE
                } else {
                    // This branch resets alpha and visibility because a recycled holder may still
                    // show the dimmed state of a dissolved row.
                    val time = "促成时间：" + dateFormat.format(
                        Date(created_at * 1000)
                    )
                    textViewFifth.text = time
                    constraintLayout.alpha = 1f
                    imageViewFifth.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

}
