/*
 * Holds one shared picker state: the ordered selection, the media kind it is locked to, loaded
 * folders per page index 0 to 2, one folder name shared by those pages, and the item open in
 * preview. loadFolders fills and caches a page's folders, binds them on folder listeners, then
 * selectFolder pushes the chosen folder's images to every page. selectMedia, unselectMedia and
 * moveSelectedMedia change the selection and tell folder listeners, and tell selectionListener
 * only after setNotifyOnChange(true). notifyResult hands the list out, and reset restores most
 * state between sessions.
 */
package app.picker.listener

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import app.common3.ToastUtils
import com.cydanix.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.model.LocalMediaLoader
import com.cydanix.core.common.data.moment.MomentAiTemplate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 图片选择管理
 */
class PictureSelectionManager {

    /** 已选择的文件  */
    var selectedMedia = mutableListOf<LocalMedia>()
        /**
         * Listeners and resultCallback receive this same list object, not a copy, so they see
         * every later add, remove, move and clear.
         */
        private set

    /** 选择文件监听  */
    private var folderListeners = CopyOnWriteArrayList<FolderListener>()
    /**
     * Being copy-on-write, each dispatch loop walks a snapshot, so a listener that adds or removes
     * listeners inside a callback does not disturb the loop; reset clears folderListeners but not
     * this list.
     */
    private var photoAlbumListeners = CopyOnWriteArrayList<PhotoPreviewListener>()

    /** 当前已选的文件夹，用于保证每次进入还是上一次选择的文件夹  */
    var folderName: String? = null
        /**
         * Shared by all three pages; set by updateFolder, and loadFolders picks the first loaded
         * folder when it is still null.
         */
        private set

    /** 文件夹的文件，key 为页面索引  */
    private val folderMap: MutableMap<Int, MutableList<LocalMediaFolder>?> =
        mutableMapOf<Int, MutableList<LocalMediaFolder>?>(
            0 to null,
            1 to null,
            2 to null
        )

    /**
     * 选择监听
     *
     * @param selectedMedia
     */
    var selectionListener: SelectionChangeListener? = null

    /**
     * 选择监听
     *
     * @param selectedMedia
     */
    var resultListener: SelectionChangeListener? = null
    /**
     * 是否保持选择的文件
     *
     * @return
     */
    /**
     * 设置是否保持选择的文件，如果设置为true，则每次进行选择时，之前已选择的图片都将被保留
     *
     * @param saveSelection
     */
    /** 保持已选择的媒体文件，如果为true，则不会清空已选媒体文件  */
    var isKeepSelection: Boolean = false

    /**
     * 在预览界面是否要显示已选中的图片，如果为false，则显示当前文件夹中的图片。默认false
     *
     * @return
     */
    /**
     * 在预览界面是否要显示已选中的图片，如果为false，则显示当前文件夹中的图片
     *
     * @param showSelectMedia
     */
    var isShowSelectedOnly: Boolean = false

    /** 是否需要通知改变已选文件  */
    private var notifyOnChange = false


    /**
     * 要预览的媒体文件，
     * 从相册预览界面跳转到外部的预览界面，外部的预览界面需要预览图片的集合
     *
     * @return
     */
    /**
     * 要预览的媒体文件，
     * 从相册预览界面跳转到外部的预览界面，外部的预览界面需要预览图片的集合
     *
     * @param previewMedia
     */
    /**
     * 外部预览选中的图片
     */
    var currentMedia: LocalMedia? = null
        private set

    /**
     * 获取选择的文件位置
     *
     * @return
     */
    /**
     * 设置选择媒体
     *
     * @param position
     */
    /** 外部预览当前选中的图片的位置  */
    var currentPosition: Int = -1
        private set

    /** 预览来自于哪一个界面 相册预览/拍照  */
    var currentPageIndex: Int = -1
        private set

    /**
     * AI智能模板(一个用户可能有多个智能模板)
     *
     * @return
     */
    /**
     * AI智能模板(一个用户可能有多个智能模板)
     *
     * @param aiTemplate
     */
    var aiTemplate: MomentAiTemplate? = null

