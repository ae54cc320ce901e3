/*
 * Builds styled CharSequences for the garden UI: a price line with a coin icon and a red amount,
 * and a sentence whose first match turns red with an icon before it. Icons are drawn through
 * ImageSpans laid over placeholder characters, with sizes given in dp via dpToPx.
 */
package app.garden.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.garden.res.R
import app.spine.dpToPx

object PriceTextFormatter {

  /**
   * 格式化价格 Span
   *
   * @param context Context 对象
   * @param preText 价格前的文字
   * @param money 价格金额
   * @return 格式化后的 Span
   */
  fun formatPriceSpan(context: Context?, preText: String?, money: String?): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder()
    preText?.let {
      spannableStringBuilder.append(it)
    }
    money?.let {
      // The newline is added only when money is present, so a null preText yields text that starts
      // with a line break.
      spannableStringBuilder.append("\n")
      val drawable = context?.getDrawable(R.drawable.coin_icon) ?: BitmapDrawable()
      drawable.setBounds(0, 0, 18.dpToPx(), 18.dpToPx())
      val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
      // This space is a placeholder that the coin image is drawn over; with preText "Buy" and
      // money "30" the text is "Buy\n 30", the image covers index 4 and the red span covers
      // indices 5 to 7.
      spannableStringBuilder.append(" ")
      spannableStringBuilder.setSpan(
        imageSpan,
        spannableStringBuilder.length - 1,
        spannableStringBuilder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      val startIndex = spannableStringBuilder.length
      spannableStringBuilder.append(it)
      spannableStringBuilder.setSpan(
        ForegroundColorSpan(Color.RED),
        startIndex,
        spannableStringBuilder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return spannableStringBuilder
  }

  /**
   * 高亮文字 Span
   *
   * @param context Context 对象 （获取 drawable 高亮图标用）
   * @param sourceText 作用对象
   * @param matchText 高亮文字
   * @return 格式化后的 Span
   */
  fun highlightMatch(context: Context, sourceText: String, matchText: String): CharSequence {
    val spannable = SpannableString(sourceText)
    // Only the first occurrence is highlighted.
    val startIndex: Int = sourceText.indexOf(matchText)
    if (startIndex == -1) {
      // 没有找到高亮文本，返回原始文本
      return spannable
    }
    val endIndex: Int = startIndex + matchText.length

    // 使用ForegroundColorSpan改变文字颜色
    spannable.setSpan(
      ForegroundColorSpan(Color.RED),
      startIndex,
      endIndex,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // 获取Drawable资源ID并直接加载Drawable对象
    val drawableResourceId: Int = R.drawable.highlight_icon
    val drawable = ContextCompat.getDrawable(context, drawableResourceId)!!
    drawable.setBounds(0, 0, 16.dpToPx(), 16.dpToPx())
    // 图标替换高亮文字前的一个字符，高亮文字位于开头时没有可替换的字符
    if (startIndex > 0) {
      val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
      // For "Get Gold" matching "Gold", startIndex is 4, so the icon is drawn over the space at
      // index 3.
      spannable.setSpan(
        imageSpan,
        startIndex - 1,
        startIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return spannable
  }
}
