/*
 * Hosts gift animations in three frames and forwards show, setListener and cancel calls to a
 * GiftEffectPresenter built with this fragment as its view. The binding exists only between
 * onViewCreated and onDestroyView, so the containers return null outside that window. The
 * presenter is started right after the binding is made and cancelled before the binding is
 * cleared.
 */
package com.daltavia.business.gift.api.ui


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.gift.effect2.GiftEffectFactory
import app.gift4.MicPositionCalculator
import app.res.values.GiftConfig
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.api.databinding.GiftEffectFragmentBinding

/**
 * 礼物动效显示
 *
 */
class GiftEffectFragment : Fragment(R.layout.gift_effect_fragment), GiftEffectView {
    private val TAG = "GiftEffectFragment"
    private var binding: GiftEffectFragmentBinding? = null
    /**
     * Created once with the fragment, so it outlives view recreation and is started again on each
     * onViewCreated.
     */
    private var presenter: EffectPresenter = GiftEffectPresenter(this, GiftEffectFactory)

    override val fragment: Fragment
        get() = this

    override val effectContainer: FrameLayout?
        get() = binding?.secondFrame
    override val roseEffectContainer: FrameLayout?
        get() = binding?.firstFrame

    /**
     * Not part of GiftEffectView, so only code that holds this fragment type can reach the third
     * frame.
     */
    val micFlyEffectContainer: FrameLayout?
        get() = binding?.thirdFrame


    override fun onDestroy() {
        super.onDestroy()
        GiftConfig.logger.i(TAG, "onDestroy")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before binding is set to null, so running effects stop while their containers
        // still exist.
        presenter.cancel()
        binding = null
        GiftConfig.logger.i(TAG, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        GiftConfig.logger.i(TAG, "onResume")
    }


    override fun onPause() {
        super.onPause()
        GiftConfig.logger.i(TAG, "onPause")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GiftConfig.logger.i(TAG, "onViewCreated")
        binding = GiftEffectFragmentBinding.bind(view)
        presenter.start()
    }

    override fun <T : GiftSend> show(data: T) {
        presenter.show(data)
    }

    override fun setListener(listener: MicPositionCalculator) {
        presenter.setListener(listener)
    }

    fun cancel() {
        presenter.cancel()
    }

    val curEffectQueueSize: Int?
        get() = presenter.effectQueueSize
}
