package uk.co.senab.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library's zoomable image view. The app only shows a picture in it,
 * which a plain ImageView does; pinch zoom is not rebuilt.
 */
public class PhotoView extends ImageView {
	public PhotoView(Context context) {
		super(context);
	}
}
