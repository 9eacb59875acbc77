/*
 * Application class holding a lazily created singleton and a static list of activities. exitApp
 * asks each listed activity to finish and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public final class SurfingApplication extends Application {
	
	public static SurfingApplication instance;

    private SurfingApplication() {
    }

	public static SurfingApplication getInstance() {
		
    	// Creates an instance through the private constructor only when none is set yet; later
    	// calls return the same object.
    	if(instance == null) {
		
    		instance = new SurfingApplication();
		
    	}
		
    	return instance;
	
    }

    /**
     * The live activities: each is added as it is created and removed as it is destroyed.
     */
    private static ArrayList activityStack = new ArrayList();

    public static void addActivity(Activity activity) {

        // Duplicates are allowed and remove drops only the first match, so add and remove should
        // be paired for each activity.
        activityStack.add(activity);

    }

    public static void removeActivity(Activity activity) {

        activityStack.remove(activity);

    }

    public static void exitApp() {

        for(Activity activity : (ArrayList<Activity>) activityStack) {

            activity.finish();

        }

        // exit(0) ends the process right after finish has been requested for each activity.
        System.exit(0);

    }

}
