/*
 * Shows one benefit as an icon, title and description. The caller stores the three values with
 * bindData, and the first onCreateView fills the views from them. initView runs only when the
 * binding is first inflated, so bindData must come before the view is created. Later calls change
 * the stored fields but not what is shown.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FragmentJoinFamilyBenefitBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.image2.ImageLoader

class FragmentJoinFamilyBenefit : BaseFragment() {
  private var mBinding: FragmentJoinFamilyBenefitBinding? = null

  private var mImgUrl: String? = null
  private var mTitle: String? = null
  private var mDesc: String? = null

  private fun initView() {
    ImageLoader.loadImage(mBinding?.iconImage, mImgUrl)
    mBinding?.descText?.text = mDesc
    mBinding?.titleText?.text = mTitle
  }

  fun bindData(mImgUrl: String?, mTitle: String?, mDesc: String?) {
    this.mImgUrl = mImgUrl
    this.mTitle = mTitle
    this.mDesc = mDesc
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (mBinding == null) {
      mBinding = FragmentJoinFamilyBenefitBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }
}
