/*
 * Each step sleeps one second on the thread that runs it, so running it on the main thread would
 * freeze that thread. Each step posts code 209 with key "surplusTime" to handler3, and reaching
 * zero also posts 205 with key "time".
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;

public final class SurplusTimeTask
  implements Runnable
{
  final MonitorMediaPlayExpriActivity activity;

  public SurplusTimeTask(MonitorMediaPlayExpriActivity paramMonitorMediaPlayExpriActivity)
  {
    this.activity = paramMonitorMediaPlayExpriActivity;
  }

  // Counts down from 180 seconds, reporting the remaining time once per second
  @Override
  public final void run()
  {
    int i = 180;
    Logger.debug("pxl", "run");
    // While playButtonShown is true the count is held and the loop keeps checking without
    // sleeping.
    while ((i > 0) && (!MonitorMediaPlayExpriActivity.isExitRequested(this.activity)))
    {
      if (!this.activity.playButtonShown)
      {
        Logger.debug("pxl", "while");
        i--;
        try
        {
          Thread.sleep(1000L);
          Message localMessage1 = Message.obtain();
          // At zero, 205 is sent before the final 209, so handler3 receives both in that order.
          if (i == 0)
          {
            localMessage1.what = 205;
            Bundle localBundle1 = new Bundle();
            localBundle1.putInt("time", i);
            localMessage1.setData(localBundle1);
            this.activity.handler3.sendMessage(localMessage1);
          }
          Message localMessage2 = Message.obtain();
          localMessage2.what = 209;
          Bundle localBundle2 = new Bundle();
          localBundle2.putInt("surplusTime", i);
          localMessage2.setData(localBundle2);
          this.activity.handler3.sendMessage(localMessage2);
        }
        catch (Exception localException)
        {
          // If the sleep is interrupted, the count has already dropped but that step sends no
          // messages.
          localException.printStackTrace();
        }
      }
    }
  }
}
