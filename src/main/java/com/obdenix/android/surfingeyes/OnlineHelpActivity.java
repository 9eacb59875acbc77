/*
 * Shows an online help page in a WebView under a themed title bar. onCreate sets the layout and
 * finds the title views through changeTheme name lookups. It styles them, hides the right button
 * and wires the left one to back navigation. It then configures the WebView and loads a help page
 * URL derived from the server entry URL. onDestroy destroys the WebView and drops the reference.
 * initViews and initWebView hold the title and WebView setup steps that onCreate also performs
 * inline, and they depend on setContentView having run, since findViewById only finds views in the
 * current content.
 */
package com.obdenix.android.surfingeyes;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OnlineHelpActivity extends BaseBusinessActivity implements View.OnClickListener {
	TextView leftTitleText;
	TextView centerTitleText;
	TextView rightTitleText;
	RelativeLayout titleLayout;
	
	WebSettings webSettings;
    WebView webView;
    
	private void initViews()
	{
		webView = (WebView) findViewById(R.id.help_webView);
		
		// Each themed id is looked up by name; if the current layout lacks one, findViewById
		// returns null and the following setBackgroundDrawable throws a NullPointerException.
		titleLayout = (RelativeLayout) findViewById(changeTheme.getResourceId("common_title_rl", "id"));
		leftTitleText = (TextView) findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
		centerTitleText = (TextView) findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
		rightTitleText = (TextView) findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));
		//设置标题栏
		titleLayout.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("head_bg", "drawable")));
		leftTitleText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("common_title_head_back_btn", "drawable")));
		rightTitleText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("common_title_head_btn", "drawable")));
		leftTitleText.setText(R.string.common_title_back);
		rightTitleText.setVisibility(View.GONE);
		// The int overload of setText treats the looked-up value as a string resource id, so the
		// theme decides the title text.
		centerTitleText.setText(changeTheme.getResourceId("help_online","string"));
		
		
		leftTitleText.setOnClickListener(this);

	}

	/**
	 * Needs webView already assigned; otherwise the first call throws a NullPointerException.
	 */
	private void initWebView()
	{
		webView.requestFocusFromTouch();
		webView.setScrollbarFadingEnabled(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(false);
		// Uses a cached copy of the page even if it is stale, and goes to the network only when
		// nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	}
	
	@Override
	public void sendCMD(int command, Bundle params) {

	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// Compares view references, so only a click on the left title view triggers back
		// navigation.
		if(v == leftTitleText){
			this.onBackPressed();
		}  

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_page_online_help);
		webView = (WebView) findViewById(R.id.help_webView);
		titleLayout = (RelativeLayout) findViewById(changeTheme.getResourceId("common_title_rl", "id"));
		leftTitleText = (TextView) findViewById(changeTheme.getResourceId("common_title_left_txt", "id"));
		centerTitleText = (TextView) findViewById(changeTheme.getResourceId("common_title_center_txt", "id"));
		rightTitleText = (TextView) findViewById(changeTheme.getResourceId("common_title_right_txt", "id"));
		//设置标题栏
		titleLayout.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("head_bg", "drawable")));
		leftTitleText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("common_title_head_back_btn", "drawable")));
		rightTitleText.setBackgroundDrawable(changeTheme.getDrawable(changeTheme.getResourceId("common_title_head_btn", "drawable")));
		leftTitleText.setText(R.string.common_title_back);
		rightTitleText.setVisibility(View.GONE);
		centerTitleText.setText(changeTheme.getResourceId("help_online","string"));
		
		
		leftTitleText.setOnClickListener(this);
		
		webView.requestFocusFromTouch();
        webView.setScrollbarFadingEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // String.replace swaps the service path for the help page on the same base, so an entry
        // URL ending in /wsformcu/services/GEForMcu becomes the same base ending in
        // /download/help.html; if that path is absent, the entry URL is loaded unchanged.
        webView.loadUrl(unnamed.ServerConfig.entryUrl().replace("/wsformcu/services/GEForMcu", "/download/help.html"));
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy frees the WebView's resources, and clearing the field afterwards leaves nothing
        // in this activity pointing at the destroyed view.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
	}

}