    /**
     * 所有AI模板
     *
     * @return
     */
    /**
     * 所有AI模板
     *
     * @param aiTemplates
     */
    var aiTemplates: MutableList<MomentAiTemplate?>? = null

    /** 是否开启图片过滤  */
    var isFilterEnabled: Boolean = true

    /**
     * Passed to LocalMediaLoader in loadFolders; reset sets it back to true.
     */
    var isLoadImages: Boolean = true
        private set
    /**
     * When false, loadFolders strips every item whose isPictureType value is 2 from each loaded
     * folder; reset sets it back to true.
     */
    var isFilterVideos: Boolean = true
        private set

    fun setLoadImages(loadImages: Boolean) {
        this.isLoadImages = loadImages
    }

    fun setFilterVideos(filterVideos: Boolean) {
        this.isFilterVideos = filterVideos
    }

    /**
     * 设置通知选中媒体的监听，
     * 只有调用了才会取到已选的媒体文件
     */
    fun setNotifyOnChange(notifyOnChange: Boolean) {
        // Only gates selectionListener in selectMedia, unselectMedia and moveSelectedMedia;
        // notifyResult ignores it and reset sets it back to false.
        this.notifyOnChange = notifyOnChange
    }

    fun isNotifyOnChange(): Boolean {
        return notifyOnChange
    }

    val isNotifyOnChangeFlag: Boolean
        get() = notifyOnChange

    /**
     * 已选媒体的类型，0.未选择，1.选择图片, 2.选择视频
     */
    var mediaType = 0

    /**
     * 添加图片选择监听，
     * 在相册中选择图片后，可以通过此监听获取到已选的图片列表
     *
     * @param listener
     */
    fun addFolderListener(listener: FolderListener) {
        // add appends even when the listener is already present, so adding it twice makes each
        // event arrive twice.
        this.folderListeners.add(listener)
    }

    fun removeFolderListener(listener: FolderListener) {
        // Removes only the first equal entry.
        this.folderListeners.remove(listener)
    }

    /**
     * Omitting pageIndex keeps the page the preview came from.
     */
    fun setCurrentMedia(position: Int, media: LocalMedia, pageIndex: Int = this.currentPageIndex) {
        this.currentPosition = position
        this.currentMedia = media
        this.currentPageIndex = pageIndex
    }

    /** The page the preview now shows: its position in displayMedia and its media; the page index stays. */
    fun setCurrentPreviewMedia(position: Int, media: LocalMedia) {
        setCurrentMedia(position, media)
    }

    /**
     * The given page is updated first, then the other indexes of 0 to 2; for pageIndex 1 the order
     * is 1, 0, 2, so each listener gets three onFolderSelected calls.
     */
    fun selectFolder(pageIndex: Int, folderName: String?) {
        updateFolder(pageIndex, folderName)
        for (i in 0..2) {
            if (i != pageIndex) {
                updateFolder(i, folderName)
            }
        }
    }

    /**
     * 当前选择的文件夹
     * 用于所有相册页面的文件统一保持一致，即切换相册预览
     * 本页面的文件夹，其他页面一起修改
     *
     * @param folderName
     */
    fun updateFolder(pageIndex: Int, folderName: String?) {
        // The shared name is set before the lookup, so each page looks for the same folder; when
        // the page is not loaded or no folder matches, listeners still get the call with a null
        // list.
        this.folderName = folderName
        val folders = folderMap.get(pageIndex)
        var results: MutableList<LocalMedia?>? = null
        if (folders != null) {
            for (folder in folders) {
                // If several folders share the name, the first one wins.
                if (folder.getName() == this.folderName) {
                    results = folder.getImages()
                    break
                }
            }
        }
        for (folderListener in folderListeners) {
            folderListener.onFolderSelected(pageIndex, folderName, results)
        }
    }

    /**
     * 通过媒体文件获取文件在已选择列表中的位置
     *
     * @param media
     * @return
     */
    fun indexOfMedia(media: LocalMedia): Int {
        // Matches by LocalMedia equals and gives -1 when the media is not selected.
        return selectedMedia.indexOf(media)
    }

