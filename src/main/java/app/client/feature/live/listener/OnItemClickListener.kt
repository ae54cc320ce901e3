package app.client.feature.live.listener

import android.view.View

/** Click on a row of the live room's member lists: the row view, its position and an event code. */
interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, eventName: Int)
}
