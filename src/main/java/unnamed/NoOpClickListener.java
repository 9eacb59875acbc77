/*
 * Click listener whose onClick reads the view's tag and discards it, so clicks have no visible
 * effect; getInstance caches one instance lazily.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{
  private static NoOpClickListener instance;

  private Context context;

  private NoOpClickListener(Context paramContext)
  {
    this.context = paramContext;
  }

  private static NoOpClickListener getInstance(Context paramContext) {
    if (instance == null) {
      NoOpClickListener.instance = new NoOpClickListener(paramContext);
    }
    return NoOpClickListener.instance;
  }

  @Override
  public final void onClick(View v) {
	  v.getTag();
  }

}
