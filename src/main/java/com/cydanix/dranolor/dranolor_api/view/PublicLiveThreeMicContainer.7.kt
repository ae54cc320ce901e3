package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.dranolor.callback.RecruitCallback
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), RecruitCallback  {
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var isBlackRoom: Boolean = false

    // Switches the left relation buttons, icons, counters and text for the current room state.
    private fun showLeftRelationButton(isMale:Boolean,followImage:String?,text:String?,num:Int){
        // isBlackRoom picks one of two parallel sets of views, and the other set is hidden. The
        // black-room set is frameLayout2, linearLayout3, imageView17, imageView21 and textView7.
        if(isBlackRoom){
            mBinding?.frameLayout2?.visibility = View.VISIBLE
            mBinding?.frameLayout1?.visibility = View.GONE
            //点亮底部
            mBinding?.linearLayout3?.visibility = View.VISIBLE
            mBinding?.linearLayout2?.visibility = View.GONE
        }else{
            //要点亮的图标
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.frameLayout1?.visibility = View.VISIBLE
            //点亮底部
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
        }
        // Both hand texts get fixed hand icons and avatars in both sets, and ignore isMale and
        // followImage.
        if(text == "去牵手" || text == "牵手中"){
            //要点亮的图标
            mBinding?.imageView3?.setImageResource(R.drawable.ic_relation_hand)
            mBinding?.imageView4?.setImageResource(R.drawable.ic_relation_hand_alt)
            mBinding?.imageView16?.visibility = View.VISIBLE
            mBinding?.imageView16?.setImageResource(R.drawable.ic_relation_hand_avatar)
            mBinding?.imageView17?.visibility = View.VISIBLE
            mBinding?.imageView17?.setImageResource(R.drawable.ic_relation_hand_avatar)

        }else{
            //要点亮的图标
            mBinding?.imageView3?.setImageResource(if(isMale) R.drawable.ic_relation_male else R.drawable.ic_relation_female)
            mBinding?.imageView4?.setImageResource(if(isMale) R.drawable.ic_relation_male_alt else R.drawable.ic_relation_female_alt)
            // Only the current set's avatar is shown and loaded. The other avatar keeps its
            // earlier visibility.
            if(!followImage.isNullish()){
                if(isBlackRoom){
                    mBinding?.imageView17?.visibility = View.VISIBLE
                    ImageLoader.load(
                        mBinding?.imageView17,
                        followImage,
                    )
                }else{
                    mBinding?.imageView16?.visibility = View.VISIBLE
                    ImageLoader.load(mBinding?.imageView16, followImage,)
                }
            } else {
                // With no follow image, both avatars are hidden, whichever set is showing.
                mBinding?.imageView16?.visibility = View.GONE
                mBinding?.imageView17?.visibility = View.GONE
            }
        }
        // Both sets get the same text, so the hidden set stays in step.
        mBinding?.textView1?.text = text
        mBinding?.textView2?.text = text

        // A num of zero or less hides both badges and clears their text.
        if (num > 0) {
            if (isBlackRoom) {
                mBinding?.imageView21?.visibility = View.VISIBLE
            } else {
                mBinding?.imageView20?.visibility = View.VISIBLE
            }
            if(isBlackRoom){
                mBinding?.textView7?.visibility = View.VISIBLE
            }else{
                mBinding?.textView6?.visibility = View.VISIBLE
            }
            // Both counters are written, but only the current set's counter was made visible.
            mBinding?.textView6?.text = "$num"
            mBinding?.textView7?.text = "$num"
        } else {
            mBinding?.imageView20?.visibility = View.GONE
            mBinding?.imageView21?.visibility = View.GONE
            mBinding?.textView6?.visibility = View.GONE
            mBinding?.textView7?.visibility = View.GONE
            mBinding?.textView6?.text = ""
            mBinding?.textView7?.text = ""
        }
        // This runs after the counter step, so this text hides both badges even when num > 0.
        if(mBinding?.textView1?.text == "加玩伴"){
            mBinding?.imageView20?.visibility = View.GONE
            mBinding?.imageView21?.visibility = View.GONE
            mBinding?.textView6?.visibility = View.GONE
            mBinding?.textView7?.visibility = View.GONE
        }
    }

}
