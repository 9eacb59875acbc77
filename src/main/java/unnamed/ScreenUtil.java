/*
 * Caches display metrics in static fields and converts density-independent pixels to pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil
{
    public static float density;
    public static int densityDpi;
    public static int minScreenSize;
    public static float scaledDensity;
    public static int screenHeight;
    public static int screenWidth;
    public static float xdpi;
    public static float ydpi;

    /**
     * Fills every static field from the application context's metrics; a null context returns
     * early and keeps earlier values. minScreenSize is the shorter side, e.g. 1080 for 1080x1920.
     */
    private static void initDisplayMetrics(Context context)
    {
        if (context == null)
            return;
        DisplayMetrics displayMetrics;
        displayMetrics = new DisplayMetrics();
        displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        if (screenWidth > screenHeight)
            minScreenSize = screenHeight;
        else
            minScreenSize = screenWidth;
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        xdpi = displayMetrics.xdpi;
        ydpi = displayMetrics.ydpi;
        densityDpi = displayMetrics.densityDpi;

    }

    public static int dpToPx(float dp)
    {
        // While density is zero, falls back to system display density; adding 0.5 before the cast
        // rounds, e.g. 3 dp at 1.5 gives 4.5+0.5, so 5.
        if (ScreenUtil.density == 0F)
            ScreenUtil.density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(0.5F + ScreenUtil.density * dp);
    }

}
