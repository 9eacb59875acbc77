package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the map SDK's CameraUpdateFactory. */
public final class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom);
	}
}
