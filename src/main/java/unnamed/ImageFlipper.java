/*
 * Wraps an ImageView and plays the first half of a flip on it, after which the view is hidden.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public final class ImageFlipper {
    ImageView view;
    public ImageFlipper(ImageView paramImageView) {
        this.view = paramImageView;
        // Making the view visible here lets a view hidden by an earlier flip show again.
        this.view.setVisibility(View.VISIBLE);
    }

    public  final void flip(float paramFloat1, float paramFloat2) {
        float f1 = view.getWidth() / 2.0F;
        float f2 = view.getHeight() / 2.0F;
        FlipAnimation localFlipAnimation = new FlipAnimation(0.0F, 90.0F, f1, f2, 310.0F, true);
        // Runs 700 ms with acceleration; fillAfter holds the final frame until HideOnAnimationEnd
        // sets the view GONE.
        localFlipAnimation.setDuration(700L);
        localFlipAnimation.setFillAfter(true);
        localFlipAnimation.setInterpolator(new AccelerateInterpolator());
        localFlipAnimation.setAnimationListener(new HideOnAnimationEnd(this));
        this.view.startAnimation(localFlipAnimation);
    }
}
