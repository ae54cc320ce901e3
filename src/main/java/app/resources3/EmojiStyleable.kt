/*
 * Each IntArray is the attribute set a view passes to obtainStyledAttributes, and each Int is the
 * index of one attribute in the TypedArray that call returns. An index is only meaningful with the
 * array of its own group: shadow layout, like button or emoji text. The values are read once from
 * the module's R when the object is first used.
 */
package app.resources3

import com.daltavia.business.moment.R

/**
 * The styleables that the moment views read their XML attributes from: the shadow layout, the like
 * button and the expandable emoji text, with the index of each attribute.
 */
object EmojiStyleable {

    /**
     * Ten indices follow for this array, from cornerRadius to backgroundColor.
     */
    @JvmField val shadowLayoutStyleable: IntArray = R.styleable.MomentShadowLayout
    @JvmField val cornerRadius: Int = R.styleable.MomentShadowLayout_msl_cornerRadius
    @JvmField val shadowRadius: Int = R.styleable.MomentShadowLayout_msl_shadowRadius
    @JvmField val dx: Int = R.styleable.MomentShadowLayout_msl_dx
    @JvmField val dy: Int = R.styleable.MomentShadowLayout_msl_dy
    @JvmField val paddingLeft: Int = R.styleable.MomentShadowLayout_msl_paddingLeft
    @JvmField val paddingTop: Int = R.styleable.MomentShadowLayout_msl_paddingTop
    @JvmField val paddingRight: Int = R.styleable.MomentShadowLayout_msl_paddingRight
    @JvmField val paddingBottom: Int = R.styleable.MomentShadowLayout_msl_paddingBottom
    @JvmField val shadowColor: Int = R.styleable.MomentShadowLayout_msl_shadowColor
    @JvmField val backgroundColor: Int = R.styleable.MomentShadowLayout_msl_backgroundColor

    /**
     * The three indices below belong to this array, not to shadowLayoutStyleable.
     */
    @JvmField val likeButton: IntArray = R.styleable.MomentLikeButton
    @JvmField val likeButtonBackground: Int = R.styleable.MomentLikeButton_mlb_background
    @JvmField val likeButtonIcon: Int = R.styleable.MomentLikeButton_mlb_icon
    @JvmField val likeButtonText: Int = R.styleable.MomentLikeButton_mlb_text

    /**
     * Named only styleable; the five indices below read from it.
     */
    @JvmField val styleable: IntArray = R.styleable.MomentExpandableEmojiText
    @JvmField val emojiconSize: Int = R.styleable.MomentExpandableEmojiText_meet_emojiconSize
    @JvmField val emojiconAlignment: Int = R.styleable.MomentExpandableEmojiText_meet_emojiconAlignment
    @JvmField val textStart: Int = R.styleable.MomentExpandableEmojiText_meet_textStart
    @JvmField val textLength: Int = R.styleable.MomentExpandableEmojiText_meet_textLength
    @JvmField val useSystemDefault: Int = R.styleable.MomentExpandableEmojiText_meet_useSystemDefault
}
