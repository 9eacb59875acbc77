package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;

/**
 * Listener for the timeout notice dialog built by PlayerMessageHandler message 204. Both confirm
 * and cancel only cancel the activity's current confirm dialog, reached through the handler's
 * activity field.
 */
final class TimeoutDialogListener implements ExitListener {
    final PlayerMessageHandler handler;

    TimeoutDialogListener(PlayerMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onConfirm(View v) {
        MonitorMediaPlayActivity.getConfirmDialog(this.handler.activity).cancel();
    }

    @Override
    public final void onCancel(View v) {
        MonitorMediaPlayActivity.getConfirmDialog(this.handler.activity).cancel();
    }
}
