package com.obdenix.android.surfingeyes.beans;

/**
 * What the player library is told to play: a file path (mode 0) or a stream URL (mode 2). The
 * native side reads these fields by name.
 */
public class StVideoInfo {
	public String filename;
	public int filename_length;
	public int mode;
	public int yuv2rgb_status;
}
