package app.feature.card.create.image.listener

import com.cydanix.member.icard.bean.Picture
import java.io.File

/** Told by the interest card's album items when a picture is picked for a slot or deleted. */
interface OnCardImageListener {
    fun onUploadImage(file: File, picture: Picture?, position: Int?, index: Int)

    fun onDeleteImage(picture: Picture?, position: Int?)
}
