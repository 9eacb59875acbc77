package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view around the X axis about (centerX, centerY) while moving it along Z.
 */
public final class FlipAnimation extends Animation 
{
    private final float fromDegrees;  
    private final float toDegrees;  
    private final float centerX;  
    private final float centerY;  
    private final float depth;  
    private final boolean reverse; 
    private Camera camera; 

    /**
     * Creates a 3D flip animation between two degrees around the X axis.
     *
     * @param fromDegrees Start rotation angle in degrees.
     * @param toDegrees End rotation angle in degrees.
     * @param centerX Center X coordinate of rotation.
     * @param centerY Center Y coordinate of rotation.
     * @param depth Not used; a fixed depth is applied.
     * @param reverse Whether the depth translation grows or shrinks over the animation.
     */
	public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) 
	{	
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = 310.0f;
		this.reverse = reverse;
	}

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) 
    {  		  
        // Linear between the angles: 0 to 90 at a time of 0.5 gives 45.
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;  
        final float centerX = this.centerX;  
        final float centerY = this.centerY;  
        final Camera camera = this.camera;  
      
        final Matrix matrix = transformation.getMatrix();  
        // save and restore keep each frame's translate and rotate from piling up on the camera.
        camera.save();  
        if (reverse) 
        {  
            // reverse moves Z from 0 out to 310; otherwise Z moves from 310 back to 0.
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);  
        } 
        else 
        {  
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));  
        }   
       camera.rotateX(degrees);  
        
        camera.getMatrix(matrix);  
        camera.restore();  
      
        // Shifting the pivot to the origin and back makes the rotation centre (centerX, centerY),
        // not the top-left corner.
        matrix.preTranslate(-centerX, -centerY);  
        matrix.postTranslate(centerX, centerY);  
    }  
    
    @Override  
    public void initialize(int width, int height, int parentWidth, int parentHeight) 
    {  
        super.initialize(width, height, parentWidth, parentHeight);  
        // The camera exists only after initialize, which must run before applyTransformation.
        camera = new Camera();  
    }    
}
