/*
 * Both buttons of the replay notice do the same thing: they close the notice dialog and, when the
 * play guide setting is on, show the guide view and start its animation. The activity is reached
 * through the handler that created the listener.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;

final class ReplayPromptListener
  implements ExitListener
{
  final PlayerHandler handler;

  ReplayPromptListener(PlayerHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onConfirm(View view)
  {
    MonitorMediaPlayExpriActivity.getNoticeDialog(this.handler.activity).cancel();
    if (AppSettings.getInstance(this.handler.activity).isPlayGuide())
    {
      MonitorMediaPlayExpriActivity.getGuideView(this.handler.activity).setVisibility(0);
      MonitorMediaPlayExpriActivity.getGuideAnimation(this.handler.activity).start();
    }
  }

  @Override
  public final void onCancel(View view)
  {
    MonitorMediaPlayExpriActivity.getNoticeDialog(this.handler.activity).cancel();
    if (AppSettings.getInstance(this.handler.activity).isPlayGuide())
    {
      MonitorMediaPlayExpriActivity.getGuideView(this.handler.activity).setVisibility(0);
      MonitorMediaPlayExpriActivity.getGuideAnimation(this.handler.activity).start();
    }
  }
}
