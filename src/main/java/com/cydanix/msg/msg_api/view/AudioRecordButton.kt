/*
 * Implements a press-and-hold voice recording control. Pressing it enters the pressed state,
 * notifies the listener, starts a progress tick and asks the recorder for permission. Dragging
 * outside the frame's on-screen bounds switches to the cancel look. Lifting there discards the
 * recording, while lifting inside calls endRecord. endRecord rejects clips under one second and
 * reports a file only when it exists, is non-empty and has readable duration metadata. The shared
 * state field gates everything: once it is back to INIT, later moves, lifts and progress ticks do
 * nothing.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.chat.AudioRecorder
import app.common3.ToastUtils
import app.msg.cpspace.AttrIds
import app.storage2.StorageManager
import com.cydanix.msg.msg_api.databinding.MsgViewAudioRecordBtnBinding
import java.io.File
import kotlin.math.floor

class AudioRecordButton : RelativeLayout {
    // 录音状态
    companion object {
        /**
         * State values kept in state; the progress runnable and every touch branch after
         * ACTION_DOWN return early while state is INIT.
         */
        private const val INIT = 0 // 初始化
        private const val PRESSED = 1 // 按下
        private const val CANCEL = 2 // 取消
        /**
         * Also restored by setMaxTime when it is given a non-positive value.
         */
        private const val MAX_TIME = 59050 // 最大录音时长（毫秒）
    }

    private var binding: MsgViewAudioRecordBtnBinding? = null

    // 录音状态
    private var state = INIT
    /**
     * Denominator of the progress fraction and the point at which recording is ended
     * automatically.
     */
    private var mMaxTime = MAX_TIME
    /**
     * Only posts the first progress tick; later ticks go through View.post.
     */
    private val mHandler = Handler()
    /**
     * Gets DOWN on press, UP from endRecord, and onRecordFinished with the file Uri and the length
     * in milliseconds.
     */
    var listener: RecordListener? = null

    // 使用 AudioRecorder
    private val mAudioRecorder: AudioRecorder = AudioRecorder(context)

    // 定时更新已录制时长
    private val runnable = object : Runnable {
        // Each tick reads the elapsed time, draws the ring fraction and reposts itself until state
        // is INIT or the limit is reached.
        override fun run() {
            if (state == INIT) {
                return
            }
            // 使用 AudioRecorder 的 getElapsedTime()
            val duration = mAudioRecorder?.getElapsedTime() ?: 0L
            // Integer division already drops the remainder, so 12345 ms gives 12.
            val seconds = floor((duration / 1000).toDouble()).toInt()

            // For example, 30000 ms of 59050 gives a ring fraction of about 0.508.
            if (duration < mMaxTime) {
                binding?.progressView?.setProgress(duration * 1.0f / mMaxTime)
                post(this)
            } else {
                binding?.progressView?.setProgress(1f)
                setHint(seconds)
                // State is set to INIT before endRecord, so the later ACTION_UP returns early
                // instead of ending the recording a second time.
                setState(INIT)
                endRecord()
            }
            // In the cancel state the cancel text set by setState stays, so the hint is not
            // written over it.
            if (state == PRESSED) {
                setHint(seconds)
            }
        }
    }


    interface RecordListener {
        fun onTouchAction(action: TouchAction) // 触摸动作回调
        fun onRecordFinished(uri: Uri, duration: Int)
    }

    enum class TouchAction {
        DOWN, UP, CANCEL
    }

    constructor(context: Context?) : super(context) { init(null) }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(attrs) }

    private fun init(attrs: AttributeSet?) {
        // Inflates the layout into this view and keeps the binding; every later view access goes
        // through it.
        binding = MsgViewAudioRecordBtnBinding.bind(View.inflate(context, R.layout.msg_view_audio_record_btn, this))
        attrs?.let {
            // Only recordTextColor is read; if it is missing, the record_text_normal color is
            // used.
            val a = context.obtainStyledAttributes(it, intArrayOf(R.attr.recordTextColor))
            binding?.textView?.setTextColor(a.getColor(0, ContextCompat.getColor(context, R.color.record_text_normal)))
            a.recycle()
        }
        setState(INIT)
    }

    /**
     * Bounds are recomputed on every event from the frame's screen position and compared with
     * rawX/rawY, which are screen coordinates too. For example, with a 200×200 frame at (100,
     * 800), a finger at (150, 700) is above the top edge, so the state becomes CANCEL.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 触摸区域为 frameLayout 在屏幕上的范围
        val location = IntArray(2)
        binding?.frameLayout?.getLocationOnScreen(location)
        val left = location[0]
        val right = left + (binding?.frameLayout?.width ?: 0)
        val top = location[1]
        val bottom = top + (binding?.frameLayout?.height ?: 0)
        when (event.action) {
            //初始状态,可以显示出录音的界面
            MotionEvent.ACTION_DOWN -> {
                // State is set before the runnable is posted, so the first tick does not return
                // early on INIT.
                setState(PRESSED)
                listener?.onTouchAction(TouchAction.DOWN)
                // 定时刷新录音进度
                mAudioRecorder?.let {
                    mHandler.post(runnable)
                    it.requestRecordPermission()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves after the limit or a cancel have reset the state are ignored.
                if (state == INIT) {
                    return true
                }
                val x = event.rawX
                val y = event.rawY
                // 检查点是否在录音按钮区域内
                if (y < top || y > bottom || x < left || x > right) {
                    setState(CANCEL)
                } else {
                    setState(PRESSED)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (state == INIT) {
                    return true
                }
                val x = event.rawX
                val y = event.rawY
                // Resetting first stops the runnable at its next tick and clears the ring and
                // text.
                setState(INIT)
                // 使用相同的触摸区域检测逻辑
                if (y < top || y > bottom || x < left || x > right) {
                    // This path sends no UP to the listener; only endRecord does.
                    mAudioRecorder?.cancelRecording()
                } else {
                    endRecord()
                }
            }
            // The system sends this when the gesture is taken away, and the recording is
            // discarded.
            MotionEvent.ACTION_CANCEL -> {
                if (state == INIT) {
                    return true
                }
                setState(INIT)
                mAudioRecorder?.cancelRecording()
            }
        }
        // Always consumes the event, so this view keeps getting the MOVE and UP events that follow
        // a DOWN.
        return true
    }

    /**
     * Stops the recorder, then either reports a usable file or shows a failure toast.
     */
    private fun endRecord() {
        // 停止录音并获取时长
        val duration = mAudioRecorder?.stopAndGetDuration() ?: 0L

        // 触摸结束回调
        listener?.onTouchAction(TouchAction.UP)

        // For example, 800 ms is discarded and onRecordFinished is not called.
        if (duration < 1000) { // 少于 1 秒
            mAudioRecorder?.cancelRecording()
            if (mAudioRecorder?.isRecording == true) {
                ToastUtils.showText("录音时间太短")
            }
        } else {
            //时间符合要求,可以进行操作
            val voicePath = StorageManager.getDefaultStorage().getString("voice_path")
            if (!voicePath.isNullOrEmpty()) {
                val audioFile = File(voicePath)
                if (audioFile.exists() && audioFile.length() > 0 && isValidAudioFile(audioFile)) {
                    listener?.onRecordFinished(Uri.parse(voicePath), duration.toInt())
                    return
                }
            }

            // Reached when the path is empty, or the file is missing, empty or has no positive
            // duration.
            ToastUtils.showText("录音失败")
        }
    }

    /**
     * 检查音频文件是否真的有效（有可读的元数据）
     */
    private fun isValidAudioFile(file: File): Boolean {
        // Returns true only if the duration metadata parses to a number above zero. A failed parse
        // counts as 0, and any exception counts as false. The retriever is released in every case.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration != null && (duration.toLongOrNull() ?: 0L) > 0L
        } catch (e: Exception) {
            false
        } finally {
            retriever.release()
        }
    }

    /**
     * The new limit takes effect on the next progress tick.
     */
    fun setMaxTime(maxTime: Int) {
        if (maxTime > 0) {
            this.mMaxTime = maxTime
        } else {
            this.mMaxTime = MAX_TIME
        }
    }
    // 设置文本(时间)
    private fun setHint(second: Int) {
        // Shows whole seconds followed by a double-quote mark.
        binding?.textView?.setText("上滑取消 ${second}\"")
    }

    // 根据不同的状态设置不同的状态
    private fun setState(state: Int) {
        // Stored first so the runnable and touch handlers see the new state at once.
        this.state = state
        when (state) {
            INIT -> {
                // 恢复初始状态
                binding?.textView?.text = ""
                binding?.textView?.setTextColor(resources.getColor(R.color.record_text_normal))
                binding?.progressView?.setProgress(0F)
                binding?.progressView?.progressColor = resources.getColor(R.color.record_progress)
                binding?.frameLayout?.setBackgroundResource(R.drawable.record_bg_normal)
                binding?.imageView?.setImageResource(R.drawable.record_icon_normal)
            }
            PRESSED -> {
                // 按下状态
                binding?.textView?.setTextColor(resources.getColor(R.color.record_text_normal))
                binding?.progressView?.progressColor = resources.getColor(R.color.record_progress)
                binding?.frameLayout?.setBackgroundResource(R.drawable.record_bg_pressed)
                binding?.imageView?.setImageResource(R.drawable.record_icon_normal)
            }
            CANCEL -> {
                // 取消状态
                // 已录制秒数
                val duration = mAudioRecorder?.getElapsedTime() ?: 0L
                val seconds = floor((duration / 1000).toDouble()).toInt()
                binding?.textView?.text = "松手取消 ${seconds}\""
                binding?.textView?.setTextColor(resources.getColor(R.color.record_cancel))
                binding?.progressView?.progressColor = resources.getColor(R.color.record_cancel)
                binding?.frameLayout?.setBackgroundResource(R.drawable.record_bg_pressed)
                binding?.imageView?.setImageResource(R.drawable.record_icon_cancel)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes only what was posted to mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }
}
