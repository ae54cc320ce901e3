/*
 * Binds a list of Picture entries into a photo grid. Position 0 is the avatar slot, and every
 * later position is either a filled photo or an empty add slot. onCreateViewHolder inflates one
 * item layout per cell. onBindViewHolder sets each overlay's visibility on every bind, loads the
 * image through ImageLoader and attaches new click listeners. Apart from a toast for status 1 on
 * the avatar, taps are passed to whichever of the three nullable listeners the caller assigned, so
 * an unset listener leaves only the analytics call.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Picture
import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.databinding.PhotoNotUploadItemLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common3.ToastUtils as ToastUtil
import app.util.StringUtils
import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
import app.image2.ScaleType

/**
 * The list passed in is kept by reference, so the caller changes it and then notifies the adapter;
 * index 0 is always treated as the avatar.
 */
class MineEditInfoPhotosAdapter(dataList: ArrayList<Picture>, private val context: Context?) : RecyclerView.Adapter<MineBaseViewHolder<PhotoNotUploadItemLayoutBinding>>() {
    /**
     * Called when the avatar slot is tapped and its status is not 1.
     */
    var uploadListener: UploadListener? = null
    /**
     * Receives the picture id and adapter position when a filled non-avatar slot is tapped.
     */
    var photoClickListener: PhotoClickListener? = null
    /**
     * Called when an empty non-avatar slot is tapped.
     */
    var addListener: AddListener? = null
    private val pictures: ArrayList<Picture>

    // 列表不超过 8 张时按实际数量显示，否则固定 9 个位置
    override fun getItemCount(): Int {
        val size = pictures.size
        // For example, 5 pictures give 5 cells and 12 give 9, so entries past index 8 are never
        // bound.
        return if (8 < size) 9 else pictures.size
    }

