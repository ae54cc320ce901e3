/*
 * Handles the release tap on the publish screen: it logs the click and shows the loading view. It
 * then starts a video upload or, for an image, a background save that later validates and uploads
 * on the main thread.
 */
package com.daltavia.business.moment.publish.ui.publish

import analytics.AnalyticsTracker as AnalyticsService
import analytics.event2.AnalyticsEvent
import android.view.View
import app.analytics3.AnalyticsSdk
import app.moment.publish.MomentPublishUtils
import app.task3.Threads
import app.tracking3.AnalyticsTracker
import app.util7.KeyboardUtils
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class ReleaseClickListener(private val fragment: NewPublishFragment) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        // A non-null memberId marks a reaction, which is logged as a photo_react_create click
        // through the analytics service; a missing service means no event is sent.
        if (fragment.memberId != null) {
            val tracker = AnalyticsSdk.getService(
                AnalyticsService::class.java
            )
            tracker?.handleEvent(
                AnalyticsEvent("app_click")
                    .put("\$title", "photo_react_create")
                    .put("\$element_content", "release")
            )
        } else {
            AnalyticsTracker.reportAppClick("photo_create", "release")
        }
        (fragment.mBinding as? FragmentShotPublishBinding)?.loadingView?.show()
        MomentPublishUtils.logger.d(
            "uploadVideoMoment",
            "videoUrl${fragment.videoUrl},mImagePath = ${fragment.mImagePath}"
        )
        // A non-empty videoUrl wins over imageUrl; with neither set, nothing is started after the
        // loading view appears.
        when {
            !fragment.videoUrl.isNullOrEmpty() -> {
                fragment.uploadVideoMoment()
            }
            !fragment.imageUrl.isNullOrEmpty() -> {
                Threads.runInBackground(CompositeImageSaveAction(fragment))
            }
        }
    }
}

/**
 * The release button of PublicStickersFragment. The 1000 ms debounce stops a double tap from
 * saving and uploading twice.
 */
internal class StickersReleaseClickListener(private val fragment: PublicStickersFragment) :
  NoDoubleClickListener(1000L) {
  override fun onNoDoubleClick(v: View?) {
    AnalyticsTracker.reportAppClick("note", "release")
    fragment.mBinding?.loadingView?.show()
    KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), fragment.mBinding?.scrollEditText)
    // Loading is shown and the keyboard cleared on the main thread before SaveImageAction is
    // handed to a background thread.
    Threads.runInBackground(SaveImageAction(fragment))
  }
}
