/*
 * Renders one picture of an interest card as a RecyclerView item. The image loads with 5dp rounded
 * corners, and a risk marker is shown or hidden from risk_status. The delete button asks for
 * confirmation before handing the picture and card id to the presenter.
 */
package app.icard.adapter

import com.cydanix.member.icard.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.image2.loadUrl
import app.recycler.base.RecyclerItem
import app.util7.dp2px
import com.cydanix.member.icard.bean.Picture
import com.daltavia.core.uikit.component.DialogFactory
import altenia.AlteNiaPresenter

class PictureCardAdapter(
    val picture: Picture?,
    val cardId:Int?,
    val presenter: AlteNiaPresenter?
) : RecyclerItem<Picture?, RecyclerView.ViewHolder>(picture) {

    override fun getItemViewType(): Int {
        // The layout resource id also serves as the view type.
        return R.layout.icard_item_picture_card
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.picture)?.loadUrl(
            picture?.url,
            radius = dp2px(5)
        )
        // Hidden once the picture has a non-zero risk status
        holder.itemView.findViewById<ImageView>(R.id.riskStatus)?.visibility =
            if (picture?.risk_status != null && picture?.risk_status != 0)
                // A null or 0 risk_status keeps the marker visible, while any other value, such as
                // 2, hides it.
                View.GONE
            else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.delete)?.setOnClickListener {
            NavigatorHolder.showDialog(
                DialogFactory.hintDialog {
                    setTitle("确定删除图片？")
                    setPositiveButton("确定") {
                        // With a null presenter, confirming does nothing.
                        presenter?.deletePicture(picture,cardId)
                    }
                    setNegativeButton("取消") {}
                }
            )
        }
    }
}
