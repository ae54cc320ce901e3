/*
 * Shows a non-draggable, fully expanded bottom sheet with two tabs, each backed by a child list
 * fragment that shares one WaitInviteListPresenter. The presenter is built once with the room
 * given to setRoomAndCallback. As each child fragment is created it is attached to that presenter,
 * along with a callback that passes non-null selected ids on to onSelectCallback. Switching tabs
 * changes sourceType, resets that list's paging and reloads it. The two count buttons switch the
 * sex filter through the presenter and restyle themselves. The presenter reports counts back
 * through setFemaleCount and setMaleCount.
 */
package cn.com.elradex.live.businiss.invitelist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.module.common.live.core.view.InviteListView
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.databinding.LiveWaitInviteListFragmentBinding
import cn.com.elradex.live.businiss.view.scaletablayout.TabLayoutManager
import cn.com.elradex.member.bean.VideoRoom
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.log6.LogUtil
/**
 * Acts as the InviteListView for its presenter; onDismiss is invoked whenever the dialog is
 * dismissed.
 */
class WaitInviteListFragment(private val onDismiss: () -> Unit) : BaseBottomDialogFragment(),
    InviteListView {

    private var presenter: WaitInviteListPresenter? = null
    private var binding: LiveWaitInviteListFragmentBinding? = null
    var applyListFragment: InviteItemApplyListFragment? = null
    var onlineListFragment: InviteItemOnlineListFragment? = null
    private var videoRoom: VideoRoom? = null
    /**
     * Read each time a child list reports a selection, so replacing it later still takes effect
     * for already attached lists.
     */
    var onSelectCallback: ((String) -> Unit)? = null
        private set
    /**
     * Starts at 1 to match tab 0, which is selected first; onPageSelected maps tab 0 to 1 and any
     * other tab to 0.
     */
    private var sourceType = 1

    /**
     * Must be called before onCreateView first runs, because videoRoom is handed to the presenter
     * only when the binding is created.
     */
    fun setRoomAndCallback(videoRoom: VideoRoom?, onSelectCallback: ((String) -> Unit)?) {
        this.videoRoom = videoRoom
        this.onSelectCallback = onSelectCallback
    }

    override fun onLoadFinished() {
    }

    /**
     * The presenter compares this with the sourceType of each finished load and updates the counts
     * only on a match.
     */
    override fun getCurrentSourceType(): Int {
        return sourceType
    }

    override fun setFemaleCount(femaleCount: Int) {
        binding?.femaleCountText?.text = "女 ${femaleCount}人"
    }

    override fun setMaleCount(maleCount: Int) {
        binding?.maleCountText?.text = "男 ${maleCount}人"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The binding is kept across view recreation and never cleared in onDestroyView, so the
        // presenter, its lifecycle observer and the tabs are set up only once per fragment
        // instance.
        if (binding == null) {
            binding = LiveWaitInviteListFragmentBinding.inflate(inflater, container, false)
            presenter = WaitInviteListPresenter(context, this)
            lifecycle.addObserver(presenter!!)
            presenter?.setVideoRoom(videoRoom)
            initView()
        }
        return binding?.root
    }

    fun initView() {

        // With no context attached, neither the tabs nor the count click listeners are set up.
        context?.let {
            TabLayoutManager(it).apply {
                setTextSizes(14f, 16f)
                setTextSizes(14f, 16f)
                addTitle("申请列表")
                addFragment(InviteItemApplyListFragment::class.java)
                addTitle("在线用户")
                addFragment(InviteItemOnlineListFragment::class.java)
                setCurrentPosition(0)
                // A limit of 2 keeps both pages alive, so both child fragments are created and
                // attached to the presenter.
                offscreenPageLimit = 2
                setPageListener(object : TabLayoutManager.OnTabEventListener {
                    override fun onFragmentCreated(fragment: Fragment, position: Int) {
                        LogUtil.log("WaitInviteListFragment", "initFragment:: index = $position")
                        when (position) {
                            0 -> {
                                // The safe cast leaves the field null, with nothing attached, if
                                // the created fragment is not the expected type; ids that arrive
                                // as null are dropped.
                                applyListFragment = fragment as? InviteItemApplyListFragment
                                applyListFragment?.attach(presenter) { id -> id?.let { onSelectCallback?.invoke(it) } }
                            }
                            1 -> {
                                onlineListFragment = fragment as? InviteItemOnlineListFragment
                                onlineListFragment?.attach(presenter) { id -> id?.let { onSelectCallback?.invoke(it) } }
                            }
                        }
                    }

                    override fun onPageSelected(page: Int) {
                        LogUtil.log("WaitInviteListFragment", " onPageSelected($page: Int)")
                        // Tab 0 gives sourceType 1 and tab 1 gives 0; resetting first makes every
                        // tab switch reload that list from its first page.
                        sourceType = if (page == 0) 1 else 0
                        presenter?.resetPage(sourceType)
                        presenter?.loadMembers(sourceType)
                    }

                })
                setup(childFragmentManager, binding?.viewPager, binding?.tabLayout)
                binding?.femaleCountText?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Clicks arriving after the fragment has detached are ignored, since the
                        // colour and drawable lookups below need a context.
                        if (context == null) {
                            return
                        }
                        // sex 1 selects the female list
                        presenter?.changeSex2(1, sourceType)
                        binding?.femaleCountText?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.white
                            )
                        )
                        binding?.femaleCountText?.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.live_shape_status_small_rounded_pink
                        )
                        binding?.maleCountText?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.live_status_blue
                            )
                        )
                        binding?.maleCountText?.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.live_shape_status_rounded_blue_stroke
                        )

                    }
                })

                binding?.maleCountText?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (context == null) {
                            return
                        }
                        // sex 0 selects the male list
                        presenter?.changeSex2(0, sourceType)
                        binding?.femaleCountText?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.live_status_pink
                            )
                        )
                        binding?.femaleCountText?.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.live_shape_status_rounded_pink_stroke
                        )
                        binding?.maleCountText?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.white
                            )
                        )
                        binding?.maleCountText?.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.live_shape_status_small_rounded_blue
                        )
                    }
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The owner's callback runs after the base class has handled the dismissal.
        onDismiss.invoke()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Refreshes whichever child lists have been created; a tab whose fragment does not exist yet
     * is skipped.
     */
    fun refreshLists() {
        applyListFragment?.refreshData()
        onlineListFragment?.refreshData()
    }

}
