package com.cydanix.view.bottomSheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content holds a ViewPager: the pages scroll inside the sheet, and the
 * pager is set up with [BitmapImageSpan.setupViewPager].
 */
open class ViewPagerBottomSheetDialogFragment : BottomSheetDialogFragment()