    /**
     * 判断当前媒体是否已选择
     *
     * @param media
     */
    fun isSelected(media: LocalMedia): Boolean {
        return selectedMedia.contains(media)
    }

    /**
     * When not showing only the selection, this is the live images list of the folder named
     * folderName on currentPageIndex, so changes to it reach the cache; an unloaded page,
     * including the initial index -1, or no match gives a new empty list.
     */
    val displayMedia: MutableList<LocalMedia>
        get() {
            if (isShowSelectedOnly) {
                return selectedMedia
            }
            val localMediaFolders = folderMap.get(this.currentPageIndex)
            if (localMediaFolders != null) {
                for (folder in localMediaFolders) {
                    if (folder.getName() == this.folderName) {
                        return folder.getImages()
                    }
                }
            }
            return ArrayList<LocalMedia>()
        }

    /**
     * 选择一个媒体文件
     *
     * @param media
     */
    fun selectMedia(media: LocalMedia): Boolean {
        // 不能选择时弹出提示
        checkCanSelect(media)
        // checkCanSelect only shows the tip; canSelect repeats the same rules to decide.
        if (!canSelect(media)) {
            return false
        }

        if (selectedMedia.size == 0) {
            // The first selection fixes the kind; with mediaType documented as 1 for images and 2
            // for video, a first image makes any later video refused.
            mediaType = PictureMimeType.isPictureType(media.getPictureType())
        }
        selectedMedia.add(media)
        for (folderListener in folderListeners) {
            folderListener.onMediaSelected(media)
        }
        if (notifyOnChange) {
            if (selectionListener != null) {
                selectionListener!!.onSelectionChanged(selectedMedia)
            }
        }
        return true
    }

    /**
     * 取消一个已选择的媒体文件
     *
     * @param media
     */
    fun unselectMedia(media: LocalMedia) {
        // When the list becomes empty the kind lock is released, so the other kind can be picked;
        // listeners are told even if the media was not selected.
        selectedMedia.remove(media)
        if (selectedMedia.size <= 0) {
            mediaType = 0
        }
        for (folderListener in folderListeners) {
            folderListener.onMediaUnSelected(media)
        }
        if (notifyOnChange) {
            if (selectionListener != null) {
                selectionListener!!.onSelectionChanged(selectedMedia)
            }
        }
    }

    /**
     * 切换媒体文件
     * 同selectMedia 和 unselectMedia，这个更方便。
     *
     * @param media
     */
    fun toggleMedia(media: LocalMedia) {
        if (this.isSelected(media)) {
            unselectMedia(media)
        } else {
            selectMedia(media)
        }
    }

    /**
     * 切换当前媒体文件
     */
    fun toggleCurrentMedia() {
        val media = this.currentMedia
        // Does nothing until setCurrentMedia or setCurrentMediaAt has set a media.
        if (media != null) {
            toggleMedia(media)
        }
    }

    /**
     * 检查是否能选择当前图片，因为会受到类型的影响
     * 1、不能同时选择视频和图片
     * 2、选择的图片数量最多 maxSelectNum 张
     * 3、选择的视频最多1个
     */
    fun canSelect(media: LocalMedia): Boolean {
        // Example with maxSelectNum 9: mediaType 1 and 8 selected allows a ninth image and refuses
        // a tenth; mediaType 2 with one video refuses a second video.
        if (mediaType == 0 || isSelected(media)) {
            return true
        }
        if (mediaType != PictureMimeType.isPictureType(media.getPictureType())) {
            return false
        }

        return if (mediaType == 1) selectedMedia.size < maxSelectNum
        else selectedMedia.size < 1
    }

