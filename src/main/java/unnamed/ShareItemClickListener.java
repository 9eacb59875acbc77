/*
 * View click listener type that callers give ShareDialog to handle item taps.
 */
package unnamed;

import android.view.View;

public interface ShareItemClickListener extends View.OnClickListener {

	@Override
	public abstract void onClick(View v);

}
