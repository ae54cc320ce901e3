package com.daltavia.core.uikit.leonids;

/**
 * One particle of a particle system: the values its initializers set when it is emitted and its
 * modifiers change while it lives.
 */
public class Particle {
    public float scale = 1f;
    public float alpha = 255f;
    public float initialRotation = 0f;
    public float velocityX;
    public float velocityY;
    public float angularVelocityX;
    public float angularVelocityY;
}
