/*
 * Shows the "add image" tile that starts an image upload. A click first asks for read and write
 * storage permission. When permission is granted, it opens a bottom picture selector dialog. The
 * chosen file goes to uploadListener together with this item's picture and stored position. On
 * denial a toast is shown and an empty callback runs.
 */
package com.cydanix.member.icard.adapter

import permission.request.PermissionManager
import app.recycler.base.RecyclerItem
import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils as ToastUtil
import app.feature.card.create.image.listener.OnCardImageListener
import com.cydanix.member.common.dialog.BottomPictureSelectorDialog
import com.cydanix.member.icard.R
import com.cydanix.member.icard.bean.Picture

class ICardInfoImageAddType(
        var context: Context?,
        var fragmentManager: FragmentManager?,
        var position: Int?,
        var picture: Picture?,
        var uploadListener: OnCardImageListener?
) : RecyclerItem<Picture?, RecyclerView.ViewHolder>(picture) {

    override fun getItemViewType(): Int {
        return R.layout.item_interest_card_create_alubm_add
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            requestStoragePermission({
                val dialog = BottomPictureSelectorDialog().apply {
                    setSelectedListener { dialog, file ->
                        uploadListener?.onUploadImage(file, this@ICardInfoImageAddType.picture, this@ICardInfoImageAddType.position, position + 1)
                        dialog.dismissAllowingStateLoss()
                    }
                }
                // Allowing state loss keeps the commit from throwing if the host state is already
                // saved. The dialog is added with an empty tag.
                fragmentManager?.beginTransaction()?.add(dialog, "")?.commitAllowingStateLoss()
            }, { })
        }
    }

    private fun requestStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // With a null context nothing is requested, so no dialog opens.
        context?.run {
            PermissionManager.getInstance().requestPermissions(this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), {
                this.onGranted { onGranted() }
                this.onDenied {
                    // The toast asks the user to grant storage access in system settings.
                    ToastUtil.show("未设置存储，请在系统设置中进行设置")
                    onDenied()
                }
            })
        }
    }
}
