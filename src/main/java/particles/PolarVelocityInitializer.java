package particles;

import com.daltavia.core.uikit.leonids.Particle;

import java.util.Random;

public class PolarVelocityInitializer implements ParticleInitializer {

    public int minAngle; // In Degrees
    public int maxAngle; // In Degrees

    public float minRadius;
    public float maxRadius;


    /**
     * Sets the particle's velocity from a random radius and a random angle.
     * @param minRadius The minimum 'speed' the particle moves at
     * @param maxRadius The maximum 'speed' the particle moves at
     * @param minAngle The minimum angle the particle can move at in degrees
     * @param maxAngle The maximum angle the particle can move at in degrees
     */
    public PolarVelocityInitializer(float minRadius, float maxRadius, int minAngle, int maxAngle) {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }


    /**
     * The angle is a whole degree in [minAngle, maxAngle), with maxAngle excluded. If maxAngle is
     * below minAngle, nextInt throws.
     */
    @Override
    public void initialize(Particle particle, Random random) {
        int angle = minAngle;
        if (maxAngle != minAngle) {
            angle += random.nextInt(maxAngle - minAngle);
        }
        // Radius 2 at 90 degrees gives a velocity of about (0, 2); float rounding leaves a tiny X
        // value.
        float rads = (float) (angle * Math.PI / 180);
        double radius = random.nextFloat()*(maxRadius-minRadius) + minRadius;
        particle.velocityX = (float)(radius * Math.cos(rads));
        particle.velocityY = (float)(radius * Math.sin(rads));
    }
}
