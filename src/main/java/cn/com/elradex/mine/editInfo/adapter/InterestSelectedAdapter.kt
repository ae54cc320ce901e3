/*
 * Shows the chosen interest tags as icons, and every icon after the first is pulled back by 6dp so
 * neighbours overlap. A null entry hides its item. The adapter holds a main-looper handler, and
 * release clears its queue and drops it.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.editInfo.databinding.InterestItemSelectedViewBinding
import app.util7.ScreenUtils as DensityUtils
import app.log6.LogUtil
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.util.MainHandler
/**
 * 已选的兴趣标签
 */
class InterestSelectedAdapter(private val context: Context?, var tags: List<Tag>?) :
    RecyclerView.Adapter<InterestSelectedAdapter.ItemViewHolder>() {

    private val logTag = InterestSelectedAdapter::class.java.simpleName
    /**
     * This value is converted from dp to pixels once, when the adapter is built.
     */
    private val overlapMargin = DensityUtils.dp2px(6)

    private var handler: MainHandler? = MainHandler(Looper.getMainLooper())

    inner class ItemViewHolder(val binding: InterestItemSelectedViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        LogUtil.d(logTag, "onBindViewHolder ::\ntag = $tag")

        val binding = holder.binding
        // If the parent's params are not RecyclerView.LayoutParams, the cast gives null and the
        // margin is skipped. The margin is set on every bind, so a recycled view moved to position
        // 0 goes back to 0.
        val layoutParams = binding?.root?.layoutParams as? RecyclerView.LayoutParams
        // 非首项向前偏移，使相邻图标重叠显示
        layoutParams?.marginStart = if (position == 0) 0 else -overlapMargin
        if (tag == null) {
            binding?.interestSelectedItemBase?.visibility = View.GONE
        } else {
            // Icons load with 8dp corners and center crop, and a null icon is passed as an empty
            // string.
            ImageLoader.load(
                binding.icon,
                tag.icon ?: "",
                radius = DensityUtils.dp2px(8),
                scaleType = ImageScaleType.CENTER_CROP
            )
            binding?.interestSelectedItemBase?.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            InterestItemSelectedViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    /**
     * Passing null removes every pending callback and message. After that the handler is null, so
     * a second call does nothing.
     */
    fun release() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
