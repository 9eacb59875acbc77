/*
 * Runs a back-and-forth animation for CloudImageView. Each message moves the static position one
 * step toward 0 or toward max minus offset, flips the direction at either end, redraws the view
 * and schedules the next message 50 ms later. Once the first message is sent, the loop keeps
 * itself going.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obdenix.android.surfingeyes.ui.XListView.CloudImageView;

public final class CloudImageHandler extends Handler
{

    public CloudImageHandler(CloudImageView cloudimageview)
    {
        super();
        view = cloudimageview;
    }

    // Moves the position back and forth between 0 and the upper bound, redrawing every 50 ms
    @Override
    public final void handleMessage(Message message)
    {
        if(CloudImageView.isIncreasing(view))
        {
            // The top bound is max minus offset, and the code reverses there at once. With max 100
            // and offset 10 the sequence runs 88, 89, 90, then 89 with the direction now falling.
            if(CloudImageView.getPosition() == CloudImageView.getMaxPosition() - CloudImageView.getOffset())
            {
                CloudImageView.decreasePosition();
                CloudImageView.setIncreasing(view, false);
            } else
            {
                CloudImageView.increasePosition();
            }
        } else
        if(CloudImageView.getPosition() == 0)
        {
            CloudImageView.increasePosition();
            CloudImageView.setIncreasing(view, true);
        } else
        {
            CloudImageView.decreasePosition();
        }
        view.invalidate();
        // The next tick is message 1, posted to the view's own animation handler.
        CloudImageView.getAnimationHandler(view).sendEmptyMessageDelayed(1, 50L);
    }

    final CloudImageView view;
}
