package lib.square.interest.contract

import com.briderix.square_common.bean.InterestUpdateRequestBody

/** The requests of the square's interest pages. */
interface ISquarePresenter {
    /** Adds the body's interests to the current member's. */
    fun updateInterest(body: InterestUpdateRequestBody)

    /** One page of the members who have the interest tagId. */
    fun loadTagMembers(tagId: String, page: Int)

    /** One page of the interests of the type typeId. */
    fun loadInterestTags(typeId: String?, page: Int)
}
