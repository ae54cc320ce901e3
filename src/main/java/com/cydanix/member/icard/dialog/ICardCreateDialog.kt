/*
 * Shows the card tags that can be created as a single-choice list, with an icon and a name on each
 * row, and turns a tap into navigation to a creation screen. A tag marked as new opens one of two
 * tag editors, chosen by tag type and opened with the tag_id. Any other tag opens the first card
 * of the same tag type that the current member already holds. Every tap then closes the dialog,
 * and the title and subtitle come from string resources.
 */
package com.cydanix.member.icard.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.feature.config.bean.TtCreateCardTag
import com.cydanix.member.icard.adapter.ICardSingleChoiceAdapter
import com.cydanix.member.icard.dialog.base.ICardChoiceSingleDialog
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.cydanix.member.icard.fragment.ICreateUsePurposeCardFragment
import com.cydanix.member.ttcard.fragment.CreateTtCardFragment
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.icard.dialog.R
import app.session.AuthSession

class ICardCreateDialog(
    var listData: List<TtCreateCardTag>? = null
) : ICardChoiceSingleDialog<TtCreateCardTag>("", "", listData, 1) {

    override val adapter: RecyclerView.Adapter<*>?
        get() {
            return context?.let { context ->
                object : ICardSingleChoiceAdapter<TtCreateCardTag>(context, listData) {
                    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                        val item = listData?.getOrNull(position)
                        // The member is read when the row is bound, and the click handler below
                        // uses that value.
                        val member = AuthSession.store.getCurrentMember()
                        ImageLoader.loadImage(holder.iconView, item?.icon)
                        // A null item or name gives an empty title, so a reused row never keeps
                        // its old text.
                        holder.titleView.text = item?.name ?: ""
                        holder.itemView.setOnClickListener {
                            item?.let {
                                if (
                                    item.is_new == true
                                ) {
                                    // Tag type 83 opens the use-purpose card editor
                                    if (item.tag_type_id == 83) {
                                        NavigatorHolder.navigateTo(
                                            ICreateUsePurposeCardFragment.newInstance(item.tag_id)
                                        )
                                    } else {
                                        NavigatorHolder.navigateTo(
                                            ICreateAlteNiaFragment.newInstance(item.tag_id)
                                        )
                                    }
                                } else {
                                    // Takes the first held card whose tag_type_id matches, because
                                    // the null check stops later matches from replacing it. For
                                    // example, with held cards of types 5, 7 and 7 and a tag of
                                    // type 7, the second card is chosen.
                                    var searchedCard: TtCardBean? = null
                                    member.intimacy_cards?.forEach {
                                        if (searchedCard == null && item.tag_type_id == it.tag_type_id) {
                                            searchedCard = it
                                        }
                                    }
                                    // If no card matches, nothing opens, but the dialog still
                                    // closes below.
                                    searchedCard?.let {
                                        NavigatorHolder.navigateTo(
                                            CreateTtCardFragment.newInstance(it)
                                        )
                                    }
                                }
                            }
                            // Runs on every tap, even when the item is null or no card matched.
                            dismiss()
                        }
                    }
                }
            }
        }

    override val titleText: CharSequence
        get() = getString(R.string.member_icard_create_dialog_title)

    override val subTitleText: CharSequence
        get() = getString(R.string.member_icard_create_dialog_sub_title)

    override fun onBtnClicked(view: View?) {
    }
}
