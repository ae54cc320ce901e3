/*
 * Lets the user write a question for a matched member, with a text field prefilled from the
 * current question and a list of recommended questions to pick from. onCreateView inflates the
 * layout once, reads the match data from the arguments, wires the views and starts both requests
 * through the shared QuestionRequest. Picking a list item copies its text into the field. Sending
 * posts the text with either the selected question's id or "0", and a successful send caches the
 * returned message and broadcasts events.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.app.common.msg.core.cache.MsgCache as MsgCacheManager
import app.feature.msg.data.api.repository.question.QuestionRequest
import cn.com.elradex.member.bean.MatchedDataBean
import cn.com.elradex.msg.api.bean.QuestionBean
import cn.com.elradex.msg.api.conversation.adapter.QuestionListApapter
import cn.com.elradex.msg.api.databinding.MsgDialogSetQuestionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import app.event.bus.EventBusProxy as EventBusHelper
import lib.core.common.bus.event.MsgSentEvent
import lib.core.common.base.event.RefreshMsgEvent
import app.router.config.Router
class SetQuestionDialog : BaseBottomDialogFragment() {

    private var binding: MsgDialogSetQuestionBinding? = null

    /**
     * Read from the "match_data" argument; when it is missing, every request receives null ids.
     */
    private var matchData: MatchedDataBean? = null

    private var adapter: QuestionListApapter? = null

    /**
     * Limit enforced by the text watcher and shown in the counter as "length/150".
     */
    private val maxLength = 150

    private var selectedQuestion: QuestionBean? = null

    private val questionRequest = QuestionRequest()

    /**
     * Refilled in place rather than replaced, and the adapter is then notified of the change.
     */
    private val questionList: ArrayList<QuestionBean> = arrayListOf()

    private fun loadCurrentQuestion() {
        // On success, a non-null tag_q becomes the selected question and its text fills the field;
        // a failure or a missing tag_q leaves the field as it was.
        questionRequest.fetchQuestions(matchData?.targetMember?.id, 1, 0) { success, bean ->
            if (success) {
                bean?.let {
                    if (it.tag_q != null) {
                        selectedQuestion = it.tag_q
                        binding?.editText?.setText(selectedQuestion?.desc)
                    }
                }
            }
        }
        // Called outside the callback above, so recommendations are requested whether or not the
        // current question comes back.
        loadRecommendQuestions()
    }

    private fun initAdapter() {
        adapter = QuestionListApapter(context, questionList) { _, item ->
            binding?.editText?.setText(item?.desc)
            // Moves the cursor to the end of the copied text; a null item puts it at position 0.
            binding?.editText?.setSelection(item?.desc?.length ?: 0)
        }
        binding?.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    private fun loadRecommendQuestions() {
        // The third argument is the id of the first listed question, or 0 while the list is empty,
        // so each press of replace sends the current first id. An empty or failed response leaves
        // the shown list unchanged.
        questionRequest.fetchQuestions(matchData?.targetMember?.id, 0, questionList.firstOrNull()?.id?.toInt() ?: 0) { success, bean ->
            if (success) {
                bean?.recom_q?.let {
                    if (it.isNotEmpty()) {
                        questionList.clear()
                        questionList.addAll(it)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initBackground() {
        val drawable = GradientDrawable()
        val left = DensityUtils.dp2px(30).toFloat()
        val top = DensityUtils.dp2px(30).toFloat()
        val right = DensityUtils.dp2px(30).toFloat()
        val bottom = DensityUtils.dp2px(30).toFloat()
        // Radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left corners,
        // so only the two top corners get a 30 dp radius and the bottom ones stay square.
        drawable.cornerRadii = floatArrayOf(left, top, right, bottom, 0F, 0F, 0F, 0F)
        drawable.setColor(Color.parseColor("#F6F6F6"))
        binding?.editTextRootLayout?.background = drawable
    }

    private fun initListener() {
        binding?.apply {
            closeImage.setOnClickListener {
                dismiss()
            }
            clearImage.setOnClickListener {
                // Clearing the text also fires the text watcher, which disables the send button.
                editText.setText("")
                textRemainCount.text = "0" + "/" + maxLength
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    sendButton.isEnabled = (s?.length ?: 0) > 0
                    // Over-long input, such as 160 pasted characters, is cut to the first 150.
                    // That setText fires this watcher again with 150 characters, which then takes
                    // the else branch.
                    if ((s?.length ?: 0) > maxLength) {
                        val newString = s?.subSequence(0, 150)
                        editText.setText(newString)
                        editText.setSelection(maxLength)
                        textRemainCount.text = "$maxLength/$maxLength"
                    } else {
                        textRemainCount.text = "${s?.length ?: 0}/$maxLength"
                    }
                }
            })
            replaceButton.setOnClickListener {
                loadRecommendQuestions()
            }
            sendButton.setOnClickListener {
                // The selected question's id is only sent when its text was left unchanged
                val tagQ = if (!StringUtils.isEmpty(selectedQuestion?.desc) && selectedQuestion?.desc == binding?.editText?.text.toString()) {
                    // For example, if the prefilled question is edited by even one character, "0"
                    // is sent instead of this id.
                    selectedQuestion?.id
                } else {
                    "0"
                }
                questionRequest.sendQuestion(matchData?.targetMember?.id, "essay_question_q", tagQ, binding?.editText?.text.toString(), "0", matchData?.conversationId) { success, msgBean ->
                    if (success) {
                        // The message is cached and posted, and the dialog (while still added) dismissed, only when
                        // the call succeeds and returns a message. Otherwise the dialog stays
                        // open.
                        msgBean?.let {
                            MsgCacheManager.cacheMsg(msgBean)
                            EventBusHelper.post(MsgSentEvent(MsgBeanImpl(msgBean)))
                            EventBusHelper.post(RefreshMsgEvent())
                            // The isAdded check skips dismissal when the callback arrives after
                            // the dialog has been removed.
                            if (isAdded) dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        initBackground()
        initAdapter()
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check limits injection, setup and both requests to the first call, so a
        // recreated view reuses the existing binding.
        if (binding == null) {
            binding = MsgDialogSetQuestionBinding.inflate(
                inflater,
                container,
                false
            )
            Router.inject(this)
            matchData = arguments?.getSerializable("match_data") as? MatchedDataBean
            initView()
            loadCurrentQuestion()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        view?.parent?.let { parent ->
            (parent as? View)?.let { view ->
                runCatching {
                    val behavior = BottomSheetBehavior.from(view)
                    // A peek height equal to the full screen height opens the sheet at full height
                    // instead of partly collapsed.
                    behavior.setPeekHeight(ScreenMetrics.getScreenHeight())
                }
            }
        }
    }
}
