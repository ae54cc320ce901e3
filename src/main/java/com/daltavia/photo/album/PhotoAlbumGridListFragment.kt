/*
 * Shows one page of the album as a three-column media grid, with the page index taken from the
 * fragment arguments. Once the view exists, the fragment registers itself as a folder listener on
 * the shared PictureSelectionManager, and it unregisters in onDestroyView. initData asks the
 * manager to load folders for this page at most once, and only when the fragment is visible;
 * onResume retries it. The view starts in the loading state, and onFolderSelected later switches
 * it to the grid or the empty layout.
 */
package com.daltavia.photo.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.selector.databinding.YdPhotoAlbumCategoryBinding
import com.daltavia.photo.album.adapter.PaGridAdapter
import app.picker.listener.FolderListener
import app.picker.listener.PictureSelectionManager
import selector.R
import com.cydanix.dp

class PhotoAlbumGridListFragment :
    BaseImmersiveFragment(),
    FolderListener {
    /**
     * 数据项
     */
    private var pageIndex = 0
    /**
     * Set after the first loadFolders request, so later initData calls from onResume do nothing.
     */
    private var hasLoadData = false

    /**
     * 是否正在加载数据
     */
    private var isLoading = false

    /**
     * 视图绑定
     */
    lateinit var mViewBinding: YdPhotoAlbumCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when no arguments were set.
        pageIndex = arguments?.getInt(DATA_PAGE_INDEX) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = YdPhotoAlbumCategoryBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        // Unregisters before the view goes away, so manager callbacks no longer reach this
        // fragment's binding.
        PictureSelectionManager.instance.removeFolderListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // isLoading is set in initView and cleared by showContent or showEmpty. If no folder
        // result has arrived yet, the spinner is shown again on resume.
        if (isLoading) {
            showLoading()
        }
        // The call from onViewCreated can be skipped by the isVisible check, so resume gives the
        // load another chance.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(mViewBinding)
        PictureSelectionManager.instance.addFolderListener(this)
        initData()
    }

    private fun initData() {
        // Requires a visible fragment and no earlier request.
        if (!isVisible || hasLoadData) return
        activity?.let {
            PictureSelectionManager.instance.loadFolders(it, pageIndex)
        }
        hasLoadData = true
    }

    private fun initView(binding: YdPhotoAlbumCategoryBinding) {
        binding.run {
            // The page stays in the loading state until onFolderSelected reports a result for this
            // page.
            showLoading(binding)
            isLoading = true
            if (PictureSelectionManager.instance.isNotifyOnChange()) {
                context?.let {
                    frameContainer.setBackgroundColor(
                        it.resources.getColor(R.color.albumBackground)
                    )
                    albumList.setBackgroundColor(it.resources.getColor(R.color.albumBackground))
                }
            }
            albumList.layoutManager =
                GridLayoutManager(context, 3)

            // 表格边距设置
            val spacing = 4.dp
            // The span count must match the GridLayoutManager's 3 columns for the spacing to line
            // up.
            val mDecoration = GridSpacingItemDecoration(
                3,
                spacing,
                false
            )
            albumList.addItemDecoration(mDecoration)
            albumList.adapter = PaGridAdapter(
                    activity,
                    albumList,
                    pageIndex,
                    false
            )
        }
    }

    /**
     * showContent, showEmpty and showLoading each set the same three views so that exactly one of
     * them is visible.
     */
    private fun showContent(binding: YdPhotoAlbumCategoryBinding = mViewBinding) {
        binding.run {
            loadingView.visibility = View.GONE
            albumList.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            loadingView.hide()
            isLoading = false
        }
    }

    private fun showEmpty(binding: YdPhotoAlbumCategoryBinding = mViewBinding) {
        binding.run {
            loadingView.visibility = View.GONE
            albumList.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
            confirmText.text =
                if (pageIndex == 1) {
                    getString(R.string.uikit_selector_grid_empty_photos)
                } else {
                    getString(R.string.uikit_selector_grid_empty_others)
                }
            loadingView.hide()
            isLoading = false
        }
    }

    private fun showLoading(binding: YdPhotoAlbumCategoryBinding = mViewBinding) {
        binding.run {
            loadingView.visibility = View.VISIBLE
            albumList.visibility = View.GONE
            emptyLayout.visibility = View.GONE
            loadingView.show("")
        }
    }

    /**
     * Empty on purpose, since only onFolderSelected affects this page.
     */
    override fun onBindFolders(index: Int, folders: MutableList<LocalMediaFolder>?) {
    }

    override fun onFolderSelected(index: Int, folderName: String?, medias: MutableList<LocalMedia?>?) {
        // getString and the binding need an attached fragment.
        if (!isAdded) return
        // The manager reports every page to every listener. For example, a fragment with pageIndex
        // 0 ignores a callback for index 2.
        if (index != pageIndex) return
        // A null list and an empty list both lead to the empty layout.
        if (medias != null && medias.size > 0) {
            showContent()
        } else {
            showEmpty()
        }
    }

    override fun onMediaSelected(media: LocalMedia?) {
    }

    override fun onMediaUnSelected(media: LocalMedia?) {
    }

    override fun onMediaSelectedPositionChanged(
        media: LocalMedia?,
        position: Int,
        selectIndex: Int
    ) {
    }

    override fun onPhotoAlbumFinish() {
    }

    companion object {
        private const val DATA_PAGE_INDEX = "data_category"
        /**
         * The index goes into the arguments so that it survives recreation of the fragment and is
         * read back in onCreate.
         */
        fun newInstance(pageIndex: Int): PhotoAlbumGridListFragment {
            val fragment = PhotoAlbumGridListFragment()
            val bundle = Bundle()
            bundle.putInt(DATA_PAGE_INDEX, pageIndex)
            fragment.arguments = bundle
            return fragment
        }
    }
}
