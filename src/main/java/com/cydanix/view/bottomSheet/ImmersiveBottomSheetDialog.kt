package com.cydanix.view.bottomSheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util7.ScreenUtils as BottomSheetHelper

/**
 * 沉浸式的bottomSheetDialog
 * */
class ImmersiveBottomSheetDialog(var ctx: Context) : BottomSheetDialog(ctx) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper's value is read here; the window itself always takes MATCH_PARENT height so
        // the sheet is not collapsed to the navigation bar height.
        var navigationBarHeight = BottomSheetHelper.getNavigationBarHeight(ctx)
        if (navigationBarHeight == 0) {
            navigationBarHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
