/*
 * Collects two province/city pairs during registration, one for the work location (held as the
 * apartment ids) and one for the hometown. On view creation it starts a location lookup whose
 * province and city names, when both are present, pre-fill the work location by matching them
 * against the region list. The region list is loaded lazily by ensureRegionsLoaded, and each
 * selection button opens a two-column picker whose chosen display texts are matched back to region
 * ids. The next button stays disabled until all four ids are set. Pressing it writes them into the
 * shared RegisterFlow storage and advances the flow.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.bean.Region
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadLocationBinding
import cn.com.elradex.mine.editInfo.dialog.PickerViewDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.stateview.StateTextView
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import app.module.login.register.core.data.repository.LocationLoader
import app.module.login.register.core.data.repository.RegionsLoader
import cn.com.elradex.login.captcha.storage.RegisterFlow
import com.contrarywind.interfaces.IPickerViewData
import member.util.EventTracker
import app.util.StringUtils
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
class LoginUploadLocationFragment : BaseFragment() {
    /**
     * Cleared in onDestroyView, so every access is null-safe; loader callbacks that arrive after
     * the view is gone become no-ops.
     */
    private var binding: LoginFragmentUploadLocationBinding? = null
    private val logTag = javaClass.simpleName

    /**
     * Filled by ensureRegionsLoaded and then reused for every picker opened on this fragment.
     */
    private val provinces = ArrayList<Region>()
    /**
     * Children of the province last passed to selectProvince; the picker's second column and the
     * city id lookup both read this list.
     */
    private val cities = ArrayList<Region>()

    private var apartmentProvinceId: String? = null
    private var apartmentCityId: String? = null
    private var hometownProvinceId: String? = null
    private var hometownCityId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LoginFragmentUploadLocationBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private var cityName: String? = null
    private var provinceName: String? = null
    /**
     * Runs the callback at once when both lists are filled, otherwise loads regions first; on
     * failure or an empty result the callback is not run and the spinner is simply hidden. If the
     * first province has no children, cities stays empty, so each call reloads.
     */
    private fun ensureRegionsLoaded(callback: () -> Unit) {
        if (provinces.isNotEmpty() && cities.isNotEmpty()) {
            callback()
        } else {
            binding?.loading?.show()
            val loader = RegionsLoader()
            loader.load { success, regions ->
                binding?.loading?.hide()
                if (success && !regions.isNullOrEmpty()) {
                    LogUtil.d(logTag, regions.size.toString())
                    provinces.clear()
                    provinces.addAll(regions)
                    // Fills cities from the first province so the cache check above passes on
                    // later calls.
                    selectProvince(0)
                    callback()
                }
            }
        }
    }

    private fun loadLocationInfo() {
        val loader = LocationLoader()
        // Only a successful result with both names non-empty changes anything; otherwise the work
        // location stays unselected.
        loader.load { success, location ->
            if (success) {
                if (!StringUtils.isEmpty(location?.province) && !StringUtils.isEmpty(location?.city)) {
                    provinceName = location?.province
                    cityName = location?.city
                    // Shows the located city before the ids are resolved, so the text can appear
                    // while regions are still loading.
                    binding?.buttonSelectWorkLocation?.text = cityName
                    binding?.buttonSelectWorkLocation?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    ensureRegionsLoaded {
                        resolveRegionIds()
                        updateNextButton()
                    }
                }
            }
        }
    }

    private fun selectProvince(index: Int) {
        val province = provinces[index]
        // A province without children leaves the cities list empty.
        cities.clear()
        if (!province.childen.isNullOrEmpty()) {
            cities.addAll(province.childen)
        }
    }

    /**
     * Enables the button only when all four ids are non-empty; every selection path calls this
     * after changing an id.
     */
    private fun updateNextButton() {
        binding?.buttonNext?.isEnabled = !StringUtils.isEmpty(hometownProvinceId)
                && !StringUtils.isEmpty(hometownCityId)
                && !StringUtils.isEmpty(apartmentProvinceId)
                && !StringUtils.isEmpty(apartmentCityId)
    }

    private fun showPickerDialog(view: StateTextView) {
        // Resets the second column to the first province's cities, matching the picker's initial
        // first-column position.
        selectProvince(0)
        context?.run {
            val pickerViewDialog = PickerViewDialog<IPickerViewData, IPickerViewData, IPickerViewData>(this)
            pickerViewDialog.setData(provinces, cities)
            pickerViewDialog.setTwoSelectListener(object : PickerViewDialog.TwoSelectListener<IPickerViewData, IPickerViewData> {
                override fun onFirstSelected(pickerViewText: IPickerViewData?, i: Int) {
                    // Keeps cities in step with the scrolled province, so the city lookup below
                    // searches the right list.
                    selectProvince(i)
                    pickerViewDialog.notifyTwo(cities)
                }

                override fun onSecondSelected(pickerViewText: IPickerViewData?, i: Int) {
                }
            })
            pickerViewDialog.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener<IPickerViewData, IPickerViewData, IPickerViewData> {
                // Ids are found by comparing display text with region names; with duplicate names
                // the last match wins, and with no match the previous id is kept.
                override fun onItemsSelected(province: IPickerViewData?, city: IPickerViewData?, country: IPickerViewData?) {
                    provinces.forEach {
                        if (province?.pickerViewText == it.name) {
                            // The hometown button writes the hometown ids; any other view writes
                            // the apartment ids.
                            if (view.id == binding?.buttonSelectHometown?.id) {
                                hometownProvinceId = it.id.toString()
                            } else {
                                apartmentProvinceId = it.id.toString()
                            }
                        }
                    }

                    cities.forEach {
                        if (city?.pickerViewText == it.name) {
                            if (view.id == binding?.buttonSelectHometown?.id) {
                                hometownCityId = it.id.toString()
                            } else {
                                apartmentCityId = it.id.toString()
                            }
                        }
                    }

                    view.text = city?.pickerViewText
                    view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    pickerViewDialog.dismiss()
                    updateNextButton()
                }
            })
            pickerViewDialog.show()
        }
    }

    /**
     * Matches the located names against the loaded regions. For example, located names A and B set
     * the ids of province A and its child city B; an unknown province name leaves both empty, so
     * the first province and its first city are used instead.
     */
    private fun resolveRegionIds() {
        provinces.forEach {
            if (it.name == provinceName) {
                apartmentProvinceId = it.id.toString()
                it.childen?.forEach { city ->
                    if (city.name == cityName) {
                        apartmentCityId = city.id.toString()
                    }
                }
            }
        }
        // Fall back to the first entry when the located names have no match; the city comes from
        // the saved province.
        if (StringUtils.isEmpty(apartmentProvinceId)) {
            apartmentProvinceId = provinces.first().id.toString()
        }
        if (StringUtils.isEmpty(apartmentCityId)) {
            // When the province has no children, the first entry of cities is used.
            apartmentCityId = (provinces.find { it.id.toString() == apartmentProvinceId }?.childen?.firstOrNull()
                    ?: cities.first()).id.toString()
        }
    }

    private fun initListener() {
        binding?.buttonNext?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Changes the object returned by getStorageInfo before save, so all four ids are
                // persisted together ahead of the step change.
                val info = RegisterFlow.getStorageInfo()
                info.apartment_province_id = apartmentProvinceId
                info.apartment_city_id = apartmentCityId
                info.hometown_province_id = hometownProvinceId
                info.hometown_city_id = hometownCityId
                RegisterFlow.save()
                RegisterFlow.goToStep(4)
                // Tracks the next page using a new fragment instance that is created only for this
                // call.
                AnalyticsUtil.trackPage(LoginUploadAboutMeFragment())
                EventTracker.track("my_location_page", "next_step")
            }
        })

        binding?.buttonSelectWorkLocation?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Both selection buttons wait for regions before opening the picker, so a failed
                // load leaves the button without effect.
                ensureRegionsLoaded {
                    binding?.buttonSelectWorkLocation?.run { showPickerDialog(this) }
                }
            }
        })

        binding?.buttonSelectHometown?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ensureRegionsLoaded {
                    binding?.buttonSelectHometown?.run { showPickerDialog(this) }
                }
            }
        })
        // Registers a back action that does nothing, so back presses trigger no action from this
        // fragment.
        setOnBackListener(NoOpAction)
    }

    private object NoOpAction: Function0<Unit> {
        override fun invoke() {
        }
    }

    private fun initView() {
        binding?.customProgressBar?.setView(4)
        initListener()
        // Listeners are attached before the lookup starts, so the buttons work while the location
        // is still loading.
        loadLocationInfo()
    }

    override fun onResume() {
        super.onResume()

        // The page event is sent only when a tracker of this type is registered.
        val t = AnalyticsRegistry.getTracker(AnalyticsTracker::class.java)
        if (t != null) {
            val event = PageAboutMeEvent()
            event.setPageName("page_hometown ")
            t.track(event)
        }
    }
}
