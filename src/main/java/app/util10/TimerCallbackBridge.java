/*
 * Adapts Android's CountDownTimer callbacks to a LifecycleCountDownTimer owner. Each tick and the
 * finish are forwarded to the owner's optional Kotlin callbacks, but only while the owner allows
 * it.
 */
package app.util10;

import android.os.CountDownTimer;

import com.telnolio.playlink.utils.LifecycleCountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimerCallbackBridge extends CountDownTimer {
   /**
    * The owner whose state flags and callbacks decide what each system callback does.
    */
   public final LifecycleCountDownTimer timer;

   public TimerCallbackBridge(long millisInFuture, LifecycleCountDownTimer timer, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.timer = timer;
   }

   @Override
   public final void onFinish() {
      LifecycleCountDownTimer lifecycleCountDownTimer = this.timer;
      // Finish is gated only on the destroyed flag, not on the stopped flag that onTick also
      // checks.
      if (!lifecycleCountDownTimer.getDestroyed()) {
         Function0<Unit> onFinish = lifecycleCountDownTimer.getOnFinish();
         if (onFinish != null) {
            onFinish.invoke();
         }
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      LifecycleCountDownTimer lifeTimer = this.timer;
      if (!lifeTimer.isStopped() && !lifeTimer.getDestroyed()) {
         // Storing the remaining time on the owner keeps its millisInFuture current with each
         // tick.
         lifeTimer.setMillisInFuture(millisUntilFinished);
         Function1<Long, Unit> onTick = lifeTimer.getOnTick();
         if (onTick != null) {
            onTick.invoke(millisUntilFinished);
         }
      }
   }
}
