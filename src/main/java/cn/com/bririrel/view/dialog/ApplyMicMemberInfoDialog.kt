/*
 * Shows a bottom sheet of members who applied for the mic in a room, split into two gender lists
 * (gender 0 on maleBt, 1 on femaleBt) that are fetched page by page. The dialog builds its
 * presenter with itself as the view. loadMembers sends requests, and the presenter answers through
 * onMemberListLoaded, onMemberRemoved, onRefreshState and updateEmptyState. Each gender keeps its
 * own cached list and next-page counter, so switching tabs reuses cached rows and refetches only
 * when that list is empty. Every view update goes through the nullable binding, which is cleared
 * in onDestroyView, so later callbacks change the data but not the screen.
 */
package cn.com.bririrel.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import cn.com.bririrel.R
import cn.com.bririrel.bean.MemberListResponse
import cn.com.bririrel.databinding.InterestBallDialogApplyMicBinding
import cn.com.bririrel.view.dialog.adapter.ApplyMicAdapter
import cn.com.bririrel.view.dialog.bean.ApplyMicDialogData
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import audio.main.ui.dialog.interestball.contract.ApplyMicPresenter
import audio.main.ui.dialog.interestball.contract.ApplyMicView
import audio.main.ui.dialog.interestball.listener.ApplyMicDialogListener
import audio.main.ui.dialog.interestball.listener.ApplyMicItemListener
import audio.main.ui.dialog.interestball.model.ApplyMicModel
import audio.main.ui.dialog.interestball.presenter.ApplyMicPresenterImpl
import app.view.click.DebouncedClickListener
class ApplyMicMemberInfoDialog : BaseBottomDialogFragment(), ApplyMicView {

    /**
     * Created in init so it exists before any lifecycle callback, and it holds this dialog as its
     * view.
     */
    private val presenter: ApplyMicPresenter

    private var binding: InterestBallDialogApplyMicBinding? = null

    private var room: InterestBallRoomDetail? = null
    private var maleCount = 0
    private var femaleCount = 0
    private var gender = 0

    private var adapter: ApplyMicAdapter? = null
    private var dialogListener: ApplyMicDialogListener? = null

    private val maleMembers = arrayListOf<LiveMember>()
    private val femaleMembers = arrayListOf<LiveMember>()
    /**
     * Next page to request for each gender. It starts at 1 and onMemberListLoaded raises it only
     * after a non-empty page, so an empty page leaves it unchanged.
     */
    private var malePage = 1
    private var femalePage = 1

    /**
     * Adapter position of the row whose removal is in flight, or -1 until a remove is clicked.
     * onMemberRemoved uses it only if it is in range and the row there still has the returned id.
     */
    private var removeIndex = -1

