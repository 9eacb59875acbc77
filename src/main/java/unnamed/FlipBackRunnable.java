/*
 * Plays the second half of a flip on an ImageFlipper's view: a FlipAnimation from 90 to 180, where
 * ImageFlipper.flip's 0-to-90 animation stops, over 500 ms with deceleration, keeping the last
 * frame.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;

final class FlipBackRunnable implements Runnable {

    private  FlipBackRunnable(ImageFlipper paramImageFlipper) {
        this.flipper = paramImageFlipper;
    }

    @Override
    public final void run() {
        // The view's centre point, e.g. (100, 50) for a 200×100 view.
        float f1 = this.flipper.view.getWidth() / 2.0F;
        float f2 = this.flipper.view.getHeight() / 2.0F;
        FlipAnimation localFlipAnimation = new FlipAnimation(90.0F, 180.0F, f1, f2, 310.0F, false);
        localFlipAnimation.setDuration(500L);
        localFlipAnimation.setFillAfter(true);
        localFlipAnimation.setInterpolator(new DecelerateInterpolator());
        this.flipper.view.startAnimation(localFlipAnimation);
    }

    final ImageFlipper flipper;
}
