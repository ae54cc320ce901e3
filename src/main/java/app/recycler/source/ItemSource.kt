package app.recycler.source

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import app.callback.DataCallback
import app.recycler.base.RecyclerItem

interface ItemSource {
    /**
     * Maps one raw data object at its position to the RecyclerItem that renders it.
     */
    fun getItemType(
        context: Context?,
        data: Any,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>

    fun getDataObservable(
        context: Context?, isNotify: Boolean, page: Int,
        whereParam: Any?, callback: DataCallback<Unit>
    ): Call<out List<Any>>
}
