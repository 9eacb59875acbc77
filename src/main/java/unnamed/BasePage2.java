/*
 * Base page tied to an ActivityHost that also serves as its Context. By default it does not handle
 * back, is included in history and is disposable. dispose drops the root view, so getView then
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BasePage2 implements PageRequest2 {
	
	protected View rootView;// 主面板view

	protected Context context; // 上下文

	public BasePage2(ActivityHost activity) {
		setActivity(activity);
	}

	protected ActivityHost activity;

	/**
	 * 处理activity中back按键
	 */
	@Override
	public boolean handleBack() { 
		return false;
	}

	@Override
	public void dispose() { 
		rootView = null;
	}
	    
	/**
	 * 设置Activity
	 */
	public BasePage2 setActivity(ActivityHost activity) {
		this.activity = activity;
		// This assignment compiles only because ActivityHost is itself a Context, so activity and
		// context always refer to the same object.
		context = activity;
		return this;
	} 

	@Override
	public boolean isHistoryInclude() {
		return true;
	}

	@Override
	public boolean isDisposable() { 
		return true;
	}

	@Override
	public View getView() { 
		return rootView!=null?rootView:null;
	}
}
