/*
 * Widens letter spacing by putting a no-break space between each pair of characters and scaling
 * each space with its own ScaleXSpan. setText stores the caller's text, applySpacing renders the
 * spaced copy through super.setText, and getText returns the stored original, so readers never see
 * the inserted spaces.
 */
package cn.com.elradex.login.captcha.view

import android.content.Context
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class SpaceTextView : AppCompatTextView {
  constructor(context: Context) : super(context)
  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
  constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
    context,
    attributeSet,
    i
  )

  /**
   * The span scale is (spacing + 1) / 10 of a normal space width: 0 gives 0.1, 9 gives 1.0.
   */
  var spacing: Float = 0.0f
    set(f) {
      field = f
      applySpacing()
    }
  private lateinit var originalText: CharSequence

  private fun applySpacing() {
    // setText may run from the super constructor before this field is initialized
    if (!::originalText.isInitialized) {
      return
    }
    val stringBuilder = StringBuilder()
    var i = 0
    val length: Int = originalText.length
    while (i < length) {
      stringBuilder.append(originalText.get(i))
      i++
      if (i < originalText.length) {
        stringBuilder.append("\u00a0")
      }
    }
    val spannableString = SpannableString(stringBuilder.toString())
    if (stringBuilder.toString().length > 1) {
      val scaleXSpan =
        ScaleXSpan((spacing + 1.0f) / 10.0f)
      var i2 = 1
      // Spaces sit at odd indices: "abc" becomes a, space, b, space, c (length 5), so spans land
      // on 1 and 3.
      while (i2 < stringBuilder.toString().length) {
        spannableString.setSpan(ScaleXSpan(scaleXSpan.scaleX), i2, i2 + 1, 33) //一个空格一个span
        i2 += 2
      }
    }
    super.setText(spannableString, TextView.BufferType.SPANNABLE)
  }

  public override fun getText(): CharSequence {
    return if (::originalText.isInitialized) originalText else ""
  }

  override fun setText(charSequence: CharSequence?, bufferType: TextView.BufferType?) {
    originalText = charSequence ?: ""
    applySpacing()
  }
}
