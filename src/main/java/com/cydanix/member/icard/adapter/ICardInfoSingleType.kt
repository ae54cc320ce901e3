/*
 * Shows one single-choice form row: its title, a required-field star when the bean's isMust flag
 * is true, and its current value. Tapping the row opens ICardCreateAreaSelectDialog with the
 * bean's allSelectList. The picked text is written back into the bean and into the shared
 * CardInfo. Bind reads the value from contentList or content depending on dataType, and the
 * selection callback writes to the same field, so a rebind shows the latest pick.
 */
package com.cydanix.member.icard.adapter

import app.recycler.base.RecyclerItem

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.cydanix.member.icard.R
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.dialog.ICardCreateAreaSelectDialog

/**
 * bean drives both display and the dialog's options, and cardInfo receives the picked value;
 * either may be null, and then the matching read or write is skipped.
 */
class ICardInfoSingleType(
    val context: Context,
    val bean: ICreateAlteNiaListBean?,
    val cardInfo: CardInfo?
) : RecyclerItem<ICreateAlteNiaListBean?, RecyclerView.ViewHolder>(bean) {

    /**
     * The layout id itself serves as the view type, so every item using this layout shares one
     * type.
     */
    override fun getItemViewType(): Int {
        return R.layout.item_interest_card_create_single
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title_single)

        titleView.text = bean?.title

        val starView = holder.itemView.findViewById<ImageView>(R.id.iv_star_single)
        // The star shows only when isMust is exactly true; a null bean or a null flag hides it.
        starView.visibility = if (bean?.isMust == true) View.VISIBLE else View.GONE
        val inputView = holder.itemView.findViewById<TextView>(R.id.tv_input_single)
        // Rows of type "fixed_grading" show the first entry of contentList, and all other rows
        // show content. For example, contentList ["A"] shows "A", while an empty list shows
        // nothing because getOrNull returns null.
        if (bean?.dataType == "fixed_grading") {
            // The select background is applied only when there is text, so an empty value has no
            // background.
            inputView.background = if (TextUtils.isEmpty(bean?.contentList?.getOrNull(0))) null else inputView.context.resources.getDrawable(
                R.drawable.bg_input_select
            )
            inputView.text = bean?.contentList?.getOrNull(0)
        } else {
            inputView.background = if (TextUtils.isEmpty(bean?.content)) null else inputView.context.resources.getDrawable(
                R.drawable.bg_input_select
            )
            inputView.text = bean?.content
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The dialog needs supportFragmentManager, so taps do nothing unless the context is an
            // AppCompatActivity and allSelectList is non-null.
            if (context is AppCompatActivity) {
                bean?.allSelectList?.run {
                    val dialog = ICardCreateAreaSelectDialog(this, bean?.title,
                        object : ICardCreateAreaSelectDialog.AreaSelectListener {
                            override fun onSelect(text: String?) {
                                val input = holder.itemView.findViewById<TextView>(R.id.tv_input_single)
                                // content is updated for every type, but bind reads contentList
                                // for "fixed_grading", which is why that list is reset below as
                                // well.
                                bean?.content = text
                                input.background = if (TextUtils.isEmpty(bean?.content)) null else input.context.resources.getDrawable(
                                    R.drawable.bg_input_select
                                )
                                input.text = bean?.content
                                if (bean?.dataType == "fixed_grading") {
                                    // fixed_grading is replaced with a new list rather than
                                    // appended to, so it holds at most the single latest pick, and
                                    // a null pick leaves it empty.
                                    cardInfo?.fixed_grading = arrayListOf()
                                    bean?.contentList = if (text == null) arrayListOf() else arrayListOf(text)
                                    text?.run {
                                        cardInfo?.fixed_grading?.add(text)
                                    }
                                } else {
                                    // For all other types, the shared CardInfo gets the picked
                                    // text in fixed_area.
                                    cardInfo?.fixed_area = bean?.content
                                }
                            }
                        })
                    dialog.show(
                        context.supportFragmentManager,
                        "CreateCardSelectAreaDialog"
                    )
                }
            }
        })
    }
}
