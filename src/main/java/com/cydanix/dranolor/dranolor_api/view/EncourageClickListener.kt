/*
 * Forwards every click to the wrapped KTV encourage view, with no debounce: the animation first,
 * then consume.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View

/** KTV 鼓励按钮的点击：播放点击缩放动画，并发起一次鼓励（消耗） */
class EncourageClickListener(
    private val view: PublicLiveKtvEncourageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.startClickAnimation()
        view.consume()
    }
}
