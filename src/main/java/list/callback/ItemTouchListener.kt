/*
 * Callbacks that report a RecyclerView item being moved or swiped, and the list being cleared.
 */
package list.callback

import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

interface ItemTouchListener<T> {
    fun onItemMoved(target: RecyclerView.ViewHolder?, list: ArrayList<T>?, position: Int)
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, offset: Float, dir: Int)
    fun onListCleared()
}
