/*
 * Keeps the cloud storage label on the settings page in step with its slider, and saves the chosen
 * level once the user lets go of the thumb.
 */
package unnamed;

import android.widget.SeekBar;

final class CloudSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsPage2 settingsPage;

    CloudSeekBarListener(SettingsPage2 settingsPage2) {
        this.settingsPage = settingsPage2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        settingsPage.updateCloudLabel(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // This saves the label text, a level digit from "1" to "7", not the raw progress;
        // initTitleBar maps it back to a progress with levelToProgress.
        AppSettings
                .getInstance(settingsPage.activity).setCloudValue(
                        String.valueOf(settingsPage.cloudValueText.getText()));
    }
}
