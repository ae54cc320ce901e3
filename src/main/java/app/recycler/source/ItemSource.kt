package app.recycler.source

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import app.callback.DataCallback
import app.recycler.base.RecyclerItem

interface ItemSource {
    /**
     * Maps one raw data object at its position to the RecyclerItem that renders it.
     */
    fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>?

    /**
     * One page of raw data; UiKitRecyclerViewPage subscribes to it and hands its UI runner as
     * the callback.
     */
    fun getDataObservable(
        context: Context, isNotify: Boolean, page: Int,
        whereParam: Any?, callback: DataCallback<Unit>?
    ): Observable<out List<Any>>
}
