/*
 * Click listener that, for views tagged with a PositionedItem, stores that item's position as
 * ArmPage's static current index; no presenter method is invoked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class PresenterClickListener implements View.OnClickListener{

    private Context context;
    private ArmPage presenter;

    private PresenterClickListener(Context c) {
        this.context = c;
        // Constructing ArmPage requires the context to be a BaseBusinessActivity.
        this.presenter = new ArmPage((BaseBusinessActivity) this.context);
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() instanceof PositionedItem) {
            PositionedItem p = (PositionedItem) v.getTag();
            ArmPage.setCurrentIndex(p.position);
            ArmPage presenter = this.presenter;
            ContactRecord item = p.item;
            int position = p.position;
        }
    }

}
