/*
 * Full-screen barcode scanner activity. onCreate checks for a camera, applies the theme and window
 * flags, configures a ZBar ImageScanner from the SCAN_MODES extra and adds a CameraPreview to the
 * layout. onResume opens the camera and hands it to the preview, and onPause detaches and releases
 * it, so the camera is held only between those two calls. Each preview frame is scanned as a
 * greyscale image. The first symbol with data stops the preview and finishes with RESULT_OK, its
 * text and its type. With no camera, or a failed open, it finishes with RESULT_CANCELED and
 * ERROR_INFO.
 */
package com.obdenix.android.surfingeyes.zbar.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import unnamed.AutoFocusRunnable;
import unnamed.AutoFocusListener;
import unnamed.CameraPreview;
import unnamed.CloseClickListener;
import unnamed.ThemeChanger;
import unnamed.TitleClickListener;

public class ZBarScannerActivity extends Activity implements
        Camera.PreviewCallback, ZBarConstants {
    /**
     * Set in onResume and reset to null in onPause, so it is non-null only while the activity is
     * resumed and the open succeeded.
     */
    private Camera camera;
    private CameraPreview cameraPreview;
    private Handler handler;
    private ImageScanner scanner;
    /**
     * Cleared in onPause and when a result is found, and set again in onResume once the preview
     * has started.
     */
    private boolean scanning = true;
    public static int currentIndex = 0;

    // Accessors used by the listener and callback classes
    public static Camera getCamera(ZBarScannerActivity v) {
        // Returns the live field, so after onPause the listener classes receive null here.
        return v.camera;
    }

    public static boolean isScanning(ZBarScannerActivity v) {
        return v.scanning;
    }

    public static Runnable getAutoFocusRunnable(ZBarScannerActivity v) {
        return v.autoFocusRunnable;
    }

    public static Handler getHandler(ZBarScannerActivity v) {
        return v.handler;
    }

    private View.OnClickListener backClickListener = new CloseClickListener(this);

    private View.OnClickListener titleClickListener = new TitleClickListener(this);

    private void setTitleClickListener() {
        // titleLeftText must already have been looked up, otherwise this dereferences null.
        titleLeftText.setOnClickListener(titleClickListener);
    }

    static {
        // Runs once when the class is first initialised, before any ImageScanner is built.
        System.loadLibrary("iconv");
    }

    public Camera.Parameters cameraParameters = null;

    private View.OnClickListener closeClickListener = new CloseClickListener(
            this);


    FrameLayout previewContainer;
    RelativeLayout titleLayout;
    TextView titleLeftText;

    private void initViews() {
        int resId = -1;
        // resourceHelper must exist and the content view must be set before this runs, or the
        // lookups fail or findViewById returns null.
        resId = resourceHelper.getResourceId("common_title_rl","id");
        titleLayout = (RelativeLayout) findViewById(resId);
        resId = resourceHelper.getResourceId("common_title_left_txt","id");
        titleLeftText = (TextView) findViewById(resId);
    }

    private Runnable autoFocusRunnable = new AutoFocusRunnable(this);

    public Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
    ThemeChanger resourceHelper;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked first, so a device without a camera finishes here and resourceHelper, handler
        // and cameraPreview stay null.
        if (!hasCamera()) {
            showCameraUnavailable();
            return;
        }

        resourceHelper = new ThemeChanger(this);
        resourceHelper.apply();
        // requestWindowFeature must come before setContentView, which is why the layout is set
        // only further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.handler = new Handler();
        this.initScanner();
        // Receives this activity twice plus the autofocus listener; it is attached to
        // previewContainer only after the layout is inflated.
        cameraPreview = new CameraPreview(this, this, autoFocusCallback);

        this.setContentView(R.layout.newcamera_preview);

        previewContainer = (FrameLayout) findViewById(R.id.framelayout);

        previewContainer.addView(cameraPreview);


        //初始化我们自己的控件
        int resId = -1;
        // Title view ids are resolved by name through resourceHelper instead of R.id, and this
        // must follow setContentView.
        resId = resourceHelper.getResourceId("common_title_rl","id");
        titleLayout = (RelativeLayout) findViewById(resId);
        resId = resourceHelper.getResourceId("common_title_left_txt","id");
        titleLeftText = (TextView) findViewById(resId);

        titleLeftText.setOnClickListener(titleClickListener);

    }

    private void initScanner() {
        this.scanner = new ImageScanner();
        // Symbol type 0 applies the setting to every symbology; a density of 3 scans every third
        // row and column, trading sensitivity for speed.
        this.scanner.setConfig(0, Config.X_DENSITY, 3);
        this.scanner.setConfig(0, Config.Y_DENSITY, 3);

        int[] scanModes = getIntent().getIntArrayExtra(SCAN_MODES);
        // With no extra, every symbology keeps its default. With an array, all are disabled and
        // only the listed types are re-enabled, so an empty array leaves none enabled.
        if (scanModes != null) {
            scanner.setConfig(0, Config.ENABLE, 0);
            for (int symbol : scanModes) {
                this.scanner.setConfig(symbol, Config.ENABLE, 1);
            }
        }
    }

    private boolean hasCamera() {
        // Checks the package feature flag only; whether the camera can actually be opened is found
        // out later in onResume.
        return this.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    /**
     * Puts the error text in ERROR_INFO and sets RESULT_CANCELED before finishing. If a camera is
     * open, its flash is turned off first.
     */
    private void showCameraUnavailable() {
        Intent intent = new Intent();
        intent.putExtra(ERROR_INFO, "Camera unavailable");
        this.setResult(Activity.RESULT_CANCELED, intent);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
        this.finish();
    }

    protected void onPause() {
        super.onPause();
        // The null check makes a second call do nothing, since the field is cleared at the end.
        if (camera != null) {
            cameraPreview.setCamera(null);
            camera.cancelAutoFocus();
            // The frame callback is removed before stopPreview and release, so onPreviewFrame is
            // not delivered for a released camera.
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.camera.release();
            cameraPreview.stop();
            this.scanning = false;
            this.camera = null;
        }
    }

    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        // Y800 is 8-bit luminance only; in the default NV21 preview format the first width*height
        // bytes are that plane, e.g. 307200 bytes for 640x480.
        Image barcode = new Image(size.width, size.height, "Y800");
        barcode.setData(data);

        // A zero result means nothing was decoded in this frame, and the method returns to wait
        // for the next one.
        int result = this.scanner.scanImage(barcode);
        if (result != 0) {
            SymbolSet syms = this.scanner.getResults();
            for (Symbol sym : syms) {
                String symData = sym.getData();
                // only the first symbol that carries data is returned
                if (!TextUtils.isEmpty(symData)) {
                    // Callbacks and preview stop once a symbol with data is found, so no later
                    // frame reaches this code again.
                    this.camera.cancelAutoFocus();
                    this.camera.setPreviewCallback(null);
                    this.camera.stopPreview();
                    this.scanning = false;

                    Intent intent = new Intent();
                    intent.putExtra(SCAN_RESULT, symData);
                    intent.putExtra(SCAN_RESULT_TYPE, sym.getType());
                    this.setResult(Activity.RESULT_OK, intent);
                    // Reuses the parameters object read at the top of this frame to switch the
                    // flash off before finishing.
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    this.camera.setParameters(parameters);
                    this.finish();
                    // Stops at the first symbol with data, so later symbols in the same frame are
                    // ignored.
                    break;
                }
            }
        }
    }

    protected void onResume() {
        super.onResume();
        // Reopened on every resume because onPause released it; Camera.open() returns null when
        // the device has no back-facing camera.
        this.camera = Camera.open();
        if (camera == null) {
            showCameraUnavailable();
        } else {
            // The preview is given the camera and started before scanning is set to true again.
            cameraPreview.setCamera(camera);
            cameraPreview.start();
            this.scanning = true;
        }
    }
}
