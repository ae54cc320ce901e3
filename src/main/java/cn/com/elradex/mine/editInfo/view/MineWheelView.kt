package cn.com.elradex.mine.editInfo.view

import android.content.Context
import android.util.AttributeSet
import com.contrarywind.view.WheelView

/** The wheel the edit-profile pickers use for their second column. */
class MineWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WheelView(context, attrs)
