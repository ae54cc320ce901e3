/*
 * Requests one page of the interest tags of a given type.
 */
package cn.com.elradex.mine.interest.contract

interface IInterestPresenter {
    fun loadTags(typeId: String?, page: Int)
}
