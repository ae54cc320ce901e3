package app.picker.listener

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder

/**
 * Each event goes to every registered listener. pageIndex is 0, 1 or 2, the manager's folder keys.
 * The list is null when that page has no matching folder.
 */
interface FolderListener {
    /**
     * 选择文件夹后，回调改文件夹中的图片列表
     *
     * @param pageIndex
     * @param list
     */
    fun onFolderSelected(pageIndex: Int, folderName: String?, list: MutableList<LocalMedia?>?)

    /**
     * 媒体文件被选择，进入选择列表
     *
     * @param media
     */
    fun onMediaSelected(media: LocalMedia?)

    /**
     * 媒体文件被取消选择，从已选择列表中移除
     *
     * @param media
     */
    fun onMediaUnSelected(media: LocalMedia?)

    /**
     * 需要绑定相册
     *
     * @param pageIndex
     * @param result
     */
    fun onBindFolders(pageIndex: Int, result: MutableList<LocalMediaFolder>?)

    /**
     * 已选择的文件位置发生改变
     *
     * @param media
     * @param fromPosition
     * @param toPosition
     */
    fun onMediaSelectedPositionChanged(
        media: LocalMedia?,
        fromPosition: Int,
        toPosition: Int
    )

    /**
     * 相册选择完成，
     */
    fun onPhotoAlbumFinish()
}
