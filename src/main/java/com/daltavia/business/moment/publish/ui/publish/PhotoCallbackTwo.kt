/*
 * Same forwarding as PhotoCallbackOne: hands every picked item list to the fragment's selection
 * handler.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.velneto.core.uikit.picker.PhotoPickerItem

class PhotoCallbackTwo(private val fragment: PublishMomentFragment) : (List<PhotoPickerItem>) -> Unit {
    override fun invoke(draftMedias: List<PhotoPickerItem>) {
        fragment.handlerSelectedPhotoOrVideo(draftMedias)
    }
}
