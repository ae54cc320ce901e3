package cn.com.elradex.home.swipecard.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.elradex.home.swipecard.adapter.SwipeImgProgressAdapter
import cn.com.elradex.home.swipecard.bean.SwipeProgressBean
import app.log6.LogUtil
import java.util.ArrayList

/**
 * Keeps the progress beans and the adapter that shows them. setCurrentProgress checks the index
 * and stops the adapter's timer. It then marks only that bean as checked among the first
 * progressCount entries and redraws every item. progressList and logTag are lateinit and must be
 * assigned before the first call.
 */
class SwipeImgProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var progressList: ArrayList<SwipeProgressBean>
    private var currentProgress: Int = 0
    lateinit var logTag: String
    var adapter: SwipeImgProgressAdapter? = null
    var progressCount: Int = 0

    fun setCurrentProgress(currentProgress: Int) {
        // The valid range is 0 to size - 1. With 4 beans, an index of 4 is logged and the state is
        // left unchanged.
        if (currentProgress < 0 || currentProgress > progressList.size - 1) {
            LogUtil.error(logTag, "CurrentProgress Location is wrong")
            return
        }
        adapter?.stopTimer()
        this.currentProgress = currentProgress
        adapter?.setCurrentIndex(currentProgress)
        // The loop runs to progressCount rather than to the list size, so progressCount must not
        // exceed progressList.size.
        for (i in 0 until progressCount) {
            if (i == this.currentProgress)
                progressList[i].isChecked = true
            else
                progressList[i].isChecked = false
        }
        adapter?.notifyDataSetChanged()
    }
}
