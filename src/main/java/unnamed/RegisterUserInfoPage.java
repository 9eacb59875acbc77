/*
 * Final registration step: the user picks a user name and an area and submits them with the phone
 * number and auth code set earlier through setPhoneAndCode. Creating the view also requests the
 * area list; the reply fills areaList and posts id 63, which shows the first area and stores it as
 * the area text's tag. That tag is the selected area throughout: the area list page changes it
 * through id 64, and submission reads its account. The submit reply is posted as id 65, which
 * opens a result dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class RegisterUserInfoPage extends BasePage implements View.OnClickListener,
		TaskCallback {

	TextView okButton;

	EditText nameInput;
	ImageView clearButton;

	TextView areaText;

	RelativeLayout areaLayout;

	/**
	 * Set from the submit reply and shown in the success dialog; dialogTitle is also saved as the
	 * last user account.
	 */
	String dialogTitle;

	String dialogContent;

	String phoneNumber;

	String authCode;

	/**
	 * Area entries from the LevelBlock reply, each cast to AccountInfo when read; null until that
	 * reply arrives.
	 */
	ArrayList areaList;

	CustomProgressDialog progressDialog;

	String selectedArea = null;

	@Override
	public int leave(PageEvent event){
		return 0;
	}

	@Override
	public int enter(PageEvent event){
		return 0;
	}

	public RegisterUserInfoPage(BaseBusinessActivity context) {
		super(context);
	}

	@Override
	public void onStart2() {
		ToastUtil.showLoading(this.activity, true);
	}

	@Override
	public void onMessage(int messageId, Bundle bundle) {
		switch (messageId) {
		case 36: {
			// 有耗时操作要执行时，显示等待框
			if (bundle.getBoolean("progress")) {
				if (progressDialog == null) {
					progressDialog = CustomProgressDialog.newInstance(context);
				}
				this.progressDialog.show();
			} else {
				// 操作完成，取消显示等待框
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
			break;
		}

		case 63: {
			// 区域列表已获取，默认显示第一项
			if ((this.areaList != null) && (this.areaList.size() > 0)) {
				AccountInfo info = (AccountInfo) this.areaList.get(0);
				areaText.setText(info.token.toString());
				areaText.setTag(this.areaList.get(0));
			}

			break;
		}
		case 64: {
			// 选中了某个区域
			if (bundle != null) {
				// The position from the area list page indexes areaList, while the displayed text
				// is the name sent alongside it.
				AccountInfo info = (AccountInfo) this.areaList.get(bundle
						.getInt("deviceposition"));

				areaText.setText(bundle.getString("devicename"));
				
				areaText.setTag(info);
			}

			break;
		}

		case 65: {
			// 注册结果
			AppSettings.getInstance(this.activity).setLastUserAccount(this.dialogTitle);
			
			RegisterBackDialog dialog = new RegisterBackDialog(activity,
					R.style.no_title_dialog);

			dialog.show();

			int status = bundle.getInt("key");
			// Status 0 shows dialogTitle and dialogContent as account and password text and goes
			// back on click; any other status shows the message and only closes the dialog, so the
			// user can submit again.
			if (status == 0) {
				dialog.setAccountText(dialogTitle);
				dialog.setPasswordText(dialogContent);
				dialog.setRegisterResult(0);
				dialog.setListener(new BackClickListener(this));
			} else {
				String message = bundle.getString("message");
				dialog.setMessage(message);
				dialog.setRegisterResult(1);
				dialog.setListener(new DialogCancelListener(this, dialog));
			}

			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
			// Sized from ScreenUtil's stored screen size: on a 1080 by 1920 screen the dialog is
			// 972 by 768 pixels.
			p.width = (int) (ScreenUtil.screenWidth * 0.9D);
			p.height = (int) (ScreenUtil.screenHeight * 0.4D);

			dialog.getWindow().setAttributes(p);
			break;
		}
		}

	}

	@Override
	public View createView(Activity context, int contentLayoutId) {
		if(rootView == null){

			rootView = ((BaseBusinessActivity) this.activity).changeTheme
					.inflateLayout(this.activity,"register_userinfo_page");

			initTitleBar();
			
			// Requests the area list once, together with the view; onResult handles a LevelBlock
			// by filling areaList and posting id 63.
			LevelRecord record = new LevelRecord();
			record.level = 2;
			record.label = "01";
			
			((BaseBusinessActivity)activity).getAreaInfoUIAction.sendUpdateRequest(record, this);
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

		nameInput = (EditText) rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("register_userinfo_name", "id"));
		okButton = (TextView) rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("register_userinfo_ok", "id"));
		areaText = (TextView) rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("register_userinfo_area", "id"));
		areaLayout = (RelativeLayout) rootView
				.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("area_info", "id"));
		
		clearButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("login_account_delete", "id"));
		clearButton.setOnClickListener(this);
		
		leftText.setOnClickListener(this);
		okButton.setOnClickListener(this);
		areaText.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		
		nameInput.addTextChangedListener(new UserInfoTextWatcher(this));
	}


	@Override
	public void onClick(View paramView) {
		if (paramView == leftText) {
			((BaseBusinessActivity) this.activity).onBackPressed();
		} else if (paramView == clearButton) {
			nameInput.setText("");
			clearButton.setVisibility(View.GONE);
		} else if (paramView == okButton) {
			// 注册
			if(StringUtil.isEmpty(nameInput.getText().toString())) {
				ToastUtil.show(this.activity, "请填写用户名");
			} else if (nameInput.getText().toString().length() > 32){
				//用户名不能大于32个字符
				ToastUtil.show(this.activity, "用户名不能大于32个字符！");
			} else if (areaText.getTag() == null) {
				ToastUtil.show(this.activity, "区域名获取中，请稍后");
			} else {
				// Field mapping for the request: showName carries the auth code, host the phone
				// number, cover the user name and showId the area account.
				ShowSummary summary = new ShowSummary();
				summary.showName = authCode;
				summary.host = phoneNumber;
				summary.cover = nameInput.getText().toString();
				summary.showId = ((AccountInfo)areaText.getTag()).account;
				
				((BaseBusinessActivity)activity).customAddUIAction.saveShow(summary, this);
			}
			
		} else if (paramView == areaText || paramView == areaLayout) {
			// While the area text still equals the loading placeholder, only a wait toast is
			// shown; otherwise the list page gets areaList and the current area's account.
			if(areaText.getText().equals("加载中...")){
				ToastUtil.show(activity, "区域名获取中，请稍后");
			} else {
				AreaListPage page = new AreaListPage((BaseBusinessActivity) this.activity, areaList, ((AccountInfo)areaText.getTag()).account);
				((BaseBusinessActivity) this.activity).changePage(page, 0);
			}
		}
	}
	
	public void setPhoneAndCode(String phoneNumber, String authCode) {
		this.phoneNumber = phoneNumber;
		this.authCode = authCode;
	}

	@Override
	public void onResult(Object result) {
		ToastUtil.showLoading(this.activity, false);
		
		if (result != null) {
			// A ChannelEntry is the submit reply: its channel number becomes the status read by
			// case 65, and its channel name the failure message.
			if (result instanceof ChannelEntry) {
				ChannelEntry entry = (ChannelEntry) result;

				dialogTitle = entry.streamUrl;
				dialogContent = entry.logo;

				Message message = Message.obtain();
				message.what = 65;

				Bundle bundle = new Bundle();
				bundle.putInt("key", entry.channelNo);
				bundle.putString("message", entry.channelName);
				message.setData(bundle);

				((BaseBusinessActivity) this.activity).updateUIHandler
						.sendMessage(message);
			}
			if (result instanceof LevelBlock) {
				LevelBlock block = (LevelBlock) result;

				this.areaList = block.children;

				((BaseBusinessActivity) this.activity).updateUIHandler
						.sendEmptyMessage(63);
			}
		}
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// Errors only hide loading and write a debug log; no dialog or toast is shown.
		ToastUtil.showLoading(activity, false);
		Logger.debug("reg", "---code:" + errorCode + "----message:"
				+ errorMessage);
	}

	@Override
	public void onProgress(Object progress, int total) {
		ToastUtil.showLoading(activity, false);
	}
}
