/*
 * Holds process-wide mutable state as public static fields that any class can read and write
 * directly, with no accessors or locking; each value starts at its initializer when the class
 * loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppState
{

    public static boolean isReady = false;
    
    public static String language = "en";
    
    /**
     * Raw-typed, so readers must cast what they take out; this one map and the list below are
     * created at class load and shared by every caller.
     */
    public static Map cacheMap = new HashMap();
    
    public static ArrayList cacheList = new ArrayList();
    
    public static boolean flagE = false;
    
    public static long timestamp = 0L;
    
    public static boolean flagG = false;
    
    public static boolean flagH = false;
    
    public static String text = "";
    
    public static boolean flagJ = false;
    
    public static boolean flagK = false;
    
    public static boolean flagL = false;
    
    public static boolean flagM = false;
    
    public static boolean flagN = false;
    
    public static boolean flagO = true;
	
    public static boolean flagP = false;
	
    public static boolean flagQ = true;
	
    public static boolean flagR = false;
    public static boolean appRunning = false;
    public static boolean audioSettingChanged = false;
    public static boolean isAccountUpdated = false;
    public static boolean mediaShownFromNotify = false;
    public static boolean cancelRequested = false;
    public static boolean isLiking = false;
}
