/*
 * Declares callbacks that deliver two nullable background lists, report a changed item id and url,
 * and report either an exchange result or a failing ApiResult, either of which may be null.
 */
package app.dranolor.callback

import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.daltavia.core.common.api.ApiResult

import java.util.ArrayList

interface RoomBackgroundCallback {
    fun showBackgroundList(
        list: ArrayList<DranoLorBackgroundItemBean>?,
        pushList: ArrayList<DranoLorBackgroundItemBean>?
    )

    fun onChangeSuccess(itemId: Int?, url: String?)

    fun onExchangeSuccess(result: PublicLiveExchangeBgResult?)

    fun onExchangeFail(apiResult: ApiResult?)
}
