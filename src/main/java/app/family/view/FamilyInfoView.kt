/*
 * Callbacks a family info screen receives after loading info, submitting an edited item,
 * dismissing the family, querying the quit cooldown or quitting.
 */
package app.family.view

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean

/**
 * 家族信息视图接口
 */
interface FamilyInfoView {

    fun onFetchFamilyInfo(info: FamilyInfoBean?, success: Boolean)

    fun onSubmitEditItem(result: String, body: FamilyEditBody?, success: Boolean)

    fun onDismissFamily(success: Boolean)

    fun onGetQuitFamilyCd(result: QuitFamilyCdTimeBean?)

    /**
     * The empty default body means only screens that quit a family need to override it.
     */
    fun onQuitFamily(success: Boolean) {}
}
