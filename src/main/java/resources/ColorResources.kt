package resources

import com.daltavia.business.moment.R

/**
 * Text colours of the moment like button.
 */
object ColorResources {
    @JvmField val chatButtonText = R.color.moment_chat_button_text
    @JvmField val likeButtonText = R.color.moment_like_button_text
}
