/*
 * Answers the logout confirmation dialog: cancel only closes the dialog, while confirm resets
 * ServerConfig, records the logout in AppSettings, clears AppState.flagG and exits the whole app.
 */
package unnamed;

import android.view.View;

final class LogoutConfirmListener2 implements ExitListener {
    final SettingsPage2 settingsPage;
    final ExitDialog dialog;

    LogoutConfirmListener2(SettingsPage2 settingsPage2, ExitDialog dialog) {
        this.settingsPage = settingsPage2;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(View v) {
        dialog.cancel();
    }

    @Override
    public final void onConfirm(View v) {
        ServerConfig.reset();

        AppSettings.getInstance(settingsPage.activity).setIsLogout(true);
        if (AppState.flagG) {
            AppState.flagG = false;
        }
        SurfingApplication.getInstance();
        SurfingApplication.exitApp();

    }
}
