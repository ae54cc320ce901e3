/*
 * Builds the view that plays a gift effect for a given send type, and can optionally hand back one
 * reused view per type instead of building a new one. createEffect first rejects a dead context.
 * When caching is on, it returns any cached view for the type after scheduling that view's detach
 * and hide on the main thread. Otherwise it picks a view class by type, with a fallback for
 * unknown or null types, and stores the result when caching is on. Both effectCache and
 * cacheEnabled are public mutable fields shared by all callers, and clearCache empties the map.
 */
package app.gift.effect2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.res.values.GiftConfig
import app.task3.Threads
import app.util7.AppUtils
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.effect.view.GiftBaseEffect
import com.daltavia.business.gift.effect.view.GiftEffectAngelView
import com.daltavia.business.gift.effect.view.GiftEffectAvatarNameView
import com.daltavia.business.gift.effect.view.GiftEffectBlindDateView
import com.daltavia.business.gift.effect.view.GiftEffectFlowerView
import com.daltavia.business.gift.effect.view.GiftEffectHighPriceView
import com.daltavia.business.gift.effect.view.GiftEffectLowPriceView
import com.daltavia.business.gift.effect.view.GiftEffectMicEffectView
import com.daltavia.business.gift.effect.view.GiftEffectMicFlySvgaView
import com.daltavia.business.gift.effect.view.GiftEffectMp4View
import com.daltavia.business.gift.effect.view.GiftEffectOfficialAnnouncementView
import com.daltavia.business.gift.effect.view.GiftEffectPKScoreRoseView
import com.daltavia.business.gift.effect.view.GiftEffectRoseView
import com.daltavia.business.gift.effect.view.GiftEffectStarView
import com.daltavia.business.gift.effect.view.GiftEffectSvgaView
import com.daltavia.business.gift.effect.view.GiftEffectSweetheartsSuperView
import com.daltavia.business.gift.effect.view.GiftEffectSweetheartsView

object GiftEffectFactory {
    @JvmField
    var effectCache = hashMapOf<GiftSend.GiftSendType, GiftBaseEffect?>()
    @JvmField
    var cacheEnabled = false

    init {
        // Runs once, when the object is first used and before any caller can change the flag, so
        // it always logs the initial value.
        GiftConfig.logger.i("GiftEffectFactory", "mEnableCacheEffectViews:${cacheEnabled}")
    }

    @JvmStatic
    fun clearCache() {
        // Only drops the map's references; views that are still attached to a parent stay where
        // they are.
        effectCache.clear()
    }

    @JvmStatic
    fun createEffect(context: Context?, type: GiftSend.GiftSendType?): GiftBaseEffect? {
        GiftConfig.logger.i("GiftEffectFactory", "createEffect:: context.exist=${AppUtils.isContextAlive(context)} type=${type?.name}")
        // Returns before the cache is consulted, so a dead context never receives a cached view
        // either.
        if (!AppUtils.isContextAlive(context)) return null

        if (cacheEnabled) {
            // A null type can be looked up here but is never stored below, so a null type always
            // misses the cache.
            val cachedView = effectCache[type]
            if (cachedView != null) {
                // Detaching and hiding run on the main thread: inline there, else posted ahead of
                // the caller's own main-thread attach, so they never undo it.
                Threads.runOnMain {
                    if (null != cachedView.parent) {
                        // detach the cached view from its previous parent before reuse
                        val viewGroup = cachedView.parent as? ViewGroup
                        if (null != viewGroup) {
                            viewGroup.removeView(cachedView)
                        }
                    }
                    // Only visibility is reset; any other state left from the view's last use is
                    // kept, and the caller must make the view visible again.
                    cachedView.visibility = View.GONE
                }

                GiftConfig.logger.i("GiftEffectFactory", "createEffect:: use cachedView")
                // Returned at once, possibly before the posted detach has run.
                return cachedView
            }
        }

        // Each branch goes through context?.let, so the result is typed nullable and is null
        // whenever context is null.
        val effect = when (type) {
            GiftSend.GiftSendType.Flower -> {
                context?.let { GiftEffectFlowerView(context) }
            }
            GiftSend.GiftSendType.Star -> {
                context?.let { GiftEffectStarView(context) }
            }
            GiftSend.GiftSendType.SVGA -> {
                context?.let { GiftEffectSvgaView(context) }
            }
            GiftSend.GiftSendType.HighPrice -> {
                context?.let { GiftEffectHighPriceView(context) }
            }
            GiftSend.GiftSendType.BlindDate -> {
                context?.let { GiftEffectBlindDateView(context) }
            }
            GiftSend.GiftSendType.ROSE -> {
                context?.let { GiftEffectRoseView(context) }
            }
            GiftSend.GiftSendType.ROSE_PK_SCORE -> {
                context?.let { GiftEffectPKScoreRoseView(context) }
            }
            GiftSend.GiftSendType.ANGLE -> {
                context?.let { GiftEffectAngelView(context) }
            }
            GiftSend.GiftSendType.SWEETHEARTS -> {
                context?.let { GiftEffectSweetheartsView(context) }
            }
            GiftSend.GiftSendType.SWEETHEARTS_SUPER -> {
                context?.let { GiftEffectSweetheartsSuperView(context) }
            }
            GiftSend.GiftSendType.LowPrice -> {
                context?.let { GiftEffectLowPriceView(context) }
            }
            GiftSend.GiftSendType.MIC_FLY -> {
                context?.let { GiftEffectMicFlySvgaView(context) }
            }
            GiftSend.GiftSendType.MIC_EFFECT -> {
                context?.let { GiftEffectMicEffectView(context) }
            }
            GiftSend.GiftSendType.Mp4 -> {
                context?.let { GiftEffectMp4View(context) }
            }
            GiftSend.GiftSendType.OFFICIAL_ANNOUNCEMENT -> {
                context?.let { GiftEffectOfficialAnnouncementView(context) }
            }
            GiftSend.GiftSendType.FLOAT_AVATAR_NICKNAME -> {
                context?.let { GiftEffectAvatarNameView(context) }
            }
            else -> {
                // Covers both a null type and any enum value not listed above, so they get the
                // same view class as BlindDate.
                context?.let { GiftEffectBlindDateView(context) }
            }
        }

        // With caching on, a null type is rebuilt on every call, while an unlisted non-null type
        // gets its own entry holding a blind-date view.
        if (cacheEnabled && null != type) {
            // Overwrites any earlier entry for the type, including one holding null.
            effectCache[type] = effect
        }

        GiftConfig.logger.i("GiftEffectFactory", "createEffect:: use new view")
        return effect
    }
}
