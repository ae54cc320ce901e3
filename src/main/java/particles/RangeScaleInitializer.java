/*
 * Sets each particle's scale uniformly in [min, max) from one nextFloat draw: with min 1, max 3
 * and a draw of 0.25, the scale is 1.5.
 */
package particles;

import com.daltavia.core.uikit.leonids.Particle;

import java.util.Random;

public class RangeScaleInitializer implements ParticleInitializer {
    public float max;
    public float min;

    public RangeScaleInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void initialize(Particle particle, Random r) {
        particle.scale = (r.nextFloat() * (max - min)) + min;
    }
}
