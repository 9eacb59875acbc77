/*
 * Builds a two-button confirm dialog whose body is either a single content text or, via
 * setSubTexts, a pair of texts, optionally with an image that enlarges the content area. The
 * public constructors delegate to a private one that creates the ok and cancel forwarders, then
 * store the content and image flag and read the screen size from the Activity. onCreate inflates
 * the layout, binds views, wires the forwarders and sets the content height. The styling and text
 * setters touch views bound in onCreate, so they must run after the dialog is created, for example
 * after show().
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

public final class ExitDialog extends Dialog {
    LinearLayout contentLayout;
    TextView contentText;
    ImageView addDeviceImage;
    TextView downContentText;
    TextView leftContentText;
    TextView okButton;
    TextView cancelButton;
    private Context context;
    private LayoutInflater inflater;
    private String content;
    private ExitOkListener okListener;
    private ExitCancelListener cancelListener;
    ExitListener listener;
    private boolean showImage = false;
    private int width;
    private int height;
    View listLine;

    public ExitDialog(final Context context, final String content, final int theme, final boolean showImage) {
        this(context, R.style.no_title_dialog);
        this.showImage = showImage;
        this.context = context;
        this.content = content;
        this.inflater = LayoutInflater.from(context);
        // context must be an Activity; any other Context fails this cast with ClassCastException.
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        this.width = display.getWidth();
        this.height = display.getHeight();
    }

    /**
     * Shared by both public constructors, so the forwarders exist before onCreate attaches them.
     */
    private ExitDialog(final Context context, final int theme) {
        super(context, R.style.no_title_dialog);
        okListener = new ExitOkListener(this);
        cancelListener = new ExitCancelListener(this);
    }

    public ExitDialog(final Context context, final String content, final int theme) {
        this(context, R.style.no_title_dialog);
        showImage = false;
        this.context = context;
        this.content = content;
        this.inflater = LayoutInflater.from(context);
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        this.width = display.getWidth();
        this.height = display.getHeight();
    }

    private void setContentText(final String contentText) {
        this.contentText.setText(contentText);
    }

    public final void setButtonTextColor(final int color) {
        this.okButton.setTextColor(color);
        this.cancelButton.setTextColor(color);
    }

    public final void setContentTextColor(final int color, final float size) {
        this.contentText.setTextColor(color);
        this.contentText.setTextSize(size);
    }

    public final void setButtonBackground(final Drawable drawable) {
        this.okButton.setBackgroundDrawable(drawable);
        this.cancelButton.setBackgroundDrawable(drawable);
    }

    public final void setListener(final ExitListener listener) {
        this.listener = listener;
    }

    public final void setOkText(final String okText) {
        this.okButton.setText(okText);
    }

    public final void setListLineHidden(final boolean flag) {
        this.listLine.setVisibility(8);
    }

    /**
     * Switches to the two-line form: it hides the main content text (8 is GONE) and shows the down
     * and left texts (0 is VISIBLE) with text1 and text2.
     */
    public final void setSubTexts(final boolean flag, final String text1, final String text2) {
        this.contentText.setVisibility(8);
        this.downContentText.setVisibility(0);
        this.leftContentText.setVisibility(0);
        this.downContentText.setText(text1);
        this.leftContentText.setText(text2);
    }

    /**
     * After the cancel button is hidden, the ok button gets 50 dp side margins via
     * ScreenUtil.dpToPx, so it sits inset from both edges of the row.
     */
    public final void hideCancelButton(final boolean flag) {
        this.cancelButton.setVisibility(8);
        // The cast assumes okButton's parent is a LinearLayout; the same params object is edited
        // and set back so the layout picks up the change.
        final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.okButton.getLayoutParams();
        linearParams.leftMargin = ScreenUtil.dpToPx(50.0f);
        linearParams.rightMargin = ScreenUtil.dpToPx(50.0f);
        this.okButton.setLayoutParams(linearParams);
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = this.inflater.inflate(R.layout.exit_dialog_layout, null);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.content);
        this.contentText = (TextView) view.findViewById(R.id.dialog_content);
        this.downContentText = (TextView) view.findViewById(R.id.dialog_content_down);
        this.addDeviceImage = (ImageView) view.findViewById(R.id.add_device_img);
        this.leftContentText = (TextView) view.findViewById(R.id.dialog_content_left);
        this.okButton = (TextView) view.findViewById(R.id.ok);
        this.cancelButton = (TextView) view.findViewById(R.id.cancel);
        // The forwarders read listener only when clicked, so setListener may be called after
        // onCreate; a click with no listener set throws NullPointerException.
        this.okButton.setOnClickListener(this.okListener);
        this.cancelButton.setOnClickListener(this.cancelListener);
        this.contentText.setText(this.content);
        this.listLine = view.findViewById(R.id.list_line);
        // The content area gets a fixed height in dp: 239 when the image is shown, 110 without it.
        final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
        if (this.showImage) {
            linearParams.height = ScreenUtil.dpToPx(239.0f);
            this.addDeviceImage.setVisibility(0);
        } else {
            linearParams.height = ScreenUtil.dpToPx(110.0f);
            this.addDeviceImage.setVisibility(8);
        }
        this.contentLayout.setLayoutParams(linearParams);
        setContentView(view);
    }
}