    /**
     * 检查是否能选择当前图片，不能选择时弹出提示
     */
    fun checkCanSelect(media: LocalMedia): Boolean {
        if (mediaType == 0 || isSelected(media)) {
            return true
        }
        if (mediaType != PictureMimeType.isPictureType(media.getPictureType())) {
            ToastUtils.showMaxResToast(R.string.select_mixed_media_tip)
            return false
        }

        // Same decision as canSelect, but each refusal also shows a toast explaining the limit.
        if (mediaType == 1) {
            if (selectedMedia.size >= maxSelectNum) {
                ToastUtils.showMaxToast("最多选择" + maxSelectNum + "个素材")
            }
            return selectedMedia.size < maxSelectNum
        } else {
            if (selectedMedia.size >= 1) {
                ToastUtils.showMaxResToast(R.string.select_video_limit_tip)
            }
            return selectedMedia.size < 1
        }
    }

    /**
     * 已选择媒体文件的位置发生了改变
     * 通知相册预览页面
     *
     * @param fromPosition
     * @param toPosition
     */
    fun moveSelectedMedia(fromPosition: Int, toPosition: Int) {
        // toPosition counts in the list after removal: [A, B, C] moved 0 to 2 becomes [B, C] and
        // then [B, C, A]; an index out of range throws IndexOutOfBoundsException.
        val media = selectedMedia.removeAt(fromPosition)
        selectedMedia.add(toPosition, media)
        for (folderListener in folderListeners) {
            folderListener.onMediaSelectedPositionChanged(media, fromPosition, toPosition)
        }
        if (notifyOnChange) {
            if (selectionListener != null) {
                selectionListener!!.onSelectionChanged(selectedMedia)
            }
        }
    }

    /**
     * 完成了相册选择
     */
    fun notifyAlbumFinish() {
        // Reaches only folder listeners, not photoAlbumListeners or the selection callbacks.
        for (folderListener in folderListeners) {
            folderListener.onPhotoAlbumFinish()
        }
    }

    /**
     * 重置媒体选择管理，
     *
     * @param clearAll 是否清除全部
     */
    fun reset(clearAll: Boolean = false) {
        // mediaType is cleared together with the selection.
        // The selection survives only when isKeepSelection is set and clearAll is false.
        // isKeepSelection is then cleared, so the selection is kept for one reset.
        if (clearAll || !isKeepSelection) {
            mediaType = 0
            selectedMedia.clear()
            isShowSelectedOnly = false
            isKeepSelection = false
        }
        // These steps run whatever clearAll is; clearing folderMap drops its keys, so the next
        // loadFolders reloads from storage; currentMedia, currentPosition, currentPageIndex,
        // resultListener and maxSelectNum are left as they are.
        folderMap.clear()
        folderListeners.clear()
        selectionListener = null
        notifyOnChange = false
        folderName = null
        isFilterEnabled = true
        aiTemplates = null
        aiTemplate = null
        isLoadImages = true
        isFilterVideos = true
        resultCallback = null
    }

    /** Drops the whole selection, as the album screen does when it goes away. */
    fun clearSelection() {
        // Tells no listener and leaves isShowSelectedOnly as it is.
        selectedMedia.clear()
        mediaType = 0
    }

    fun notifyFolderBound(pageIndex: Int) {
        // Does nothing until loadFolders has cached folders for this page.
        val folders = folderMap.get(pageIndex)
        if (folders != null) {
            for (folderListener in folderListeners) {
                folderListener.onBindFolders(pageIndex, folders)
            }
        }
    }

