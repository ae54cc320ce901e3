/*
 * Sets each particle's alpha uniformly in [min, max) from one nextFloat draw: with min 0.5, max 1
 * and a draw of 0.4, the alpha is 0.7.
 */
package particles;

import com.daltavia.core.uikit.leonids.Particle;

import java.util.Random;

public class RangeAlphaInitializer implements ParticleInitializer {
    public float max;
    public float min;

    public RangeAlphaInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        particle.alpha = (r.nextFloat() * (max - min)) + min;
    }
}
