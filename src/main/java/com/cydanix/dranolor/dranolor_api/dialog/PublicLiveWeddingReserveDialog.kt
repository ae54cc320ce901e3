/*
 * Shows a fixed-size centered dialog for booking a wedding for the signed-in member and their
 * partner, then sends the booking to the server. Creating the view fills in avatars, names, league
 * id and price from the session and config, and sets up two click targets: one opens a date-time
 * wheel and the other submits. A wheel pick is formatted as text, parsed back to epoch
 * milliseconds and checked against a window from now to 30 days ahead before it is stored in
 * mReserveTime. Submitting needs that field to be nonzero, and the server's booking status decides
 * which toast follows the dialog's dismissal.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi
import app.common.request.HttpLauncher
import util.isNullish
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.session.AuthSession
import app.spine.dp as dp2px
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveWeddingReserveBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.text.SimpleDateFormat
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity

class PublicLiveWeddingReserveDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation, so inflation, initView and listener setup run only once per
     * fragment instance.
     */
    private var mBinding: DialogPublicLiveWeddingReserveBinding? = null
    /**
     * Overwritten from the "suit_id" argument; the fallback of 1 applies only when there are no
     * arguments, since getInt returns 0 for a missing key.
     */
    private var mSuitId = 1
    private var mBridegroom: Member? = null
    private var mBride: Member? = null
    /**
     * Chosen time in epoch milliseconds; 0 means no valid pick yet, and submission is blocked
     * until it changes.
     */
    private var mReserveTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSuitId = arguments?.getInt("suit_id") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogPublicLiveWeddingReserveBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 303.dp2px()
        dialog?.window?.attributes?.height = 491.dp2px()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    /**
     * Parses the picker text back to epoch milliseconds in the default time zone; any parse
     * failure returns 0, which the picker's past-time check then rejects.
     */
    private fun getTimestamp(timeStr: String): Long {
        val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        var date1: Long = 0
        try {
            val date = format.parse(timeStr)
            date1 = date.time
        } catch (e: Exception) {

        }
        return date1
    }

    private fun initListeners() {
        this.mBinding?.layoutThree?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showDatePicker()
            }
        })
        this.mBinding?.textThree?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                requestWeddingReserve()
            }
        })
    }

    private fun initView() {
        val member = AuthSession.store.currentMember
        val cp = member.cp
        val member1 = cp?.member
        // When both sexes match, the current member takes the bridegroom slot; otherwise the male
        // one does. The partner comes from cp and may be null, leaving one slot empty.
        if (member.sex == member1?.sex) {
            this.mBridegroom = member
            this.mBride = member1
        } else if (member.isMale()) {
            this.mBridegroom = member
            this.mBride = member1
        } else {
            this.mBridegroom = member1
            this.mBride = member
        }
        // avatar_url is used only when avatar is null.
        ImageLoader.load(
            mBinding?.imageTwo,
            mBridegroom?.avatar ?: mBridegroom?.avatar_url,
            centerCrop = true
        )
        ImageLoader.load(
            mBinding?.imageOne,
            mBride?.avatar ?: mBride?.avatar_url,
            centerCrop = true
        )
        // Shows 0 when the member has no league.
        this.mBinding?.textFour?.text = (member.league?.id ?: 0).toString()
        this.mBinding?.textOne?.text =
            mBridegroom?.nickname + "\n&\n" + mBride?.nickname
        // Booking price from the remote config, falling back to 5200 when the config or field is
        // missing.
        this.mBinding?.textTwo?.text =
            ((ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.wedding_hall_cfg?.wedding_hall_book_pay
                ?: 5200).toString()
    }

    private fun requestWeddingReserve() {
        if (this.mReserveTime == 0L) {
            ToastUtils.showToast("请先选择预约时间")
            return
        }
        // Both ids must be present; otherwise the click does nothing, with no message.
        if (isNullish(this.mBridegroom?.id) || isNullish(this.mBride?.id)) {
            return
        }
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).bookWedding(
                this.mBridegroom?.id ?: "",
                this.mBride?.id ?: "",
                this.mReserveTime / 1000,
                this.mSuitId
            )
        ) {
            onSuccess { _, resp ->
                this@PublicLiveWeddingReserveDialog.dismissAllowingStateLoss()
                if (resp?.book_status == 1) {
                    ToastUtils.showToast("已提交预约，审批中")
                } else if (resp?.book_status == 2) {
                    ToastUtils.showToast("预约拒绝")
                } else if (resp?.book_status == 3) {
                    ToastUtils.showToast("预约通过")
                }
            }
        }
    }

    private fun showDatePicker() {
        val datimePicker = activity?.let { DatimePicker(it) }
        val wheelLayout = datimePicker?.wheelLayout
        datimePicker?.setOnDatimePickedListener { year, month, day, hour, minute, second ->
            val selectTime = (year.toString() + "年" + month + "月" + day + "日" + " " + "${if (hour < 10) "0" else ""}$hour:${if (minute < 10) "0" else ""}$minute")
            val nowTimeStamp = System.currentTimeMillis()
            val selectTimeStamp = this@PublicLiveWeddingReserveDialog.getTimestamp(selectTime)
            // Positive means the pick lies in the future.
            val timeStampClip = selectTimeStamp - nowTimeStamp
            val textView = this@PublicLiveWeddingReserveDialog.mBinding?.textFive
            if (timeStampClip < 0) {
                ToastUtils.showToast("该时段已过")
                return@setOnDatimePickedListener
            }
            // reservations are limited to the next 30 days
            if (timeStampClip > 1000L * 60 * 60 * 24 * 30) {
                ToastUtils.showToast("预约时间只能在30天内，请重新选择")
                return@setOnDatimePickedListener
            }
            // Label and stored time change only after both checks pass, so a rejected pick keeps
            // the previous choice.
            textView?.text = selectTime
            this@PublicLiveWeddingReserveDialog.mReserveTime = selectTimeStamp
        }
        wheelLayout?.setDateMode(0)
        wheelLayout?.setTimeMode(0)
        val defaultValue = DatimeEntity.of(1)
        val start = DateEntity()
        start.setYear(0)
        start.setMonth(0)
        start.setDay(0)
        defaultValue.setStart(start)
        wheelLayout?.setRange(defaultValue, DatimeEntity.of(2))
        wheelLayout?.setDateLabel("年", "月", "日")
        wheelLayout?.setTimeLabel("时", "分", "秒")
        datimePicker?.show()

    }
}
