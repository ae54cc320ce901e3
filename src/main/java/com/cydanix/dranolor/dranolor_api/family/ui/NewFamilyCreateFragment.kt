/*
 * Builds a family-creation form and turns its input into a FamilyListItem that it hands to
 * FamilyCreatePresenter. onCreateView inflates the binding once. initView then fills in the title
 * bar, the counters and the price or description tip from the arguments. initListeners wires the
 * logo picker, the join-limit toggle, the live counters and the nameplate preview. The picked logo
 * URL and the join limit live in fields that the listeners update and that createFamily reads on
 * submit, and the presenter reports back through createFamilySuccess.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common.util.isNullish
import app.common3.ToastUtils
import app.family.presenter.FamilyCreatePresenter
import app.family.role.FamilyRoleTable
import app.family.view.CreateFamilyView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.ImageUploader
import app.dranolor.mic.LiveTrackReporter
import app.image2.ImageLoader
import app.task3.Threads
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentNewCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class NewFamilyCreateFragment : BaseImmersiveFragment(), CreateFamilyView {

    /**
     * Null until the first inflate; it is kept across onCreateView calls, so one binding serves
     * every view creation of this fragment.
     */
    internal var mBinding: FragmentNewCreateFamilyBinding? = null
    private var mCreatePresenter: FamilyCreatePresenter? = null
    /**
     * Empty until the picker returns a non-nullish URL; while it stays nullish, createFamily
     * substitutes a fixed default image.
     */
    internal var mFamilyLogoUrl: String = ""
    /**
     * Starts at -1 and the close-icon toggle flips it between -1 and 1; it picks the icon image,
     * the join-mode label looked up from FamilyRoleTable.getJoinModes(), and the join_limit sent
     * on submit.
     */
    private var mJoinLimit: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the binding survives view recreation, this guard stops the presenter and all
        // listeners from being created and attached a second time; later calls just return the
        // same root.
        if (mBinding == null) {
            mBinding = FragmentNewCreateFamilyBinding.inflate(inflater, container, false)
            mCreatePresenter = FamilyCreatePresenter(this)
            initView()
            initListeners()
        }
        return mBinding?.root
    }

    private fun initListeners() {
        mBinding?.let { binding ->
            binding.submitButton.setOnClickListener(object : NoDoubleClickListener(3000) {
                override fun onNoDoubleClick(view: View?) {
                    // The picker calls back with a URL; a nullish one is ignored so any earlier
                    // logo stays, otherwise it is stored for createFamily and loaded into
                    // coverImage.
                    ImageUploader.pickImage(this@NewFamilyCreateFragment, ResourceIds.REQUEST_CODE_PICK_LOGO) { url: String ->
                        if (!isNullish(url)) {
                            mFamilyLogoUrl = url
                            ImageLoader.loadUrl(mBinding?.coverImage, url)
                        }
                    }
                }
            })
            // Shows the state before any toggle: with mJoinLimit at -1, the placeholder image and
            // the label keyed by -1.
            binding.closeIcon.setImageResource(if (mJoinLimit == -1) DranoLorApiConstants.COVER_IMAGE_PLACEHOLDER else DranoLorApiConstants.COVER_IMAGE_2)
            binding.phoneLabel.text = FamilyRoleTable.getJoinModes()[mJoinLimit]
            binding.closeIcon.setOnClickListener { v ->
                // Toggle the join limit between -1 and 1
                mJoinLimit = if (mJoinLimit == -1) 1 else -1
                binding.closeIcon.setImageResource(if (mJoinLimit == -1) DranoLorApiConstants.COVER_IMAGE_PLACEHOLDER else DranoLorApiConstants.COVER_IMAGE_2)
                binding.phoneLabel.text = FamilyRoleTable.getJoinModes()[mJoinLimit]
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Submission runs through this container's click, guarded by NoDoubleClickListener
            // with its default setting rather than the 3000 given to the picker.
            binding.formContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    this@NewFamilyCreateFragment.createFamily()
                }
            })
            binding.phoneEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Counter for the field that createFamily reads as title_theme; five typed
                    // characters show 5/8, the same limit as FAMILY_NAME_MAX_LENGTH.
                    mBinding?.descLabel?.text = "${s?.length ?: 0}/8"
                }
            })
            binding.addressEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Counter for the text submitted as slogan, out of 20 like WELCOME_MAX_LENGTH.
                    mBinding?.errorText?.text = "${s?.length ?: 0}/20"
                }
            })
            binding.nameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Live nameplate preview: input "  ab " shows "ab", while blank or
                    // whitespace-only input restores the initial preview text that initView set.
                    val text = editable?.trim()
                    val showDefault = text == null || text.isEmpty()
                    if (showDefault) {
                        mBinding?.addressLabel?.text = "铭牌效果"
                    } else {
                        mBinding?.addressLabel?.text = editable?.trim()
                    }
                }
            })
            binding.descEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Counter for the bulletin text, out of 100 like FAMILY_BULLETIN_LENGTH.
                    mBinding?.hintText?.text = "${s?.length ?: 0}/100"
                }
            })
        }
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.titleBar.setMiddleTitle("创建家族")
                ?.setBarBackgroundColor(android.R.color.transparent)
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.getLeftImg()
                ?.setOnClickListener { view ->
                    NavigatorHolder.popBack()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            binding.titleBar.getMiddleTxt()?.setTextSize(16f)
            binding.titleBar.getMiddleTxt()?.setTypeface(Typeface.DEFAULT_BOLD)
            // These starting values match what the watchers show for empty fields.
            binding.addressLabel.text = "铭牌效果"
            binding.errorText.text = "0/20"
            binding.descLabel.text = "0/8"
            binding.hintText.text = "0/100"
            // With no desc argument the screen shows nameLabel and a price tip; otherwise the desc
            // text replaces the price and nameLabel is hidden.
            val desc = arguments?.getString("desc")
            if (isNullish(desc)) {
                binding.nameLabel.visibility = View.VISIBLE
                // Bundle.getInt gives 0 for a missing key, so payPrice is null only when there are
                // no arguments; null and 0 both hide addIcon and clear the tip, while pay_price 50
                // shows addIcon with "50".
                val payPrice: Int? = arguments?.getInt("pay_price")
                if (payPrice == null || payPrice == 0) {
                    binding.addIcon.visibility = View.GONE
                    binding.tipLabel.text = ""
                    // Returning here leaves addIcon's image as inflated; only the desc branch
                    // below sets it to CREATE_FAMILY_BY_NEW.
                    return
                } else {
                    binding.addIcon.visibility = View.VISIBLE
                    binding.tipLabel.text = payPrice.toString()
                    return
                }
            }
            binding.nameLabel.visibility = View.GONE
            binding.addIcon.setImageResource(DranoLorApiConstants.CREATE_FAMILY_BY_NEW)
            binding.addIcon.visibility = View.VISIBLE
            binding.tipLabel.text = desc
        }
    }

    private fun createFamily() {
        // Name and then nameplate are checked in order; the first value that isNullish rejects
        // shows its toast and stops the submit, and trimming happens before the check.
        val inputName = mBinding?.phoneEdit?.text?.toString()?.trim()
        if (isNullish(inputName)) {
            ToastUtils.showToast("家族名称不能为空")
            return
        }
        val inputPlaque = mBinding?.nameEdit?.text?.toString()?.trim()
        if (isNullish(inputPlaque)) {
            ToastUtils.showToast("家族铭牌不能为空")
            return
        }
        // Slogan and bulletin are not validated and are passed on trimmed as they are, possibly
        // null.
        val inputAvatar = mBinding?.addressEdit?.text?.toString()?.trim()
        val inputBulletin = mBinding?.descEdit?.text?.toString()?.trim()
        val family = FamilyListItem()
        family.title_theme = inputName
        family.nameplate = inputPlaque
        family.avatar_url = if (isNullish(mFamilyLogoUrl)) {
            "https://img.cdn.example/upload/files/202304/2023041815134842869458.png"
        } else {
            mFamilyLogoUrl
        }
        // Carries -1 or 1 as left by the close-icon toggle.
        family.join_limit = mJoinLimit
        family.slogan = inputAvatar
        family.bulletin_board = inputBulletin
        // Success comes back through createFamilySuccess; the analytics click below is recorded
        // right after this call whatever the outcome.
        mCreatePresenter?.createFamily(family)
        sensorClick("pay")
    }

    private fun sensorClick(element: String?) {
        // If getService returns null, nothing is tracked.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "create_family")
                .put("\$element_content", element)
        )
    }

    override fun createFamilySuccess() {
        // The toast and tracking run at once while the pop is scheduled 1000L later on the main
        // thread, so the form stays visible briefly after success.
        Threads.runOnMainDelayed(1000L) { NavigatorHolder.popBack() }
        ToastUtils.showToast("创建家族成功")
        LiveTrackReporter.trackAppClick("family_create", "click_family_in_creation")
    }

    companion object {
        /**
         * Same URL that createFamily writes inline as the fallback avatar.
         */
        const val DEFAULT_LOGO = "https://img.cdn.example/upload/files/202304/2023041815134842869458.png"
        const val FAMILY_BULLETIN_LENGTH = 100
        const val FAMILY_NAME_MAX_LENGTH = 8
        const val WELCOME_MAX_LENGTH = 20
    }
}
