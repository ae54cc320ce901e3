/*
 * Shows one uploaded image with rounded corners and a state icon, and lets the user delete it
 * after confirming. Deletion goes to deleteListener with the item's picture and the position given
 * to the constructor.
 */
package com.cydanix.member.icard.adapter

import app.image2.ImageLoader
import app.dialog3.DialogManager
import com.daltavia.core.uikit.component.createTextHintDialog
import app.recycler.base.RecyclerItem
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util7.ScreenUtils as DisplayUtil
import app.feature.card.create.image.listener.OnCardImageListener
import com.cydanix.member.icard.R
import com.cydanix.member.icard.bean.Picture

class ICardInfoImageType(
        var picture: Picture?,
        var position: Int?,
        var deleteListener: OnCardImageListener?
) : RecyclerItem<Picture?, RecyclerView.ViewHolder>(picture) {

    override fun getItemViewType(): Int {
        return R.layout.item_interest_card_create_alubm
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.loadImage(holder.itemView.findViewById(R.id.iv_content), picture?.url, radius = DisplayUtil.dp2px(5))
        // The icon is shown only when risk_status is null or 0. Any other value, such as 2, hides
        // it.
        holder.itemView.findViewById<ImageView>(R.id.iv_state).visibility = if (picture?.risk_status != null && picture?.risk_status != 0) View.GONE  else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            DialogManager.show(createTextHintDialog {
                // The dialog asks the user to confirm deleting the image. Cancel only closes the
                // dialog.
                setMessage("确定删除图片？")
                setPositiveButton("确定") {
                    // This uses the position stored at construction, not the adapter position
                    // passed to onBindView.
                    deleteListener?.onDeleteImage(picture, this@ICardInfoImageType.position)
                }
                setNegativeButton("取消") { }
            })
        }
    }
}
