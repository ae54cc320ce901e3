/*
 * Converts picker items to LocalMedia and back by copying only the path, MIME type and duration;
 * the list forms map each element in order, so an empty list gives an empty list.
 */
package com.luck.picture.lib.entity

import com.velneto.core.uikit.picker.PhotoPickerItem

fun PhotoPickerItem.transTo(): LocalMedia {
    val localMedia = LocalMedia()
    localMedia.setPath(filePath)
    localMedia.setPictureType(mimeType)
    localMedia.setDuration(duration)
    return localMedia
}

fun LocalMedia.transToPickerItem(): PhotoPickerItem {
    val photoPickerItem = PhotoPickerItem()
    photoPickerItem.filePath = path
    photoPickerItem.mimeType = pictureType
    photoPickerItem.duration = duration
    return photoPickerItem
}


fun List<PhotoPickerItem>.transTo(): List<LocalMedia> = map { it.transTo() }

fun List<LocalMedia>.transToPickerItem(): List<PhotoPickerItem> = map { it.transToPickerItem() }
