/*
 * Second registration step, where the user types the auth code sent to a phone number that must be
 * set before the view is created. The countdown thread and the network callbacks never touch
 * views; they post ids 10, 11, 40 and 41 to the activity's updateUIHandler, and onMessage, which
 * handles those ids, updates the resend button, shows toasts or moves on. Pressing next sends the
 * phone and code for checking, and a passing result opens the user-info page carrying both.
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

/**
 * 注册输入验证码界面
 */
public final class RegisterInputCodePage extends BasePage implements View.OnClickListener, TaskCallback {
	
	/**
	 * One Runnable reused for every countdown; each start runs it on a new thread.
	 */
	Runnable countdownTask = new AuthCodeCountdown(this);
	
	TextView phoneNumberText;
	
	TextView nextButton;
	
	TextView regetButton;
	
	EditText codeInput;
	
	ImageView clearButton;
	
	String phoneNumber;

	public RegisterInputCodePage(BaseBusinessActivity context) {
		super(context);
	}

	@Override
	public int leave(PageEvent event) {
		return 0;
	}

	@Override
	public int enter(PageEvent event) {
		
		// Starts the 60-second lock on the resend button as soon as the page is entered.
		new Thread(countdownTask).start();
		
		return 0;
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onMessage(int messageId, Bundle msg) {
		switch (messageId) {
		
		case 10 : {
			// 倒计时中
			regetButton.setEnabled(false);
			int countdown = msg.getInt("message");
			regetButton.setText(countdown + "秒后可以重新获取鉴权码");
			break;
		}
		case 11 :
			// 倒计时结束
			regetButton.setEnabled(true);
			regetButton.setText("重新获取鉴权码");
			break;
		case 40 :
			int status = msg.getInt("message");
			
			// Status 0 means a new code was sent, so the countdown starts again to lock the resend
			// button.
			if (status == 0) {
				ToastUtil.show(activity, "鉴权码已发送到您手机，请注意查收");
				new Thread(countdownTask).start();
			} else {
				ToastUtil.show(activity, "鉴权码发送失败，请检查手机号码是否正确");
			}
			break;
		case 41 :
			int status2 = msg.getInt("key");
			
			// Status 0 passes the stored phone number and the current field text to the user-info
			// page, which submits them with the registration.
			if (status2 == 0) {
				RegisterUserInfoPage nextPage = new RegisterUserInfoPage((BaseBusinessActivity) activity);
				
				nextPage.setPhoneAndCode(phoneNumber, codeInput.getText().toString());
				
				((BaseBusinessActivity) activity).changePage(nextPage, -1);
			} else {
				String message = msg.getString("message");
				ToastUtil.show(activity, message);
			}
			
			break;
			default :
				;
		}
		
	}

	@Override
	public View createView(Activity activity, int contentLayoutId) {
		// The view is inflated and wired only on the first call; later calls return the cached
		// rootView.
		if(rootView == null){
			
			rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "register_inputcode_page");
			
			initTitleBar();
		}
		return rootView;
	}
	
	@Override
	public View createViewFor(Object context, int contentLayoutId) {
		return this.createView((Activity) context, contentLayoutId);
	}
	
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		titleText.setText("注册");
		rightText.setVisibility(View.GONE);
		
		phoneNumberText = (TextView) rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("get_phone_number", "id"));
		nextButton = (TextView) rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("register_inputcode_next", "id"));
		regetButton = (TextView) rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("register_inputcode_reget", "id"));
		// Needs setPhoneNumber to have run before the view is created, otherwise the label shows
		// nothing.
		phoneNumberText.setText(phoneNumber);
		codeInput = (EditText)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("register_inputcode_code", "id"));
		clearButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("login_account_delete", "id"));
		clearButton.setOnClickListener(this);
		
		nextButton.setOnClickListener(this); 
		leftText.setOnClickListener(this);
		regetButton.setOnClickListener(this);
		
		codeInput.addTextChangedListener(new InputCodeTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		if (v == leftText) {
			((BaseBusinessActivity) activity).onBackPressed();
		} else if (v == nextButton) {
			String authCode = codeInput.getText().toString();
			
			// The phone number goes in as key and the typed code as value; the reply arrives in
			// onResult.
			KeyValueRecord record = new KeyValueRecord();
			record.key = phoneNumber;
			record.value = authCode;
			
			((BaseBusinessActivity) activity).checkAuthCodeUIAction.saveKeyValue(record, this);
		} else if (v == regetButton) {
			((BaseBusinessActivity) activity).phoneAuthUIAction.execute(phoneNumber, 1, this);
		} else if (v == clearButton) {
			codeInput.setText("");
			clearButton.setVisibility(View.GONE);
		}
		
	}
	
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onResult(Object result) {
		// Results become Bundle messages: a ResultMessage turns into id 40 carrying its status, a
		// TimedLabel into id 41 carrying its time under key and its label under message.
		if (result != null) {
			if (result instanceof ResultMessage) {
				ResultMessage msg = (ResultMessage) result;
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("message", msg.status);
				message.setData(bundle);
				message.what = 40;
				
				((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
			}
			if (result instanceof TimedLabel) {
				TimedLabel msg = (TimedLabel) result;
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("key", msg.time);
				bundle.putString("message", msg.label);
				message.setData(bundle);
				message.what = 41;
				
				((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
			}
		}
		
	}

	@Override
	public void onError(int errorCode, String message) {
		Message errorMessage = Message.obtain();
		Bundle bundle = new Bundle();
		// Errors reuse id 41 with key -1, so onMessage takes the failure branch and toasts the
		// given message or the fallback network text.
		bundle.putInt("key", -1);
		bundle.putString("message", message != null ? message : "网络异常，请稍后重试");
		errorMessage.setData(bundle);
		errorMessage.what = 41;
		
		((BaseBusinessActivity) activity).updateUIHandler.sendMessage(errorMessage);
	}

	@Override
	public void onProgress(Object progress, int total) {
		
	}
}
