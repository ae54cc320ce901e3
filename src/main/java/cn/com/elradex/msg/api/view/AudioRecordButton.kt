/*
 * Implements a hold-to-talk voice button: pressing starts an AudioRecorder, dragging outside the
 * inner audio button arms cancellation, and releasing either discards the take or hands the saved
 * file to an OnRecordListener. onTouchEvent drives the flow and calls setStateFrom to keep the
 * shared state field, hint text, progress ring and icon in step. finishRecording decides whether a
 * finished take is kept, reading its file path from StorageManager under the "voice_path" key. The
 * Handler runs the posted RecordStartTask and is cleared when the view leaves the window.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.storage2.StorageManager
import app.common3.ToastUtils
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewAudioRecordBtnBinding
import app.chat.AudioRecorder
import feature.app.chat.message.audio.task.RecordStartTask
import java.io.File

class AudioRecordButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val handler = Handler()

    /**
     * Posted to handler on every ACTION_DOWN; any run still pending is dropped by
     * onDetachedFromWindow.
     */
    private val longPressTask = RecordStartTask(this)

    private val recorder: AudioRecorder? = AudioRecorder(context)
    private var listener: OnRecordListener? = null
    private var binding: MsgViewAudioRecordBtnBinding? = null

    // 0：空闲，1：录音中，2：松手取消
    internal var state = 0

    init {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        val view: View = inflate(context, R.layout.msg_view_audio_record_btn, this)
        binding = MsgViewAudioRecordBtnBinding.bind(view)
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, IntArray(1) { R.attr.hintColor })
            binding?.audioHint?.setTextColor(
                array.getColor(
                    0,
                    ContextCompat.getColor(
                        context,
                        R.color.msg_audio_record_button_text_gray
                    )
                )
            )
            // A TypedArray is pooled, so it is returned as soon as the colour has been read.
            array.recycle()
        }
        // Starts in the idle look, with an empty hint and zero progress.
        setStateFrom(0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null removes every pending callback and message on this handler, including a
        // posted longPressTask, so none runs after detachment.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Bounds are measured in screen coordinates on each event to match rawX/rawY, so a button
        // 120 px wide at x=300 accepts x from 300 to 420 even if the layout shifts.
        val audioBtnLocation = IntArray(2)
        binding?.audioBtn?.getLocationOnScreen(audioBtnLocation)
        val right = audioBtnLocation[0] + (binding?.audioBtn?.width ?: 0)
        val bottom = audioBtnLocation[1] + (binding?.audioBtn?.height ?: 0)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setStateFrom(1)
                listener?.onTouchAction(
                    TouchAction.DOWN
                )
                if (recorder != null) {
                    handler.post(longPressTask)

                    // 开始录音
                    recorder.startRecording()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves that arrive while idle, with no DOWN seen, are ignored; UP and CANCEL use
                // the same guard.
                if (state == 0) return true
                // 在当前区域内
                val x = event.rawX
                val y = event.rawY
                // The edges count as inside, because only values strictly beyond them switch to
                // the cancel state.
                if (y < audioBtnLocation[1] || y > bottom || x < audioBtnLocation[0] || x > right) {
                    // 移动区域外（取消）
                    setStateFrom(2)
                } else {
                    // 移动区域内
                    setStateFrom(1)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (state == 0) return true
                val x = event.rawX
                val y = event.rawY

                // 恢复下一次录音状态
                setStateFrom(0)
                // Releasing outside discards the take without notifying the listener; releasing
                // inside goes through finishRecording, which sends UP.
                if (y < audioBtnLocation[1] || y > bottom || x < audioBtnLocation[0] || x > right) {
                    //移除
                    recorder?.cancelRecording()
                } else {
                    // 录音完成
                    finishRecording()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (state == 0) return true
                setStateFrom(0)
                recorder?.cancelRecording()
                listener?.onTouchAction(TouchAction.CANCEL)
            }
        }
        // Consuming every event keeps MOVE and UP coming to this view for the whole gesture.
        return true
    }

    fun getListener(): OnRecordListener? = listener

    fun setListener(listener: OnRecordListener?) {
        this.listener = listener
    }

    /**
     * Maps the state code onto the hint, progress ring, background and icon; only state 0 clears
     * the hint and progress, so state 1 keeps whatever hint and progress are showing.
     */
    private fun setStateFrom(state: Int) {
        this.state = state
        when (state) {
            0 -> {
                binding?.audioHint?.text = ""
                binding?.audioHint?.setTextColor(
                    resources.getColor(R.color.msg_audio_record_button_text_gray)
                )
                binding?.viewTime?.progress = 0f
                binding?.viewTime?.progressColor =
                    resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtn?.setBackgroundResource(R.drawable.msg_shape_audio_btn_pressed)
                binding?.audioBtnIcon?.setImageResource(
                    R.drawable.msg_icon_message_input_audio_mic
                )
            }
            1 -> {
                binding?.audioHint?.setTextColor(
                    resources.getColor(R.color.msg_audio_record_button_text_gray)
                )
                binding?.viewTime?.progressColor =
                    resources.getColor(R.color.msg_circle_progress)
                binding?.audioBtn?.setBackgroundResource(R.drawable.msg_shape_audio_btn_normal)
                binding?.audioBtnIcon?.setImageResource(
                    R.drawable.msg_icon_message_input_audio_mic
                )
            }
            2 -> {
                // Integer division truncates before floor is applied, so 3700 ms elapsed shows 3
                // seconds.
                val time = Math.floor(((recorder?.getElapsedTime() ?: 0L) / 1000).toDouble()).toInt()
                binding?.audioHint?.text = "松手取消 ${time}\""
                binding?.audioHint?.setTextColor(
                    resources.getColor(R.color.msg_audio_red_color)
                )
                binding?.viewTime?.progressColor =
                    resources.getColor(R.color.msg_audio_red_color)
                binding?.audioBtn?.setBackgroundResource(R.drawable.msg_shape_audio_btn_normal)
                binding?.audioBtnIcon?.setImageResource(
                    R.drawable.msg_icon_message_input_audio_delete
                )
            }
        }
    }

    /**
     * Shows the swipe-up hint with the given seconds; entering state 2 replaces it with the
     * release-to-cancel text.
     */
    internal fun setHintText(mTimer: Int) {
        val text = "上滑取消 ${mTimer}\""
        binding?.audioHint?.text = text
    }

    /**
     * Stops the recorder and keeps the take only if it lasted at least 1000 ms and its file exists
     * and is non-empty.
     */
    fun finishRecording() {
        val time = recorder?.stopAndGetDuration() ?: 0L
        listener?.onTouchAction(TouchAction.UP)
        // Under a second, for example 800 ms, the take is cancelled and onRecordFinished is not
        // called.
        if (time < 1000) {
            recorder?.cancelRecording()
            if (recorder?.isRecording == true) {
                ToastUtils.showToast("录音时间太短")
            }
        } else {
            // The path comes from storage under this key rather than from the recorder; a missing,
            // empty or zero-length file is reported as a failure.
            val path = StorageManager.getInstance().getString("voice_path")
            val file = File(path ?: "")
            if (TextUtils.isEmpty(path) || !file.exists() || file.length() <= 0) {
                ToastUtils.showToast("录音失败")
                return
            }

            // The duration is sent in milliseconds, narrowed to Int.
            listener?.onRecordFinished(
                Uri.parse(path),
                time.toInt()
            )
        }
    }

    /**
     * onTouchAction receives DOWN on press, UP once a release inside the button reaches
     * finishRecording, and CANCEL on a system cancel.
     */
    interface OnRecordListener {
        fun onRecordFinished(uri: Uri, time: Int)
        fun onTouchAction(action: TouchAction)
    }

    enum class TouchAction {
        DOWN, UP, CANCEL
    }
}
