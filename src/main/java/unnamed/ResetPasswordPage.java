/*
 * Collects a phone number on the password-reset screen, checks it, and asks the activity's
 * phoneAuthUIAction to send an authentication code. The page is both the click listener and the
 * TaskCallback for that request. onResult and onError do not touch widgets; they wrap the outcome
 * in a Message (what 40 or 3) and send it to the activity's updateUIHandler. onMessage handles
 * those same codes and turns them into toasts or a move to GetAuthCodePage. Every layout, id and
 * string is resolved by name through the activity's changeTheme.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;

public final class ResetPasswordPage extends EmptyActivityDelegate implements
		View.OnClickListener, TaskCallback {
	EditText phoneInput;
	TextView getCodeView;
	TextView toastView;
	/**
	 * Created on the first progress=true message and set back to null when dismissed, so the next
	 * show after a dismissal builds a fresh dialog.
	 */
	CustomProgressDialog progressDialog;
	ImageView clearButton;

	protected TextView titleLeftView;
	protected TextView titleCenterView;
	protected TextView titleRightView;
	public ResetPasswordPage(BaseBusinessActivity bbactivity) {
		super(bbactivity);
	}

	/**
	 * Inflates reset_password_page and binds the title, input, hint, get-code and clear widgets
	 * only while rootView is null; later calls return the existing tree without rebinding.
	 */
	private View createView(Activity parent, int i) {
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) activity).changeTheme
					.inflateLayout(activity, "reset_password_page");
			titleLeftView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_left_txt", "id"));
			titleCenterView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_center_txt", "id"));
			titleRightView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_right_txt", "id"));
			titleCenterView.setText(((BaseBusinessActivity) activity).changeTheme.getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_title_center", "string")));
			titleRightView.setVisibility(View.GONE);
			phoneInput = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_edt", "id"));
			toastView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_toast_txt", "id"));
			getCodeView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_get_code_txt", "id"));
		 	clearButton = (ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_edt_delete", "id"));
			getCodeView.setOnClickListener(this);
			titleLeftView.setOnClickListener(this);
			clearButton.setOnClickListener(this);
		}

		return rootView;
	}

	/**
	 * Re-resolves every widget from the current rootView and registers the listeners again;
	 * rootView must already be inflated, or findViewById is called on null.
	 */
	private void bindViews() {
		titleLeftView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_left_txt", "id"));
		titleCenterView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_center_txt", "id"));
		titleRightView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_right_txt", "id"));
		titleCenterView.setText(((BaseBusinessActivity) activity).changeTheme.getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_title_center", "string")));
		titleRightView.setVisibility(View.GONE);
		
		phoneInput = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_edt", "id"));
		toastView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_toast_txt", "id"));
		getCodeView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_get_code_txt", "id"));
	 	clearButton = (ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_edt_delete", "id"));
		getCodeView.setOnClickListener(this);
		titleLeftView.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	@Override
	public final int enter(PageEvent pageevent) {
		return 0;
	}

	@Override
	public final void onStart2() {
		// Turns the loading indicator on; onResult, onError and onProgress each turn it off.
		ToastUtil.showLoading(activity, true);
	}

	@Override
	public final void onMessage(int i, Bundle bundle) {
		// Code 3 carries an error text, 36 a progress flag and 40 the auth request result; any
		// other code is ignored.
		switch (i) {
		case 3:
			ToastUtil.show(activity, bundle.getString("message"));
			break;
		case 36:
			boolean bool = bundle.getBoolean("progress");
			if (bool) {
				// The dialog is built with the page's context on first use and reused while it is
				// not null.
				if (progressDialog == null)
					progressDialog = CustomProgressDialog.newInstance(context);
				progressDialog.show();
				break;
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				break;

			}

		// Posted by onResult: key holds ResultMessage.status and message holds its extra text.
		case 40:
			int j = bundle.getInt("key");
			// Status 0 means the code was sent: the page opens GetAuthCodePage for the number,
			// passing -1 to changePage, and shows a toast saying the code went to the phone. Any
			// other status only shows the returned message.
			if (j == 0) {
				// The number is read again from the input at this point, so whatever the field
				// holds when the result arrives is what GetAuthCodePage receives.
				String phone = phoneInput.getText().toString();
				GetAuthCodePage getauthcodepage = new GetAuthCodePage(
						((BaseBusinessActivity) activity), phone);
				((BaseBusinessActivity) activity).changePage(getauthcodepage, -1);
				ToastUtil.show(activity, "鉴权码已发送到您手机，请注意查收");
			} else {
				String message = bundle.getString("message");
				ToastUtil.show(activity, message);
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public final void onActivityCreated(BaseBusinessActivity baseBusinessActivity) {
	}

	@Override
	public final void onError(int i, String errorMsg) {
		// Hides loading and forwards errorMsg as a code-3 message, so the toast is shown from
		// onMessage.
		ToastUtil.showLoading(activity, false);
		Message message = Message.obtain();
		message.what = 3;
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMsg);
		message.setData(bundle);
		((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
	}

	@Override
	public final void onResult(Object obj) {

		ToastUtil.showLoading(activity, false);
		// Only ResultMessage results are forwarded; for null or any other type the loading
		// indicator is hidden and nothing else happens.
		if (obj != null && (obj instanceof ResultMessage)) {
			ResultMessage resultMessage = (ResultMessage) obj;
			Message message = Message.obtain();
			Bundle bundle = new Bundle();
			bundle.putInt("key", resultMessage.status);
			bundle.putString("message", resultMessage.extra);
			message.setData(bundle);
			message.what = 40;
			((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
		}
	}

	@Override
	public final void onProgress(Object obj, int i) {
		// Progress reports only hide the loading indicator; obj and i are not shown.
		ToastUtil.showLoading(activity, false);
	}

	@Override
	public final View createViewFor(Object obj, int i) {
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "reset_password_page");
			titleLeftView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_left_txt", "id"));
			titleCenterView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_center_txt", "id"));
			titleRightView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("common_title_right_txt", "id"));
			titleCenterView.setText(((BaseBusinessActivity) activity).changeTheme.getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_title_center", "string")));
			titleRightView.setVisibility(View.GONE);
			phoneInput = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_edt", "id"));
			toastView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_toast_txt", "id"));
			getCodeView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_get_code_txt", "id"));
		 	clearButton = (ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_edt_delete", "id"));
			getCodeView.setOnClickListener(this);
			titleLeftView.setOnClickListener(this);
			clearButton.setOnClickListener(this);
		}
		return rootView;
	}

	@Override
	public final int leave(PageEvent pageevent) {
		return 0;
	}

	@Override
	public final void onClick(View view) {
		// Get-code click: validates the number, then checks the network, and sends the request
		// only if both pass.
		if (view == getCodeView) {
			String phone = phoneInput.getText().toString();
			// An empty number shows the reset_pwd_account_is_null string. A number passes only
			// with exactly 11 characters that StringUtil.isPhoneNumber accepts; a 10-digit entry,
			// for example, goes to the reset_pwd_account_is_wrong branch and nothing is sent.
			if (StringUtil.isEmpty(phone)) {
				// account must not be empty
				ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_account_is_null", "string"));
			} else if (phone.length() == 11 && StringUtil.isPhoneNumber(phone)) {
				String phoneNumber = phoneInput.getText().toString();
				// With no network a toast asks the user to check the network and retry. Otherwise
				// execute(number, 0, this) starts the request, with this page receiving its
				// callbacks.
				if (NetworkUtil
						.isNetworkAvailable(activity))
					((BaseBusinessActivity) activity).phoneAuthUIAction
							.execute(phoneNumber, 0, this);
				
				else
					ToastUtil.show(activity,"请检查网络后重试");
			} else {
				// account format is wrong
				ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_account_is_wrong", "string"));
			}

	    } else if (view == titleLeftView) {
	    	((BaseBusinessActivity) activity).onBackPressed();
	    }else if(view == clearButton){
	    	// The clear icon empties the phone field and does not touch the hint text.
	    	phoneInput.setText("");
	    }
	}

	@Override
	public final void setStatus(int i) {
	}

	@Override
	public final View updateView(int i, RequestInfo requestinfo) {
		// Returns null; this page builds its view only through createViewFor.
		return null;
	}

}
