/*
 * Lets the user register a device by serial number and name, then moves on according to the reply.
 * The OK button checks both fields and sends a PuRegistration through the activity's
 * puAddUIAction, with this page as the TaskCallback. onResult and onError turn the reply into
 * codes 8, 9 or 10 on the activity's updateUIHandler, which are the same codes onMessage acts on.
 * The serial can also be filled by scanning, and the group row opens a group picker over the list
 * passed to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

import java.util.ArrayList;

public final class AddDevicePage extends BasePage
  implements View.OnClickListener, TaskCallback
{
  CustomProgressDialog progressDialog;
  TextView groupNameText;
  RelativeLayout serialLayout;
  EditText serialEdit;
  ImageView serialScanImage;
  RelativeLayout nameLayout;
  /**
   * Rebuilt from the typed serial and name on every OK tap that passes the checks, before the
   * request is sent, so onMessage code 10 can pass those values to WifiSetupPage.
   */
  DeviceInfo deviceInfo;

  InputMethodManager inputMethodManager;
  RelativeLayout groupLayout;
  /**
   * Raw list handed to GroupNameListPage; it stays null until the constructor gets a non-null list
   * or the group row is first tapped.
   */
  ArrayList groups;
  EditText nameEdit;
  TextView okButton;

  /**
   * A null list leaves groups null, and onClick creates an empty one on the first group-row tap.
   */
  public AddDevicePage(BaseBusinessActivity activity, ArrayList arrayList)
  {
    super(activity);
    if (arrayList != null) {
      this.groups = arrayList;
    }
  }
  /**
   * Finds the same views and sets the same listeners as the first-inflate branch of createView, so
   * it needs rootView inflated first.
   */
  private void initViews() {
    super.initTitleBar();
    this.leftText.setOnClickListener(this);
    this.rightText.setVisibility(8);
    this.titleText.setText(((BaseBusinessActivity)this.activity).changeTheme.getString(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_title_name","string")));
    this.serialEdit = ((EditText)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_edit_tv", "id")));
    this.nameEdit = ((EditText)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_name_edit_tv", "id")));
    this.okButton = ((TextView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_ok", "id")));
    this.groupNameText = ((TextView)this.rootView.findViewById(R.id.device_group_name_tv));
    this.groupNameText.setText(R.string.select_ple);
    this.serialScanImage = ((ImageView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_addimg", "id")));
    this.serialLayout = ((RelativeLayout)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_layout", "id")));
    this.nameLayout = ((RelativeLayout)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_name_layout", "id")));
    this.groupLayout = ((RelativeLayout)this.rootView.findViewById(R.id.device_group_layout));
    this.okButton.setOnClickListener(this);
    this.serialScanImage.setOnClickListener(this);
    this.groupLayout.setOnClickListener(this);
  }

  /**
   * When ToastUtil reports a usable camera, opens the scanner activity for a result with request
   * code 100; otherwise it shows the camera-unavailable toast. The scan branch of onClick does the
   * same inline.
   */
  private void startScanner()
  {
    if (ToastUtil.isCameraAvailable(this.activity)) {
      Intent localIntent = new Intent(this.activity, ZBarScannerActivity.class);
      ((BaseBusinessActivity)this.activity).startActivityForResult(localIntent, 100);
      return;
    }
    ToastUtil.show(this.activity, R.string.cam_canot_use);
  }

  public final int enter(PageEvent paramPageEvent)
  {
    return super.enter(paramPageEvent);
  }

  /**
   * Later calls return the same rootView. Views and listeners are bound only while rootView is
   * null, but the input method manager is looked up on every call.
   */
  public final View createView(Activity paramActivity, int paramInt)
  {
    super.createView(paramActivity, paramInt);
    this.inputMethodManager = ((InputMethodManager)((BaseBusinessActivity)this.activity).getSystemService("input_method"));
    if (this.rootView == null)
    {
      // The layout and most view ids are resolved by name through changeTheme, so a renamed themed
      // resource breaks the lookup. The group row and its label use compiled ids instead.
      this.rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "add_new_device_page");

      super.initTitleBar();
      this.leftText.setOnClickListener(this);
      // 8 is View.GONE, so the right title button takes no space on this page.
      this.rightText.setVisibility(8);
      this.titleText.setText(((BaseBusinessActivity)this.activity).changeTheme.getString(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_title_name","string")));

      this.serialEdit = ((EditText)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_edit_tv", "id")));
      this.nameEdit = ((EditText)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_name_edit_tv", "id")));
      this.okButton = ((TextView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_ok", "id")));
      this.groupNameText = ((TextView)this.rootView.findViewById(R.id.device_group_name_tv));
      this.groupNameText.setText(R.string.select_ple);
      this.serialScanImage = ((ImageView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_addimg", "id")));
      this.serialLayout = ((RelativeLayout)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_layout", "id")));
      this.nameLayout = ((RelativeLayout)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_name_layout", "id")));
      this.groupLayout = ((RelativeLayout)this.rootView.findViewById(R.id.device_group_layout));
      this.okButton.setOnClickListener(this);
      this.serialScanImage.setOnClickListener(this);
      this.groupLayout.setOnClickListener(this);
    }
    return this.rootView;
  }

  /**
   * Turns the loading indicator on; onError, onResult and onProgress each turn it off.
   */
  public final void onStart2()
  {
    ToastUtil.showLoading(this.activity, true);
  }

  /**
   * The base class sees every code first. This page then acts on 8, 9 and 10 from the reply
   * handlers, 7 to set the serial and 36 for the progress dialog.
   */
  public final void onMessage(int paramInt, Bundle paramBundle)
  {
    super.onMessage(paramInt, paramBundle);
    switch (paramInt)
    {
    case 7:
      this.serialEdit.setText(paramBundle.getString("key"));
      break;
    case 8:
      // Sets the app-wide refresh flag, shows the success toast, then leaves the page through the
      // activity's back handling.
      AppSettings.getInstance(this.activity).setNeedRefreshDevice(true);
      ToastUtil.show(this.activity, R.string.device_add_sucess);
      ((BaseBusinessActivity)this.activity).onBackPressed();
      break;
    case 10:
        // deviceInfo comes from the last OK tap, so the Wi-Fi setup page gets the serial and name
        // that were just submitted.
        WifiSetupPage wifiPage = new WifiSetupPage((BaseBusinessActivity)this.activity);
        wifiPage.device = this.deviceInfo;
        ((BaseBusinessActivity)this.activity).changePage(wifiPage, 0);
      break;
    case 9:
      ToastUtil.show(this.activity, paramBundle.getString("message"));
      break;
    case 36:
      // A true "progress" shows the dialog and creates it on first use. False dismisses it and
      // drops the reference, so the next show builds a fresh one; false with no dialog does
      // nothing.
      if (paramBundle.getBoolean("progress"))
      {
        if (this.progressDialog == null) {
          this.progressDialog = CustomProgressDialog.newInstance(this.context);
        }
        this.progressDialog.show();
      }
      else if (this.progressDialog != null)
      {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
      break;
    }
  }

  /**
   * Stops the loading indicator and posts code 9 with the error text under "message", which
   * onMessage shows as a toast; the int code is not used.
   */
  public final void onError(int paramInt, String paramString)
  {
    ToastUtil.showLoading(this.activity, false);
    Message localMessage = Message.obtain();
    localMessage.what = 9;
    Bundle localBundle = new Bundle();
    localBundle.putString("message", paramString);
    localMessage.setData(localBundle);
    ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
  }

  /**
   * Only a non-null DeviceStatus is acted on; anything else just clears the loading indicator.
   * With status 1, code 1 posts 10, code 0 posts 9 with the status message, and any other code
   * toasts a fixed text here. Any status other than 1 posts 8, so status 2 with code 0 still ends
   * in 8.
   */
  public final void onResult(Object paramObject)
  {
    ToastUtil.showLoading(this.activity, false);
    if ((paramObject != null) && ((paramObject instanceof DeviceStatus)))
    {
      DeviceStatus localDeviceStatus = (DeviceStatus)paramObject;
      if (localDeviceStatus.status == 1)
      {
        Logger.log("test", "resp.needSetWifiFlag--------->" + localDeviceStatus.code);
        if (localDeviceStatus.code == 1) {
          ((BaseBusinessActivity)this.activity).updateUIHandler.sendEmptyMessage(10);
        }
        else if (localDeviceStatus.code == 0)
        {
          Message localMessage = Message.obtain();
          localMessage.what = 9;
          Bundle localBundle = new Bundle();
          localBundle.putString("message", localDeviceStatus.message);
          localMessage.setData(localBundle);
          ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
        }
        else {
          ToastUtil.show(this.activity, "返回错误");
        }
        return;
      }
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendEmptyMessage(8);
      return;
    }
  }

  public final void onProgress(Object paramObject, int paramInt)
  {
    ToastUtil.showLoading(this.activity, false);
  }

  public final View createViewFor(Object paramObject, int paramInt)
  {
    return createView((Activity)paramObject, paramInt);
  }

  public final int leave(PageEvent paramPageEvent)
  {
    return super.leave(paramPageEvent);
  }

  /**
   * Matches the clicked view by identity against okButton, serialScanImage, leftText and
   * groupLayout; any other view is ignored.
   */
  public final void onClick(View paramView)
  {
    if (paramView == this.okButton)
    {
      // The serial is checked before the name, so when both are empty only the serial warning
      // appears.
      if (StringUtil.isEmpty(this.serialEdit.getText().toString())) {
        ToastUtil.show(this.activity, ((BaseBusinessActivity)this.activity).changeTheme.getString(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_serial_un_empty","string")));
      }
      else if (StringUtil.isEmpty(this.nameEdit.getText().toString())) {
        ToastUtil.show(this.activity, ((BaseBusinessActivity)this.activity).changeTheme.getString(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("device_name_un_empty", "string")));
      }
      else
      {
        // The serial goes into the registration's areaId and the name into name. deviceInfo gets
        // the same values before the request goes out.
        PuRegistration localDevice = new PuRegistration();
        localDevice.areaId = this.serialEdit.getText().toString();
        localDevice.name = this.nameEdit.getText().toString();
        this.deviceInfo = new DeviceInfo();
        this.deviceInfo.puSn = localDevice.areaId;
        this.deviceInfo.mpName = localDevice.name;
        ((BaseBusinessActivity)this.activity).puAddUIAction.request(localDevice, this);
      }
    } else if (paramView == this.serialScanImage) {
        if (ToastUtil.isCameraAvailable(this.activity)) {
          Intent localIntent = new Intent(this.activity, ZBarScannerActivity.class);
          ((BaseBusinessActivity)this.activity).startActivityForResult(localIntent, 100);
        }
        else {
          ToastUtil.show(this.activity, R.string.cam_canot_use);
        }
    } else if (paramView == this.leftText) {
        ToastUtil.hideSoftInput(this.inputMethodManager, this.nameEdit);
        ((BaseBusinessActivity)this.activity).onBackPressed();
    } else if (paramView == this.groupLayout) {
        GroupNameListPage localGroupNameListPage = new GroupNameListPage((BaseBusinessActivity)this.activity);
        // The list is created here on demand, so GroupNameListPage never receives null; setItems
        // is given this page's own list object.
        if (this.groups == null) {
          this.groups = new ArrayList();
        }
        localGroupNameListPage.setItems(this.groups);
        ((BaseBusinessActivity)this.activity).changePage(localGroupNameListPage, 0);
    }
  }
}
