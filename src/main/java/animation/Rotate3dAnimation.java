package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view around the X, Y or Z axis between two
 * specified angles. This animation also adds a translation on the Z axis
 * (depth) to improve the effect.
 */
public class Rotate3dAnimation extends Animation {

    public final static Byte AXIS_X = 0;
    public final static Byte AXIS_Y = 1;
    public final static Byte AXIS_Z = 2;

    public Camera camera;
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depth;
    public Byte axis;
    public final boolean reverse;

    /**
     * Creates a new animation that rotates the view.
     *
     * @param fromDegrees the start angle of the 3D rotation, in degrees
     * @param toDegrees   the end angle of the 3D rotation, in degrees
     * @param centerX     the X center of the 3D rotation
     * @param centerY     the Y center of the 3D rotation
     * @param depthZ      the depth of the 3D rotation, the camera is
     *                    translated on the Z axis by up to this value
     * @param axis        the rotation axis: {@link #AXIS_X}, {@link #AXIS_Y},
     *                    anything else rotates around the Z axis
     * @param reverse     if true, the depth translation grows from 0 to depthZ
     *                    during the animation, otherwise it shrinks from depthZ to 0
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depthZ, Byte axis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        depth = depthZ;
        this.axis = axis;
        this.reverse = reverse;
    }

    public void releaseCamera() {
        camera = null;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear blend of the two angles. For example, 0 to 90 degrees at time 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final Matrix matrix = t.getMatrix();

        // camera is null before initialize runs or after releaseCamera, and then the frame leaves
        // the matrix untouched.
        if (camera == null)
            return;

        // save and restore keep each frame's translate and rotate from piling onto the next.
        camera.save();
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            // Depth shrinks to zero by the end. With depth 300 at time 0.25, z is 225.
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        // equals on the constant tolerates a null axis, which falls through to a Z rotation.
        if (AXIS_X.equals(axis)) {
            camera.rotateX(degrees);
        } else if (AXIS_Y.equals(axis)) {
            camera.rotateY(degrees);
        } else {
            camera.rotateZ(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting the pivot to the origin before the rotation and back after makes the view turn
        // around (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

}
