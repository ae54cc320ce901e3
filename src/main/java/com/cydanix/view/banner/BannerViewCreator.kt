package com.cydanix.view.banner

import android.content.Context
import android.view.View

/**
 * Builds the page view of a banner for the item data at index.
 */
interface BannerViewCreator {
    fun createView(context: Context?, index: Int, data: Any?): View
}
