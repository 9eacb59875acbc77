package com.amap.api.maps.model;

/** Stand-in for the map SDK's BitmapDescriptorFactory. */
public final class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
