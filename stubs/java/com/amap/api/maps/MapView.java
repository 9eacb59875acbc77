package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the map SDK's MapView. It draws no map: it is a plain view holding an AMap that
 * keeps its markers and camera in memory. The lifecycle calls have nothing to do.
 */
public class MapView extends FrameLayout {
	private final AMap map = new AMap();

	public MapView(Context context) {
		super(context);
	}

	public AMap getMap() {
		return map;
	}

	public final void onCreate(Bundle bundle) {
	}

	public final void onResume() {
	}

	public final void onPause() {
	}

	public final void onDestroy() {
	}
}
