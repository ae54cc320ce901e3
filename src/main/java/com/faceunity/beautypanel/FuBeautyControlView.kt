/*
 * A LinearLayout control panel that inflates a beauty-settings layout with a tab bar, a
 * skin-beauty box group, a filter list, a makeup list, one shared seek bar, a reset button and a
 * compare image. Choosing a tab sets tabType and shows one section, and user moves of the shared
 * seek bar are routed by tabType into BeautyParameterModel's static fields and then to the
 * OnFUControlListener. Those static fields are the state shared with the rest of the app, and
 * onResume pushes them to the listener again. Until setOnFUControlListener is called, changes only
 * update the model and the boxes' open state.
 */
package com.faceunity.beautypanel

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.faceunity.OnFUControlListener
import com.faceunity.entity.FaceMakeup
import com.faceunity.entity.Filter
import com.faceunity.faceunitylibrary.R
import com.faceunity.faceunitylibrary.databinding.LayoutFuBeautyControlBinding
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.fulivedemo.entity.FaceMakeupEnum
import com.faceunity.fulivedemo.entity.FuFilterEnum
import com.faceunity.fulivedemo.ui.BeautyBox
import com.faceunity.fulivedemo.ui.BeautyBoxGroup
import com.faceunity.fulivedemo.ui.adapter.BaseRecyclerAdapter
import com.faceunity.fulivedemo.ui.adapter.VHSpaceItemDecoration
import com.faceunity.fulivedemo.ui.seekbar.DiscreteSeekBar

import app.util7.ScreenUtils as DensityUtils

class FuBeautyControlView : LinearLayout {

