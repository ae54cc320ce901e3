/*
 * Full-screen dialog that loads a task list from DranoLorApi, filtered by an optional findFemale
 * argument. Each task is drawn as a row showing its description and current/target progress, with
 * a close button and a confirm button. Flow: newInstance stores findFemale, onCreate reads it, and
 * onCreateView inflates once, wires the buttons and starts the request. A successful response
 * replaces mTaskList and rebuilds the rows. onStart stretches the window over the whole screen
 * with a transparent status bar.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.api.room.DranoLorApi
import com.cydanix.core.common.data.live.RecruitTask
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogRecruitExtraTimesBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import http.request
import app.api4.RetrofitProvider

class RecruitExtraTimesDialog : BaseDialogFragment() {

    /**
     * Passed unchanged as the request's filter; null when the argument is absent.
     */
    private var mFindFemale: String? = null
    var mBinding: DialogRecruitExtraTimesBinding? = null
    /**
     * Replaced on each successful load, and read only by initTaskList.
     */
    var mTaskList: List<RecruitTask>? = null
    /**
     * Set by the caller. On confirm it runs before the dialog closes; when null, confirm only
     * closes.
     */
    var onConfirmClick: (() -> Unit)? = null

    private fun initListeners() {
        mBinding?.imageThree?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.imageOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                onConfirmClick?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Clears the container first, so repeated calls never stack rows. It returns silently without
     * a binding, and a null or empty list leaves the container empty. Example: three tasks give
     * row, divider, row, divider, row, so five children. A task with current 2 and target 5 shows
     * "2" and "/5".
     */
    fun initTaskList(inflater: LayoutInflater) {
        val layout = mBinding?.linearLayout ?: return
        layout.removeAllViews()
        mTaskList?.forEachIndexed { index, task ->
            val inflaterView = inflater.inflate(DranolorApiResourceIds.recruitTaskItem, layout, false)
            val textDesc = inflaterView.findViewById<TextView>(DranoLorApiConstants.textTaskDesc)
            val textCurrent = inflaterView.findViewById<TextView>(DranoLorApiConstants.textTaskCurrent)
            val textTarget = inflaterView.findViewById<TextView>(DranoLorApiConstants.textTaskTarget)

            textDesc.text = task.desc
            textCurrent.text = "${task.current}"
            textTarget.text = "/${task.target}"
            //加个线
            if (index > 0) {
                val lineView = View(layout.context)
                // Full width and 1 px high.
                lineView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                lineView.setBackgroundColor(Color.parseColor("#1A000000"))
                layout.addView(lineView)
            }

            layout.addView(inflaterView)

        }
    }

    private fun loadTaskList() {
        // Only a success handler is given, so a failed request leaves the list area as inflated.
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java).getHiTaskList(findFemale = mFindFemale).request {
            onSuccess { _, wrapper ->
                mTaskList = wrapper?.tasks
                // Rows are built with the binding root's context; no context means no rebuild.
                val context = mBinding?.root?.context
                if (context != null) {
                    initTaskList(LayoutInflater.from(context))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFindFemale = it.getString(KEY_FIND_FEMALE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once, so the request and listener setup run only on first view
        // creation.
        if (mBinding == null) {
            mBinding = DialogRecruitExtraTimesBinding.inflate(inflater, container, false)
            initListeners()
            loadTaskList()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Unlike a plain centered dialog, this one also matches parent height to cover the screen.
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        // Runs after the attribute changes and before super.onStart.
        fullScreen()
        super.onStart()
    }

    private fun fullScreen() {
        val window = dialog?.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Lets content lay out behind the status bar while keeping insets stable.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // A transparent status bar needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, as done above.
        window?.statusBarColor = Color.TRANSPARENT
    }

    companion object {
        private const val KEY_FIND_FEMALE = "key_find_female"

        /**
         * A null findFemale is stored as null and reaches the request as null.
         */
        fun newInstance(findFemale: String?): RecruitExtraTimesDialog {

            val fragment = RecruitExtraTimesDialog()
            val args = Bundle()
            args.putString(KEY_FIND_FEMALE, findFemale)
            fragment.arguments = args
            return fragment
        }
    }


}
