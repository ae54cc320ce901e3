/*
 * Shows one hint row holding the item's string, with both icons tinted the same grey; only a tap
 * on the left icon is passed to the optional listener.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.recycler.base.RecyclerItem
import com.daltavia.business.moment.databinding.MomentFragmentDeleteCommentHintBinding

class DeleteCommentHintAdapter(data: String, private val listener: OnHintClickListener?):
        RecyclerItem<String, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int {
        return R.layout.moment_fragment_delete_comment_hint
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        MomentFragmentDeleteCommentHintBinding.bind(holder.itemView).apply {
            // Shows empty text if the item's data is null.
            hintText.text = data ?: ""
            leftIcon.setColorFilter(Color.parseColor("#BFBFBF"))
            rightIcon.setColorFilter(Color.parseColor("#BFBFBF"))
            leftIcon.setOnClickListener {
                // The listener gets the whole row view, not the tapped icon; with no listener the
                // tap does nothing.
                listener?.onClick(holder.itemView)
            }
        }
    }

    interface OnHintClickListener{
        fun onClick(view: View)
    }

}
