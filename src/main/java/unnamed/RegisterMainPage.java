/*
 * First registration step: the user enters an 11-digit phone number, accepts the terms and
 * requests an auth code. Button handling validates input before calling phoneAuthUIAction; network
 * callbacks land in onResult or onError, which post ids 40, 41 and 3 to the activity's
 * updateUIHandler for onMessage to act on. If the code-request reply carries no code, the page
 * opens RegisterInputCodePage for manual entry; if it carries one, the code is checked at once and
 * a pass goes straight to RegisterUserInfoPage. The authCode field carries that code from the
 * id-40 step to the id-41 step.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;

public final class RegisterMainPage extends EmptyActivityDelegate implements
		View.OnClickListener, TaskCallback {

	protected TextView titleLeftText;

	protected TextView titleRightText;

	protected TextView titleText;

	EditText phoneInput;

	TextView getCodeButton;

	CheckBox agreeCheckBox;
	
	ImageView clearButton;

	TextView termsText;

	protected RegisterMainPage(BaseBusinessActivity paramContext) {
		super(paramContext);
	}

	@Override
	public int leave(PageEvent paramPageEvent) {
		return 0;
	}

	@Override
	public int enter(PageEvent paramPageEvent) {
		return 0;
	}

	private View onCreate(Activity paramActivity, int paramInt) {
		if (this.rootView == null) {

			this.rootView = ((BaseBusinessActivity) this.activity).changeTheme
					.inflateLayout(this.activity, "register_main_page");

			this.titleLeftText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("common_title_left_txt", "id")));

			this.titleText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("common_title_center_txt", "id")));

			this.titleRightText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("common_title_right_txt", "id")));

			this.titleText.setText("注册");

			this.agreeCheckBox = ((CheckBox) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("register_agree_service_checkbox", "id")));
			this.phoneInput = ((EditText) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("register_phone_num_edit", "id")));
			this.getCodeButton = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("register_get_auth_code_txt", "id")));
			this.termsText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("terms_of_service_txt", "id")));
			
			clearButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("login_account_delete", "id"));
			
			this.termsText.setOnClickListener(this);
			this.clearButton.setOnClickListener(this);
			this.titleRightText.setVisibility(View.GONE);
			this.getCodeButton.setOnClickListener(this);
			this.titleLeftText.setOnClickListener(this);

			PhoneTextWatcher textWatcher = new PhoneTextWatcher(this);
			
			this.phoneInput.addTextChangedListener(textWatcher);
		}
		return this.rootView;
	}

	private void initViews() {
		titleLeftText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("common_title_left_txt", "id"));

		titleText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("common_title_center_txt", "id"));

		titleRightText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("common_title_right_txt", "id"));

		titleText.setText("注册");

		agreeCheckBox = (CheckBox) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("register_agree_service_checkbox", "id"));
		phoneInput = (EditText) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("register_phone_num_edit", "id"));
		getCodeButton = (TextView) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("register_get_auth_code_txt", "id"));
		termsText = (TextView) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("terms_of_service_txt", "id"));
		
		clearButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("login_account_delete", "id"));
		
		termsText.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		titleRightText.setVisibility(View.GONE);
		getCodeButton.setOnClickListener(this);
		titleLeftText.setOnClickListener(this);

		PhoneTextWatcher textWatcher = new PhoneTextWatcher(this);
		
		phoneInput.addTextChangedListener(textWatcher);
	}

	@Override
	public void onStart2() {
		// Shows the loading indicator that onResult, onError and onProgress hide again.
		ToastUtil.showLoading(this.activity, true);
	}

	@Override
	public View createViewFor(Object context, int contentLayoutId) {
		// Inflates register_main_page and binds views only on the first call; later calls return
		// the cached rootView, so listeners are not added twice.
		if (this.rootView == null) {

			this.rootView = ((BaseBusinessActivity) this.activity).changeTheme
					.inflateLayout(this.activity, "register_main_page");

			this.titleLeftText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("common_title_left_txt", "id")));

			this.titleText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("common_title_center_txt", "id")));

			this.titleRightText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("common_title_right_txt", "id")));

			this.titleText.setText("注册");

			this.agreeCheckBox = ((CheckBox) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("register_agree_service_checkbox", "id")));
			this.phoneInput = ((EditText) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("register_phone_num_edit", "id")));
			this.getCodeButton = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("register_get_auth_code_txt", "id")));
			this.termsText = ((TextView) this.rootView
					.findViewById(((BaseBusinessActivity) this.activity).changeTheme
							.getResourceId("terms_of_service_txt", "id")));
			
			clearButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("login_account_delete", "id"));
			
			this.termsText.setOnClickListener(this);
			this.clearButton.setOnClickListener(this);
			// The title bar's right slot is hidden; this page has no right-hand action.
			this.titleRightText.setVisibility(View.GONE);
			this.getCodeButton.setOnClickListener(this);
			this.titleLeftText.setOnClickListener(this);

			// One watcher per view creation; it shows the clear button as soon as the phone text
			// changes.
			PhoneTextWatcher textWatcher = new PhoneTextWatcher(this);
			
			this.phoneInput.addTextChangedListener(textWatcher);
		}
		return this.rootView;
	}

	@Override
	public void onMessage(int messageId, Bundle paramBundle) {
		switch (messageId) {
		// Id 36 toggles a progress dialog by the boolean under progress; the dialog is set to null
		// after dismissal, so the next true creates a fresh one, and a false with no dialog open
		// does nothing.
		case 36: {
			// 有耗时操作要执行时，显示等待框
			if (paramBundle.getBoolean("progress")) {
				if (this.progressDialog == null) {
					this.progressDialog = CustomProgressDialog
							.newInstance(this.context);
				}
				this.progressDialog.show();
			} else {
				// 操作完成，取消显示等待框
				if (this.progressDialog != null) {
					this.progressDialog.dismiss();
					this.progressDialog = null;
				}
			}
			break;
		}

		case 40: {
			// 获取鉴权码的结果
			int status = paramBundle.getInt("message");

			if (status == 0) {
				// 鉴权码已发送成功，注意查收
				authCode = paramBundle.getString("authCode");
				
				// With no code in the reply the user types it on RegisterInputCodePage, which is
				// given the phone number before the page change; for example, a null or empty
				// authCode takes this branch.
				if (StringUtil.isEmpty(authCode) || authCode == null) {
					// 跳转到下一页面
					RegisterInputCodePage inputCodePage = new RegisterInputCodePage(
							(BaseBusinessActivity) activity);
					inputCodePage.setPhoneNumber(phoneInput.getText().toString());
					((BaseBusinessActivity) this.activity).changePage(inputCodePage,
							-1);
					ToastUtil.show(this.activity, "鉴权码已发送到您手机，请注意查收");
				} else {
					// 调用服务接口，验证鉴权码
					KeyValueRecord record = new KeyValueRecord();
					record.key = phoneInput.getText().toString();
					record.value = authCode;
					
					((BaseBusinessActivity) this.activity).checkAuthCodeUIAction
							.saveKeyValue(record, this);
				}
			}else {
				//鉴权码发送失败
				String message = paramBundle.getString("key");
				ToastUtil.show(this.activity, message);
			}
			break;
		}
		
		case 41: {
			// Key holds the TimedLabel time, which this branch reads as a status; 0 means the code
			// was accepted.
			int status = paramBundle.getInt("key");
			
			if (status == 0) {
				// 跳转到下一页面
				String authCode = paramBundle.getString("authCode");

				RegisterUserInfoPage userInfoPage = new RegisterUserInfoPage(
						(BaseBusinessActivity) activity);
				userInfoPage.setPhoneAndCode(phoneInput.getText().toString(),
						authCode);
				((BaseBusinessActivity) this.activity).changePage(userInfoPage,
						-1);
			} else {
				// 校验错误
				String errorMessage = paramBundle.getString("message");
				ToastUtil.show(activity, errorMessage);
			}
			break;
		}

		case 3: {
			// Id 3 comes from onError; the toast text here is fixed.
			ToastUtil.show(this.activity, "注册失败，请稍后重试");
			break;
		}
		default:
			break;
		}

	}

	@Override
	public void onActivityCreated(BaseBusinessActivity activity) {

	}

	@Override
	public void onClick(View paramView) {
		if (paramView == this.getCodeButton) {
			// Resets the service address to the entry URL before the code request goes out.
			ServerConfig.serviceUrl = ServerConfig.entryUrl();
			String phone = phoneInput.getText().toString();

			// Checks run in order: empty, then format, then terms box, then network, and only the
			// first failure is reported. For example, a 10-digit number gets the wrong-number
			// message, and a valid 11-digit number with the box unchecked gets the terms toast.
			if (StringUtil.isEmpty(phone)) {
				ToastUtil
						.show(this.activity, ((BaseBusinessActivity) this.activity).changeTheme
								.getResourceId("reset_pwd_account_is_null", "string"));
			} else if ((phone.length() == 11)
					&& (StringUtil.isPhoneNumber(phone))) {
				if (!this.agreeCheckBox.isChecked()) {
					ToastUtil.show(this.activity, "请先阅读并同意服务条款");
				} else if(NetworkUtil.isNetworkAvailable(activity)) {
					//有网络联接状况
					((BaseBusinessActivity)activity).phoneAuthUIAction.execute(phone, 1, this);
				} else {
					ToastUtil.show(this.activity, "请检查网络后重试");
				}
			} else {
				ToastUtil
						.show(this.activity, ((BaseBusinessActivity) this.activity).changeTheme
								.getResourceId("reset_pwd_account_is_wrong", "string"));
			}
		} else if (paramView == this.titleLeftText) {
			((BaseBusinessActivity) this.activity).onBackPressed();
		} else if (paramView == this.termsText) {
			
		} else if (paramView == clearButton) {
			// Clearing hides the button at once; the watcher shows it again on the next edit.
			phoneInput.setText("");
			clearButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Code received with a successful id-40 reply, kept so the later id-41 message can forward it
	 * to the user-info page.
	 */
	String authCode;

	@Override
	public void onResult(Object result) {
		// Any result first hides the loading indicator that onStart2 shows.
		ToastUtil.showLoading(this.activity, false);

		if (result != null) {
			// A ResultMessage is the code-request reply: status goes under message, extra under
			// key and the message text under authCode, matching what case 40 reads.
			if (result instanceof ResultMessage) {
				ResultMessage srm = (ResultMessage) result;
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("message", srm.status);
				bundle.putString("key", srm.extra);
				bundle.putString("authCode", srm.message);
				message.setData(bundle);
				message.what = 40;

				((BaseBusinessActivity) this.activity).updateUIHandler
						.sendMessage(message);
			}

			// A TimedLabel is the code-check reply; the stored authCode is attached so case 41 can
			// pass it on.
			if (result instanceof TimedLabel) {
				TimedLabel msg = (TimedLabel) result;
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("key", msg.time);
				bundle.putString("message", msg.label);
				bundle.putString("authCode", authCode);
				message.setData(bundle);
				message.what = 41;

				((BaseBusinessActivity) this.activity).updateUIHandler
						.sendMessage(message);
			}
		}
	}

	@Override
	public void onError(int errorCode, String paramString) {
		// Hides loading and posts id 3, which onMessage turns into a fixed failure toast.
		ToastUtil.showLoading(this.activity, false);
		Message localMessage = Message.obtain();
		localMessage.what = 3;
		Bundle localBundle = new Bundle();
		localBundle.putString("message", paramString);
		((BaseBusinessActivity) this.activity).updateUIHandler
				.sendMessage(localMessage);
	}

	@Override
	public void onProgress(Object progress, int total) {
		// Progress updates also hide the loading indicator.
		ToastUtil.showLoading(activity, false);
	}

	@Override
	public void setStatus(int status) {

	}

	@Override
	public View updateView(int position, RequestInfo info) {
		return null;
	}

	/**
	 * Created lazily by id 36 and set back to null on dismissal.
	 */
	CustomProgressDialog progressDialog;
}
