/*
 * Shows a two-column grid of goods with the member's point balance and avatar, and opens an
 * exchange dialog when a goods item is tapped. Creating the view inflates the binding, sets up the
 * list in initView and loads the page in bindPageData. bindPage is the one place that copies
 * fetched data into currentPoints, the header texts and the adapter. A fragment result from the
 * exchange flow updates the balance at once and then refetches the whole page, so the grid and
 * balance end up matching what the repository returns.
 */
package com.cydanix.feature.member.member_wallet.brasano

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader.loadImage
import app.melnovik.model.MelnoVikPageData
import router.Router
import app.session.AuthSession
import app.spine.StatusBarUtils
import app.display.dpToPx
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentMelnoVikBinding
import com.cydanix.feature.member.member_wallet.brasano.adapter.MelnoVikGoodsAdapter
import com.cydanix.feature.member.member_wallet.brasano.dialog.MelnoVikExchangeLauncher
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import brasano.MelnoVikRepository

class MelnoVikFragment : BaseImmersiveFragment() {
    private var mBinding: MemberWalletFragmentMelnoVikBinding? = null
    private var goodsAdapter: MelnoVikGoodsAdapter? = null
    /**
     * Balance passed to the exchange dialog; it is set by bindPage and by exchange results, and
     * stays 0 until the first fetch returns.
     */
    private var currentPoints = 0
    /**
     * Keeps a second spacing decoration from being stacked on the same RecyclerView.
     */
    private var goodsDecorationAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "brasano")
        setStatusColor(0)
        setLightStatus(false)
        // Registered once per fragment rather than once per view, so the text updates are
        // null-checked because the view may already be gone.
        childFragmentManager.setFragmentResultListener("brasano_exchange_success", this) { _, result ->
            if (result.containsKey("score")) {
                currentPoints = result.getInt("score")
                mBinding?.ruleText?.text = currentPoints.toString()
            }
            // Only a category_type of 2 also patches a single item's option state in the adapter;
            // every result ends in a full refetch.
            if (result.getInt("category_type") == 2) {
                goodsAdapter?.updateOptionState(
                    serverGoodsId = result.getLong("goods_id"),
                    itemId = result.getLong("item_id")
                )
            }
            refreshGoodsList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView clears mBinding, so each new view inflates a fresh binding and reruns
        // initView and the page fetch.
        val binding = mBinding ?: MemberWalletFragmentMelnoVikBinding.inflate(inflater, container, false)
            .also {
                mBinding = it
                // Reset so the freshly inflated list receives its decoration; initView sets it
                // back to true.
                goodsDecorationAdded = false
                initView()
                bindPageData()
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        bindLocalUserInfo()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView drop its reference before the binding is
        // released.
        mBinding?.goodsList?.adapter = null
        goodsAdapter = null
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        val binding = mBinding ?: return
        context?.let { ctx ->
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(ctx)
            binding.headerLayout.setPadding(
                binding.headerLayout.paddingLeft,
                statusBarHeight,
                binding.headerLayout.paddingRight,
                binding.headerLayout.paddingBottom
            )
        }
        binding.exchangeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.buildRoute("/member/brasano/record").navigate()
            }
        })
        // The click lambda reads currentPoints at tap time, so the dialog sees the latest balance
        // rather than the one at setup.
        goodsAdapter = MelnoVikGoodsAdapter { goods ->
            MelnoVikExchangeLauncher.showExchangeDialog(
                fragment = this@MelnoVikFragment,
                goods = goods,
                currentPoints = currentPoints
            )
        }
        binding.goodsList.layoutManager = GridLayoutManager(context, 2)
        binding.goodsList.adapter = goodsAdapter
        binding.goodsList.itemAnimator = null
        if (!goodsDecorationAdded) {
            val rowSpacing = dpToPx(3)
            val columnSpacing = dpToPx(6)
            binding.goodsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) return
                    // Two columns: each inner side gets half of the horizontal gap
                    val column = position % 2
                    // Example: with rowSpacing of 8px, position 0 gets right 4 and position 1 gets
                    // left 4, which gives an 8px gap between the columns; an odd pixel count loses
                    // one pixel to integer division.
                    outRect.left = if (column == 0) 0 else rowSpacing / 2
                    outRect.right = if (column == 0) rowSpacing / 2 else 0
                    // Positions 0 and 1 form the first row, so only later rows get columnSpacing
                    // above them.
                    if (position >= 2) {
                        outRect.top = columnSpacing
                    }
                }
            })
            goodsDecorationAdded = true
        }
    }

    private fun bindLocalUserInfo() {
        val member = AuthSession.getInstance().getMember()
        mBinding?.pointsText?.text = member.nickname.orEmpty()
        loadImage(mBinding?.backIcon, member.avatar, circle = true)
    }

    private fun bindPageData() {
        bindLocalUserInfo()
        // A null page leaves the screen as it was, keeping either the previous grid or an empty
        // one.
        MelnoVikRepository.fetchGoodsList { page ->
            if (page == null) return@fetchGoodsList
            bindPage(page)
        }
    }

    private fun refreshGoodsList() {
        MelnoVikRepository.fetchGoodsList { page ->
            if (page == null) return@fetchGoodsList
            bindPage(page)
        }
    }

    private fun bindPage(page: MelnoVikPageData) {
        currentPoints = page.pointsBalance
        mBinding?.ruleText?.text = page.pointsBalance.toString()
        mBinding?.titleText?.text = page.footerTip
        goodsAdapter?.setGoods(page.goods)
    }
}
