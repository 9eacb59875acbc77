/*
 * Collects a name, a phone number and a broadband account, checks them, and submits them through
 * the activity's preAcceptanceUIAction with this page as the callback. onResult packs the result's
 * status and message into message 33 for updateUIHandler. onMessage then shows that message text
 * as a toast. Errors and progress reports are ignored, and enter neither calls the base enter nor
 * does anything else.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class UserPreAcceptancePage extends BasePage
    implements android.view.View.OnClickListener, TaskCallback
{

    public UserPreAcceptancePage(BaseBusinessActivity baseactivity)
    {
        super(baseactivity);
    }

    @Override
    public final int enter(PageEvent pageevent)
    {
        return 0;
    }

    @Override
    public final android.view.View createView(Activity activity1, int i)
    {
        rootView = ((BaseBusinessActivity)activity).changeTheme.inflateLayout(activity, "user_pre_acceptance_message");
        initTitleBar();
        return rootView;
    }

    @Override
    public final void onStart2()
    {
    }

    @Override
    public final void onMessage(int what, Bundle bundle)
    {
    	switch (what)
		{
			//预验收提示
			case 33:
	            // The status code is read but not used. Only the message text is shown.
	            int i = bundle.getInt("key");
	            String s = bundle.getString("message");
	            ToastUtil.show(activity, s);
	            break;
			default:
	            break;
		}              
    }


    @Override
    public final void onError(int errcode, String errmsg)
    {
    }

    @Override
    public final void onResult(Object obj)
    {
    	// The result is copied into a Bundle, not applied to the views here. The toast appears
    	// when updateUIHandler hands code 33 back to onMessage.
    	final int code = ((StatusResult)obj).status;
    	final String message = ((StatusResult)obj).message;
    	
    	Message msg = Message.obtain();
    	msg.what = 33;
    	Bundle bundle = new Bundle();
    	bundle.putInt("key", code);
    	bundle.putString("message", message);
    	msg.setData(bundle);
    	((BaseBusinessActivity)activity).updateUIHandler.sendMessage(msg);
    }

    @Override
    public final void onProgress(Object obj, int i)
    {
    }

    @Override
    public final View createViewFor(Object obj, int i)
    {
        return createView((Activity) obj, i);
    }

    @Override
    protected final void initTitleBar()
    {
        super.initTitleBar();
        rightText.setVisibility(View.GONE);
        // The title is a fixed string here, not looked up through changeTheme as the other pages
        // do.
        titleText.setText("预受理");
        nameEditText = (EditText)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("user_name", "id"));
        phoneEditText = (EditText)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("user_phone", "id"));
        broadbandAccountEditText = (EditText)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("user_broadband_account", "id"));
        leftText.setOnClickListener(this);
        // The commit button is found through changeTheme like the three input fields, and its
        // clicks come to onClick.
        commitButton = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("user_message_commit", "id"));
        commitButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
    	if(view == commitButton)
        {
            String s = nameEditText.getText().toString();
            String s1 = phoneEditText.getText().toString();
            String s2 = broadbandAccountEditText.getText().toString();
            // The checks run in order. First, all three empty is rejected. Next, phone and account
            // both empty is rejected. Otherwise the phone must be numeric and exactly 11
            // characters, or a phone-format toast appears. An empty name on its own is not
            // rejected, and a filled account with an empty phone still fails the length test. For
            // example, name "", phone "12345678901" and account "" is submitted.
            if(StringUtil.isEmpty(s) && StringUtil.isEmpty(s1) && StringUtil.isEmpty(s2))
                ToastUtil.show(activity, "用户信息不完整，请填写完整");
            else
            if(StringUtil.isEmpty(s1) && StringUtil.isEmpty(s2))
                ToastUtil.show(activity, "用户信息不完整，请填写完整");
            else if(StringUtil.isNumeric(s1) && s1.length() == 11)
            {
                ToastUtil.show(activity, "请稍后");
                ContactInfo contactinfo = new ContactInfo();
                contactinfo.phone = s;
                contactinfo.address = s1;
                contactinfo.name = s2;
                ((BaseBusinessActivity)activity).preAcceptanceUIAction.execute(contactinfo, this);
            } else
            
            ToastUtil.show(activity, "请输入正确的手机号码");
        }
        // This is checked separately from the commit branch. Any other view is ignored.
        if(view == leftText)
            ((BaseBusinessActivity)activity).onBackPressed();
    }

    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText broadbandAccountEditText;
    private TextView commitButton;

}
