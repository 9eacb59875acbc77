/*
 * Handles the two buttons of the logout confirmation dialog that ResideMenuPage builds. Cancel
 * only dismisses the dialog. Confirm ends the session and restarts from a splash flow. The
 * listener keeps the page only to reach its activity, which onConfirm casts to
 * BaseBusinessActivity.
 */
package unnamed;

import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.SecondLeverPageActivity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

final class LogoutConfirmListener implements ExitListener
{

    final ResideMenuPage page;
    final ExitDialog dialog;

    LogoutConfirmListener(ResideMenuPage residemenupage, ExitDialog exitdialog)
    {
        page = residemenupage;
        dialog = exitdialog;
    }

    @Override
    public final void onCancel(View view) {
        dialog.cancel();
    }

    @Override
    public final void onConfirm(View view) {
        // Push work is stopped and a rebind is flagged before the stored session settings change.
        PushManager.stopWork(page.activity);
        AppSettings.getInstance(page.activity).setNeedRebind(true);
        PushManager.stopWork(page.activity);
        ServerConfig.reset();
        // Marks the session as logged out and clears the auto-login check in AppSettings.
        AppSettings.getInstance(page.activity).setIsLogout(true);
        AppSettings.getInstance(page.activity).setAutoLoginCheck(false);
        BaseBusinessActivity businessActivity = (BaseBusinessActivity) page.activity;
        PageHost host = page.activity;
        // NotificationManager.cancelAll removes every notification this app has posted.
        Object obj = businessActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        ((NotificationManager)obj).cancelAll();
        if(AppState.flagG)
        {
            AppState.flagG = false;
        }
        // A fresh SplashPage is installed as surfingApp.helper before SecondLeverPageActivity is
        // started for a result with request code 101.
        SplashPage splashpage = new SplashPage((BaseBusinessActivity) page.activity);
        ((BaseBusinessActivity) page.activity).surfingApp.helper = splashpage;
        Intent intent = new Intent(page.activity, com.obdenix.android.surfingeyes.SecondLeverPageActivity.class);
        ((BaseBusinessActivity) page.activity).startActivityForResult(intent, 101);
        // The dialog is dismissed last, after the next activity has been launched.
        dialog.cancel();
    }
}
