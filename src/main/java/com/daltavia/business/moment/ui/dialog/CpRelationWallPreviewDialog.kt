/*
 * Previews a chosen relation-wall background for a couple and lets the user apply it. Before the
 * view is created, callers pass the wall data, the selected background and the background now in
 * use through bindData, and a listener through setCallback. initView reads these values once, when
 * the binding is first inflated. If the selected background is not the current one, tapping the
 * action button sends setRelationWallBg; on success the dialog hands the new background to the
 * callback and dismisses itself.
 */
package com.daltavia.business.moment.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.MomentApi
import com.daltavia.business.moment.bean.CpRelationWallData
import com.daltavia.business.moment.bean.CpRelationWallData.RelationBg
import com.daltavia.business.moment.databinding.DialogCpRelationWallPreviewBinding
import com.daltavia.business.moment.utils.MomentLevelColors
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.resources3.AvatarResources

/**
 * CpRelationWallPreviewDialog - CP 关系墙封面设置拟态框
 */
class CpRelationWallPreviewDialog : BaseDialogFragment() {

    private var mBinding: DialogCpRelationWallPreviewBinding? = null
    private var mCpRelationWallData: CpRelationWallData? = null
    private var mCurrentBg: RelationBg? = null
    private var mSelectedBg: RelationBg? = null
    /**
     * Receives a RelationBg that carries only the applied id and the url returned by the server.
     */
    private var mCallback: ((RelationBg) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so initView fills it only on first
        // inflate, and later bindData calls do not refresh it.
        if (mBinding == null) {
            mBinding = DialogCpRelationWallPreviewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            // Width is the screen width less 14 dp on each side; -2 is WRAP_CONTENT height.
            it.setLayout(ScreenUtils.getScreenWidth(context) - dpToPx(14) * 2, -2)
        }
    }

    fun setCallback(callback: (RelationBg) -> Unit) {
        mCallback = callback
    }

    fun bindData(
        mCpRelationWallData: CpRelationWallData?,
        mSelectedBg: RelationBg?,
        mCurrentBg: RelationBg?
    ) {
        this.mCpRelationWallData = mCpRelationWallData
        this.mSelectedBg = mSelectedBg
        this.mCurrentBg = mCurrentBg
    }

    fun initView() {
        val binding = mBinding
        // The ids are compared as nullable values, so when both backgrounds are null the selection
        // counts as in use and the button does nothing.
        val isUsing = mCurrentBg?.id == mSelectedBg?.id
        // Level button
        binding?.levelText?.text = "Lv.${mSelectedBg?.rank ?: 0}"
        binding?.levelText?.setNormalBackgroundColor(MomentLevelColors.getColorValue(mSelectedBg?.rank ?: 0))
        // The normal colour follows the selected background's rank and the pressed colour follows
        // the couple's grade; a missing value maps to level 0.
        binding?.levelText?.setPressedBackgroundColor(MomentLevelColors.getColorValue(mCpRelationWallData?.grade ?: 0))

        // Background image
        ImageLoader.loadImage(binding?.heartIcon, mSelectedBg?.detail_url)

        // Right user info
        val brideGroom = mCpRelationWallData?.brideGroom
        ImageLoader.loadImage(binding?.avatarRight, brideGroom?.avatar, isCircle = true)
        binding?.nameRight?.text = brideGroom?.tittle
        binding?.scoreText?.text = brideGroom?.nickname

        // Left user info
        val bride = mCpRelationWallData?.bride
        ImageLoader.loadImage(binding?.avatarLeft, bride?.avatar, isCircle = true)
        binding?.nameLeft?.text = bride?.tittle
        binding?.hintText?.text = bride?.nickname

        // Action button
        if (isUsing) {
            binding?.actionButton?.text = "\u4f7f\u7528\u4e2d"
            binding?.actionButton?.setTextColor(Color.parseColor("#8AF2F2F2"))
            binding?.actionButton?.setBackgroundResource(AvatarResources.buttonBackgroundUsing)
        } else {
            binding?.actionButton?.text = "\u8bbe\u4e3a\u5173\u7cfb\u5899"
            binding?.actionButton?.setTextColor(Color.WHITE)
            binding?.actionButton?.setBackgroundResource(AvatarResources.buttonBackgroundNormal)
        }
        binding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (!isUsing) {
                    setBackgroundWall()
                }
            }
        })
    }

    fun setBackgroundWall() {
        val bgId = mSelectedBg?.id ?: 0
        // A null or zero id sends no request.
        if (bgId == 0) return
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).setRelationWallBg(bgId)) {
            // Only a success handler is registered. The callback gets a new RelationBg with the id
            // just sent and the url from the response wrapper, which may be null.
            onSuccess { _, wrapper ->
                val callbackBg = RelationBg().apply {
                    id = bgId
                    detail_url = wrapper?.url
                }
                mCallback?.invoke(callbackBg)
                dismissAllowingStateLoss()
            }
        }
    }
}
