package com.amap.api.maps.model;

/** Stand-in for the map SDK's Marker: a marker placed from its options. */
public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public String getTitle() {
		return options.title;
	}
}
