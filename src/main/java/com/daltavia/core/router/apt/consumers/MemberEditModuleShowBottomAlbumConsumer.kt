/*
 * Matches "/bottom/album" and, unlike the Unit-returning consumers, returns whatever
 * PictureSelectorHelper.selectPicture gives for the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import java.io.File
import member.picker.PictureSelectorHelper

@Keep
class MemberEditModuleShowBottomAlbumConsumer() : RouteMatcher("", "/bottom/album") {

    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The result goes back to the caller unchanged, typed as Any?.
     */
    override fun consume(call: RouteCall<*>): Any? {
        return PictureSelectorHelper.selectPicture(call.requireRoute())
    }
}
