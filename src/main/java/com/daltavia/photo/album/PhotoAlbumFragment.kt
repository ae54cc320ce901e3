/*
 * Runs a media picker screen: a ViewPager2 whose pages 0 to 2 are tied to the doneText, hintText
 * and countText tabs, a sliding indicator (backButton) under those tabs, a folder drop-down, a
 * strip of selected media and an optional row of AI templates. Selection and folder state live in
 * the PictureSelectionManager singleton. The fragment registers with it as a FolderListener and
 * redraws its title, counts and folder list from its callbacks, ignoring folder events for any
 * page other than currentPagePosition. isNotifyOnChange chooses between two looks, which set the
 * colors, which bars show and which view carries the done count. onViewCreated has to build the
 * views before it registers for callbacks, and onDestroy clears the shared selection.
 */
package com.daltavia.photo.album

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter
import com.luck.picture.lib.config.PicturePopWindowConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import app.util7.ScreenUtils
import com.luck.picture.lib.widget.FolderPopWindow
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.selector.databinding.YdPhotoAlbumFragmentBinding
import com.daltavia.photo.album.adapter.AiTemplateAiAdapter
import com.daltavia.photo.album.adapter.OnTemplateClickListener
import com.daltavia.photo.album.adapter.PaGridAdapter
import com.daltavia.photo.album.adapter.PaViewPagerAdapter
import com.daltavia.photo.album.decoration.SpaceItemDecoration
import com.daltavia.photo.album.itemtouch.PaTouchCallback
import app.picker.listener.FolderListener
import app.picker.listener.PictureSelectionManager
import selector.R
import com.cydanix.dpToPx

/**
 * The popup's item clicks and the manager's folder callbacks both arrive here. onItemClick only
 * forwards the choice, and the title is set elsewhere.
 */
