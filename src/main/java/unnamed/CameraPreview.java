/*
 * Shows a camera's preview on this surface while the surface exists: surfaceCreated starts it and
 * surfaceDestroyed stops it. setCamera has to come before the surface is created, or start finds
 * no camera and does nothing until called again.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the camera's preview and hands each frame to the preview callback; focusing reports to
 * the focus callback.
 */
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private final Camera.PreviewCallback previewCallback;
	private final Camera.AutoFocusCallback focusCallback;
	private Camera camera;

	public CameraPreview(Context context, Camera.PreviewCallback previewCallback,
			Camera.AutoFocusCallback focusCallback) {
		super(context);
		this.previewCallback = previewCallback;
		this.focusCallback = focusCallback;
		getHolder().addCallback(this);
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public void start() {
		if (camera == null) {
			return;
		}
		// If the surface cannot be attached, the preview, frame callback and focus are all
		// skipped.
		try {
			camera.setPreviewDisplay(getHolder());
		} catch (Exception e) {
			Logger.log("CameraPreview", "no preview display", e);
			return;
		}
		camera.setPreviewCallback(previewCallback);
		camera.startPreview();
		camera.autoFocus(focusCallback);
	}

	public void stop() {
		if (camera != null) {
			// Frames stop being delivered before the preview stops; the camera is left open for
			// whoever set it.
			camera.setPreviewCallback(null);
			camera.stopPreview();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
	}
}
