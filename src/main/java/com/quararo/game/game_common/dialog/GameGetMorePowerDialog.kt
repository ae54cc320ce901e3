/*
 * Shows a dialog for claiming energy tied to the current member's cp. On the first view creation
 * it checks whether the member has a cp partner. Without one, the button opens the cp match page.
 * With one, it asks GardenRepository for the claimable amount and either shows a disabled
 * "claimed" state or wires the button to getGardenEnergy. getGardenEnergy claims the reward,
 * disables the button and fires onGetEnergy, which the host sets through setOnGetEnergy and which
 * is cleared in onDestroy.
 */
package com.quararo.game.game_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quararo.game.game_common.databinding.DialogGameGetMorePowerBinding
import com.cydanix.disableWithAlpha
import com.cydanix.enableWithAlpha
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.garden.data.GardenRepository
import kotlinx.coroutines.launch
import router.Router
import app.session.AuthSession
import app.time.ServerClock

class GameGetMorePowerDialog : BaseDialogFragment() {
    private var mBinding: DialogGameGetMorePowerBinding? = null
    /**
     * Without this rename, the property setter and setOnGetEnergy would both compile to
     * setOnGetEnergy(Function0) on the JVM and clash.
     */
    @set:JvmName("assignOnGetEnergy")
    var onGetEnergy: (() -> Unit)? = null

    fun setOnGetEnergy(listener: () -> Unit) {
        onGetEnergy = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and calling initView only when no binding exists means the listeners and the
        // network load run once per dialog instance; later calls return the same root.
        if (mBinding == null) {
            mBinding = DialogGameGetMorePowerBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            iconImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Runs on the fragment's lifecycle scope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            //当前用户未组cp跳转组cp
            val cp = AuthSession.getInstance().getCurrentMember().cp
            // A missing cp and a cp with no member are both treated as having no partner.
            if (cp?.member == null) {
                mBinding?.run {
                    priceText.setText("x 20")
                    buttonText.setText("组CP去领取")
                    buttonText.enableWithAlpha()
                    buttonText.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            val clickTimestampNow = ServerClock.currentTimeMillis()
                            Router.build("/find/cp/match")
                                .addParameter("event_source", "game_find_cp")
                                .addParameter("game_ty", -100)
                                .addParameter("click_timestamp", clickTimestampNow)
                                .go()
                            dismissAllowingStateLoss()
                        }
                    })
                }
                return@launch
            }

            //有组cp,获取可领取庭院体力，改变按钮文字状态
            when (val dataResult = GardenRepository.instance.getGardenEnergy()) {
                is HttpResult.OnHttpSuccess -> {
                    // A null body or a null field both become 0, meaning there is nothing to
                    // claim.
                    val ty = dataResult.data?.can_get_cp_reward ?: 0L
                    // For example, 0 shows "x 20" with a disabled button, while 5 shows "x 5" with
                    // an enabled claim button.
                    if (ty <= 0) {
                        mBinding?.run {
                            priceText.setText("x 20")
                            buttonText.setText("已领取")
                            buttonText.disableWithAlpha()
                        }
                    } else {
                        mBinding?.run {
                            priceText.setText("x $ty")
                            buttonText.setText("领取")
                        }
                        mBinding?.buttonText?.enableWithAlpha()
                        mBinding?.buttonText?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                getGardenEnergy()
                            }
                        })
                    }
                }

                else -> {
                    mBinding?.run {
                        priceText.setText("x 20")
                        buttonText.setText("已领取")
                        buttonText.disableWithAlpha()
                    }
                }
            }


        }
    }

    fun getGardenEnergy() {

        lifecycleScope.launch {
            // On failure nothing changes, so the button stays enabled and can be tapped again.
            when (GardenRepository.instance.claimCpReward()) {
                is HttpResult.OnHttpSuccess -> {
                    mBinding?.buttonText?.setText("已领取")
                    mBinding?.buttonText?.disableWithAlpha()
                    onGetEnergy?.invoke()
                }

                else -> {

                }
            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the callback stops the dialog from holding the host's listener after it is
        // destroyed.
        onGetEnergy = null
    }
}
