package app.picker.listener

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.luck.picture.lib.entity.LocalMedia

/**
 * Every registered listener gets each event from PictureSelectionManager, in the order they were
 * added.
 */
interface PhotoPreviewListener {
    /**
     * 播放视频回调
     *
     * @param videoView
     * @param ivPlay
     * @param coverImageView
     * @param media
     */
    fun onStartPlayVideo(videoView: VideoView, ivPlay: ImageView, coverImageView: View, media: LocalMedia)

    /**
     * 相册选择完成，
     */
    fun onPhotoAlbumFinish()
}
