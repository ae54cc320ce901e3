/*
 * Receives the member data fetched by MemberListPresenter. The result is null when the response
 * has another type.
 */
package app.family.view

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

/**
 * 成员列表视图接口
 */
interface MemberListView {

    fun onFetchMemberList(result: FamilyCategoryMemberListBean?, success: Boolean)
}
