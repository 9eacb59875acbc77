/*
 * Consumes every touch on its view by always returning true, so the view's own touch and click
 * handling never receives the events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class PlayerTouchListener implements View.OnTouchListener {
	
	final HomeMonitorPlayer owner;
	
	PlayerTouchListener(HomeMonitorPlayer streamPlayer) {
		this.owner = streamPlayer;
	}
 

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		  case MotionEvent.ACTION_DOWN: {
		    if(this.owner.isFullScreen){
		    }
		    break;
		  }
		  default:
		    break;
		}
		return true;
	}
}
