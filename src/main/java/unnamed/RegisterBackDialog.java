/*
 * Shows the outcome of a registration: an icon and title chosen by a result code, plus account and
 * initial password lines or a single message, and an ok text whose click goes to an
 * OnDialogClickListener. Views are bound in onCreate, so setRegisterResult, setMessage and the
 * text setters must be called after the dialog is created, or they hit null fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

public final class RegisterBackDialog extends Dialog {

	ImageView icon;
	TextView titleText;
	TextView accountText;
	TextView passwordText;
	TextView okText;
	private View.OnClickListener okListener;
	private Context context;
	private LayoutInflater inflater;
	OnDialogClickListener listener;
	private int width;
	private int height;

	public RegisterBackDialog(Context context, int theme) {
		super(context, R.style.no_title_dialog);
		okListener = new RegisterBackClickListener(this);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// context must be an Activity, or this cast throws ClassCastException.
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay(); // 为获取屏幕宽、高
		width = display.getWidth();
		height = display.getHeight();
	}

	public void setRegisterResult(int result) {
		// Only 0 counts as success; any other code, such as 1 or -1, shows the failure icon and a
		// red title.
		if (result == 0) {
			icon.setImageResource(R.drawable.register_success);
			titleText.setText("注册成功");
			titleText.setTextColor(Color.rgb(97, 158, 211));
		} else {
			icon.setImageResource(R.drawable.register_fail);
			titleText.setText("注册失败");
			titleText.setTextColor(Color.RED);
		}
	}

	public void setListener(OnDialogClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the account line with the message and hides the password line entirely (GONE).
	 */
	public void setMessage(String message) {
		accountText.setText(message);
		passwordText.setVisibility(View.GONE);
	}

	public void setAccountText(String text) {
		this.accountText.setText("您的帐号：" + text);
	}

	public void setPasswordText(String text) {
		this.passwordText.setText("初始密码：" + text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = inflater.inflate(R.layout.register_back_dialog, null);

		icon = (ImageView) view.findViewById(R.id.register_back_icon);
		titleText = (TextView) view.findViewById(R.id.register_back_txt);
		accountText = (TextView) view.findViewById(R.id.register_account);
		passwordText = (TextView) view.findViewById(R.id.register_password);
		okText = (TextView) view.findViewById(R.id.register_ok_txt);

		// A click with no listener set throws NullPointerException inside the forwarder.
		okText.setOnClickListener(okListener);

		setContentView(view);
	}

}