    /**
     * Set by the tab listener: 0 shows the skin-beauty block, 2 the makeup list and 3 the filter
     * list. Any other value hides all three, and the seek bar listener then ignores drags.
     */
    private var tabType: Int = 0
    private var mFilters: List<Filter>? = null
    /**
     * Id of the last checked beauty box. The -1 start value makes seekToSeekBar and
     * onChangeFaceBeautyLevel return early, so a reset before any box is checked leaves the bar
     * where it is.
     */
    private var skinBeautyId: Int = -1
    private var mBottomLayoutAnimator: ValueAnimator? = null
    private var mFilterRecyclerAdapter: FuFilterRecyclerAdapter? = null
    private var mOnFUControlListener: OnFUControlListener? = null
    private var binding: LayoutFuBeautyControlBinding? = null
    private var mFaceMakeupAdapter: FuFaceMakeupAdapter? = null
    private lateinit var mOnMpItemClickListener: OnFaceMakeupClickListener

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Binding is created first because every init step reaches its views through it, and
        // mFilters must be loaded before initViewFilterRecycler hands it to the adapter.
        binding = LayoutFuBeautyControlBinding.bind(inflate(context, R.layout.layout_fu_beauty_control, this))
        mFilters = FuFilterEnum.getFilters()
        initViewFilterRecycler()
        initMakeupRecycler()
        initListener()
    }

    private fun initMakeupRecycler() {
        //设置布局管理器
        binding?.rvFaceMakeup?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvFaceMakeup?.setHasFixedSize(true)
        (binding?.rvFaceMakeup?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        binding?.rvFaceMakeup?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Adds 15-unit spacing between makeup items using the x15 dimension.
        binding?.rvFaceMakeup?.addItemDecoration(VHSpaceItemDecoration(0, resources.getDimensionPixelSize(R.dimen.x15)))
        val faceMakeupRecyclerAdapter = FuFaceMakeupAdapter(
            context, FaceMakeupEnum.getDefaultMakeups()
        )
        mFaceMakeupAdapter = faceMakeupRecyclerAdapter
        val onFaceMakeupClickListener = OnFaceMakeupClickListener()
        mOnMpItemClickListener = onFaceMakeupClickListener
        // The same listener instance is kept in mOnMpItemClickListener and set on the adapter.
        mFaceMakeupAdapter?.onItemClickListener = onFaceMakeupClickListener
        binding?.rvFaceMakeup?.adapter = mFaceMakeupAdapter
    }

    private fun initViewFilterRecycler() {
        binding?.filterRecycleView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mFilterRecyclerAdapter = FuFilterRecyclerAdapter(mFilters)
        binding?.filterRecycleView?.adapter = mFilterRecyclerAdapter
        (binding?.filterRecycleView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 设置滤镜的点击的监听事件
        mFilterRecyclerAdapter?.setOnFuFilterItemClickListener(object :
            FuFilterRecyclerAdapter.OnFuFilterItemClickListener {
            override fun onFuFilterItemClick(view: View, position: Int) {
                // getFilterLevel falls back to 1 for a filter that was never set, writes that
                // value back and sends onFilterLevelSelected. So the listener gets the level
                // before onFilterNameSelected, and the bar shows it before the list redraws.
                seekToSeekBar(getFilterLevel(mFilters?.get(position)?.filterName()))
                mFilterRecyclerAdapter?.notifyDataSetChanged()
                // 重新加载 滤镜
                BeautyParameterModel.sFilterName = mFilters?.get(position)
                mOnFUControlListener?.onFilterNameSelected(BeautyParameterModel.sFilterName)
            }
        })
    }

    private fun initListener() {
        binding?.layoutFuTab?.setOnFuTabViewListener(object : FuTabView.OnFuTabViewListener {
            override fun onFuTabView(type: Int) {
                tabType = type
                // The three checks use different type values, so at most one section is visible at
                // a time.
                binding?.skinBeautySelectBlock?.visibility = if (type == 0) VISIBLE else GONE
                binding?.filterRecycleView?.visibility = if (type == 3) VISIBLE else GONE
                binding?.rvFaceMakeup?.visibility = if (type == 2) VISIBLE else GONE


            }

        })

        binding?.beautyGroupSkinBeauty?.setOnCheckedChangeListener(object : BeautyBoxGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: BeautyBoxGroup?, checkedId: Int) {
                skinBeautyId = checkedId
                // Checking a box moves the bar to that box's stored value, then refreshes the
                // box's open state and notifies the listener.
                seekToSeekBar(checkedId)
                onChangeFaceBeautyLevel(checkedId)
            }
        })
        binding?.beautySeekBar?.setOnProgressChangeListener(object : DiscreteSeekBar.OnSimpleProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                // Only changes reported with fromUser true are stored. Progress set through
                // seekToSeekBar is therefore not written back into the model.
                if (!fromUser) {
                    return
                }
                // This is the inverse of seekToSeekBar for a span of 100. With a chin box (min
                // -50) at value 0, (0 - -50) / 100 = 0.5. With min 0 at value 70, the level is
                // 0.7.
                val level = (value - (seekBar?.min ?: 0)).toFloat() / 100
                if (tabType == 0) {
                    // The id falls back to 0 when the group can't be read. onChangeFaceBeautyLevel
                    // then matches no branch.
                    BeautyParameterModel.setValue(binding?.beautyGroupSkinBeauty?.checkedBeautyBoxId ?: 0, level)
                    onChangeFaceBeautyLevel(binding?.beautyGroupSkinBeauty?.checkedBeautyBoxId ?: 0)
                } else if (tabType == 2) {
                    val selects = mFaceMakeupAdapter?.selectedItems
                    // Only the first selected makeup is used. Its name string is the key into
                    // sBatchMakeupLevel, the same key the click listener uses.
                    val faceMakeup = selects?.valueAt(0)
                    BeautyParameterModel.sBatchMakeupLevel[resources.getString(faceMakeup?.nameId ?: 0)] = level
                    mOnFUControlListener?.onMakeupOverallLevelChanged(level)
                } else if (tabType == 3) {
                    // 选择滤镜 效果
                    val filterName = mFilterRecyclerAdapter?.getItems()
                        ?.get(mFilterRecyclerAdapter?.mFilterPositionSelect ?: 0)?.filterName()
                    // Keys have the form "FilterLevel_<name>", the form also used by
                    // getFilterLevel, setFilterLevel and the reset handler.
                    BeautyParameterModel.sFilterLevel["FilterLevel_$filterName"] = level
                    mOnFUControlListener?.onFilterLevelSelected(level)
                }
            }
        })
        binding?.layoutReset?.setOnClickListener {
            // Skin defaults are restored on every tab. On the filter tab the bar, which was first
            // moved to skinBeautyId's value, is then set to 0 and the current filter's level is
            // zeroed. The face shape box is not among the values reset.
            updateDefaultSkinBeauty()
            if (tabType == 3) {
                // 选择滤镜 效果
                seekToSeekBar(0f)
                val filterName = mFilterRecyclerAdapter?.getItems()
                    ?.get(mFilterRecyclerAdapter?.mFilterPositionSelect ?: 0)?.filterName()
                BeautyParameterModel.sFilterLevel["FilterLevel_$filterName"] = 0f
                mOnFUControlListener?.onFilterLevelSelected(0f)
            }
        }
    }

    /**
     * Resends heavy blur, the skin and face levels, and marks the stored filter, so the listener
     * and the views match BeautyParameterModel again.
     */
    fun onResume() {
        updateViewSkinBeauty()
        updateViewFaceShape()
        updateViewFilterRecycler()
    }

    private fun onChangeFaceBeautyLevel(checkedId: Int) {
        // -1 means no box has been checked yet.
        if (checkedId == -1) {
            return
        }
        (findViewById<View>(checkedId) as? BeautyBox)?.isOpen = BeautyParameterModel.isOpen(checkedId)
        if (mOnFUControlListener == null) {
            return
        }
        // Ids with no branch here are skipped silently.
        when (checkedId) {
            R.id.beauty_box_blur_level -> {
                mOnFUControlListener?.onBlurLevelSelected(BeautyParameterModel.getValue(checkedId))
            }
            R.id.beauty_box_color_level -> {
                mOnFUControlListener?.onColorLevelSelected(BeautyParameterModel.getValue(checkedId))
            }
            R.id.beauty_box_face_shape -> {
                mOnFUControlListener?.onFaceShapeSelected(BeautyParameterModel.getValue(checkedId))
            }
            R.id.beauty_box_eye_enlarge -> {
                mOnFUControlListener?.onEyeEnlargeSelected(BeautyParameterModel.getValue(checkedId))
            }
            R.id.beauty_box_cheek_thinning -> {
                mOnFUControlListener?.onCheekThinningSelected(BeautyParameterModel.getValue(checkedId))
            }
            R.id.beauty_box_intensity_chin -> {
                mOnFUControlListener?.onIntensityChinSelected(BeautyParameterModel.getValue(checkedId))
            }
            R.id.beauty_box_intensity_forehead -> {
                mOnFUControlListener?.onIntensityForeheadSelected(BeautyParameterModel.getValue(checkedId))
            }
        }
    }

    private fun updateDefaultSkinBeauty() {
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_blur_level)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_color_level)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_eye_enlarge)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_cheek_thinning)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_intensity_chin)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_intensity_forehead)
        updateViewSkinBeauty()
        updateViewFaceShape()
        // Moves the bar to the checked box's new default. If no box has been checked yet, the -1
        // guard skips this.
        seekToSeekBar(skinBeautyId)

    }

    private fun updateViewFilterRecycler() {
        // Marks the filter stored in BeautyParameterModel as selected in the list.
        mFilterRecyclerAdapter?.setFilter(BeautyParameterModel.sFilterName)
    }

    private fun updateViewFaceShape() {
        val checkedId = R.id.beauty_box_face_shape
        val faceShape = BeautyParameterModel.getValue(checkedId)
        // The chin and forehead boxes are shown only when the face shape value is exactly 4f.
        binding?.beautyBoxIntensityChin?.visibility = if (faceShape == 4f) View.VISIBLE else View.GONE
        binding?.beautyBoxIntensityForehead?.visibility = if (faceShape == 4f) View.VISIBLE else View.GONE
        onChangeFaceBeautyLevel(checkedId)
        onChangeFaceBeautyLevel(R.id.beauty_box_eye_enlarge)
        onChangeFaceBeautyLevel(R.id.beauty_box_cheek_thinning)
        onChangeFaceBeautyLevel(R.id.beauty_box_intensity_chin)
        onChangeFaceBeautyLevel(R.id.beauty_box_intensity_forehead)
    }

    private fun updateViewSkinBeauty() {
        // Sends 1f when the high-performance flag is set, otherwise the stored sHeavyBlur.
        mOnFUControlListener?.onHeavyBlurSelected(
            if (BeautyParameterModel.isHeightPerformance) 1f else BeautyParameterModel.sHeavyBlur
        )
        onChangeFaceBeautyLevel(R.id.beauty_box_blur_level)
        onChangeFaceBeautyLevel(R.id.beauty_box_color_level)
    }

    fun setOnTouchStateListener(onTouchStateListener: FuTouchStateImageView.OnTouchStateListener?) {
        binding?.ivCompare?.setOnTouchStateListener(onTouchStateListener)
    }

    fun setOnFUControlListener(onFUControlListener: OnFUControlListener?) {
        this.mOnFUControlListener = onFUControlListener
    }

    /**
     * Not a pure getter: a missing level defaults to 1f, is stored under the "FilterLevel_" key
     * and is sent to the listener.
     */
    fun getFilterLevel(filterName: String?): Float {
        val filterLevel = BeautyParameterModel.sFilterLevel["FilterLevel_$filterName"] ?: 1f
        setFilterLevel(filterName, filterLevel)
        return filterLevel
    }

    fun setFilterLevel(filterName: String?, filterLevel: Float) {
        BeautyParameterModel.sFilterLevel["FilterLevel_$filterName"] = filterLevel
        mOnFUControlListener?.onFilterLevelSelected(filterLevel)
    }

    fun showBottomLayoutAnimator() {
        // Animates this view's height from 0 to 224 dp; hideBottomLayoutAnimator runs the reverse.
        changeBottomLayoutAnimator(DensityUtils.dp2px(0), DensityUtils.dp2px(224))
    }

    fun hideBottomLayoutAnimator() {
        changeBottomLayoutAnimator(DensityUtils.dp2px(224), DensityUtils.dp2px(0))
    }

    /**
     * 容量变化动画，时长150毫秒
     */
    private fun changeBottomLayoutAnimator(start: Int, end: Int) {
        // end() jumps a running animation to its final height before the new one starts, so two
        // animators never write layoutParams at once.
        if (mBottomLayoutAnimator != null && mBottomLayoutAnimator?.isRunning == true) {
            mBottomLayoutAnimator?.end()
        }
        mBottomLayoutAnimator = ValueAnimator.ofInt(start, end).setDuration(150L)
        mBottomLayoutAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val params = layoutParams
            if (params != null) {
                params.height = value
                // The bottom-align rule is added only while the height is above 0 and the parent
                // uses RelativeLayout params. Assigning layoutParams again makes the new height
                // take effect.
                if (value > 0) {
                    (params as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                layoutParams = params
            }
        }
        mBottomLayoutAnimator?.start()

    }

    private fun seekToSeekBar(beautyBoxId: Int) {
        if (beautyBoxId == -1) {
            return
        }
        val value = BeautyParameterModel.getValue(beautyBoxId)
        var bottomProgress = 0
        var topProgress = 100
        // Chin and forehead use a -50..50 range, so a stored 0.5 maps to 0.5 × 100 − 50 = 0, the
        // centre. Every other box uses 0..100.
        if (beautyBoxId == R.id.beauty_box_intensity_chin || beautyBoxId == R.id.beauty_box_intensity_forehead) {
            bottomProgress = -50
            topProgress = 50
        }
        seekToSeekBar(value, bottomProgress, topProgress)
    }

    private fun seekToSeekBar(progress: Float) {
        // Makeup and filter levels always use the 0..100 range.
        seekToSeekBar(progress, 0, 100)
    }

    private fun seekToSeekBar(progress: Float, bottomProgress: Int, topProgress: Int) {
        // Min is set before max and progress, so the progress is scaled against the new range.
        binding?.beautySeekBar?.visibility = View.VISIBLE
        binding?.beautySeekBar?.min = bottomProgress
        binding?.beautySeekBar?.max = topProgress
        // The level (0..1) is scaled to the range and truncated: 0.7 on 0..100 gives 70, and 0.25
        // on -50..50 gives -25.
        binding?.beautySeekBar?.progress = (progress * (topProgress - bottomProgress) + bottomProgress).toInt()
    }

    /**
     * Handles a tap on a makeup item: it loads or creates the item's level, moves the bar to it
     * and notifies the listener.
     */
    inner class OnFaceMakeupClickListener : BaseRecyclerAdapter.OnItemClickListener<FaceMakeup> {
        override fun onItemClick(adapter: BaseRecyclerAdapter<FaceMakeup>?, view: View?, position: Int) {
            val item = adapter?.getItem(position)
            // The key is the item's name string, or "" when the view or its context is null.
            val key = view?.context?.resources?.getString(item?.nameId ?: 0) ?: ""
            var makeupLevel = BeautyParameterModel.sBatchMakeupLevel[key]
            // A makeup tapped for the first time starts at level 1.0, which is stored so later
            // seek bar drags update the same key.
            if (makeupLevel == null) {
                makeupLevel = 1.0f
                BeautyParameterModel.sBatchMakeupLevel[key] = makeupLevel
            }
            BeautyParameterModel.sBatchMakeupLevel[key] = makeupLevel
            // the level is already in 0..1; seekToSeekBar scales it to the bar range
            seekToSeekBar(makeupLevel)
            // The level is sent before the makeup items.
            mOnFUControlListener?.onMakeupOverallLevelChanged(makeupLevel)
            mOnFUControlListener?.onBatchMakeupSelected(item?.makeupItems)
        }
    }
}
