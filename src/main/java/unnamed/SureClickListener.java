package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/** Confirm on the login page's "no network" dialog: opens the phone's network settings. */
final class SureClickListener implements DialogInterface.OnClickListener {
	final LoginPage owner;

	SureClickListener(LoginPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((BaseBusinessActivity) owner.activity).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
