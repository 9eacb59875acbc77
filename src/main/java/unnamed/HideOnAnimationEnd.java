/*
 * Animation listener that sets the ImageFlipper's view to GONE once the animation finishes; start
 * and repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEnd implements Animation.AnimationListener {

    HideOnAnimationEnd(ImageFlipper paramImageFlipper) {
        this.flipper = paramImageFlipper;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        this.flipper.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    final ImageFlipper flipper;
}
