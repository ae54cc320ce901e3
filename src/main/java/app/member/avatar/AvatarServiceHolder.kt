/*
 * Supplies the AvatarApi from the shared Retrofit provider as a lazy initializer.
 */
package app.member.avatar

import app.api4.RetrofitProvider

object AvatarServiceHolder : () -> AvatarApi {
    override fun invoke(): AvatarApi {
        return RetrofitProvider.instance.getInstanceForClass(AvatarApi::class.java)
    }

}
