package com.amap.api.maps.model;

/** Stand-in for the map SDK's marker icon: the drawable resource it shows. */
public final class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
