/*
 * Shows a dialog that lists the user's families, lets them pick one, and calls applyToFamily with
 * that family's id and a target id. The view is built once and wired up, then the family list is
 * loaded from FamilyServiceProvider and cached in mFamilyList. Picking a row in the adapter sets
 * mCurrentSelectFamily, which also enables the confirm button. The search only looks through the
 * cached list, and every new list shown clears the current pick. bindData should be called before
 * confirming, because the target id is only set there.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueChangeFamilyMemberBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueSelectFamilyListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common3.ToastUtils
import app.family2.FamilyServiceProvider

class LeagueMoveFamilyMemberDialog : BaseDialogFragment() {

    private var mBinding: DialogPublicLiveLeagueChangeFamilyMemberBinding? = null
    private var mFamilyList: List<DranoLorRoom>? = null
    private var mCurrentSelectFamily: DranoLorRoom? = null

    private var mTargetId:String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across calls, so listeners are attached and the list is loaded only
        // when the view is first created; later calls return the same root view.
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueChangeFamilyMemberBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            // Tapping this icon only closes the dialog.
            searchIcon.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Confirm starts disabled, because nothing can be picked until a list has been shown.
            setEnableChange(false)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = LeagueSelectFamilyListAdapter().apply {
                onRoomSelected = {
                    setSelectFamily(it)
                }
            }
            emptyImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val familyId = searchInput.text.toString()
                    if (familyId.isEmpty()) {
                        ToastUtils.show("请输入搜索家族ID")
                    } else {
                        searchFamily(familyId) { success, dranoLorRoom ->
                            if (success) {
                                // A match replaces the whole list with that one family, which also
                                // clears any earlier pick.
                                showFamilyList(listOf(dranoLorRoom))
                            }
                        }
                    }
                }
            })
            confirmText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (mCurrentSelectFamily == null) {
                        ToastUtils.show("请先选择家族")
                        return
                    }
                    // mTargetId is whatever bindData last set and may still be null here; if the
                    // call fails, the dialog stays open with no message.
                    FamilyServiceProvider.getInstance().applyToFamily(
                        mTargetId,
                        mCurrentSelectFamily?.id
                    ) { success, code ->
                        if (success) {
                            ToastUtils.show("更换家族成功")
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
            refreshLayout.setEnableLoadMore(false)
            // Pulling to refresh reloads the full list, which undoes any search result.
            refreshLayout.setListener({
                loadFamilyList()
            })
        }
        loadFamilyList()
    }

    private fun loadFamilyList() {
        // finishRefresh runs whether or not the load succeeds; on failure the cached list and the
        // shown rows stay as they were.
        FamilyServiceProvider.getInstance().loadMyFamily { ok, data ->
            mBinding?.refreshLayout?.finishRefresh()
            if (ok) {
                // If data is not a FamilyListWrapper, the cache becomes null and an empty list is
                // shown, so later searches find nothing.
                val familyListWrapper = data as? FamilyListWrapper
                mFamilyList = familyListWrapper?.list
                showFamilyList(familyListWrapper?.list ?: emptyList())
            }
        }
    }

    private fun setEnableChange(enable: Boolean) {
        mBinding?.confirmText?.isEnabled = enable
        mBinding?.confirmText?.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Keeps the field, the confirm button state and the adapter's highlight in step; null clears
     * all three.
     */
    private fun setSelectFamily(dranoLorRoom: DranoLorRoom?) {
        mCurrentSelectFamily = dranoLorRoom
        setEnableChange(dranoLorRoom != null)
        val mAdapter = mBinding?.recyclerView?.adapter as? LeagueSelectFamilyListAdapter
        mAdapter?.setSelectedRoom(dranoLorRoom)
    }

    private fun showFamilyList(list: List<DranoLorRoom?>) {
        val mAdapter = mBinding?.recyclerView?.adapter as? LeagueSelectFamilyListAdapter
        // Null rooms are dropped before the list reaches the adapter.
        mAdapter?.setRooms(list.filterNotNull())
        setSelectFamily(null)
    }

    // Looks the family up among the already loaded list only
    private fun searchFamily(id: String, callback: (success: Boolean, dranoLorRoom: DranoLorRoom?) -> Unit) {
        val find = mFamilyList?.find { it.id == id }
        if (find == null) {
            ToastUtils.show("未找到家族")
            callback(false, null)
        } else {
            callback(true, find)
        }
    }

    fun bindData(targetId:String?){
        mTargetId = targetId
    }
}
