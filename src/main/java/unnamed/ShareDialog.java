/*
 * Dialog with four share items whose clicks all go to one ShareItemClickListener set by the
 * caller. Two static switches, shared by every instance, decide in onCreate whether item2 and
 * item4 are shown; item1 and item3 always are.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

public final class ShareDialog extends Dialog {

    private Context context;

    private LayoutInflater inflater;

    TextView item1;
    TextView item2;
    TextView item3;
    TextView item4;

    /**
     * Forwards to listener, so setListener must be called before any item is tapped.
     */
    private View.OnClickListener clickListener = new ShareDialogClickListener(this);

    ShareItemClickListener listener;

    /**
     * Static, so a change affects every dialog created afterwards until it is set back; set it
     * before the dialog is created, because onCreate reads it when building the view.
     */
    static boolean showItem4 = true;
    static boolean showItem2 = true;

    public ShareDialog(Context context, int theme) {
        super(context, R.style.no_title_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public static void setShowItem4(boolean showItem4) {
        ShareDialog.showItem4 = showItem4;
    }

    public static void setShowItem2(boolean showItem2) {
        ShareDialog.showItem2 = showItem2;
    }

    public void setListener(ShareItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.share_item, null);

        item1 = (TextView) contentView.findViewById(R.id.share_item1);
        item2 = (TextView) contentView.findViewById(R.id.share_item2);
        item3 = (TextView) contentView.findViewById(R.id.share_item3);
        item4 = (TextView) contentView.findViewById(R.id.share_item4);
        item1.setOnClickListener(this.clickListener);
        item2.setOnClickListener(this.clickListener);
        item3.setOnClickListener(this.clickListener);
        item4.setOnClickListener(this.clickListener);

        // Both branches set visibility, so each new dialog follows the current flag rather than
        // whatever the layout declares.
        if(!showItem4) {
            item4.setVisibility(View.GONE);
        }
        else {
            item4.setVisibility(View.VISIBLE);
        }

        if(!showItem2) {
            item2.setVisibility(View.GONE);
        }
        else {
            item2.setVisibility(View.VISIBLE);
        }

        setContentView(contentView);
    }

}
