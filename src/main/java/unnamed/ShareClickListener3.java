/*
 * Sends the app's share text through an ACTION_SEND text/plain intent aimed at one installed app,
 * chosen by the tapped item. For each of three item ids it adds the message, queries the
 * activities that can handle the intent, and picks the first one whose package name equals the one
 * written into that branch. A match makes the intent explicit with setClassName, starts it and
 * closes the share dialog. With no match it shows a toast and returns, leaving the dialog open so
 * another item can be tried.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.List;

final class ShareClickListener3 implements ShareItemClickListener {
    final SettingsPage2 settingsPage;
    final ShareDialog dialog;

    ShareClickListener3(SettingsPage2 settingsPage2, ShareDialog dialog2) {
        this.settingsPage = settingsPage2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // Items 1 and 4 send the same text, while item 3 appends a further sentence.
        if (v.getId() == R.id.share_item1) {

            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "全球眼，随时查看店铺视频。客户端下载地址：http://download.example/app");

            // MATCH_DEFAULT_ONLY limits results to activities that accept the default category,
            // the ones an implicit startActivity could reach.
            List<ResolveInfo> resInfo =
                    ((BaseBusinessActivity) settingsPage.activity).getPackageManager()
                            .queryIntentActivities(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
            ResolveInfo resolveInfo = null;
            // The loop stops at the first activity from the matching package, so if that package
            // offers several share targets the later ones are ignored.
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.applicationInfo.packageName;

                if ("com.tencent.mm".equals(packageName)) {
                    resolveInfo = info;
                    break;
                }
            }
            if (resolveInfo != null) {
                // setClassName with the found activity name skips the chooser and opens that
                // target directly.
                intent.setClassName("com.tencent.mm", resolveInfo.activityInfo.name);
                ((BaseBusinessActivity) settingsPage.activity).startActivity(intent);
                // The dialog is closed only after the intent has been started.
                dialog.cancel();
            } else {
                ToastUtil
                        .show(settingsPage.context, "您还没有安装微信客户端，不能分享哦");
                return;
            }
        }
        // 新浪微博
        if (v.getId() == R.id.share_item3) {
            intent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "全球眼，随时查看店铺视频。客户端下载地址：http://download.example/app。欢迎扫描二维码使用全球眼客户端，更多信息请访问http://info.example/more");

            List<ResolveInfo> resInfo =
                    ((BaseBusinessActivity) settingsPage.activity).getPackageManager()
                            .queryIntentActivities(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
            ResolveInfo resolveInfo = null;
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.applicationInfo.packageName;
                if ("com.sina.weibo".equals(packageName)) {
                    resolveInfo = info;
                    break;
                }
            }

            if (resolveInfo != null) {
                intent.setClassName("com.sina.weibo", resolveInfo.activityInfo.name);
                ((BaseBusinessActivity) settingsPage.activity).startActivity(intent);
                dialog.cancel();
            } else {
                ToastUtil
                        .show(settingsPage.context, "您还没有安装微博客户端，不能分享哦");
                return;
            }
        }
        // Item 4 uses the same lookup, but its toast on a miss differs from the other two.
        if (v.getId() == R.id.share_item4) {

            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "全球眼，随时查看店铺视频。客户端下载地址：http://download.example/app");
            List<ResolveInfo> resInfo =
                    ((BaseBusinessActivity) settingsPage.activity).getPackageManager()
                            .queryIntentActivities(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
            ResolveInfo resolveInfo = null;
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.applicationInfo.packageName;
                if ("com.android.mms".equals(packageName)) {
                    resolveInfo = info;
                    break;
                }
            }

            if (resolveInfo != null) {
                intent.setClassName("com.android.mms", resolveInfo.activityInfo.name);
                ((BaseBusinessActivity) settingsPage.activity).startActivity(intent);
                dialog.cancel();
            } else {
                ToastUtil.show(settingsPage.context, "暂不支持该功能");
                return;
            }
        }
    }
}
