/*
 * Paint whose setAlpha clamps to 0–255 and, below API 30, writes alpha straight into the color's
 * top byte; text locale changes are dropped.
 */
package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

public class AlphaPaint extends Paint {
  public AlphaPaint() { super(); }

  public AlphaPaint(int flags) { super(flags); }

  /**
   * Keeps the default flags and only sets the transfer mode.
   */
  public AlphaPaint(PorterDuff.Mode xfermode) {
    setXfermode(new PorterDuffXfermode(xfermode));
  }

  public AlphaPaint(int flags, PorterDuff.Mode xfermode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(xfermode));
  }

  @Override
  public void setAlpha(int a) {
    // Below API 30 the alpha is written into the color's alpha channel
    if (Build.VERSION.SDK_INT < 30) {
      a = MiscUtils.clamp(a, 0, 255);
      int currColor = getColor();
      // Example: a of 300 clamps to 255, turning color 0x80FF0000 into 0xFFFF0000, with the RGB
      // bits kept.
      currColor = (currColor & 0x00ffffff) | (a << 24);
      setColor(currColor);
    } else {
      super.setAlpha(MiscUtils.clamp(a, 0, 255));
    }
  }


  @Override
  public void setTextLocales(@NonNull LocaleList locales) {
    // text locales are ignored
  }
}
