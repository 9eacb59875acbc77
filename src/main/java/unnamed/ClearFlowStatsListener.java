/*
 * Handles the confirm and cancel buttons of the dialog that clears flow statistics. On confirm it
 * zeroes the six Wi-Fi and GPRS counters in shared preferences, posts message 32 so FlowStatPage
 * rereads and shows them, and closes the dialog.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class ClearFlowStatsListener implements ExitListener {
    ClearFlowStatsListener( FlowStatPage flowstatpage, ExitDialog exitdialog)
    {
        owner = flowstatpage;
        dialog = exitdialog;
    }

    @Override
    public final void onConfirm(View view)
    {
        SharedPreferences sharedpreferences = ToastUtil.getPreferences();
        // Each counter gets its own commit, so each write is synchronous. The keys must match,
        // character for character, the ones FlowStatPage.showStats reads, or the display will not
        // show zero.
        sharedpreferences.edit().putLong("wifi_stats_today", 0L).commit();
        sharedpreferences.edit().putLong("wifi_stats_month", 0L).commit();
        sharedpreferences.edit().putLong("wifi_stats_total", 0L).commit();
        sharedpreferences.edit().putLong("gprs_stats_today", 0L).commit();
        sharedpreferences.edit().putLong("gprs_stats_momth", 0L).commit();
        sharedpreferences.edit().putLong("gprs_stats_total", 0L).commit();
        Message message = Message.obtain();
        // 32 is the code FlowStatPage.onMessage answers by calling showStats, which now reads the
        // zeroed values.
        message.what = 32;
        ((BaseBusinessActivity)owner.activity).updateUIHandler.sendMessage(message);
        dialog.cancel();
    }

    @Override
    public final void onCancel(View view)
    {
        dialog.cancel();
    }

    final FlowStatPage owner;
    final ExitDialog dialog;
}
