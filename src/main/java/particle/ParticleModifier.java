/*
 * Contract for changing a particle according to a time given in milliseconds.
 */
package particle;

import com.daltavia.core.uikit.leonids.Particle;

public interface ParticleModifier {

    public void update(Particle particle, long milliseconds);
}
