package g.app.core.common.bean

import com.daltavia.core.common.bean.SelectInfoBean

/**
 * Turns an id -> name option map of the member config into picker beans, in the map's order.
 */
object SelectInfoUtil {

    fun toSelectInfoBeans(options: Map<String, String>?): ArrayList<SelectInfoBean> {
        val beans = ArrayList<SelectInfoBean>()
        options?.forEach { (id, name) ->
            beans.add(SelectInfoBean(id, name))
        }
        return beans
    }
}
