package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper
import com.daltavia.business.moment.publish.bean.CreateAiResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.MoodBean
import common.R
import app.common.request.ResponseCallback
import toast.ToastUtils
import router.buildRoute
import app.task3.Threads
import app.tracking3.AnalyticsTracker
import util.clearAndHideKeyboard
import network.ApiCall
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fragment for publishing a mood moment.
 */
class PublishMoodFragment {
	/**
	 * The 1000 ms guard blocks repeated taps from starting a second upload while one is in flight.
	 */
	inner class InitListener1 : NoDoubleClickListener(1000L) {
		override fun onNoDoubleClick(view: View?) {
			AnalyticsTracker.reportAppClick("note", "release")
			// The loading view is shown before the keyboard is hidden and the upload starts, so
			// the release shows progress at once.
			mBinding?.loadingView2?.show()
			requireActivity().clearAndHideKeyboard(mBinding?.scrollEditText)
			upLoadMoodMoment()
		}
	}

/**
 * Shorter 500 ms guard, because opening the invite route twice is less harmful than publishing
 * twice.
 */
object InitListener10 : NoDoubleClickListener(500L) {
		override fun onNoDoubleClick(view: View?) {
			AnalyticsTracker.reportAppClick("note", "invite")
			buildRoute("/moment/close_friend/invite").navigate()
		}
	}

object FloatChangeListener : (Float) -> Unit {
        override fun invoke(value: Float) {
            onFloatChanged(value)
        }

        private fun onFloatChanged(value: Float) {
            // Intentionally empty
        }
    }

class PhotoPickerResultHandler(private val fragment: PublishMoodFragment) :
        (List<PhotoPickerItem>) -> Unit {
        override fun invoke(resultList: List<PhotoPickerItem>) {
            handleSelectedPhotos(resultList)
        }

        private fun handleSelectedPhotos(resultList: List<PhotoPickerItem>) {
            // Photos and videos share one handler, so any change to selection handling applies to
            // both pickers.
            fragment.handlerSelectedPhotoOrVideo(resultList)
        }
    }

class VideoPickerResultHandler(private val fragment: PublishMoodFragment) :
        (List<PhotoPickerItem>) -> Unit {
        override fun invoke(resultList: List<PhotoPickerItem>) {
            handleSelectedVideos(resultList)
        }

        private fun handleSelectedVideos(resultList: List<PhotoPickerItem>) {
            fragment.handlerSelectedPhotoOrVideo(resultList)
        }
    }

object PublishThreadProvider : () -> ExecutorService {
        override fun invoke(): ExecutorService {
            // Every call builds a new single-thread executor, so tasks queue in order only within
            // one returned executor. Each call's executor has its own thread, and all are named
            // "PublishMoodMoment".
            return Executors.newSingleThreadExecutor { r ->
                newPublishThread(r)
            }
        }

        private fun newPublishThread(r: Runnable): Thread {
            return Thread(r, "PublishMoodMoment")
        }
    }

object ShowPickerDialogAction : () -> Unit {
        override fun invoke() {
            showPickerDialog()
        }

        private fun showPickerDialog() {
            // Shows the photo/video permission message as a toast rather than opening a picker.
            ToastUtils.showResToast(R.string.common_permission_photo_video_content)
        }
    }

object SliderValueListener : (Float) -> Unit {
        override fun invoke(value: Float) {
            onSliderValueChanged(value)
        }

        private fun onSliderValueChanged(value: Float) {
            // Intentionally empty
        }
    }

object ShowCameraPickerAction : () -> Unit {
        override fun invoke() {
            showCameraPicker()
        }

