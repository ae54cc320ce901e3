/*
 * Wraps a common game button click bean as a mutable action payload.
 */
package misanix.action

import com.cydanix.dranolor.dranolor_api.ttgame.bean.CommonGameButtonClickBean

data class MisaNixActionCommonClick(
    var data: CommonGameButtonClickBean
) {}