    override fun onBindViewHolder(holder: MineBaseViewHolder<PhotoNotUploadItemLayoutBinding>, position: Int) {
        // The value is in dp; it is converted to pixels and passed as the load width.
        val photoWidth = 16
        // A radius is passed only for status 1, and at position 0 also for status 3; the other
        // loads pass no radius.
        val photoRoundCorner = Integer.valueOf(8)
        // The avatar slot hides the upload icon and the empty-slot hint, and it loads its path
        // even when that path is empty.
        if (position == 0) {
            holder.binding.ivUpload.visibility = View.GONE
            holder.binding.ivUploadAvatar.visibility = View.VISIBLE
            holder.binding.tvAvatarLabel.visibility = View.VISIBLE
            holder.binding.tvNotUploadDes.visibility = View.GONE
            if (pictures[position].status == 1) {
                // 审核中
                holder.binding.tvUnderReview.visibility = View.VISIBLE
                holder.binding.llNoPass.visibility = View.GONE
                ImageLoader.loadImage(holder.binding.ivPhoto, pictures[position].path,
                        radius = photoRoundCorner,
                        width = DensityUtils.dp2px(photoWidth),
                        scaleType = ScaleType.CENTER_CROP)
            } else if (pictures[position].status == 3) {
                // 审核不通过
                holder.binding.tvUnderReview.visibility = View.GONE
                holder.binding.llNoPass.visibility = View.VISIBLE
                ImageLoader.loadImage(holder.binding.ivPhoto, pictures[position].path,
                        radius = photoRoundCorner,
                        width = DensityUtils.dp2px(photoWidth),
                        scaleType = ScaleType.CENTER_CROP)
            } else {
                holder.binding.tvUnderReview.visibility = View.GONE
                holder.binding.llNoPass.visibility = View.GONE
                ImageLoader.loadImage(holder.binding.ivPhoto, pictures[position].path,
                        width = DensityUtils.dp2px(photoWidth),
                        scaleType = ScaleType.CENTER_CROP)
            }
        } else {
            // Non-avatar slots never show the rejected overlay, whatever their status.
            holder.binding.ivUpload.visibility = View.VISIBLE
            holder.binding.ivUploadAvatar.visibility = View.GONE
            holder.binding.tvAvatarLabel.visibility = View.GONE
            holder.binding.llNoPass.visibility = View.GONE
            // 上传按钮
            if (!StringUtils.isEmpty(pictures[position].path)) {
                // The same ivUpload view shows the remove icon for a filled slot and the upload
                // icon for an empty one.
                holder.binding.ivUpload.setImageResource(R.drawable.mine_ic_photo_remove)
            } else {
                holder.binding.ivUpload.setImageResource(R.drawable.mine_ic_photo_upload)
            }
            // 审核中
            if (pictures[position].status == 1) {
                holder.binding.tvUnderReview.visibility = View.VISIBLE
            } else {
                holder.binding.tvUnderReview.visibility = View.GONE
            }
            // 已上传/未上传图片样式
            if (!StringUtils.isEmpty(pictures[position].path)) {
                holder.binding.tvNotUploadDes.visibility = View.GONE
                // 审核中的图片样式
                if (pictures[position].status == 1) {
                    ImageLoader.loadImage(holder.binding.ivPhoto, pictures[position].path,
                            radius = photoRoundCorner,
                            width = DensityUtils.dp2px(photoWidth),
                            scaleType = ScaleType.CENTER_CROP)
                } else {
                    ImageLoader.loadImage(holder.binding.ivPhoto, pictures[position].path,
                            width = DensityUtils.dp2px(photoWidth),
                            scaleType = ScaleType.CENTER_CROP)
                }
            } else {
                holder.binding.tvNotUploadDes.visibility = View.VISIBLE
                // The drawable is cleared so a recycled cell does not keep the previous photo
                // under the placeholder background.
                holder.binding.ivPhoto.setImageDrawable(null)
                holder.binding.ivPhoto.setBackgroundResource(R.drawable.mine_not_upload_bg_shape)
            }
        }
        // Listeners are replaced on every bind, and each one captures the position from this bind.
        holder.binding.ivPhoto.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // Tapping a filled non-avatar photo only triggers tracking. The avatar and empty
                // slots go through ivUpload's listener, which performClick runs even while
                // ivUpload is hidden at position 0.
                if (position > 0 && !StringUtils.isEmpty(pictures[position].path)) {
                    // 已有图片时不处理
                } else {
                    // 上传
                    holder.binding.ivUpload.performClick()
                }
                // Tracking runs after every branch, including the one that does nothing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        holder.binding.ivUpload.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // If the avatar has status 1, the tap only shows a toast and never reaches
                // uploadListener.
                if (position == 0) {
                    // 头像
                    if (pictures[0].status == 1) {
                        ToastUtil.show("审核中")
                    } else {
                        uploadListener?.onUploadClick()
                    }
                } else {
                    // 添加/查看大图
                    if (!StringUtils.isEmpty(pictures[position].path)) {
                        // The adapter position passed here is also the picture's index in
                        // pictures.
                        photoClickListener?.onPhotoClick(pictures[position].id, position)
                    } else {
                        addListener?.onAddClick()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // 头像上传
        holder.binding.ivUploadAvatar.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // This repeats the avatar branch of ivUpload. ivUploadAvatar is visible only at
                // position 0, so at other positions a tap only reaches tracking.
                if (position == 0) {
                    if (pictures[0].status == 1) {
                        ToastUtil.show("审核中")
                    } else {
                        uploadListener?.onUploadClick()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<PhotoNotUploadItemLayoutBinding> {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding: PhotoNotUploadItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.photo_not_upload_item_layout, parent, false)
        return MineBaseViewHolder<PhotoNotUploadItemLayoutBinding>(binding)
    }

    init {
        pictures = dataList
    }

    interface UploadListener {
        fun onUploadClick()
    }

    interface AddListener {
        fun onAddClick()
    }

    interface PhotoClickListener {
        fun onPhotoClick(id: Int, index: Int)
    }
}
