/*
 * Handles clicks on the settings share dialog's items. Each handled item builds a plain-text SEND
 * intent carrying the share_url string, asks the package manager which activities can receive it,
 * and keeps the first one from a fixed target package. If one is found, the intent is aimed at
 * that exact activity, started, and the dialog is cancelled. If none is found, a toast appears and
 * the dialog stays open. Clicks on items other than share_item1, share_item3 and share_item4 do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.Iterator;

final class ShareItemClickListener2
  implements ShareItemClickListener
{
  final SettingsPage page;
  final ShareDialog dialog;
  
  ShareItemClickListener2(SettingsPage paramSettingsPage, ShareDialog paramShareDialog)
  {
    this.page = paramSettingsPage;
    this.dialog = paramShareDialog;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // One intent serves all three branches; a view has only one id, so at most one branch fills it
    // in.
    Intent localIntent = new Intent("android.intent.action.SEND");
    localIntent.setType("text/plain");
    if (paramView.getId() == R.id.share_item1)
    {
      localIntent.putExtra("android.intent.extra.TEXT", ((BaseBusinessActivity)this.page.activity).getString(R.string.share_url));
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that accept
      // the DEFAULT category, as startActivity needs for implicit intents.
      Iterator<ResolveInfo> iterator = ((BaseBusinessActivity)this.page.activity).getPackageManager().queryIntentActivities(localIntent, 65536).iterator();
      // first activity of the target package that can handle the share intent
      ResolveInfo info = null;
      while (iterator.hasNext())
      {
        ResolveInfo candidate = iterator.next();
        // Putting the constant first means a null package name simply does not match; the loop
        // stops at the first match, so the result order decides which activity is used.
        if ("com.tencent.mm".equals(candidate.activityInfo.applicationInfo.packageName)) {
          info = candidate;
          break;
        }
      }
      if (info == null)
      {
        ToastUtil.show(this.page.context, R.string.no_wechat);
        return;
      }
      // Setting both package and class makes the intent explicit, so it goes straight to that
      // activity with no chooser.
      localIntent.setClassName("com.tencent.mm", info.activityInfo.name);
      ((BaseBusinessActivity)this.page.activity).startActivity(localIntent);
      // The dialog is cancelled only after the activity has been started.
      this.dialog.cancel();
    }
    // Same pattern for share_item3 with a different package and toast text.
    if (paramView.getId() == R.id.share_item3)
    {
      localIntent.putExtra("android.intent.extra.TEXT", ((BaseBusinessActivity)this.page.activity).getString(R.string.share_url));
      Iterator<ResolveInfo> iterator = ((BaseBusinessActivity)this.page.activity).getPackageManager().queryIntentActivities(localIntent, 65536).iterator();
      ResolveInfo info = null;
      while (iterator.hasNext())
      {
        ResolveInfo candidate = iterator.next();
        if ("com.sina.weibo".equals(candidate.activityInfo.applicationInfo.packageName)) {
          info = candidate;
          break;
        }
      }
      if (info == null)
      {
        ToastUtil.show(this.page.context, R.string.no_weibo);
        return;
      }
      localIntent.setClassName("com.sina.weibo", info.activityInfo.name);
      ((BaseBusinessActivity)this.page.activity).startActivity(localIntent);
      this.dialog.cancel();
    }
    // Same pattern for share_item4; its missing-target toast uses a literal string instead of a
    // resource.
    if (paramView.getId() == R.id.share_item4)
    {
      localIntent.putExtra("android.intent.extra.TEXT", ((BaseBusinessActivity)this.page.activity).getString(R.string.share_url));
      Iterator<ResolveInfo> iterator = ((BaseBusinessActivity)this.page.activity).getPackageManager().queryIntentActivities(localIntent, 65536).iterator();
      ResolveInfo info = null;
      while (iterator.hasNext())
      {
        ResolveInfo candidate = iterator.next();
        if ("com.android.mms".equals(candidate.activityInfo.applicationInfo.packageName)) {
          info = candidate;
          break;
        }
      }
      if (info == null)
      {
        ToastUtil.show(this.page.context, "暂不支持该功能");
        return;
      }
      localIntent.setClassName("com.android.mms", info.activityInfo.name);
      ((BaseBusinessActivity)this.page.activity).startActivity(localIntent);
      this.dialog.cancel();
    }
  }
}
