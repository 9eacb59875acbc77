/*
 * Declares the Java entry points of the elianjni native library. loadNativeLibrary must load it
 * before any native method is called.
 */
package com.obdenix.android.surfingeyes;

/**
 * elianjni 原生库的接口
 *
 */
public class ElianNative {
	
	native public int GetLibVersion();
	native public int GetProtoVersion();
	native public int InitSmartConnection(String cipherKey, int timeout, int rand_index_mode);
	native public int StartSmartConnection(String ssid, String password, String venderPwd, byte flag);
	native public int StopSmartConnection();
	
	/**
	 * Load the native library
	 * @return true, if library loaded successfully
	 */
	public static boolean loadNativeLibrary() {
		// Returns false and prints a warning instead of throwing when the library can't load.
		boolean loadSuccess = true;
		try {
			System.loadLibrary("elianjni");
		} catch (UnsatisfiedLinkError e) {
			System.err.println("WARNING: Could not load elianjni library!");
			loadSuccess = false;
		}
		return loadSuccess;
	}
}
