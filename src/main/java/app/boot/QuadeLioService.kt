/*
 * Maps a requested QuadeLio type to one of four panel classes and builds a new instance by
 * reflection; it also creates the gift effect view. Nothing is cached, so each call returns a new
 * object.
 */
package app.boot

import app.res.values.GiftConfig
import com.daltavia.business.gift.api.ui.GiftEffectFragment
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.view.panel.panel.GiftBasePanel
import com.daltavia.business.gift.view.panel.panel.GiftChatPanel
import com.daltavia.business.gift.view.panel.panel.GiftGuardPanel
import com.daltavia.business.gift.view.panel.panel.GiftMemberEditPanel
import com.daltavia.business.gift.view.panel.panel.GiftRoomPanel

object QuadeLioService {

    val tag = QuadeLioService::class.java.simpleName

    /**
     * The order matters, because lookup takes the first class that fits the requested type.
     */
    private val panelClasses = arrayOf(
        GiftRoomPanel::class.java,
        GiftChatPanel::class.java,
        GiftMemberEditPanel::class.java,
        GiftGuardPanel::class.java,
    )

    fun <T : QuadeLio> getService(clazz: Class<T>): T? {
        GiftConfig.logger.i(tag, "getService:: ")
        // This finds the earliest listed class that is the requested type or a subtype of it; if
        // none fits, the result is null.
        val cls = panelClasses.firstOrNull { clazz.isAssignableFrom(it) }
        // Reflection calls the no-argument constructor and creates a fresh panel on every call.
        val instance = cls?.newInstance()
        // Any instance that is not a QuadeLio is turned into null before the unchecked cast back
        // to T.
        return if (instance is QuadeLio) {
            instance
        } else {
            null
        } as T?
    }

    fun createEffectFragment(): GiftEffectView {
        // A new fragment is made on each call.
        return GiftEffectFragment()
    }

}
