/*
 * Implemented by MemberListPresenter, which answers through MemberListView.onFetchMemberList
 * rather than a return value.
 */
package app.family.view

/**
 * 成员列表加载接口
 */
interface MemberListLoader {

    fun fetchMemberList(familyId: String)
}
