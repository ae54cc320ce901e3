/*
 * Pages through the manager's media in a ViewPager2 and keeps the index, total and done labels in
 * step with the selected page and the selection size. The activity registers itself with the
 * manager as a PhotoPreviewListener, so video play requests and the finish signal reach it.
 */
package com.daltavia.photo.album

import com.daltavia.core.uikit.R

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.picker.listener.PhotoPreviewListener
import app.picker.listener.PictureSelectionManager
import com.daltavia.core.uikit.selector.databinding.YdPhotoAlbumPreviewBinding
import com.daltavia.photo.album.adapter.PaPreviewAdapter
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * Full-screen preview of the media PictureSelectionManager displays, opened at its current
 * position (PhotoAlbumHelper.openPreview, PaGridAdapter). A tap on a page shows or hides the
 * panel; "done" hands the selection back through the manager; dragging down closes.
 */
class PhotoAlbumPreviewActivity : AppCompatActivity(), PhotoPreviewListener {

    private lateinit var binding: YdPhotoAlbumPreviewBinding
    private var adapter: PaPreviewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YdPhotoAlbumPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val manager = PictureSelectionManager.instance
        manager.addPhotoAlbumListener(this)

        val previewAdapter = PaPreviewAdapter(false)
        adapter = previewAdapter
        binding.viewPager.adapter = previewAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                previewAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                previewAdapter.preloadMedia(position)
                updatePanel(position)
            }
        })
        // The start position is clamped into the adapter's range. With 3 items a position of 5
        // opens page 2; with no items the range is 0..0, so page 0 is used.
        val start = manager.currentPosition.coerceIn(0, (previewAdapter.itemCount - 1).coerceAtLeast(0))
        binding.viewPager.setCurrentItem(start, false)
        // Fills the panel for the start page right away instead of waiting for a page callback.
        updatePanel(start)

        binding.backButton.setOnClickListener { close() }
        binding.doneText.setOnClickListener { manager.notifyResult() }
        binding.dragLayout.onDragClose = { close() }
    }

    private fun updatePanel(position: Int) {
        val total = adapter?.itemCount ?: 0
        // An empty list reads 0/0. Otherwise the 0-based position is shown 1-based, so position 2
        // of 5 reads 3/5.
        binding.indexText.text = if (total > 0) (position + 1).toString() else "0"
        binding.totalText.text = "/$total"
        val selectCount = PictureSelectionManager.instance.selectedMedia.size
        binding.doneText.text = buildString {
            append(getString(R.string.pic_album_done_text))
            // The count is added only when something is selected, giving for example done(2).
            if (selectCount > 0) append("($selectCount)")
        }
    }

    /** Shows the title and bottom panel if hidden, hides them if shown. */
    fun togglePanel() {
        binding.contentLayout.visibility =
            if (binding.contentLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun close() {
        finish()
        // Called right after finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.preview_in, R.anim.preview_out)
    }

    override fun onStartPlayVideo(videoView: VideoView, ivPlay: ImageView, coverImageView: View, media: LocalMedia) {
        // Media without a path is not played, and the cover and play icon stay as they are.
        val path = media.path ?: return
        coverImageView.visibility = View.GONE
        ivPlay.visibility = View.GONE
        videoView.setVideoURI(Uri.fromFile(File(path)))
        // When playback ends, the play icon and cover come back.
        videoView.setOnCompletionListener {
            ivPlay.visibility = View.VISIBLE
            coverImageView.visibility = View.VISIBLE
        }
        videoView.start()
    }

    override fun onPhotoAlbumFinish() {
        finish()
    }
}
