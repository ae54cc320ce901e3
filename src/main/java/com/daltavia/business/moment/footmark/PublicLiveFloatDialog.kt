/*
 * Bottom dialog that embeds one of two footmark lists, chosen by a type string. newInstance packs
 * the member and type into the arguments. onCreateView inflates the binding once, reads both
 * arguments into fields and calls initView. initView wires the close button and adds the matching
 * child fragment under a fixed tag.
 */
package com.daltavia.business.moment.footmark


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.business.moment.databinding.MomentPublicLiveDialogMemberBinding
import com.daltavia.business.moment.footmark.fragment.FootMarkFragment
import com.daltavia.business.moment.footmark.fragment.FootMarkFriendFragment
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
class PublicLiveFloatDialog : BaseBottomDialogFragment() {
    /**
     * Once set, later onCreateView calls return this same root without re-reading the arguments.
     */
    private var binding: MomentPublicLiveDialogMemberBinding? = null
    private var mMember: MomentPartnerListFriends? = null
    private var type: String? = null

    private fun initView() {
        binding?.imageView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The close listener is attached before this guard, so dismissing still works if no child
        // fragment is added.
        if (!isAdded) return
        // Any other type, including null, takes the friend branch.
        if(type == TYPE_LEAGUE){
            binding?.textView?.visibility = View.GONE
            // The tag lookup keeps a second copy from being added when the child fragment already
            // exists.
            if (childFragmentManager.findFragmentByTag("fragment_league") == null)
                childFragmentManager.beginTransaction().add(R.id.fragmentContainer, FootMarkFragment.newInstance(mMember),"fragment_league").commitAllowingStateLoss()
        }else{
            binding?.textView?.visibility = View.VISIBLE
            if (childFragmentManager.findFragmentByTag("fragment_friend") == null)
                childFragmentManager.beginTransaction().add(R.id.fragmentContainer, FootMarkFriendFragment.newInstance(TYPE_NORMAL,-1,mMember?.list),"fragment_friend").commitAllowingStateLoss()
        }
    }

    /**
     * Empty extras mean view models built with the default factory get none of this fragment's
     * arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    companion object {
        const val BUNDLE_KEY_MEMBER: String = "bundle_key_member"

        const val BUNDLE_KEY_TYPE: String = "bundle_key_type"

        const val TYPE_LEAGUE: String = "league"

        const val TYPE_NORMAL: String = "in_room"

        fun newInstance(member: MomentPartnerListFriends?, type: String): PublicLiveFloatDialog {
            val dialog = PublicLiveFloatDialog()
            val bundle = Bundle()
            // putSerializable requires MomentPartnerListFriends to be Serializable, and a null
            // member is stored as null.
            bundle.putSerializable(BUNDLE_KEY_MEMBER, member)
            bundle.putString(BUNDLE_KEY_TYPE, type)
            dialog.setArguments(bundle)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MomentPublicLiveDialogMemberBinding.inflate(inflater, container, false)
            // The safe cast leaves mMember null if the key is missing or holds another type.
            mMember = arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? MomentPartnerListFriends
            type = arguments?.getString(BUNDLE_KEY_TYPE)
            initView()
            binding?.root?.visibility = View.VISIBLE
        }
        return binding?.root
    }
}
