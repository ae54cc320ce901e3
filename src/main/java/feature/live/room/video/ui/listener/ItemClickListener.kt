/*
 * Receives a tapped row's view and the data that row stands for.
 */
package feature.live.room.video.ui.listener

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(view: View?, data: T?)
}
