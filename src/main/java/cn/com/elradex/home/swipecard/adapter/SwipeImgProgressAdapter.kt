/*
 * Binds one indicator per SwipeProgressBean, copying each bean's isChecked into the indicator's
 * checked state. Callers must assign progressList and context before the adapter is used, because
 * both are lateinit. SwipeImgProgressView changes the flags and then calls notifyDataSetChanged to
 * redraw them.
 */
package cn.com.elradex.home.swipecard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.home.swipecard.bean.SwipeProgressBean
import cn.com.elradex.home.swipecard.databinding.SwipeCardImgProgressItemLayoutBinding
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class SwipeImgProgressAdapter : RecyclerView.Adapter<SwipeImgProgressAdapter.BaseViewHolder<SwipeCardImgProgressItemLayoutBinding>>() {
    lateinit var progressList: ArrayList<SwipeProgressBean>
    lateinit var context: Context
    var timer: Disposable? = null
    fun setCurrentIndex(currentIndex: Int) {
    }

    /**
     * Disposes the timer only if it is not already disposed, so repeated calls do nothing.
     */
    fun stopTimer() {
        timer?.apply {
            if (!isDisposed) dispose()
        }
    }

    /**
     * Inflates with the assigned context rather than with parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SwipeCardImgProgressItemLayoutBinding> = BaseViewHolder(SwipeCardImgProgressItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<SwipeCardImgProgressItemLayoutBinding>, position: Int) {
        holder.binding.indicator.isChecked = progressList[position].isChecked
        // Every bind disposes any running timer.
        stopTimer()
    }

    override fun getItemCount(): Int = progressList.size

    /**
     * The holder is generic over the binding type so it exposes the typed binding for its item.
     */
    inner class BaseViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

}
