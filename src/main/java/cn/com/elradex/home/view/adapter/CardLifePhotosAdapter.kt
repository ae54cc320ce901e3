/*
 * Shows a list of photos at full width and natural height, and passes a tapped position to the
 * action lambda. Context, pictures and action are fixed in the constructor. onBindViewHolder sets
 * the click handler, replaces the layout params and loads the image path with ImageLoader's
 * defaults.
 */
package cn.com.elradex.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.home.databinding.HomeCardInfoPhotosListItemLayoutBinding
import cn.com.elradex.member.bean.Picture

import app.image2.ImageLoader
class CardLifePhotosAdapter(private val context: Context, private val pictures : List<Picture>?, private val action: (Int) -> Unit ) : RecyclerView.Adapter<CardLifePhotosAdapter.ItemViewHolder>() {

   class ItemViewHolder(val binding: HomeCardInfoPhotosListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val picture = pictures?.get(position)
        val viewBinding = holder.binding
        viewBinding?.let {
            it.ivLifePhoto.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position is the value captured at this bind. This is a plain listener,
                    // so quick repeated taps each call action.
                    action.invoke(position)
                }
            })
            // New ConstraintLayout params are set on every bind, with width matching the parent
            // and height wrapping the image. These params start without the margins or constraints
            // the layout gave ivLifePhoto.
            it.ivLifePhoto.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            ImageLoader.load(it.ivLifePhoto, picture?.path)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = HomeCardInfoPhotosListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return pictures?.size ?: 0
    }

}
