/*
 * Floating, draggable badge that shows an avatar, a count text and a pet spine animation. bindData
 * fills the avatar and count and sends taps to the invite callback. It then shows the pet from
 * mCachePetInfo, or requests it through MomentApi for the user id from AuthSession.
 * refreshSpineView hides the spine view when the pet has no current slots; otherwise it caches the
 * pet and binds it. releaseSpineView clears that cache, so the next bindData requests the pet
 * again.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import api.MomentApi
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dpToPxInt
import com.daltavia.business.moment.databinding.MomentViewFloatLivingRoomBinding
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.MagnetViewListener

class FriendFloatLivingView : FloatingMagnetView {

    /**
     * Set only by refreshSpineView when the pet has slots and cleared by releaseSpineView; while
     * set, bindData skips the request.
     */
    private var mCachePetInfo: Pet? = null

    /**
     * Inflated and attached to this view (third argument true) before any constructor body runs,
     * so spineView already exists when setSize is called.
     */
    private var mBinding: MomentViewFloatLivingRoomBinding? = MomentViewFloatLivingRoomBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    constructor(context: Context) : super(context) {
        // All three constructors apply the same four sizes; change them together.
        mBinding?.spineView?.setSize(
            100.dpToPxInt(),
            64.dpToPxInt(),
            100.dpToPxInt(),
            90.dpToPxInt()
        )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding?.spineView?.setSize(
            100.dpToPxInt(),
            64.dpToPxInt(),
            100.dpToPxInt(),
            90.dpToPxInt()
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        mBinding?.spineView?.setSize(
            100.dpToPxInt(),
            64.dpToPxInt(),
            100.dpToPxInt(),
            90.dpToPxInt()
        )
    }

    /**
     * Success passes the response body with true; failure and error both report false with null
     * info.
     */
    private fun getPetInfo(userId: String? = null, block: (Boolean, SpinePetInfo?) -> Unit) {
        val call = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getPetInfo(userId)

        call.enqueueResponse {
            setOnSuccess { call, info -> block(true, info) }
            setOnFailure { call, error -> block(false, null) }
            setOnError { call, result -> block(false, null) }
        }
    }

    fun bindData(avatar: String?, count: String?, inviteCallback: () -> Unit) {
        // A null avatar is passed as an empty string and loaded as a circle.
        ImageLoader.loadImage(mBinding?.imageView, avatar ?: "", isCircle = true)

        mBinding?.textView?.text = count ?: ""

        setMagnetViewListener(object : MagnetViewListener {
            override fun onClick(magnetView: FloatingMagnetView) {
                inviteCallback?.invoke()
            }

            // Releasing after a drag does nothing here.
            override fun onRelease(magnetView: FloatingMagnetView) {

            }
        })

        // If the request fails, nothing is refreshed, so the spine view keeps whatever visibility
        // it had before.
        mCachePetInfo?.let {
            refreshSpineView(it)
        } ?: getPetInfo(AuthSession.getUserId()) { isSuccess, info ->
            if (isSuccess) {
                refreshSpineView(info?.pet)
            }
        }
    }

    fun refreshSpineView(petInfo: Pet?) {
        // A null pet, null slots or an empty slot list all hide the view and leave the cache
        // unchanged.
        if ((petInfo?.current_slots?.size ?: 0) <= 0) {
            mBinding?.spineView?.visibility = View.GONE
            return
        }

        mBinding?.spineView?.visibility = View.VISIBLE

        mCachePetInfo = petInfo
        mBinding?.spineView?.bindData(petInfo)
        // The click reads mCachePetInfo when it happens, not the petInfo argument, so it uses the
        // most recently cached pet.
        mBinding?.spineView?.setOnClickAction {
            Router.buildRoute("/open/dialog/cp/space")
                .addParameter("target_id", mCachePetInfo?.min_parent_user?.base?.id)
                .addParameter("member_id", mCachePetInfo?.max_parent_user?.base?.id)
                .build()
        }
    }

    fun releaseSpineView() {
        mBinding?.spineView?.release()
        mCachePetInfo = null
    }

}
