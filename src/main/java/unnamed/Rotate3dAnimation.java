/*
 * Animation that builds each frame's matrix with an android.graphics.Camera. It interpolates the Y
 * rotation, moves the view along Z, and shifts the pivot to the given centre. The Camera is
 * created in initialize, which the framework calls before applyTransformation.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its Y axis from one angle to another, around the given centre, moving it
 * away by depthZ (towards the end when reverse, else away from it back to 0).
 */
public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Created here rather than in the constructor; applyTransformation relies on initialize
        // having run first.
        this.camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two angles: from 0 to 90, an interpolatedTime of 0.5 gives 45
        // degrees.
        float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // save and restore reset the Camera's state each frame, so translations and rotations do
        // not build up across frames.
        this.camera.save();
        if (this.reverse) {
            this.camera.translate(0.0f, 0.0f, this.depthZ * interpolatedTime);
        } else {
            // When not reversed, the depth shrinks from depthZ to 0: at time 0.25 with depthZ 300,
            // the view is pushed 225 units away.
            this.camera.translate(0.0f, 0.0f, this.depthZ * (1.0f - interpolatedTime));
        }
        this.camera.rotateY(degrees);
        this.camera.getMatrix(matrix);
        this.camera.restore();
        // preTranslate moves the centre to the origin before the rotation and postTranslate moves
        // it back, so the view turns about (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }
}
