/*
 * Keeps a card and its selected sub tags in fields, filled once from the JSON argument in
 * onCreate, and edits the selection through two dialogs in turn. The edit tags click fetches
 * first-level tags for the member's sex; the first dialog's choice fetches the matching sub tags;
 * the second dialog's choice replaces the selection and redraws the tag text. Each request shows
 * the loading view and hides it on both response and failure, with errors going to a toast. Saving
 * reads the saying from the edit box at click time.
 */
package com.cydanix.member.ttcard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.member.tag.MemberTagApi
import app.session.AuthSession
import app.util7.JsonUtils
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.core.common.data.member.TtFirstTag
import com.cydanix.core.common.data.member.TtSubTag
import com.cydanix.member.ttcard.bean.TtCardRequestBody
import com.cydanix.member.ttcard.databinding.TtcardLayoutFragmentCreateBinding
import com.cydanix.member.ttcard.dialog.TtCardTagsDialog
import com.cydanix.member.ttcard.dialog.TtCardTagsGroupDialog
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * Edits one tt card of the signed-in member: its tags (first-level tags, then their sub tags) and
 * its saying. Save sends the card and refreshes the stored member.
 */
class CreateTtCardFragment : BaseFragment() {

    companion object {
        private const val BUNDLE_KEY_CARD = "bundle_key_tt_card"

        /**
         * The card travels as a JSON string under BUNDLE_KEY_CARD and is parsed back in onCreate.
         */
        fun newInstance(card: TtCardBean): CreateTtCardFragment = CreateTtCardFragment().apply {
            arguments = Bundle().apply { putString(BUNDLE_KEY_CARD, JsonUtils.toJson(card)) }
        }
    }

    private var mBinding: TtcardLayoutFragmentCreateBinding? = null
    private var mCard: TtCardBean? = null
    private var mSelectedTags: List<TtSubTag> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCard = JsonUtils.fromJson(arguments?.getString(BUNDLE_KEY_CARD), TtCardBean::class.java)
        // The selection starts as the card's own tags; with no card or no tags it is empty, and
        // showTags then sets an empty string.
        mSelectedTags = mCard?.tags ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding and its listeners are made once; a later onCreateView returns the same root
        // without running initView again.
        if (mBinding == null) {
            mBinding = TtcardLayoutFragmentCreateBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.middleTitle?.text = "编辑卡片"
        mBinding?.titleBar?.leftImage?.setOnClickListener { NavigatorHolder.popBack() }
        mBinding?.sayingEdit?.setText(mCard?.saying ?: "")
        showTags()
        mBinding?.editTagsText?.setOnClickListener { chooseFirstLevelTags() }
        mBinding?.saveText?.setOnClickListener { save() }
    }

    private fun showTags() {
        // Each tag shows its name, or tag_name when name is null, and tags with neither are
        // dropped; for example, name A, then null name with tag_name B, then both null gives "A ·
        // B".
        mBinding?.tagsText?.text = mSelectedTags.mapNotNull { it.name ?: it.tag_name }.joinToString(" · ")
    }

    private fun api() = RetrofitProvider.instance.getInstanceForClass(MemberTagApi::class.java)

    /** The tags of this card's type, first level; those the card holds come checked. */
    private fun chooseFirstLevelTags() {
        // Without a card or a type id, nothing is fetched and no dialog opens.
        val typeId = mCard?.tag_type_id ?: return
        val sex = AuthSession.getStore().getMember().sex
        mBinding?.loadingView?.show()
        api().fetchTagsByType(sex).enqueue {
            onResponse { success, response ->
                mBinding?.loadingView?.hide()
                if (!success) {
                    ToastUtils.showText(response.error)
                    return@onResponse
                }
                // A first-level tag comes checked when its own id or any of its subset ids is
                // held; for example, with held {5}, a tag with subsets 5 and 6 is checked, but a
                // tag with id 3 and subset 8 is not.
                val held = mSelectedTags.mapNotNull { it.tag_id }.toSet()
                // Only the response group whose tag_type_id equals the card's is used; if none
                // matches, the dialog gets an empty list.
                val firstTags = response.data?.firstOrNull { it.tag_type_id == typeId }?.tags?.map { tag ->
                    TtFirstTag().apply {
                        tag_id = tag.tag_id
                        name = tag.name
                        tag_name = tag.tag_name
                        subsets = tag.subsets
                        selected = tag.tag_id in held || tag.subsets?.any { it.tag_id in held } == true
                    }
                }
                NavigatorHolder.showDialog(TtCardTagsDialog.newInstance(typeId, ArrayList(firstTags ?: emptyList())) { chosen ->
                    chooseSubTags(typeId, chosen)
                })
            }
            onFailure {
                mBinding?.loadingView?.hide()
                ToastUtils.showText(it.message)
            }
        }
    }

    /** The sub tags of the chosen first-level tags. */
    private fun chooseSubTags(typeId: Int, chosen: List<TtFirstTag>) {
        // An empty choice fetches nothing and leaves the current selection as it is.
        if (chosen.isEmpty()) return
        mBinding?.loadingView?.show()
        // The chosen first-level ids go as one comma-joined string, for example ids 3 and 7 as
        // "3,7"; tags with a null id are left out.
        api().fetchTagSubsets(chosen.mapNotNull { it.tag_id }.joinToString(",")).enqueue {
            onResponse { success, response ->
                mBinding?.loadingView?.hide()
                if (!success) {
                    ToastUtils.showText(response.error)
                    return@onResponse
                }
                NavigatorHolder.showDialog(TtCardTagsGroupDialog.create(typeId, response.data?.list) { subTags ->
                    mSelectedTags = subTags
                    showTags()
                })
            }
            onFailure {
                mBinding?.loadingView?.hide()
                ToastUtils.showText(it.message)
            }
        }
    }

    private fun save() {
        val body = TtCardRequestBody().apply {
            // With no card, the type id falls back to 0; the saying is trimmed, and the subset ids
            // are the selected tags' non-null ids.
            tag_type_id = mCard?.tag_type_id ?: 0
            saying = mBinding?.sayingEdit?.text?.toString()?.trim()
            subset_ids = mSelectedTags.mapNotNull { it.tag_id }
        }
        mBinding?.loadingView?.show()
        api().updateIntimacyCard(body).enqueue {
            onResponse { success, response ->
                mBinding?.loadingView?.hide()
                if (success) {
                    ToastUtils.showText("保存成功")
                    // The stored member is refreshed before the page closes, and popBack runs only
                    // on success, so a failed save keeps the user here with the edits intact.
                    AuthSession.getStore().refresh()
                    NavigatorHolder.popBack()
                } else {
                    ToastUtils.showText(response.error)
                }
            }
            onFailure {
                mBinding?.loadingView?.hide()
                ToastUtils.showText(it.message)
            }
        }
    }
}