        private fun showCameraPicker() {
            // Shows the camera permission message as a toast rather than opening a camera picker.
            ToastUtils.showResToast(R.string.common_permission_camera_content)
        }
    }

object ShowShortVideoToastAction : () -> Unit {
        override fun invoke() {
            // 视频太短，请重新选择视频
            val msg = "视频太短，请重新选择视频"
            ToastUtils.showToast(msg)
        }
    }

class AiTraceCodeUpdater(private val fragment: PublishMoodFragment) :
        (ApiCall<ResponseBaseBean<CreateAiResponse>>, CreateAiResponse?) -> Unit {
        override fun invoke(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            updateAiTraceCode(call, response)
        }

        private fun updateAiTraceCode(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            // A null response clears any earlier trace code instead of keeping it.
            fragment.mCurrentAiTrace = response?.trace_code
        }
    }

class AiSuccessHandler(private val fragment: PublishMoodFragment) :
        (ApiCall<ResponseBaseBean<CreateAiResponse>>, ApiResult?) -> Unit {
        override fun invoke(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            handleSuccess(call, result)
        }

        private fun handleSuccess(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            // Success and failure both post stopAiLoading, so the loading state ends however the
            // request finishes.
            Threads.runAfter {
                fragment.stopAiLoading()
            }
        }
    }

class AiFailureHandler(private val fragment: PublishMoodFragment) :
        (ApiCall<ResponseBaseBean<CreateAiResponse>>, Throwable?) -> Unit {
        override fun invoke(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            handleFailure(call, throwable)
        }

        private fun handleFailure(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            // Failure path mirrors AiSuccessHandler; removing this would leave loading running
            // after an error.
            Threads.runAfter {
                fragment.stopAiLoading()
            }
        }
    }

class AiTraceCodeSaver(private val fragment: PublishMoodFragment) :
        (ApiCall<ResponseBaseBean<CreateAiResponse>>, CreateAiResponse?) -> Unit {
        override fun invoke(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            saveAiTraceCode(call, response)
        }

        private fun saveAiTraceCode(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            response: CreateAiResponse?
        ) {
            // Same rule as AiTraceCodeUpdater: a null response resets mCurrentAiTrace to null.
            fragment.mCurrentAiTrace = response?.trace_code
        }
    }

class AiSuccessHandlerAlt(private val fragment: PublishMoodFragment) :
        (ApiCall<ResponseBaseBean<CreateAiResponse>>, ApiResult?) -> Unit {
        override fun invoke(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            handleSuccess(call, result)
        }

        private fun handleSuccess(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            result: ApiResult?
        ) {
            Threads.runAfter {
                fragment.stopAiLoading()
            }
        }
    }

class AiFailureHandlerAlt(private val fragment: PublishMoodFragment) :
        (ApiCall<ResponseBaseBean<CreateAiResponse>>, Throwable?) -> Unit {
        override fun invoke(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            handleFailure(call, throwable)
        }

        private fun handleFailure(
            call: ApiCall<ResponseBaseBean<CreateAiResponse>>,
            throwable: Throwable?
        ) {
            Threads.runAfter {
                fragment.stopAiLoading()
            }
        }
    }

class RecentMoodCallback(
        private val onResult: ((List<MoodBean>?) -> Unit)?
    ) : ResponseCallback<MomentRecentMoodWrapper>() {

        override fun onSuccess(
            call: ApiCall<ResponseBaseBean<MomentRecentMoodWrapper>>,
            data: MomentRecentMoodWrapper?
        ) {
            // A null wrapper and a null label_ids both reach the caller as null, the same value
            // the error paths report.
            onResult?.invoke(data?.label_ids)
        }

        override fun onError(
            call: ApiCall<ResponseBaseBean<MomentRecentMoodWrapper>>,
            apiResult: ApiResult?
        ) {
            // Server errors and transport failures both report null, so the caller cannot tell a
            // failed load from a successful one with no moods.
            onResult?.invoke(null)
        }

        override fun onFail(
            call: ApiCall<ResponseBaseBean<MomentRecentMoodWrapper>>,
            t: Throwable
        ) {
            onResult?.invoke(null)
        }
    }
}
