/*
 * Bottom sheet that lets the user pick a location for a moment: no location, the current city, or
 * one of a list of nearby POIs. The caller must call setDataAndListener before the sheet's views
 * are built, because initDataAndView reads city, list and cityCheck only once, through
 * initRecyclerView. A missing or empty list hides every choice except the no-location placeholder;
 * otherwise cityCheck decides which fixed row is highlighted. Every choice is reported through
 * LocationSelectListener and then closes the sheet.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.publish.R
import com.cydanix.view.bottomSheet.BaseFullBottomSheetFragment
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.ui.camera.adapter.CreateMomentsNearAdapter

class SelectLocationFragment : BaseFullBottomSheetFragment() {

    private var city: String? = null
    private var address_rv: RecyclerView? = null
    private var location_tv: TextView? = null
    private var location_iv: ImageView? = null
    private var location_check: ImageView? = null
    private var location_no: ImageView? = null
    private var location_no_tv: TextView? = null
    private var location_no_rl: RelativeLayout? = null
    private var location_check_rl: RelativeLayout? = null
    private var no_location_rl: RelativeLayout? = null
    private var location_check_iv: ImageView? = null
    private var cancel_tv: TextView? = null
    private var adapter: CreateMomentsNearAdapter? = null
    private var list: List<LocationPoi>? = null
    /**
     * The currently chosen value: empty marks the no-location row, a value equal to city marks the
     * city row.
     */
    private var cityCheck: String? = null
    /**
     * Null until setDataAndListener runs; every callback call is null-safe, so without a listener
     * the clicks only dismiss.
     */
    private var lister: LocationSelectListener? = null
    override val layoutId: Int
        get() = R.layout.fragment_select_location

    /**
     * If mView is null, each lookup leaves its field null and the later safe calls simply skip
     * that view.
     */
    override fun initDataAndView() {
        location_no_rl = mView?.findViewById(R.id.location_no_rl)
        location_check_rl = mView?.findViewById(R.id.location_check_rl)
        no_location_rl = mView?.findViewById(R.id.no_location_rl)
        address_rv = mView?.findViewById(R.id.address_rv)
        cancel_tv = mView?.findViewById(R.id.cancel_tv)
        location_tv = mView?.findViewById(R.id.location_tv)
        location_iv = mView?.findViewById(R.id.location_iv)
        location_no_tv = mView?.findViewById(R.id.location_no_tv)
        location_no = mView?.findViewById(R.id.location_no)
        location_check_iv = mView?.findViewById(R.id.location_check_iv)
        location_check = mView?.findViewById(R.id.location_check)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        if (list != null && (list?.size ?: 0) > 0) {
            location_no_rl?.visibility = View.VISIBLE
            location_check_rl?.visibility = View.VISIBLE
            no_location_rl?.visibility = View.GONE
            address_rv?.visibility = View.VISIBLE
            // A list without a city still shows the POIs, but hides the current-city row.
            if (TextUtils.isEmpty(city)) {
                location_check_rl?.visibility = View.GONE
            }
            location_tv?.text = city
            // Example: cityCheck "" highlights the no-location row; cityCheck equal to city
            // highlights the city row; any other cityCheck highlights neither fixed row.
            if (TextUtils.isEmpty(cityCheck)) {
                location_iv?.setImageResource(R.drawable.creation_bg_02_01)
                location_no_tv?.setTextColor(Color.parseColor("#5ED2FF"))
                location_no?.visibility = View.VISIBLE
            } else {
                if (city != null && city == cityCheck) {
                    location_check_iv?.setImageResource(R.drawable.creation_bg_02_01)
                    location_tv?.setTextColor(Color.parseColor("#5ED2FF"))
                    location_check?.visibility = View.VISIBLE
                }
            }
            // The adapter is only created while the fragment has a context; the list is known to
            // be non-null here because of the check above.
            context?.let { context ->
                adapter = CreateMomentsNearAdapter(context, list!!, 1)
                address_rv?.layoutManager = LinearLayoutManager(context)
                address_rv?.adapter = adapter
                adapter?.setOnItemClickListener(object : CreateMomentsNearAdapter.OnItemClickListener {
                    // The chosen POI is reported before the sheet closes.
                    override fun onItemClick(position: Int, poi: LocationPoi) {
                        lister?.onPoiSelected(poi)
                        dismiss()
                    }
                })
            }
        } else {
            address_rv?.visibility = View.GONE
            location_check_rl?.visibility = View.GONE
            location_no_rl?.visibility = View.GONE
            no_location_rl?.visibility = View.VISIBLE
            address_rv?.visibility = View.GONE
        }
        // Dismisses before notifying, which is the reverse of the other handlers, so this listener
        // must not rely on the sheet still showing.
        location_no_rl?.setOnClickListener {
            dismiss()
            lister?.onNoLocationClicked()
        }
        location_check_rl?.setOnClickListener {
            lister?.onCurrentLocationClicked()

            dismiss()
        }

        cancel_tv?.setOnClickListener {
            lister?.onCancelClicked()
            dismiss()
        }
    }

    /**
     * Only stores the values; calling it after the views are built does not refresh the UI,
     * because initRecyclerView is not run again.
     */
    fun setDataAndListener(
        city: String?,
        list: List<LocationPoi>,
        lister: LocationSelectListener,
        cityCheck: String?
    ) {
        this.lister = lister
        this.city = city
        this.list = list
        this.cityCheck = cityCheck
    }

    interface LocationSelectListener {
        fun onPoiSelected(poi: LocationPoi)
        fun onNoLocationClicked()
        fun onCancelClicked()
        fun onCurrentLocationClicked()
    }
}
