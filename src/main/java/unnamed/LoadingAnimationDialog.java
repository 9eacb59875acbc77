/*
 * Full-screen loading dialog whose look comes from theme resources, looked up by name through the
 * hosting activity's changeTheme. The constructor inflates the layout, stretches the window, sets
 * the image background and wraps it as a one-frame AnimationDrawable. Window focus then starts and
 * stops that animation, and dismissAnimation stops it and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class LoadingAnimationDialog extends Dialog {

	private AnimationDrawable frameAnimation = null;
	private Context context;
	private ImageView imageView;

	/**
	 * context must be a BaseBusinessActivity, since its changeTheme field supplies every resource
	 * used here.
	 */
	public LoadingAnimationDialog(Context context, int theme) {
		super(context, R.style.animation2_dialog);
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(
				((BaseBusinessActivity) this.context).changeTheme.getResourceId(
						"animaition_dialog", "layout"), null);
		setContentView(view);
		WindowManager.LayoutParams layoutParam = getWindow().getAttributes();
		// -1 is MATCH_PARENT, so the window fills the screen in both directions.
		layoutParam.width = -1;
		layoutParam.height = -1;
		getWindow().setAttributes(layoutParam);
		imageView = (ImageView) view.findViewById(((BaseBusinessActivity) this.context).changeTheme
					.getResourceId("imageView_role", "id"));
		imageView
				.setBackgroundDrawable(((BaseBusinessActivity) this.context).changeTheme
						.getDrawable(((BaseBusinessActivity) this.context).changeTheme.getResourceId(
								"common_anim_dialog_bg", "drawable")));

		frameAnimation = new AnimationDrawable();
		// A single 200 ms frame, built from the image's background.
		frameAnimation.addFrame(imageView.getBackground(), 200);
	}

	private LoadingAnimationDialog(Context context) {
		super(context);
		this.context = context;
	}

	private void startAnimation() {
		if (null != frameAnimation) {// 如果AnimationDrawable没有错误，则开始
			frameAnimation.start();
			show();
		}
	}

	/**
	 * The null check covers the private constructor, which leaves frameAnimation unset; cancel
	 * runs before dismiss.
	 */
	public void dismissAnimation() {// 结束动画
		if (null != frameAnimation) {
			frameAnimation.stop();
			cancel();
			dismiss();
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			frameAnimation.start();
		} else {
			frameAnimation.stop();
		}
	}
}
