/*
 * Declares callbacks to upload images as OkHttp multipart parts, save an item's url and pass on a
 * member, and every parameter is nullable.
 */
package app.dranolor.callback

import com.cydanix.core.common.data.member.Member

import java.util.ArrayList

import okhttp3.MultipartBody

interface RoomItemCallback {
    fun uploadImages(room_id: String?, itemId: Int?, images: ArrayList<MultipartBody.Part>?)

    fun saveItemUrl(room_id: String?, itemId: Int?, url: String?)

    fun notifyMember(member: Member?)
}
