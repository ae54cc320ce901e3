/*
 * Receives a fetched family member list page, with hasMore signalling further pages.
 */
package app.route.family.core.group.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

interface MemberListCallback {
    fun onFetchMemberList(bean: FamilyCategoryMemberListBean, hasMore: Boolean)
}
