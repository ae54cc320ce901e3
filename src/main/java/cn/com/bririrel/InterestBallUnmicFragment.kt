/*
 * Shows a title with the size of a room detail's unmicMembersMap above a grid built by
 * InterestBallUnmicAdapter, and forwards a member picked in the grid to an UnmicSelectCallback.
 * newInstance stores the detail in the arguments and the callback in a field. onCreateView
 * inflates the binding once and runs initView, which reads the detail back from the arguments,
 * sets the title and builds the grid. updateRoom later swaps in a new detail, refreshing the title
 * and adapter once the view exists. The binding lives until onDestroy, and the annotated overrides
 * report lifecycle and visibility events to the analytics tracker after calling super.
 */
package cn.com.bririrel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.audio.common.listener.MemberSelectListener
import app.audio.common.listener.UnmicSelectCallback
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.bririrel.adapter.InterestBallUnmicAdapter
import cn.com.bririrel.databinding.InterestBallMicFragmentBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

class InterestBallUnmicFragment : Fragment() {

    companion object Factory {
        fun newInstance(
            detail: InterestBallRoomDetail?,
            callback: UnmicSelectCallback?
        ): InterestBallUnmicFragment {
            // With a null detail no arguments bundle is attached, so initView later finds no
            // detail and updateRoom has no bundle to write into.
            val fragment = InterestBallUnmicFragment()
            val args = Bundle()
            detail?.let {
                args.putSerializable("interest_ball_room", it)
                fragment.arguments = args
            }
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Handed to the adapter so selections reach whatever callback the fragment holds at the moment
     * of the click.
     */
    inner class UnmicListener : MemberSelectListener {
        override fun onMemberSelected(id: String?) {
            callback?.onMemberSelected(id)
        }
    }

    private var activity: Context? = null
    private var roomDetail: InterestBallRoomDetail? = null
    private var binding: InterestBallMicFragmentBinding? = null
    private var layoutManager: GridLayoutManager? = null
    private var adapter: InterestBallUnmicAdapter? = null
    private val unmicListener = UnmicListener()
    private var callback: UnmicSelectCallback? = null

    /**
     * Must run after the binding is inflated, because both helpers write through binding and
     * silently do nothing while it is null.
     */
    fun initView() {
        arguments?.apply {
            // Overwrites the field, so the detail in the arguments wins over any value set earlier
            // on the field alone.
            roomDetail = getSerializable("interest_ball_room")
                    as? InterestBallRoomDetail
        }
        updateCountText()
        setupRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept as the context for the grid layout manager and the adapter built in setupRecycler.
        activity = getActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Because binding is cleared only in onDestroy, a later onCreateView returns the same root
        // and skips initView, keeping the existing adapter and title.
        if (binding == null) {
            binding = InterestBallMicFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun updateRoom(detail: InterestBallRoomDetail?) {
        // Before the view exists, binding and adapter are null, so only the field and the
        // arguments that initView reads are updated here.
        roomDetail = detail
        // Keeps the arguments in step with the field so a later initView reads this detail rather
        // than the one passed to newInstance.
        arguments?.putSerializable("interest_ball_room", detail)
        updateCountText()
        adapter?.updateRoomDetail(detail)
    }

    fun setupRecycler() {
        binding?.micList?.apply {
            // Four items per row.
            this@InterestBallUnmicFragment.layoutManager = GridLayoutManager(activity, 4)
            setLayoutManager(this@InterestBallUnmicFragment.layoutManager)
            this@InterestBallUnmicFragment.adapter = InterestBallUnmicAdapter(activity, roomDetail, unmicListener)
            setAdapter(this@InterestBallUnmicFragment.adapter)
            (itemAnimator as? DefaultItemAnimator)?.apply {
                // Turning off change animations makes a notifyItemChanged rebind redraw the cell
                // in place instead of cross-fading it.
                supportsChangeAnimations = false
            }
        }
    }

    fun updateCountText() {
        binding?.titleTv?.apply {
            // A null detail or map counts as 0; a map with 3 entries formats the string with 3.
            val size = roomDetail?.unmicMembersMap?.size ?: 0
            setText(getString(R.string.interest_ball_unmic_count, size))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onHiddenChanged.
     * 这里会在显示或者隐藏fragment的时候各自调用一次
     * @param hidden: hidden True if the fragment is now hidden, false if it is not visible.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Each tracked override calls super first and then reports the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
