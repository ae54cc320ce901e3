/*
 * Shows one page of a ring's detail: name, icon, a label with the current user's partner nickname,
 * the time stored at this page's index, and a page counter. newInstance packs the ring and index
 * into arguments, and onCreate reads them back with the nickname from the session. onCreateView
 * then inflates the binding and fills it, so the fields must be set before the view is built.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.zalvonor.databinding.DialogItemRingDetailBinding
import com.daltavia.business.moment.ui.adapter.PeopleRecommendAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import app.image2.ImageLoader
import app.log6.LogFacade
import app.session.AuthSession
import app.util7.DateUtils
import java.util.Date

class RingDetailDialogItemFragment : BaseFragment() {

    companion object {
        fun newInstance(ring: Gift, position: Int): RingDetailDialogItemFragment {
            return RingDetailDialogItemFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(KEY_RING_DATA, ring)
                    it.putSerializable(KEY_POSITION, position)
                }
            }
        }

        const val KEY_RING_DATA = "key_ring_data"
        const val KEY_POSITION = "key_position"
    }

    private var mBinding: DialogItemRingDetailBinding? = null

    private var ring: Gift? = null
    /**
     * Stays -1 until onCreate reads the argument, and -1 is also the fallback when the key is
     * absent.
     */
    private var position: Int = -1
    private var myCpName = ""
    private var mAdapter: PeopleRecommendAdapter? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setImmersive(true)
        mBinding?.apply {
            fourthText.text = ring?.name
            ImageLoader.applyRequest(firstImage, ring?.icon_url)
            thirdText.text = "来自 $myCpName"
            // Timestamps are in seconds
            ring?.created_timestamp?.get(position)?.let {
                // Zero or negative timestamps leave secondText as the layout left it. Seconds
                // times 1000 gives the milliseconds Date expects, so 1500 becomes 1500000.
                if (it > 0) {
                    secondText.text = DateUtils.formatDate(
                        Date(it * 1000),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
            }
            // The counter is one-based over the timestamp list: position 2 of a five-entry list
            // shows 3/5. A null ring or list shows a total of 0.
            firstText.text = "${position + 1}/${ring?.created_timestamp?.size ?: 0}"
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ring = arguments?.getSerializable(KEY_RING_DATA) as? Gift
        position = arguments?.getInt(KEY_POSITION, -1) ?: -1

        // Empty when the user has no cp or member, so the label ends right after its prefix.
        myCpName = AuthSession.current.user.cp?.member?.nickname ?: ""
        LogFacade.info(
            "RDDebug",
            "curPos:${position}"
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so initView runs only on the first inflate and
        // later calls return the same root.
        if (mBinding == null) {
            mBinding = DialogItemRingDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
