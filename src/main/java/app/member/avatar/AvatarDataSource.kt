/*
 * Contract for avatar uploads and default avatar lookups, each answered through a callback.
 */
package app.member.avatar

interface AvatarDataSource {

    fun uploadAvatarByUrl(url:String, cb: (Boolean, String?) -> Unit)

    fun uploadAvatarByFile(path:String, cb: (Boolean, String?) -> Unit)

    fun getSysAvatars(gender:Int, cb: (List<String>) -> Unit)

}
