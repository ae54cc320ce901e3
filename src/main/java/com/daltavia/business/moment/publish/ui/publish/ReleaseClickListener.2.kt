package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import app.task3.Threads
import app.tracking3.AnalyticsTracker
import app.util7.KeyboardUtils
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * The 1000 ms debounce stops a double tap from saving and uploading twice.
 */
internal class ReleaseClickListener(private val fragment: PublicStickersFragment) :
  NoDoubleClickListener(1000L) {
  override fun onNoDoubleClick(v: View?) {
    AnalyticsTracker.reportAppClick("note", "release")
    fragment.mBinding?.loadingView?.show()
    KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), fragment.mBinding?.scrollEditText)
    // Compositing and writing the bitmap run in the background. The loading view covers the wait.
    Threads.runInBackground(SaveImageAction(fragment))
  }
}
