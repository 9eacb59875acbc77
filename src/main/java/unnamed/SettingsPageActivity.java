/*
 * Activity that shows the settings_page_pre layout and acts only on the back key; its click and
 * command hooks are empty and getUIHandler returns null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.SecondLeverPageActivity;

public final class SettingsPageActivity extends BaseBusinessActivity
  implements View.OnClickListener
{
  @Override
  public final Handler getUIHandler()
  {
    return null;
  }

  @Override
  public final void onClick(View paramView)
  {
  }

  @Override
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.settings_page_pre);
  }

  // Back key returns to the second level page
  @Override
  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK; a LoginPage is installed as surfingApp.helper before
    // starting SecondLeverPageActivity with request code 102 and finishing this page.
    if (paramInt == 4)
    {
      LoginPage localLoginPage = new LoginPage(this);
      surfingApp.helper = localLoginPage;
      Intent localIntent = new Intent();
      localIntent.setClass(this, SecondLeverPageActivity.class);
      startActivityForResult(localIntent, 102);
      finish();
    }
    // Returning false for every key reports it as unhandled, so default key handling still runs.
    return false;
  }

  @Override
  public final void sendCMD(int paramInt, Bundle paramBundle)
  {
  }
}
