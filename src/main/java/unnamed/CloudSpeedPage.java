/*
 * Settings page for a level from 1 to 7 chosen on a seek bar. createView inflates the layout once
 * and attaches SpeedSeekListener. initTitleBar reads the saved level, turns it into a progress
 * with levelToSpeed and shows it. Each progress change goes through updateValue, which moves the
 * floating label along the bar and writes the level digit into it.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

/**
 * Maps the seek bar's 0–100 progress to levels 1–7 and keeps the level in AppSettings as text.
 */
public final class CloudSpeedPage extends BasePage implements View.OnClickListener {
    private SeekBar speedSeekBar;
    TextView valueText;
    private int popWidth;
    private int thumbWidth;
    private SeekBar.OnSeekBarChangeListener seekListener = new SpeedSeekListener(this);
    public static int currentSpeed;

    public CloudSpeedPage(BaseBusinessActivity baseBusinessActivity) {
        super(baseBusinessActivity);
    }

    /**
     * The left margin is 20dp plus progress percent of the screen width less 46dp, the popup width
     * and half the thumb width. Example: at 1080px wide, density 3, popWidth 60 and thumbWidth 40,
     * (1080−138−60−20)/100 gives 8.62px per step. Progress 50 then puts the label at 60+431 =
     * 491px.
     */
    final void updateValue(int progress) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        DisplayMetrics metrics = ToastUtil.getDisplayMetrics(this.activity);
        float offset = (metrics.widthPixels - 46.0f * metrics.density - popWidth - thumbWidth / 2) / 100.0f * progress;
        int newMargin = (int) (metrics.density * 20.0f + offset);
        layoutParams.leftMargin = (newMargin);
        layoutParams.topMargin = ScreenUtil.dpToPx(5.0f);
        valueText.setLayoutParams(layoutParams);
        // Bands are about 14 wide: 0–13 shows 1, 43–55 shows 4 and 85–100 shows 7. Their starts
        // match levelToSpeed, so a saved level comes back as the same digit.
        if (progress >= 0 && progress < 14) {
            valueText.setText("1");
        } else if (progress >= 14 && progress < 28) {
            valueText.setText("2");
        } else if (progress >= 28 && progress < 43) {
            valueText.setText("3");
        } else if (progress >= 43 && progress < 56) {
            valueText.setText("4");
        } else if (progress >= 56 && progress < 71) {
            valueText.setText("5");
        } else if (progress >= 71 && progress < 85) {
            valueText.setText("6");
        } else if (progress >= 85) {
            valueText.setText("7");
        }
    }

    @Override
    public final int enter(PageEvent event) {
        return 0;
    }

    @Override
    public final View createView(Activity activity, int index) {
        // Built once and reused, so the listener and title bar setup are not repeated on later
        // calls.
        if (rootView == null) {
            rootView = LayoutInflater.from(this.activity).inflate(R.layout.setting_ptz_get, null);
            this.speedSeekBar = (SeekBar) rootView.findViewById(R.id.cloud_seek_bar);
            this.speedSeekBar.setOnSeekBarChangeListener(this.seekListener);
            initTitleBar();
        }
        return rootView;
    }

    @Override
    public final View createViewFor(Object obj, int index) {
        return createView((Activity) obj, index);
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        this.rightText.setVisibility(8);
        this.titleText.setText(R.string.cloud_control_values);
        this.leftText.setOnClickListener(this);
        this.valueText = (TextView) rootView.findViewById(R.id.cloud_value_text);
        // The popup and thumb bitmap widths feed the offset in updateValue, so they must be set
        // before it first runs.
        popWidth = ToastUtil.drawableToBitmap(((BaseBusinessActivity) activity).getResources().getDrawable(R.drawable.seekbar_pop)).getWidth();
        thumbWidth = ToastUtil.drawableToBitmap(((BaseBusinessActivity) activity).getResources().getDrawable(R.drawable.setspeed)).getWidth();
        // The stored cloud value must be digit text, as SpeedSeekListener saves it; other text
        // makes Integer.valueOf throw NumberFormatException. updateValue is also called directly
        // because setProgress does not notify the listener when the progress is unchanged.
        speedSeekBar.setProgress(levelToSpeed(Integer.valueOf(AppSettings.getInstance(activity).getCloudValue()).intValue()));
        updateValue(levelToSpeed(Integer.valueOf(AppSettings.getInstance(activity).getCloudValue()).intValue()));
    }

    /**
     * Maps a level to the first progress of its band, except 7, which goes to the bar's end at
     * 100. Any other value is returned unchanged; for example, 0 stays progress 0 and shows as 1.
     */
    private static int levelToSpeed(int speed) {
        switch (speed) {
            case 1:
                speed = 0;
                break;
            case 2:
                speed = 14;
                break;
            case 3:
                speed = 28;
                break;
            case 4:
                speed = 43;
                break;
            case 5:
                speed = 56;
                break;
            case 6:
                speed = 71;
                break;
            case 7:
                speed = 100;
                break;
        }
        return speed;
    }

    @Override
    public final int leave(PageEvent event) {
        return 0;
    }

    @Override
    public final void onClick(View v) {
        if (v == leftText) {
            ((BaseBusinessActivity) activity).onBackPressed();
        }
    }
}