internal class PhotoAlbumFragment : BaseFragment(), PictureAlbumDirectoryAdapter.OnItemClickListener,
    FolderListener {

    companion object {
        fun newInstance(arguments: Bundle): PhotoAlbumFragment {
            return PhotoAlbumFragment().apply {
                this.arguments = arguments
                // Read here and again in onCreate, so the value is ready when initView builds the
                // pager adapter, also after recreation. Missing key gives 0.
                mDefaultSingleType = arguments.getInt("intent_category_type", 0)
            }
        }
    }

    private lateinit var mViewBinding: YdPhotoAlbumFragmentBinding

    private var adapter: PaViewPagerAdapter? = null
    private var folderWindow: FolderPopWindow? = null
    /**
     * Index last reported by onPageSelected. It starts at 0 to match updatePosition(0) in
     * initView, and it keys both the folder callbacks and the folder selection.
     */
    private var currentPagePosition: Int = 0

    private var mAiAdapter: AiTemplateAiAdapter? = null

    private var mDefaultSingleType = 0

    /**
     * Returns null when the fragment has no context. The two branches share their first three
     * arguments and differ in the colors and the last flag.
     */
    private fun createConfig(): PicturePopWindowConfig? {
        return context?.run {
            if (PictureSelectionManager.instance.isNotifyOnChange()) {
                PicturePopWindowConfig(null, null, -1, Color.parseColor("#FFFFFF"), Color.parseColor("#303030"), Color.parseColor("#989898"), 0, false)
            } else {
                PicturePopWindowConfig(null, null, -1, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#80FFFFFF"), Color.parseColor("#262626"), true)
            }
        }
    }

    // 滑动时ImageView需要移动的位置
    private fun getNeedMovePosition(position: Int): Float {
        // Distance from one tab's centre to the next, with half of the leftover width taken as the
        // gap between tabs. With a 300 px container and three 60 px tabs the gap is 60, and both
        // cases give 30 + 30 + 60 = 120. The last tab has no next tab, so it moves nothing.
        return when (position) {
            0 -> (mViewBinding.doneText.width / 2.0f + mViewBinding.hintText.width / 2.0f + (mViewBinding.fragmentContainer.width - mViewBinding.doneText.width - mViewBinding.hintText.width - mViewBinding.countText.width) / 2.0f)
            1 -> (mViewBinding.hintText.width / 2.0f + mViewBinding.countText.width / 2.0f + (mViewBinding.fragmentContainer.width - mViewBinding.doneText.width - mViewBinding.hintText.width - mViewBinding.countText.width) / 2.0f)
            else -> 0.0f
        }
    }

    /**
     * Gives the translationX that centres backButton under tab 0, 1 or 2, treating doneText as
     * starting at the left edge. With a container of 300, tabs of 60 and a backButton of 20: tab 0
     * gives 20, tab 1 gives 60 + 60 + 20 = 140, and tab 2 gives 120 + 120 + 20 = 260. Each step is
     * getNeedMovePosition's 120.
     */
    private fun getPositionOffsetX(position: Int): Float {
        return when (position) {
            0 -> (mViewBinding.doneText.width - mViewBinding.backButton.width) / 2.0f
            1 -> {
                val width = mViewBinding.doneText.width.toFloat()
                val x = (mViewBinding.fragmentContainer.width - mViewBinding.doneText.width - mViewBinding.hintText.width - mViewBinding.countText.width) / 2.0f + (mViewBinding.hintText.width - mViewBinding.backButton.width) / 2.0f
                width + x
            }
            2 -> {
                val width = (mViewBinding.doneText.width + mViewBinding.hintText.width).toFloat()
                // Two gaps come before countText, so the whole leftover width is added instead of
                // half of it.
                val x = (mViewBinding.fragmentContainer.width - mViewBinding.doneText.width - mViewBinding.hintText.width - mViewBinding.countText.width) + (mViewBinding.countText.width - mViewBinding.backButton.width) / 2.0f
                width + x
            }
            else -> 0.0f
        }
    }

    /**
     * Names of 10 chars or fewer come back unchanged. Longer names are cut to a width budget of
     * 20, where a char with code 128 or above counts 2 and any other char counts 1. A 26-letter
     * ASCII name keeps 20 letters plus "...". Twelve chars of code 128 or above keep ten plus
     * "...". A 12-letter ASCII name never reaches 20 and comes back whole.
     */
    private fun handlerFolderName(folderName: String): String {
        return if (folderName.length > 10) {
            val textLength = 20
            var textWidth = 0
            var textEndNumber = 0

            for (char in folderName.toCharArray()) {
                // Works on UTF-16 chars, so each char above the ASCII range, such as a CJK
                // character, uses two units.
                val isChinese = char.toInt() >= 128
                if (isChinese) {
                    textWidth += 2
                } else {
                    textWidth++
                }
                textEndNumber++

                if (textWidth >= textLength) {
                    break
                }
            }

            // The ellipsis is added whenever the budget was reached, even on the last char. For
            // example, a 20-letter ASCII name comes back whole with "..." after it.
            if (textWidth >= textLength) {
                folderName.substring(0, textEndNumber) + "..."
            } else {
                folderName.substring(0, textEndNumber)
            }
        } else {
            folderName
        }
    }

    /**
     * Shows the template row and cancelText only when the manager holds at least one template.
     * Otherwise it hides them and returns before any adapter is set. A click writes the template
     * to the manager first and then marks it in the adapter, so the shared value leads.
     */
    private fun initAiStyleView() {
        val manager = PictureSelectionManager.instance
        val isAiTemplateEmpty = manager.aiTemplates.isNullOrEmpty()
        if (!isAiTemplateEmpty) {
            mViewBinding.cancelText.visibility = View.VISIBLE
            mViewBinding.photoList.visibility = View.VISIBLE
        } else {
            mViewBinding.cancelText.visibility = View.GONE
            mViewBinding.photoList.visibility = View.GONE
            return
        }

        mViewBinding.photoList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = AiTemplateAiAdapter()
        adapter.setTemplates(manager.aiTemplates?.filterNotNull(), manager.aiTemplate)
        adapter.setListener(object : OnTemplateClickListener {
            override fun onTemplateClick(template: MomentAiTemplate) {
                PictureSelectionManager.instance.aiTemplate = template
                mAiAdapter?.selectTemplate(template)
            }
        })
        mAiAdapter = adapter
        mViewBinding.photoList.adapter = mAiAdapter
    }

    /**
     * Called last in onViewCreated, so callbacks such as onBindFolders find folderWindow already
     * built. With a null window, bindFolder would be skipped.
     */
    private fun initData() {
        PictureSelectionManager.instance.addFolderListener(this)
    }

    /**
     * Each tab jumps the pager without smooth scrolling and recolors the tabs. The indices match
     * the cases in getPositionOffsetX and updatePosition.
     */
    private fun initListener(binding: YdPhotoAlbumFragmentBinding) {
        binding.doneText.setOnClickListener {
            updatePosition(0)
        }

        binding.hintText.setOnClickListener {
            updatePosition(1)
        }

        binding.countText.setOnClickListener {
            updatePosition(2)
        }
    }

    private fun initView(binding: YdPhotoAlbumFragmentBinding) {
        binding.titleBar.backImage.setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        }

        binding.titleBar.subtitleText.setOnClickListener {
            PictureSelectionManager.instance.notifyResult()
        }

        binding.folderText.text = getString(R.string.pic_album_title)

        // In this mode the title bar is white, the done count sits in subtitleText, and the
        // content layout, back image and tab container are hidden.
        if (PictureSelectionManager.instance.isNotifyOnChange()) {
            binding.bottomBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 47.dpToPx()
            }
            binding.divider.visibility = View.VISIBLE
            binding.bottomBar.setBackgroundResource(R.drawable.bg_circle_rect_f7f8fa_top)

            binding.titleBar.subtitleText.visibility = View.VISIBLE
            binding.titleBar.actionLayout.background = null
            binding.titleBar.root.setBackgroundColor(resources.getColor(R.color.pic_color_ffffff))
            binding.titleBar.titleText.setBackgroundColor(resources.getColor(R.color.pic_color_ffffff))
            binding.titleBar.subtitleText.setBackgroundColor(resources.getColor(R.color.pic_color_ffffff))
            context?.let {
                binding.titleBar.titleText.setTextColor(it.resources.getColor(R.color.tt_text_primary))
            }

            binding.titleBar.moreImage.background = null
            binding.contentLayout.visibility = View.GONE
            binding.titleBar.backImage.visibility = View.GONE

            binding.fragmentContainer.visibility = View.GONE
        }

        // Runs before initAiStyleView, so the previewText check sees photoList's visibility as
        // inflated. Later calls from the selection callbacks see the value set below.
        updatePanel()

        // Stays null without an activity, and the pager then has no adapter. mDefaultSingleType
        // was set from the arguments before the view existed.
        adapter = activity?.let { PaViewPagerAdapter(it, mDefaultSingleType) }

        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                // Outside isNotifyOnChange mode, the status bar style is re-applied on every
                // scroll frame.
                if (!PictureSelectionManager.instance.isNotifyOnChange()) {
                    setLightStatus(false)
                }

                onMoveIndicator(position, offset)

                // At rest the offset is 0 or 1. Re-applying currentPagePosition then snaps the
                // indicator to its exact resting offset and recolors the tabs for the settled
                // page.
                if (offset == 1.0f || offset == 0.0f) {
                    updatePosition(currentPagePosition)
                }
            }

            override fun onPageSelected(position: Int) {
                currentPagePosition = position
                // The index is stored before notifying, so any folder callback raised for this
                // page passes the currentPagePosition check.
                PictureSelectionManager.instance.notifyFolderBound(currentPagePosition)
            }
        })

        val albumList = binding.albumList
        albumList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Receives the page index as it stands when the view is built.
        val gridAdapter = PaGridAdapter(activity, albumList, currentPagePosition, true)
        albumList.adapter = gridAdapter
        albumList.addItemDecoration(SpaceItemDecoration(0, 8.dpToPx()))

        // The touch callback is attached to the selected-media strip and acts through gridAdapter.
        val callback = PaTouchCallback(gridAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.albumList)

        // Taps are ignored while the popup has no folders or does not exist yet. Otherwise a tap
        // toggles the popup and shows the up arrow on open, and the dismiss listener set below
        // restores the down arrow.
        binding.titleBar.actionLayout.setOnClickListener {
            val count = folderWindow?.folderSize ?: 0
            if (count <= 0) {
                return@setOnClickListener
            }

            if (folderWindow?.isShowing == true) {
                folderWindow?.dismiss()
            } else {
                context?.let {
                    val drawable = ResourcesCompat.getDrawable(it.resources, R.drawable.pic_icon_arrow_up, it.theme)
                    mViewBinding.titleBar.moreImage.setImageDrawable(drawable)
                }

                folderWindow?.showAsDropDown(mViewBinding.titleBar.root)
            }
        }

        // Both calls read view widths, so where the indicator lands depends on whether the tabs
        // have been measured yet.
        updatePosition(0)
        updateIndicatorPosition(0)

        // Built after the click handler above, which only reads folderWindow when tapped. Item
        // clicks come back to onItemClick.
        folderWindow = FolderPopWindow(mContext, 0, createConfig(), true)
        folderWindow?.setAnchorViewHeight(ScreenUtils.dip2px(mContext, 48f))
        folderWindow?.setPictureTitleView(binding.titleBar.titleText)
        folderWindow?.setOnItemClickListener(this)
        folderWindow?.setOnDismissListener {
            context?.let {
                val drawable = ResourcesCompat.getDrawable(it.resources, R.drawable.pic_icon_arrow_down, it.theme)
                mViewBinding.titleBar.moreImage.setImageDrawable(drawable)
            }
        }

        // folderText acts as the done control in the non-notify mode, as subtitleText does in the
        // other mode.
        binding.folderText.setOnClickListener {
            PictureSelectionManager.instance.notifyResult()
        }

        initAiStyleView()
    }

    /**
     * Moves between tab centres. With the numbers from getPositionOffsetX, position 0 at offset
     * 0.5 gives 20 + 120 × 0.5 = 80.
     */
    private fun onMoveIndicator(position: Int, offset: Float) {
        val needPosition = getNeedMovePosition(position) * offset
        val feedBack = getPositionOffsetX(position)
        mViewBinding.backButton.translationX = (feedBack + needPosition)
    }

    /**
     * Gives the same result as onMoveIndicator at offset 0.
     */
    private fun updateIndicatorPosition(position: Int) {
        val containerWidth = mViewBinding.fragmentContainer.width
        val doneWidth = mViewBinding.doneText.width
        val hintWidth = mViewBinding.hintText.width
        val countWidth = mViewBinding.countText.width
        val backWidth = mViewBinding.backButton.width

        val positionOffsetX = getPositionOffsetX(position)
        mViewBinding.backButton.translationX = (positionOffsetX)
    }

    /**
     * Redraws the count from the manager's selection size. In isNotifyOnChange mode only
     * subtitleText changes, e.g. three selected items give the done text plus "(3)". Otherwise
     * folderText shows the album title plus the count, and the selected-media strip shows only
     * while something is selected.
     */
    private fun updatePanel() {
        val manager = PictureSelectionManager.instance
        val selectCount = manager.selectedMedia.size

        val title = R.string.pic_album_title
        val defaultTitle = getString(title)
        if (manager.isNotifyOnChange()) {
            val doneText = buildString {
                append(getString(R.string.pic_album_done_text))
                if (selectCount > 0) {
                    append("($selectCount)")
                }
            }
            mViewBinding.titleBar.subtitleText.text = doneText
        } else {
            val multiSelectText = buildString {
                append(getString(title))
                if (selectCount > 0) {
                    append("($selectCount)")
                    mViewBinding.albumList.visibility = View.VISIBLE
                } else {
                    mViewBinding.albumList.visibility = View.GONE
                }
            }
            mViewBinding.folderText.text = multiSelectText

            // previewText shows for a non-empty selection only while the template row is hidden,
            // so the two never show together.
            if (selectCount > 0 && mViewBinding.photoList.visibility != View.VISIBLE) {
                mViewBinding.previewText.visibility = View.VISIBLE
            } else {
                mViewBinding.previewText.visibility = View.GONE
            }
        }
    }

    /**
     * Any position still moves the pager, but positions outside 0..2 leave the tab colors
     * unchanged and put the indicator at 0.
     */
    private fun updatePosition(position: Int) {
        mViewBinding.pager.setCurrentItem(position, false)
        updateIndicatorPosition(position)

        context?.let { context ->
            val selectedColor = ContextCompat.getColor(context, R.color.pic_color_ffffff)
            val defaultColor = ContextCompat.getColor(context, R.color.default_secondary)

            when (position) {
                0 -> {
                    mViewBinding.doneText.setTextColor(selectedColor)
                    mViewBinding.hintText.setTextColor(defaultColor)
                    mViewBinding.countText.setTextColor(defaultColor)
                }
                1 -> {
                    mViewBinding.doneText.setTextColor(defaultColor)
                    mViewBinding.hintText.setTextColor(selectedColor)
                    mViewBinding.countText.setTextColor(defaultColor)
                }
                2 -> {
                    mViewBinding.doneText.setTextColor(defaultColor)
                    mViewBinding.hintText.setTextColor(defaultColor)
                    mViewBinding.countText.setTextColor(selectedColor)
                }
            }
        }
    }

    /**
     * True when the current page's list can still scroll up, i.e. it is not at its top. False when
     * there is no adapter or the page has no binding.
     */
    fun contentViewNeedTouchEvent(): Boolean {
        val fragments = adapter?.fragments
        fragments?.get(currentPagePosition)?.mViewBinding?.run {
            return albumList.canScrollVertically(-1)
        }
        return false
    }

    /**
     * Ignores folder lists for pages other than the one shown. The title comes from the manager's
     * folderName, falls back to default_folder_name when that is null or blank, and is then
     * shortened. A null list leaves the popup's folders as they were.
     */
    override fun onBindFolders(position: Int, folders: MutableList<LocalMediaFolder>?) {
        if (currentPagePosition != position) {
            return
        }
        var folderName: String? = PictureSelectionManager.instance.folderName

        if (folderName.isNullOrEmpty() || folderName.isBlank()) {
            folderName = getString(R.string.default_folder_name)
        }

        folderName = handlerFolderName(folderName)

        mViewBinding.titleBar.titleText.text = folderName
        folders?.let { folderWindow?.bindFolder(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDefaultSingleType = arguments?.getInt("intent_category_type", 0) ?: 0

        // The status bar follows the mode: a solid default_background color with
        // setLightStatus(false), or immersive in isNotifyOnChange mode.
        context?.let {
            if (!PictureSelectionManager.instance.isNotifyOnChange()) {
                setStatusColor(ContextCompat.getColor(it, R.color.default_background))
                setLightStatus(false)
            } else {
                setImmersive(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        mViewBinding = YdPhotoAlbumFragmentBinding.inflate(inflater)

        return mViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Empties the selection held by the singleton, so the next screen that uses the manager
        // starts with no selected media.
        PictureSelectionManager.instance.clearSelection()
    }

    /**
     * Uses the same page filter and name fallback as onBindFolders, but the name comes in as a
     * parameter and the media list is not used.
     */
    override fun onFolderSelected(position: Int, folderName: String?, medias: MutableList<LocalMedia?>?) {
        if (currentPagePosition != position) {
            return
        }

        val name = if (folderName.isNullOrEmpty() || folderName.isBlank())
            getString(R.string.default_folder_name)
        else
            folderName

        val name2 = handlerFolderName(name)
        mViewBinding.titleBar.titleText.text = name2
    }

    /**
     * Forwards the popup's choice to the manager under the current page and closes the popup. The
     * title is not touched here.
     */
    override fun onItemClick(folderName: String?, medias: MutableList<LocalMedia?>?) {
        PictureSelectionManager.instance.selectFolder(currentPagePosition, folderName)
        folderWindow?.dismiss()
    }

    /**
     * Both selection callbacks only redraw the counts and the visibility that depends on them.
     */
    override fun onMediaSelected(media: LocalMedia?) {
        updatePanel()
    }

    override fun onMediaSelectedPositionChanged(media: LocalMedia?, old: Int, new: Int) {
    }

    override fun onMediaUnSelected(media: LocalMedia?) {
        updatePanel()
    }

    /**
     * Clears the drag layout's background first, but only when the host is PhotoAlbumActivity. It
     * then closes with the same animation pair as the back image.
     */
    override fun onPhotoAlbumFinish() {
        (activity as? PhotoAlbumActivity)?.run {
            this.dragLayout?.setBackgroundColor(Color.TRANSPARENT)
        }

        activity?.finish()
        activity?.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and the popup come first, then the tab listeners, then registration with the
        // manager, which can start calling back right away.
        initView(mViewBinding)
        initListener(mViewBinding)
        initData()
    }
}
