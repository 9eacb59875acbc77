/*
 * Dialog with a title, one text field and confirm and cancel buttons, whose clicks go through two
 * small listener objects to a WifiDialogCallback. The views exist only after onCreate, so setTitle
 * and getInputText must be called once the dialog has been created.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

public final class WifiMessageDialog extends Dialog {

    private Context context;

    private LayoutInflater inflater;
    TextView cancelButton;
    TextView confirmButton;

    EditText inputEdit;
    TextView titleText;

    // 屏幕宽
    private int screenWidth;
    // 屏幕高
    private int screenHeight;

    WifiDialogCallback listener;

    /**
     * context must be an Activity, as it is cast to read the display; the dialog is built with the
     * no_title_dialog style.
     */
    public WifiMessageDialog(Context context, int theme) {
        super(context, R.style.no_title_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

    }

    /**
     * Reads the field's current text on demand, so call it from onConfirm to get what the user
     * typed.
     */
    public String getInputText() {
        return inputEdit.getText().toString();
    }

    public void setListener(WifiDialogCallback listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = inflater.inflate(R.layout.set_wifi_message_dialog,
                null);

        confirmButton = (TextView) contentView.findViewById(R.id.confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.cancle);
        inputEdit = (EditText) contentView.findViewById(R.id.wifi_edit);
        titleText = (TextView) contentView.findViewById(R.id.dialog_title_txt);
        confirmButton.setOnClickListener(this.confirmClickListener);
        cancelButton.setOnClickListener(this.cancelClickListener);

        setContentView(contentView);
    }

    /**
     * Field initialisers run during construction, before onCreate, so both listeners exist when
     * the buttons are wired even though they are declared below it.
     */
    private View.OnClickListener cancelClickListener = new WifiDialogCancelListener(
            this);

    private View.OnClickListener confirmClickListener = new WifiDialogConfirmListener(
            this);

}
