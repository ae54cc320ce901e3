/*
 * Lets the user convert wallet balance into coins. The balance is held in `money` in cents, and
 * the input field shows whole yuan. Preset tiles rewrite that field. The confirm tile checks the
 * typed amount against the balance, asks for confirmation, and then passes a cent amount to the
 * presenter's exchange. The presenter answers through onExchangeFinish, which posts the new coin
 * balance and leaves the screen. The binding, presenter and listeners are built only once, inside
 * onCreateView.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeCoinDetailBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import wallet.bank.ExchangePresenter
import wallet.bank.contract.ExchangeCallback
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy as EventBusManager
import app.dranolor.dialog.NavigatorHolder as Navigator
import router.Router as RouterUtil
import app.session.AuthSession
import app.display.dpToPx
import events.CoinInfo

class ExchangeCoinDetailFragment : BaseFragment(), ExchangeCallback {

    private var mBinding: MemberWalletFragmentExchangeCoinDetailBinding? = null
    /**
     * Wallet balance in cents; null is read as 0 wherever it is used.
     */
    var money: Int? = 0
    var mPresenter: ExchangePresenter? = null

    private fun changeCurrentMoney(money: Int?) {
        // Integer division drops the cents, so 12345 shows as "123" and null shows as "0".
        mBinding?.editText?.setText("${((money ?: 0) / 100).toString()}")
    }

    /**
     * Removes the highlight from all four preset tiles so that the clicked tile can be the only
     * one marked.
     */
    private fun clearSelect() {
        mBinding?.secondStateText?.setNormalStrokeWidth(0)
        mBinding?.secondStateText?.setNormalStrokeColor(0)
        mBinding?.secondStateText?.setTextColor(Color.parseColor("#d9000000"))
        mBinding?.thirdStateText?.setNormalStrokeWidth(0)
        mBinding?.thirdStateText?.setNormalStrokeColor(0)
        mBinding?.thirdStateText?.setTextColor(Color.parseColor("#d9000000"))
        mBinding?.firstStateText?.setNormalStrokeWidth(0)
        mBinding?.firstStateText?.setNormalStrokeColor(0)
        mBinding?.firstStateText?.setTextColor(Color.parseColor("#d9000000"))
        mBinding?.fourthStateText?.setNormalStrokeWidth(0)
        mBinding?.fourthStateText?.setNormalStrokeColor(0)
        mBinding?.fourthStateText?.setTextColor(Color.parseColor("#d9000000"))
    }

    /**
     * Returns null when the field is empty or not a number, such as "abc"; the caller turns that
     * into 0.
     */
    private fun getCurrentInputMoney(): Float? {
        return try {
            mBinding?.editText?.text?.toString()?.toFloat()
        } catch (e: Exception) {
            null
        }
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("兑换金币")
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.getLeftImg()
            ?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    Navigator.popBack()
                }
            })

        // Shows the balance with two decimals, so 12345 cents reads as 123.45.
        mBinding?.infoText?.text =
            "当前余额（元）：${String.format("%.2f", (this.money?.toFloat() ?: 0f) / 100)}元"
        changeCurrentMoney(this.money)

        mBinding?.secondStateText?.setOnClickListener {
            clearSelect()
            mBinding?.secondStateText?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.secondStateText?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.secondStateText?.setTextColor(Color.parseColor("#FF7522"))
            // 3000 cents makes the field show 30.
            changeCurrentMoney(3000)
        }
        mBinding?.thirdStateText?.setOnClickListener {
            clearSelect()
            mBinding?.thirdStateText?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.thirdStateText?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.thirdStateText?.setTextColor(Color.parseColor("#FF7522"))
            changeCurrentMoney(5000)
        }
        mBinding?.firstStateText?.setOnClickListener {
            clearSelect()
            mBinding?.firstStateText?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.firstStateText?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.firstStateText?.setTextColor(Color.parseColor("#FF7522"))
            changeCurrentMoney(10000)
        }
        mBinding?.fourthStateText?.setOnClickListener {
            clearSelect()
            mBinding?.fourthStateText?.setNormalStrokeWidth(dpToPx(1))
            mBinding?.fourthStateText?.setNormalStrokeColor(Color.parseColor("#FF7522"))
            mBinding?.fourthStateText?.setTextColor(Color.parseColor("#FF7522"))
            // Fills in the whole balance in whole yuan, so 12345 cents gives 123.
            changeCurrentMoney(money)
        }
        mBinding?.fifthStateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The input is in yuan, while money is held in cents.
                val exchangeMoney: Float = getCurrentInputMoney() ?: 0f
                // Rejects input that is empty, unparsable, zero or negative, since all of these
                // come out as 0 or less.
                if (exchangeMoney * 100 <= 0) {
                    ToastUtils.showShort("请重新输入余额")
                    return
                }
                // Compares in cents. For example, 123.5 yuan against a balance of 12345 gives
                // 12350 > 12345, so the balance is too low.
                if (exchangeMoney * 100 > (money ?: 0)) {
                    ToastUtils.showShort("余额不足")
                    return
                } else if (exchangeMoney * 100 >= Int.MAX_VALUE) {
                    ToastUtils.showShort("提现金额过大")
                    return
                } else {
                    // Cuts the amount down to whole yuan and gives ten coins per yuan, so 30.9
                    // becomes 30 and then 300 coins.
                    val coin: Int = (exchangeMoney * 100 / 100).toInt() * 10
                    Navigator.showDialog(DialogFactory.createDialog {
                        setMessage("兑换${coin}金币将扣除${(exchangeMoney * 100 / 100).toInt()}元钱包余额，确定兑换吗？")
                        setPositiveButton("确认", {
                            // Sends the amount in cents, so 30.5 yuan becomes 3050.
                            mPresenter?.exchange(AuthSession.getUserId(), (exchangeMoney * 100).toInt())
                        })
                        setNegativeButton("取消", {
                        })
                    })
                }
            }
        })

        mBinding?.iconImage?.setOnClickListener {
            mBinding?.editText?.setText("")
        }

        // Sets the clear icon's starting visibility from the text already placed by
        // changeCurrentMoney above.
        mBinding?.iconImage?.visibility =
            if (mBinding?.editText?.text.toString().isNullish()) View.GONE else View.VISIBLE

        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            // Shows the clear icon only while the field has text, including after the icon itself
            // empties the field.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) mBinding?.iconImage?.visibility =
                    if (editable.length > 0) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the router's inject on this fragment before any view is built, so any value it
        // fills in is ready before initView reads money.
        RouterUtil.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A second onCreateView returns the same root view and skips building a new presenter and
        // adding listeners twice.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentExchangeCoinDetailBinding.inflate(inflater, container, false)
            mPresenter = ExchangePresenter(this)
            initView()
        }
        return mBinding?.root
    }

    /**
     * A failed exchange does nothing here. On success, a missing bean posts 0 and the Long balance
     * is narrowed to Int. The screen is closed only while the app is in the foreground.
     */
    override fun onExchangeFinish(success: Boolean, bean: ExchangeResultBean?) {
        if (success) {
            ToastUtils.showShort("兑换成功")
            EventBusManager.post(CoinInfo((bean?.balance ?: 0L).toInt()))
            if (AppGlobals.isForeground()) Navigator.popBack()
        }
    }
}
