/*
 * Shows one payment record in a centered dialog that closes on any of three taps. newInstance
 * stores the record in the arguments bundle, and onCreate reads it back before onCreateView builds
 * the view. onCreateView inflates the binding once and fills it through initView and initListener.
 * onStart sizes and styles the window, and the remaining overrides pass lifecycle events on to the
 * analytics tracking helper.
 */
package com.cydanix.pay.api.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.databinding.DialogBillDetailsBinding
import com.cydanix.dpToPx
import app.router.config.Router
import java.util.Locale

class BillDetailsDialog: DialogFragment() {

    companion object {
        private const val KEY_DEAL_RECORD = "deal_record"

        /**
         * This is the only place the record goes into the arguments. A dialog made with the bare
         * constructor has a null record, so the layout keeps its default texts.
         */
        fun newInstance(dealRecord: DealRecord): BillDetailsDialog {
            return BillDetailsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DEAL_RECORD, dealRecord)
                }
            }
        }
    }

    private var mDealRecord: DealRecord? = null
    private var mBinding: DialogBillDetailsBinding? = null

    /**
     * Does nothing when either the binding or the record is null. A null order number or creation
     * time shows as empty text.
     */
    private fun initView() {
        mBinding?.apply {
            mDealRecord?.let {
                titleText.text = "${it.desc}"
                // The fee in cents shows with two decimals: 1999 shows as "¥19.99". A null fee shows
                // "¥0.00".
                valueText.text = "¥" + String.format(Locale.US, "%.2f", (it.total_fee ?: 0) / 100.0)
                labelText.text = it.out_trade_no ?: ""
                subtitleText.text = it.created_at ?: ""
                // Only a result code of 1 shows the success text. A code of 0 or 2, or a null
                // code, shows the cancel text.
                timeText.text = when (it.result_code) {
                    1 -> "充值成功"
                    else -> "订单取消"
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            closeIcon.setOnClickListener {
                this@BillDetailsDialog.dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            button.setOnClickListener {
                this@BillDetailsDialog.dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Dismisses the dialog, then builds a route to the online customer path with source
            // set to bill_list.
            rightPanel.setOnClickListener {
                this@BillDetailsDialog.dismissAllowingStateLoss()
                Router.buildRoute("/goto/online/customer")
                    .putString("source", "bill_list")
                    .build()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDealRecord = arguments?.getSerializable(KEY_DEAL_RECORD) as? DealRecord
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guard stops a second inflate while a binding is held. onDestroyView clears the
        // binding, so a recreated view is inflated and filled again from the stored record.
        if (mBinding == null) {
            mBinding = DialogBillDetailsBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Window settings are applied here because the dialog window exists by onStart. The attributes
     * object is changed and then assigned back, which makes the 312 dp width and wrap-content
     * height take effect. The transparent background replaces the default window background behind
     * the layout.
     */
    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.CENTER)
        params?.width = 312.dpToPx()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Each instrumented override calls super first and then reports the same event to the tracking
     * helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
