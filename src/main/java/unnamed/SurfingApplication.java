package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * getInstance builds one with the private constructor when none has been stored yet.
 */
public final class SurfingApplication extends Application {
	
	public static SurfingApplication instance;

    private SurfingApplication() {
    }

	public static SurfingApplication getInstance() {
		
    	if(instance == null) {
		
    		instance = new SurfingApplication();
		
    	}
		
    	return instance;
	
    }

    /**
     * This raw list only ever grows. Activities are added and never removed here.
     */
    private static ArrayList activityStack = new ArrayList();

    public static void addActivity(Activity activity) {

        activityStack.add(activity);

    }

    /**
     * Finishes every recorded activity, then System.exit(0) ends the process, so nothing after
     * this call runs.
     */
    public static void exitApp() {

        for(Activity activity : (ArrayList<Activity>) activityStack) {

            activity.finish();

        }

        System.exit(0);

    }

}
