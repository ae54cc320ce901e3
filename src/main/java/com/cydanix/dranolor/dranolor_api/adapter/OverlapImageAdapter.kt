/*
 * Stacks two bitmaps into one view: each getView call builds a new FrameLayout holding two
 * ImageViews, and no views are kept between calls.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Builds a view that draws overlayBitmap on top of baseBitmap, both filling the same frame.
 */
class OverlapImageAdapter(
    private val context: Context,
    private val overlayBitmap: Bitmap,
    private val baseBitmap: Bitmap
) {
    fun getView(): View {
        val frame = FrameLayout(context)
        val base = ImageView(context)
        base.setImageBitmap(baseBitmap)
        frame.addView(base, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Added after the base, so FrameLayout draws it on top; both keep their own size and sit
        // at the top-left corner.
        val overlay = ImageView(context)
        overlay.setImageBitmap(overlayBitmap)
        frame.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return frame
    }
}
