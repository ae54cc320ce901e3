/*
 * A bottom sheet lets the user choose who may see a post: everyone, close friends only, not
 * strangers, or a hand-picked set of members from a list. The caller passes in the current type,
 * the ids to pre-check and the member list. The dialog flips each member's avatar_check in that
 * same list and swaps the three radio images as the user taps. Nothing is reported while the sheet
 * is open; the final type and the checked member_ids go to the listener when the view is
 * destroyed.
 */
package com.daltavia.business.moment.publish.ui.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.ToastUtils
import com.daltavia.business.moment.R
import app.session.AuthSession
import app.util7.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.databinding.PublicVisibleTypeItemBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.PublicVisibleTypeAdapter

/**
 * All four arguments are public vars. memberList is the caller's own list object, so the
 * avatar_check changes made here are visible to the caller as well.
 */
open class PublicVisibleTypeDialog(
    var listener: VisibleTypeListener? = null,
    var checkType: Int? = null,
    var friendSizeCheck: ArrayList<String>? = null,
    var memberList: ArrayList<Member>? = null,
) : BottomSheetDialogFragment() {

    private var mBinding: PublicVisibleTypeItemBinding? = null

    private var mAdapter: PublicVisibleTypeAdapter? = null

    companion object {
        //全部可见
        private var ALL_MEMBER = 1

        fun getAllMember() = ALL_MEMBER

        //仅密友可见
        private var FRIEND_MEMBER = 2

        fun getFriendMember() = FRIEND_MEMBER

        //不给陌生人看
        private var STRANGE_MEMBER = 3

        fun getStrangeMember() = STRANGE_MEMBER

        //指定密友
        private var SPECIFY_TYPE = 4

        fun getSpecifyType() = SPECIFY_TYPE

        // The same four values under the names the publish pages read them by.
        @get:JvmName("allMemberValue")
        val allMember: Int get() = ALL_MEMBER
        /**
         * Each getter is renamed because its default JVM name, such as getFriendMember, would
         * clash with the function of the same name above.
         */
        @get:JvmName("friendMemberValue")
        val friendMember: Int get() = FRIEND_MEMBER
        @get:JvmName("strangeMemberValue")
        val strangeMember: Int get() = STRANGE_MEMBER
        @get:JvmName("specifyTypeValue")
        val specifyType: Int get() = SPECIFY_TYPE

    }

    interface VisibleTypeListener {
        /**
         * This is called once per onDestroyView. Here member_id is always null, and
         * memberCheckList holds the member_id of every checked member.
         */
        fun onCheckedMembers(
            checkType: Int?, memberCheckList: ArrayList<String>?,
            memberList: ArrayList<Member>?, member_id: String?
        )
    }

    /**
     * This list is cleared and refilled in onDestroyView, so it only ever holds the latest
     * selection.
     */
    private val memberCheckList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflation and setup run only on the first onCreateView. Later calls return the existing
        // root and keep its state.
        if (null == mBinding) {
            mBinding = PublicVisibleTypeItemBinding.inflate(inflater, container, false)

            initView()
            initData()
            initListener()
        }
        return mBinding?.root
    }

    /** 点击改变展示图片  **/
    private fun checkType(checkedImage: ImageView?, uncheckedImage: ImageView?, otherUncheckedImage: ImageView?) {
        // The first argument gets the checked image and the other two get the unchecked one.
        checkedImage?.setImageResource(R.drawable.icon_type_checked)
        uncheckedImage?.setImageResource(R.drawable.icon_type_unchecked)
        otherUncheckedImage?.setImageResource(R.drawable.icon_type_unchecked)

        //添加全部密友后，取消选择成员
        memberList?.forEach {
            it.avatar_check = false
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        //青少年模式隐藏“全部可见”和“不给陌生人看”
        val isTeenager = AuthSession.getStore().getCurrentMember().is_young == true
        // In teenager mode the top and action rows are hidden, so only friends-only or specific
        // members can be chosen.
        if (isTeenager) {
            mBinding?.layoutTop?.visibility = View.GONE
            mBinding?.layoutAction?.visibility = View.GONE
        } else {
            mBinding?.layoutTop?.visibility = View.VISIBLE
            mBinding?.layoutAction?.visibility = View.VISIBLE
        }

        mAdapter = PublicVisibleTypeAdapter(memberList, context,
            object : PublicVisibleTypeAdapter.TypeListener {
                override fun onTypeSelected(member: Member?) {
                    // Unchecking is undone if it would leave no member checked. For example, if
                    // only A is checked, tapping A sets false, find returns null, and A is set
                    // back to true with a toast.
                    if (member?.avatar_check == true) {
                        member.avatar_check = false
                        val checkMember =
                            memberList?.find { it.avatar_check == true }
                        if (checkMember == null) {
                            ToastUtils.showToast("至少选择1位密友")
                            member.avatar_check = true
                        }
                    } else {
                        member?.avatar_check = true
                    }
                    // Any tap on a member switches to the specify type and unchecks all three
                    // fixed-type images.
                    checkType = getSpecifyType()
                    //修改图片状态
                    mBinding?.imageFirst?.setImageResource(R.drawable.icon_type_unchecked)
                    mBinding?.imageFifth?.setImageResource(R.drawable.icon_type_unchecked)
                    mBinding?.imageNinth?.setImageResource(R.drawable.icon_type_unchecked)

                    mAdapter?.notifyDataSetChanged()
                }
            })

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter

        // A null or unknown checkType leaves every image and member as the layout defines them.
        when (checkType) {
            getAllMember() -> {
                checkType(mBinding?.imageFirst, mBinding?.imageFifth, mBinding?.imageNinth)
            }
            getFriendMember() -> {
                checkType(mBinding?.imageFifth, mBinding?.imageFirst, mBinding?.imageNinth)
            }
            getStrangeMember() -> {
                checkType(mBinding?.imageNinth, mBinding?.imageFifth, mBinding?.imageFirst)
            }
            getSpecifyType() -> {
                //匹配成员是否选中
                memberList?.forEach { member ->
                    friendSizeCheck?.forEach {
                        // Pre-selection compares friendSizeCheck against member.id, while
                        // onDestroyView reports member.member_id.
                        if (it == member.id) {
                            member.avatar_check = true
                        }
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        }

    }

    private fun initListener() {
        mBinding?.layoutTop?.setOnClickListener {
            checkType = getAllMember()

            checkType(mBinding?.imageFirst, mBinding?.imageFifth, mBinding?.imageNinth)
        }
        mBinding?.layoutMiddle?.setOnClickListener {
            checkType = getFriendMember()
            checkType(mBinding?.imageFifth, mBinding?.imageFirst, mBinding?.imageNinth)

        }
        mBinding?.layoutAction?.setOnClickListener {
            checkType = getStrangeMember()
            checkType(mBinding?.imageNinth, mBinding?.imageFifth, mBinding?.imageFirst)
        }

        // Closing here does not report anything directly; the result is sent from onDestroyView.
        mBinding?.locationText?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initData() {
        //无成员时展示该布局
        if ((memberList?.size ?: 0) > 0) {
            mBinding?.layoutContent?.visibility = View.GONE
        } else {
            mBinding?.layoutContent?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        memberCheckList.clear()
        // Members with a null member_id are skipped even if they are checked. Under a fixed type
        // the list is empty, because choosing that type cleared every check.
        memberList?.forEach { member ->
            if (member.member_id != null && member.avatar_check == true) {
                memberCheckList.add(member.member_id!!)
            }
        }
        listener?.onCheckedMembers(checkType, memberCheckList, memberList, null)
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // This dims the area behind the sheet to half strength.
        dialog?.window?.setDimAmount(0.5f)
        resetHeight()
    }

    private fun resetHeight() {
        var height: Int
        var bottomSheetBehavior: BottomSheetBehavior<*>
        val dialog = dialog
        // The height is 70% of the screen. For example, a 2000 px screen gives 1400, which is used
        // both as the sheet height and as the peek height.
        height = (ScreenUtils.getScreenHeight(context) * 0.7f).toInt()
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = height
        }
        val parent = view?.parent
        // The view's parent must be a View inside a CoordinatorLayout that uses a
        // BottomSheetBehavior. Otherwise these casts throw.
        val parentView = parent as View

        //获取标识此视图的标记布局参数
        val parentParams = parentView.layoutParams

        //获取应用于触摸屏事件的 Behavior
        val behavior = (parentParams as CoordinatorLayout.LayoutParams).behavior
        bottomSheetBehavior = behavior as BottomSheetBehavior<*>
        bottomSheetBehavior.peekHeight = height
        // A transparent parent leaves only the inflated layout's own background visible.
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun dismiss() {
        try {
            if (dialog != null && dialog?.isShowing == true) {
                // The dismiss listener is removed before closing the dialog. The fragment is then
                // removed through a transaction, and any exception is printed and not rethrown.
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
            }
            if (isAdded) {
                val mFragmentManager = requireFragmentManager()
                mFragmentManager.beginTransaction().remove(this).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