    fun loadFolders(activity: FragmentActivity, pageIndex: Int) {
        val folders = folderMap.get(pageIndex)
        // 如果相册文件夹已经加载过，则不再重新加载
        if (folders != null) {
            for (listener in folderListeners) {
                listener.onBindFolders(pageIndex, folders)
            }
            return
        }

        // Page 1 passes 2 and page 2 passes 1 to the loader; page 0 and any other index pass 0.
        var mediaType = 0
        when (pageIndex) {
            1 -> mediaType = 2
            2 -> mediaType = 1
        }
        val mediaLoader =
            LocalMediaLoader(activity, mediaType, instance.isLoadImages, Long.MAX_VALUE, 0)
        // The callback uses temp!!, so a null result throws; its order is filter, default folder,
        // cache, bind, then select.
        mediaLoader.loadAllMedia { temp: MutableList<LocalMediaFolder>? ->
            for (folder in temp!!) {
                // isFilterVideos 为 false 时，去除文件夹中的视频
                if (!isFilterVideos) {
                    val images = folder.getImages()
                    val results: MutableList<LocalMedia> = ArrayList<LocalMedia>()
                    for (temp in images) {
                        if (PictureMimeType.isPictureType(temp.getPictureType()) != 2) {
                            results.add(temp)
                        }
                    }
                    // The folder gets a fresh mutable copy of the filtered list.
                    folder.setImages(results.toMutableList())
                }
            }

            // 默认选择第一个相册
            if (folderName == null && temp.size > 0) {
                // A name chosen earlier, even on another page, is kept; if this page has no folder
                // by that name, updateFolder reports a null list for it.
                folderName = temp[0].getName()
            }

            // Cached before notifying, so listeners that call displayMedia or notifyFolderBound
            // during onBindFolders see the new folders.
            folderMap.put(pageIndex, temp)
            for (listener in folderListeners) {
                listener.onBindFolders(pageIndex, temp)
            }

            // 更新文件相册
            selectFolder(pageIndex, folderName)
        }
    }

    /**
     * 添加图片选择监听，
     * 在相册中选择图片后，可以通过此监听获取到已选的图片列表
     *
     * @param listener
     */
    fun addPhotoAlbumListener(listener: PhotoPreviewListener) {
        this.photoAlbumListeners.add(listener)
    }

    fun dispatchStartPlayVideo(
        videoView: VideoView,
        ivPlay: ImageView,
        photoView: View,
        media: LocalMedia
    ) {
        // Every registered preview listener gets the same views and media in order of
        // registration.
        for (listener in photoAlbumListeners) {
            listener.onStartPlayVideo(videoView, ivPlay, photoView, media)
        }
    }

    /**
     * 第一次选择
     *
     * @param position
     * @param media          媒体文件
     * @param isFilterEnable
     */
    fun setCurrentMediaAt(position: Int, media: LocalMedia, isFilterEnable: Boolean = true) {
        this.currentPosition = position
        this.currentMedia = media
        // Switches the preview to the selection list; currentPageIndex is left as it is.
        this.isShowSelectedOnly = true
        this.isFilterEnabled = isFilterEnable
    }

    /**
     * 获取选择的媒体文件
     * 文件列表会改变
     */
    var resultCallback: ((MutableList<LocalMedia>) -> Unit)? = null

    /**
     * 通知监听者，完成了媒体文件选择
     */
    fun notifyResult() {
        // A set resultCallback takes precedence and no other listener hears of the result;
        // otherwise the order is selectionListener, resultListener, folder listeners, then preview
        // listeners, whatever notifyOnChange is.
        if (resultCallback != null) {
            resultCallback!!.invoke(this.selectedMedia)
        } else {
            if (selectionListener != null) {
                selectionListener!!.onSelectionChanged(selectedMedia)
            }
            if (resultListener != null) {
                resultListener!!.onSelectionChanged(selectedMedia)
            }
            for (folderListener in folderListeners) {
                folderListener.onPhotoAlbumFinish()
            }
            for (listener in photoAlbumListeners) {
                listener.onPhotoAlbumFinish()
            }
        }
    }

    /**
     * The nested object is created by the JVM on first use, and instance reads it once.
     */
    private object SingletonHolder {
        val holder: PictureSelectionManager = PictureSelectionManager()
    }

    /**
     * maxSelectNum is shared by every instance and is not touched by reset.
     */
    companion object {
        /**
         * 默认最大的选择数量
         */
        private var maxSelectNum: Int = 9

        /**
         * 获取单例的图片选择管理器
         *
         * @return
         */
        val instance: PictureSelectionManager = SingletonHolder.holder

        /**
         * 设置最大选择任务数量
         *
         * @param maxSelectNum
         */
        fun setMaxSelectNum(maxSelectNum: Int) {
            // No range check: with 0 the first image is still accepted because mediaType is 0
            // then, but every later image is refused.
            Companion.maxSelectNum = maxSelectNum
        }
    }
}
