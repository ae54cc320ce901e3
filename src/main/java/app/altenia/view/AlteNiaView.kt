/*
 * Callbacks the screen exposes for loading state, card and picture refresh, and the end of a save
 * or delete.
 */
package app.altenia.view

import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.Picture

interface AlteNiaView {

    fun showLoading()

    fun hideLoading()

    fun updateAlteNiaInfoView(
        createAlteNia: CardInfo?, cardType: Int?
    )

    fun updateAlteNiaImageView(picture: Picture?)

    fun saveCardInfoSuccess()

    fun deleteCardInfoSuccess()
}
