/*
 * Shows a QR code built from a fixed download address with ServerConfig.authUser appended as a
 * query parameter. The code is encoded once when the view is first built; the back arrow hands
 * control to the activity's back handling.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

/**
 * 
 * 下载二维码页面
 * 
 *
 */
public final class QrCodePage extends BasePage implements View.OnClickListener {

	ImageView qrCodeImage;

	public QrCodePage(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * initTitleBar must run first, since it finds qrCodeImage; on a WriterException the trace is
	 * printed and the image stays empty.
	 */
	private void generateQrCode() {
		String qrCodeContent = "";
		qrCodeContent = "http://www.app-download.example/download/downloadApp.jsp?userAccount="
				+ ServerConfig.authUser;
		try {
			// 450 is the size passed to QrCodeEncoder for the generated bitmap.
			Bitmap bmp = QrCodeEncoder.encode(qrCodeContent, 450);
			qrCodeImage.setImageBitmap(bmp);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View createView(Activity activity, int requestCode) {
		// The layout is inflated and the code encoded only once; later calls reuse rootView.
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) this.activity).changeTheme
			.inflateLayout(this.activity, "qrcode_page");
			initTitleBar();
			generateQrCode();
		}
		return rootView;
	}

	@Override
	public View createViewFor(Object object, int requestCode) {
		return createView((Activity) object, requestCode);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleText.setText("二维码分享");
		rightText.setVisibility(View.GONE);
		leftText.setOnClickListener(this);
		qrCodeImage = (ImageView) rootView.findViewById(R.id.qrcode_img);
	}

	@Override
	public void onClick(View view) {
		// The back arrow goes through onBackPressed, so the activity's usual back handling runs.
		if (leftText == view) {
			Logger.debug("TEST", "按下返回键");
			((BaseBusinessActivity) this.activity).onBackPressed();
		}
	}
}
