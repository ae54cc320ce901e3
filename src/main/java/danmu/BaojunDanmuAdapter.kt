package danmu

import android.content.Context
import android.view.View
import com.cydanix.dranolor.dranolor_api.view.baojun.damu.BaoJunDamuItemView

/** Makes the item view of one danmu line. */
class BaojunDanmuAdapter(private val context: Context) {
    fun createView(model: BaojunDanmuModel?): View = BaoJunDamuItemView(context).apply { bindData(model) }
}
