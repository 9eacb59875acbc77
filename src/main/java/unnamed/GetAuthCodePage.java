/*
 * Runs the screen where the user types the authorization code sent to a phone number. Entering the
 * page starts a countdown on a worker thread that disables the resend button. Background results
 * reach onResult, which repackages them as handler messages with codes 40 and 41. onMessage
 * handles those codes and the countdown codes 10 and 11, updating the button, showing toasts or
 * moving on to the password page. Clicks start the check of the typed code, a resend to the same
 * phone, or back navigation.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class GetAuthCodePage extends BasePage implements View.OnClickListener, TaskCallback {
	/** 倒计时runnable */
	Runnable countdownTask = new CountdownTask2(this);
	/** 根据用户输入的授权码去重置密码时传给下个页面的参数 */
	String phone;

	/**
	 * Callable only inside the class; the public constructor is the one that sets phone.
	 */
	private GetAuthCodePage(BaseBusinessActivity activity) {
		super(activity);
	}
	
	public GetAuthCodePage(BaseBusinessActivity activity, String phone) {
		super(activity);
		this.phone = phone;
	}
	
	@Override
	public int enter(PageEvent request) {
		// Runs on a worker thread because the runnable sleeps a second per tick; its updates reach
		// the UI only through the activity's handler.
		Thread t = new Thread(countdownTask);
		t.start();
		return 0;
	}
	
	@Override
	public View createView(Activity activity, int pageCod) {
		// Inflated once and reused, so the widget lookups and listener wiring in initTitleBar run
		// only on the first call.
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) this.activity).changeTheme.inflateLayout(this.activity, "enter_code_page");
			initTitleBar();
		}
		return rootView;
    }

	@Override
	public void onStart2() {
	}
	
	@Override
	public void onMessage(int msgCode, Bundle pramas) {
		switch (msgCode) {
			case 10 :
				// 倒计时中
				regetCodeBtn.setEnabled(false);
				// The remaining seconds come from the "message" key; for example, 60 shows as
				// "60s后可以重新获取鉴权码".
				int time = pramas.getInt("message");
				regetCodeBtn.setText(time + "s后可以重新获取鉴权码");
				break;
			case 11 :
				// 倒计时结束
				regetCodeBtn.setEnabled(true);
				regetCodeBtn.setText("重新获取鉴权码");
				break;
			case 40 :
				// 发送授权码成功后, 这里开始进行倒计时
				int status = pramas.getInt("key");
				// Status 0 means the code was sent, so the countdown restarts; any other status
				// shows the text carried under "message".
				if (status == 0) {
					ToastUtil.show(activity, "鉴权码已发送到您手机，请注意查收");
					Thread t = new Thread(countdownTask);
					t.start();
				} else {
					String errorMessage = pramas.getString("message");
					ToastUtil.show(activity, errorMessage);
				}
				break;
			case 41 :
				// 检测授权码的结果
				int result = pramas.getInt("key");
				// On success the code is read from the input field now, not at click time, and
				// handed to SetPasswordPage together with the phone.
				if (result == 0) {
					String code = codeInput.getText().toString();
					SetPasswordPage page = new SetPasswordPage((BaseBusinessActivity) activity, code, this.phone);
					((BaseBusinessActivity) activity).changePage(page, -1);
				} else {
					String errorMessage = pramas.getString("message");
					ToastUtil.show(activity, errorMessage);
				}
				break;
		}
	}
	
	@Override
	public void onError(int arg0, String arg1) {
	}
	
	@Override
	public void onResult(Object object) {
		// Null is ignored, and an object of any other type posts nothing.
		if (object == null) {
			return;
		}
		if (object instanceof ResultMessage) {
			ResultMessage message = (ResultMessage) object;
			Message msg = Message.obtain();
			Bundle params = new Bundle();
			// The ResultMessage status and extra go under the same "key" and "message" keys that
			// case 40 reads.
			params.putInt("key", message.status);
			params.putString("message", message.extra);
			msg.setData(params);
			msg.what = 40;
			((BaseBusinessActivity) activity).updateUIHandler.sendMessage(msg);
		}
		if (object instanceof TimedLabel) {
			TimedLabel label = (TimedLabel) object;
			Message msg = Message.obtain();
			Bundle params = new Bundle();
			// The TimedLabel time field carries the check result under "key"; case 41 treats 0 as
			// success.
			params.putInt("key", label.time);
			params.putString("message", label.label);
			msg.setData(params);
			msg.what = 41;
			((BaseBusinessActivity) activity).updateUIHandler.sendMessage(msg);
		}
	}

	@Override
	public void onProgress(Object arg0, int arg1) {
	}
	
	@Override
	public View createViewFor(Object act, int pageId) {
		return createView((Activity) act, pageId);
	}
	
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		// Title text and widget ids are looked up by name through the theme helper, so they
		// resolve at runtime for the active theme.
		this.titleText.setText(((BaseBusinessActivity) activity).changeTheme.getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_title_center", "string")));
		this.rightText.setVisibility(View.GONE);
		// 获取, 并初始化ui控件
		successTxt = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_get_code_success_txt", "id"));
		codeInput = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_user_get_code", "id"));
		nextStepBtn = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_get_code_next_step", "id"));
		regetCodeBtn = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_reget_code_txt", "id"));
		this.phoneNumber = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("get_phone_number", "id"));
		this.phoneNumber.setText(this.phone);
		// 点击事件的监听:
		nextStepBtn.setOnClickListener(this);
		regetCodeBtn.setOnClickListener(this);
		leftText.setOnClickListener(this);
	}
	
	@Override
	public int leave(PageEvent request) {
		return 0;
	}
	
	@Override
	public void onClick(View v) {
		// Next step sends the phone as key and the typed code as value to the check action, with
		// this page as callback. The resend button asks for a new code for the same phone, and the
		// left title text goes back.
		if (v == this.nextStepBtn) {
			String code = codeInput.getText().toString();
			KeyValueRecord record = new KeyValueRecord();
			record.key = this.phone;
			record.value = code;
			((BaseBusinessActivity) activity).checkAuthCodeUIAction.saveKeyValue(record, this);
		} else if (v == this.regetCodeBtn) {
			// 根据手机号码重新获取
			((BaseBusinessActivity) activity).phoneAuthUIAction.execute(this.phone, 0, this);
		} else if (v == this.leftText) {
			((BaseBusinessActivity) activity).onBackPressed();
			return;
		}
	}
	
	/**
	 * These widgets are assigned in initTitleBar and stay null until createView has run.
	 */
	TextView nextStepBtn;// 下一步按钮:
	EditText codeInput;// 输入授权码
	TextView regetCodeBtn;// 重新获取授权码
	TextView phoneNumber;// 显示手机号码的控件
	TextView successTxt;// 成功发送信息的文本view
}
