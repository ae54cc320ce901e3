/*
 * Sets one particle's starting values from the given random source.
 */
package particles;

import com.daltavia.core.uikit.leonids.Particle;

import java.util.Random;

public interface ParticleInitializer {
    void initialize(Particle particle, Random random);
}
