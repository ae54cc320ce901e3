/*
 * Shows a titled block of tag chips on a card, built on an inflated HomeCardLayoutTagBinding.
 * Callers chain setTagTitle, setTagIcon and setTags, each of which returns the layout itself.
 * setTags marks each tag as selected when its id matches one in a second list. It then builds one
 * bold 12sp TextView chip per tag through createTagView, whose colours and background depend on
 * that mark.
 */
package cn.com.elradex.home.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.com.elradex.home.R
import cn.com.elradex.home.databinding.HomeCardLayoutTagBinding
import cn.com.elradex.member.bean.Tag
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtil
class CardTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val logTag: String = this::class.java.simpleName
    /**
     * Chip padding, converted from dp to pixels once at construction and reused by every chip.
     */
    private var horizontalPadding = DensityUtil.dp2px(10)
    private var verticalPadding = DensityUtil.dp2px(4)
    var mTagList: ArrayList<Tag>? = null
    /**
     * Inflated in init and attached to this layout; the setters do nothing if it is null.
     */
    private var binding: HomeCardLayoutTagBinding? = null

    init {
        binding = HomeCardLayoutTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTagTitle(text: String?): CardTagLayout {
        LogUtil.d(logTag, "setTagTitle :: text = $text")
        // A null or blank title keeps the current text.
        if (!text.isNullOrBlank()) {
            binding?.cardInfoTagTitleTv?.text = text
        }
        return this
    }

    fun setTagIcon(@DrawableRes res: Int): CardTagLayout {
        // A resource id of 0 keeps the current icon.
        if (res != 0) {
            binding?.cardInfoTagIconIv?.setImageResource(res)
        }
        return this
    }

    fun setTags(tags: ArrayList<Tag>?, selectedTags: ArrayList<Tag>?): CardTagLayout {
        // Null or empty input leaves the existing chips and mTagList unchanged.
        if (tags == null || tags.isEmpty()) return this

        binding?.let {
            // Old chips are removed first, so repeated calls replace rather than add.
            it.cardInfoTagVg.removeAllViews()
            for (tag in tags) {
                tag.is_same = false
                selectedTags?.let { list ->
                    if (list.isNotEmpty()) {
                        for (t in list) {
                            // Sets is_same on the caller's Tag objects; it is cleared first for
                            // each tag, so only the current selection is highlighted. Blank ids
                            // never match.
                            if (!t.id.isNullOrBlank() && t.id == tag.id) {
                                tag.is_same = true
                                break
                            }
                        }
                    }
                }
                it.cardInfoTagVg.addView(createTagView(tag))
            }
            // Keeps the caller's list itself, including the is_same flags just set.
            mTagList = tags
        }
        return this
    }

    fun createTagView(tag: Tag?): View {
        val tagTv = TextView(context)
        tagTv.text = tag?.name ?: ""
        tagTv.textSize = 12F
        tagTv.typeface = Typeface.DEFAULT_BOLD

        // Unselected default; a null tag also gets empty text and this style.
        var textColor = R.color.home_card_666666
        var background = R.drawable.home_card_shape_tag_n
        if (tag?.is_same == true) {
            textColor = R.color.home_card_white
            background = R.drawable.home_card_shape_tag_p
        }

        tagTv.setTextColor(ContextCompat.getColor(context, textColor))
        tagTv.setBackgroundResource(background)
        tagTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        return tagTv
    }
}
