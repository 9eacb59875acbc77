/*
 * Consumes every key on the update dialog. A Back press (key code 4, action down) exits the app
 * when the update is forced.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateDialogKeyListener implements DialogInterface.OnKeyListener{
	
	final MainPage page;
	
	UpdateDialogKeyListener(MainPage page){
		this.page = page;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == 4 && event.getAction() == 0) {
			if(this.page.forceUpdate) {
				SurfingApplication.exitApp();
			}
		}
		return true;
	}
}
