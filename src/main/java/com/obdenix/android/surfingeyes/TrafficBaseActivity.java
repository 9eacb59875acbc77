/*
 * Base activity for traffic screens that supplies a themed resource lookup, an AppServiceHub
 * instance and three progress callbacks that subclasses implement. Each start method runs one
 * runnable on a new thread, passing this activity so the runnable can report back.
 */
package com.obdenix.android.surfingeyes;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import unnamed.AppServiceHub;
import unnamed.ProgressLoadRunnable;
import unnamed.ProgressStartRunnable;
import unnamed.SearchRunnable;
import unnamed.SourceRecord;
import unnamed.ThemeChanger;

public abstract class TrafficBaseActivity extends FragmentActivity{

	public ThemeChanger changeTheme;
	private AppServiceHub cacheManager;
	
	public abstract void createProgress();
	
    public abstract void errorProgress(int i,String s);
    
    public abstract void finishProgress(Object obj);

    
    /**
     * Subclasses must call this before setContentView, because requestWindowFeature fails once
     * content is set and changeTheme must exist before any themed lookup.
     */
    public void onCreate(Bundle data){
    	super.onCreate(data);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.changeTheme = new ThemeChanger(this);
		this.changeTheme.apply();
		this.cacheManager = AppServiceHub.getInstance(false);
    }
    
    private void startLoadTask()
	{
		(new Thread(new ProgressStartRunnable(this))).start();
	}
	
    private void startRequestTask(SourceRecord sourceRecord)
	{
		(new Thread(new ProgressLoadRunnable(this, sourceRecord))).start();
	}
	
	public final void startStringTask(String s)
	{
		(new Thread(new SearchRunnable(this, s))).start();
	}
	
	/**
	 * Static accessor so helper classes can read the private cache hub of a given activity.
	 */
	public static AppServiceHub getCacheManager(TrafficBaseActivity trafficServiceActivity)
    {
        return trafficServiceActivity.cacheManager;
    }
	}
