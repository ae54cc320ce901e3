/*
 * Declares the editing actions a presenter offers for a family: loading the form, changing the
 * notice, deleting, submitting an edit body and refreshing.
 */
package app.family.view

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody

/**
 * 家族编辑Presenter接口
 */
interface FamilyEditPresenter {

    fun loadEditForm(familyId: String)

    fun updateNotice(familyId: String, notice: String)

    fun deleteItem(familyId: String)

    fun submitEdit(familyId: String, body: FamilyEditBody)

    fun refreshEditForm()
}
