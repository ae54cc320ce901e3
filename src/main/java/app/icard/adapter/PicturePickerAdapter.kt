/*
 * Renders a picture slot whose tap launches a picker into R.id.pickerContainer inside the given
 * fragment. The picker is limited to one image, with automatic compression and conversion. The
 * first result's file path becomes a File, which is passed to presenter.uploadPicture together
 * with the picture bean, cardId and a 1-based slot number. An empty result, or a path that
 * isNullish flags, shows a toast and stops before any upload.
 */
package app.icard.adapter

import com.cydanix.member.icard.R
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.common3.ToastUtils
import app.recycler.base.RecyclerItem
import com.cydanix.member.icard.bean.Picture
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import altenia.AlteNiaPresenter
import java.io.File

class PicturePickerAdapter(
    private var context: Context?,
    private var fragmentManager: FragmentManager?,
    var cardId: Int?,
    var picture: Picture?,
    var presenter: AlteNiaPresenter?,
    private var fragment: ICreateAlteNiaFragment,
) : RecyclerItem<Picture?, RecyclerView.ViewHolder>(picture) {

    override fun getItemViewType(): Int {
        return R.layout.icard_item_picture
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            PickerDelegateFragment.PickerBuilder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener { result ->
                    if (result.isNullOrEmpty()) {
                        ToastUtils.show(holder.itemView.resources.getString(R.string.icard_no_picture_selected))
                        return@setListener
                    }

                    // Only index 0 is read, which matches the one-image limit set above.
                    result[0].filePath.run {
                        if (this.isNullish()) {
                            ToastUtils.show(holder.itemView.resources.getString(R.string.icard_no_picture_selected))
                            return@setListener
                        }

                        // A failure while building the File is caught and turns into null. The
                        // upload call below still runs, receiving that null file.
                        val file = if (this != null) {
                            try {
                                File(this)
                            } catch (t: Throwable) {
                                null
                            }
                        } else {
                            null
                        }

                        // The slot number is the adapter position plus one, so the row at position
                        // 0 uploads as slot 1.
                        presenter?.uploadPicture(file, picture, cardId, position + 1)
                    }
                }
                .launch(fragment, R.id.pickerContainer)

        }
    }

}
