/*
 * Turns message 10086 into a singleTouch callback, but only if the surface's isWait flag is still
 * set when the message is handled; otherwise the message does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obdenix.android.surfingeyes.ui.playvedio.TestSurface;

/**
 * 主线程Handler，处理手指触碰
 *
 */
public final class TestSurfaceHandler extends Handler {

	final TestSurface surface;

	public TestSurfaceHandler(TestSurface testSurface) {
		this.surface = testSurface;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 10086:
				if (this.surface.isWait) {
					TestSurface.getTouchCallback(this.surface).singleTouch();
				}
				break;
			default:
				break;
		}
	}
}
