/*
 * Shows an unlock card: two circular avatar images, a time label and a scene-name label, all
 * inflated into this ConstraintLayout. The init block inflates the layout and looks up the child
 * views once. setView then fills those views from the values passed in, so it only works after
 * construction.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import app.image2.ImageLoader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.dranolor.dranolor_api.R

class PublicLivePretendCpUnlockSceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var mView: View? = null
    private var mIvAvatarMale: ImageView? = null
    private var mIvAvatarFemale: ImageView? = null
    private var mTvTime: TextView? = null
    private var mTvSceneName: TextView? = null

    init {
        // Because this view is passed as the root, the layout is attached to it and View.inflate
        // returns this view, so the lookups below search its new children.
        mView = View.inflate(context, R.layout.public_live_pretend_cp_unlock_scene_info_view, this);
        mIvAvatarMale = mView?.findViewById(R.id.iv_avatar_male)
        mIvAvatarFemale = mView?.findViewById(R.id.iv_avatar_female)
        mTvTime = mView?.findViewById(R.id.tv_unlock_time)
        mTvSceneName = mView?.findViewById(R.id.tv_unlock_name)
    }

    fun setView(maleAvatar: String?, femaleAvatar: String?, time: Long, sceneName: String?) {
        ImageLoader.loadImage(mIvAvatarMale, maleAvatar, isCircle = true)

        ImageLoader.loadImage(mIvAvatarFemale, femaleAvatar, isCircle = true)

        // The Long is shown as plain digits with no date formatting: 1500 appears as "1500".
        mTvTime?.text = time.toString()
        mTvSceneName?.text = sceneName
    }
}
