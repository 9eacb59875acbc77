/*
 * Shows an update prompt with a fixed title, a caller-supplied message, and confirm and cancel
 * buttons, passing clicks to an AutoUpdateListener. Callers construct it, call setMessage and
 * setListener, then show it. onCreate inflates the layout, applies the message and wires each
 * button to a small forwarding listener that reads the listener field at click time. The cancel
 * button can be removed from the layout at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

public final class AutoUpdateDialog extends Dialog {
    private boolean hideCancel;
    private Context context;
    private TextView messageView;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;
    private LayoutInflater inflater;
    private String message;
    /**
     * Both forwarders are built in field initializers, so they exist before onCreate attaches
     * them; each holds this dialog and looks up listener on every click.
     */
    private View.OnClickListener confirmListener = new AutoUpdateConfirmListener(this);
    private View.OnClickListener cancelListener = new AutoUpdateCancelListener(this);
    AutoUpdateListener listener;

    public AutoUpdateDialog(final Context context, final boolean hideCancel, final int theme) {
        super(context, R.style.no_title_dialog);
        this.hideCancel = hideCancel;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setListener(final AutoUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * The message is only stored here and reaches the screen in onCreate, so calling this after
     * the dialog is first shown does not change the visible text.
     */
    public final void setMessage(final String message) {
        this.message = message;
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        final View view = this.inflater.inflate(R.layout.auto_update_dialog, null);
        this.titleView = ((TextView) view.findViewById(R.id.dialog_title));
        this.messageView = ((TextView) view.findViewById(R.id.message));
        this.confirmButton = ((TextView) view.findViewById(R.id.confirm));
        this.cancelButton = ((TextView) view.findViewById(R.id.cancle));
        // 8 is View.GONE, so the cancel button takes no space and only confirm remains.
        if (this.hideCancel) {
            this.cancelButton.setVisibility(8);
        }
        setContentView(view);
        this.messageView.setText(this.message);
        this.titleView.setText(R.string.update);
        this.confirmButton.setOnClickListener(this.confirmListener);
        this.cancelButton.setOnClickListener(this.cancelListener);
    }
}