    init {
        presenter = ApplyMicPresenterImpl(this, ApplyMicModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingNew = InterestBallDialogApplyMicBinding.inflateFrom(inflater, container, false)
        binding = bindingNew
        return bindingNew?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // gender is still 0 here, so the first request is page 1 of the gender 0 list.
        loadMembers(page = 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initView() {
        // 传入参数
        val arguments = arguments
        if (arguments != null) {
            // If the argument is missing or of another type, room stays null and every request
            // goes out with a null live id.
            arguments.getSerializable("bundle_data")
                .let {
                    val data = it as? ApplyMicDialogData
                    if (data != null) room = data.room
                }
        }
        updateGenderButtons()
        setupRecyclerView()
        // Both buttons show 0 until the first page answer sets the totals.
        updateCountText(0, true)
        updateCountText(0, false)
        // 性别选择
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            maleBt.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(view: View?) {
                    gender = 0
                    updateGenderButtons()
                    // An empty cache means this gender was never loaded or came back empty, so
                    // page 1 is fetched again. Otherwise the cached rows are shown without a
                    // request.
                    if (maleMembers.isEmpty()) {
                        loadMembers(page = 1)
                    } else {
                        adapter?.setItems(maleMembers)
                        updateEmptyState()
                    }
                }
            })

            femaleBt.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(view: View?) {
                    gender = 1
                    updateGenderButtons()
                    if (femaleMembers.isEmpty()) {
                        loadMembers(page = 1)
                    } else {
                        adapter?.setItems(femaleMembers)
                        updateEmptyState()
                    }
                }
            })
        }
    }
    /** 加载申请连麦人员信息 */
    fun loadMembers(gender: Int = this.gender, page: Int = if (gender == 0) malePage else femalePage) {
        this.gender = gender
        if (isMaleSelected()) {
            malePage = page
        } else {
            femalePage = page
        }
        binding?.apply {
            // A first page hides the list until the answer arrives, and updateEmptyState shows it
            // again.
            if (page == 1) refreshLayout.visibility = View.GONE
            emptyTv.visibility = View.GONE
        }
        presenter.requestMembers(room?.live_id, gender, page)
    }

    private fun setupRecyclerView() {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Starts bound to the gender 0 list. The tab handlers and onMemberListLoaded swap its
            // rows with setItems.
            adapter = ApplyMicAdapter(context, maleMembers, object : ApplyMicItemListener {
                override fun onRemoveClick(member: LiveMember?, position: Int) {
                    removeIndex = position
                    presenter.removeMember(room?.live_id, member?.id)
                }
            })
            recyclerView.adapter = adapter
            // 下拉刷新
            refreshLayout.setRefreshEnable(false)
            refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onRefresh() {
                    loadMembers()
                }

                override fun onLoadMore() {

                }
            })
        }
    }

    private fun isMaleSelected(): Boolean {
        return gender == 0
    }

    private fun updateGenderButtons() {
        binding?.apply {
            maleBt.isSelected = isMaleSelected()
            femaleBt.isSelected = !isMaleSelected()
        }
    }

    private fun updateCountText(count: Int, isMale: Boolean) {
        binding?.apply {
            // Negative totals are clamped and the clamped value is stored, so decrementing a count
            // of 0 on removal still shows 0.
            val safeCount = if (count < 0) 0 else count
            if (isMale) {
                maleCount = safeCount
                maleBt.text = getString(R.string.interest_ball_dialog_apply_male, safeCount)
            } else {
                femaleCount = safeCount
                femaleBt.text = getString(R.string.interest_ball_dialog_apply_female, safeCount)
            }
        }
    }

    private fun setListener(listener: ApplyMicDialogListener?) {
        this.dialogListener = listener
    }

    override fun updateEmptyState() {
        // Checks only the selected gender's list, so the result matches whichever tab is showing.
        val currentList = if (isMaleSelected()) maleMembers else femaleMembers
        binding?.apply {
            if (currentList.isNullOrEmpty()) {
                refreshLayout.visibility = View.GONE
                emptyTv.visibility = View.VISIBLE
            } else {
                refreshLayout.visibility = View.VISIBLE
                emptyTv.visibility = View.GONE
            }
        }
    }

    companion object {
        private val TAG: String = ApplyMicMemberInfoDialog::class.java.simpleName
        fun newInstance(
            data: ApplyMicDialogData? = null,
            listener: ApplyMicDialogListener? = null
        ): ApplyMicMemberInfoDialog {
            // Arguments are set only when data is given, and the listener goes into a field rather
            // than the bundle.
            val dialog = ApplyMicMemberInfoDialog().apply {
                data?.let{
                    arguments = Bundle().apply { putSerializable("bundle_data", data) }
                }
            }
            dialog.setListener(listener)
            return dialog
        }
    }

    /**
     * The results go to the gender they were requested for, and are shown only if that gender is
     * still selected.
     */
    override fun onMemberListLoaded(response: MemberListResponse?, listGender: Int) {
        val isMale = listGender == 0
        val currentList = if (isMale) maleMembers else femaleMembers
        // This is the page that was requested, because loadMembers stored it before calling the
        // presenter. For example, page 1 with male_count 5 and female_count 0 clears the list and
        // sets the buttons to 5 and 0. A later page with female_count 0 leaves the female button
        // as it was.
        val currentPage = if (isMale) malePage else femalePage
        val totalMale = response?.male_count ?: 0
        val totalFemale = response?.female_count ?: 0
        if (currentPage == 1) {
            currentList.clear()
            updateCountText(totalMale, true)
            updateCountText(totalFemale, false)
        } else {
            if (totalMale > 0) {
                updateCountText(totalMale, true)
            }
            if (totalFemale > 0) {
                updateCountText(totalFemale, false)
            }
        }
        response?.members?.let {
            if (it.isNotEmpty()) {
                currentList.addAll(it)
                if (listGender == gender) adapter?.setItems(currentList)
                // The counter moves on only when rows arrived. For example, page 1 with 20 rows
                // makes the next request page 2.
                if (isMale) malePage++ else femalePage++
            }
        }
    }

    override fun onMemberRemoved(memberId: String?) {
        val currentList = if (isMaleSelected()) maleMembers else femaleMembers
        // The index is checked against the selected list. If the tab changed since the click or
        // the rows shifted, the id check fails and nothing is removed.
        if (removeIndex >= 0 && currentList.size > removeIndex && memberId == currentList[removeIndex].id) {
            currentList.removeAt(removeIndex)
            adapter?.notifyDataSetChanged()
            if (isMaleSelected()) {
                // Pre-decrement, so a maleCount of 3 becomes 2 and the button shows 2.
                updateCountText(--maleCount, true)
            } else {
                updateCountText(--femaleCount, false)
            }
            updateEmptyState()
        }
    }

    override fun onRefreshState(code: Int) {
        binding?.apply {
            // Code 0 means a request started. Any other code ends it, hiding the loader and
            // calling finishAllRequests on the refresh layout.
            if (code == 0) {
                loadingView.show()
            } else {
                loadingView.hide()
                refreshLayout.finishAllRequests()
            }
        }
    }
}
