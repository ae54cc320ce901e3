/*
 * Moves a particle's alpha from an initial value to a target value over a time window, shaped by
 * an Interpolator. Before the window the alpha holds the initial value, and after it the target
 * value.
 */
package particle;

import android.view.animation.Interpolator;

import com.daltavia.core.uikit.leonids.Particle;

public class InterpolatedModifier implements ParticleModifier {

    public int initialValue;
    public int targetValue;
    public long startTime;
    public long endTime;
    public float valueDelta;
    public float duration;
    public Interpolator interpolator;

    public InterpolatedModifier(int initialValue, int targetValue, long startTime, long endTime, Interpolator interpolator) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.startTime = startTime;
        this.endTime = endTime;
        duration = (float) (endTime - startTime);
        valueDelta = (float) (targetValue - initialValue);
        this.interpolator = interpolator;
    }

    @Override
    public void update(Particle particle, long milliseconds) {
        if (milliseconds < startTime) {
            particle.alpha = initialValue;
        } else if (milliseconds > endTime) {
            particle.alpha = targetValue;
        } else {
            // Example with initial 255, target 0, a window from 1000 to 2000 ms and a linear
            // interpolator: at 1500 ms the fraction is 0.5, so alpha = -255 × 0.5 + 255 = 127.5,
            // which truncates to 127.
            particle.alpha = (int) ((valueDelta * interpolator.getInterpolation(((float) (milliseconds - startTime)) / duration)) + ((float) initialValue));
        }
    }
}
