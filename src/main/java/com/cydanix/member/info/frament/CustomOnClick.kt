package com.cydanix.member.info.frament

import android.view.View

/** A click listener whose subclasses handle the click in [onViewClicked]; tag names the listener. */
abstract class CustomOnClick(val tag: String?) : View.OnClickListener {

    abstract fun onViewClicked(v: View?)

    override fun onClick(v: View?) {
        onViewClicked(v)
    }
}
