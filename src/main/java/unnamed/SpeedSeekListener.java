/*
 * Connects CloudSpeedPage's seek bar to the page. Every progress change, from the user or from
 * setProgress, re-runs updateValue, and releasing the thumb saves the label's digit.
 */
package unnamed;

import android.widget.SeekBar;

final class  SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
                final CloudSpeedPage page;

                SpeedSeekListener(final CloudSpeedPage cloudSpeedPage) {
                    super();
                    page = cloudSpeedPage;
                }

                public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                    page.updateValue(progress);
                }

                public final void onStartTrackingTouch(final SeekBar seekBar) {
                }

                public final void onStopTrackingTouch(final SeekBar seekBar) {
                    // Saves the label text rather than the progress, so the stored value is the
                    // digit 1–7 that initTitleBar parses back.
                    AppSettings.getInstance(page.activity).setCloudValue(String.valueOf(page.valueText.getText()));
                }
            }
