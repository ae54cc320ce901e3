/*
 * Gives each particle a random angular velocity built from a radius in [minRadius, maxRadius) and
 * an angle in degrees. It also starts the particle's rotation a quarter turn past that angle.
 */
package particles;

import com.daltavia.core.uikit.leonids.Particle;

import java.util.Random;

public class AngularVelocityInitializer implements ParticleInitializer {

    public int minAngle;
    public int maxAngle;

    public float minRadius;
    public float maxRadius;

    public AngularVelocityInitializer(float minRadius, float maxRadius, int minAngle, int maxAngle) {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;

        // Bring both angles into the non-negative range and keep them ordered
        while (this.minAngle < 0)
            this.minAngle += 360;

        while (this.maxAngle < 0)
            this.maxAngle += 360;

        // After normalising, a min above max means either a range that crosses zero or arguments
        // given in reverse, and the parameters, not the fields, tell which: -30 and 30 become 330
        // and 390.
        if (this.minAngle > this.maxAngle) {
            if (minAngle <= maxAngle) {
                // The requested range crosses zero, so it continues past 360
                this.maxAngle += 360;
            } else {
                // The arguments were reversed, e.g. 90 and 45, so the range becomes 45 to 90.
                int temp = this.minAngle;
                this.minAngle = this.maxAngle;
                this.maxAngle = temp;
            }
        }
    }

    @Override
    public void initialize(Particle particle, Random random) {
        double radius = (random.nextFloat()*(maxRadius-minRadius) + minRadius);
        int angle = minAngle;
        if (maxAngle != minAngle) {
            // nextInt excludes its bound, so maxAngle itself is never drawn; an angle of 0 gives a
            // rotation of 90.
            angle += random.nextInt(maxAngle - minAngle);
        }
        double rads = Math.toRadians(angle);


        particle.angularVelocityX = (float)(radius * Math.cos(rads));
        particle.angularVelocityY = (float)(radius * Math.sin(rads));
        particle.initialRotation = angle + 90;
    }
}
