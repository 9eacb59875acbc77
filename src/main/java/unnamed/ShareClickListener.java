package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class ShareClickListener implements ShareItemClickListener {
    final ShowMediaFromNotify activity;
    final File file;
    final ShareDialog dialog;

    public ShareClickListener(ShowMediaFromNotify notify, File file1,
            ShareDialog sharedialog) {
        activity = notify;
        file = file1;
        dialog = sharedialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        intent.setType("image/jpeg");
        PackageManager packageManager = activity.getPackageManager();
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept
        // CATEGORY_DEFAULT are listed, which is the set startActivity can launch.
        List resInfo = packageManager.queryIntentActivities(intent, 65536);
        Iterator iterator;
        ResolveInfo resInfo2;
        if (view.getId() == R.id.share_item1) {
            iterator = resInfo.iterator();
            resInfo2 = null;
            // Stops at the first entry whose package and activity name both match. Running off the
            // end resets resInfo2 to null; without that reset, the last non-matching entry would
            // be launched.
            do {
                if (!iterator.hasNext()) {
                    resInfo2 = null;
                    break;
                }
                resInfo2 = (ResolveInfo) iterator.next();
            } while (!"com.tencent.mm".equals(resInfo2.activityInfo.applicationInfo.packageName)
                    || !"com.tencent.mm.ui.tools.ShareImgUI"
                            .equals(resInfo2.activityInfo.name));
            if (resInfo2 != null) {
                // setClassName makes the intent explicit, so the target opens without a chooser.
                intent.setClassName("com.tencent.mm", resInfo2.activityInfo.name);
                activity.startActivity(intent);
                dialog.cancel();
            } else {
                ToastUtil.show(activity, "您还没有安装微信客户端，不能分享哦");
                return;
            }
        }
        if (view.getId() == R.id.share_item2) {
            iterator = resInfo.iterator();
            resInfo2 = null;
            // Same search as the first item, but for a different activity class in the same
            // package.
            do {
                if (!iterator.hasNext()) {
                    resInfo2 = null;
                    break;
                }
                resInfo2 = (ResolveInfo) iterator.next();
            } while (!"com.tencent.mm".equals(resInfo2.activityInfo.applicationInfo.packageName)
                    || !"com.tencent.mm.ui.tools.ShareToTimeLineUI"
                            .equals(resInfo2.activityInfo.name));
            if (resInfo2 != null) {
                intent.setClassName("com.tencent.mm", resInfo2.activityInfo.name);
                activity.startActivity(intent);
                dialog.cancel();
            } else {
                ToastUtil.show(activity, "您还没有安装微信客户端，不能分享哦");
                return;
            }
        }
        if (view.getId() == R.id.share_item3) {
            iterator = resInfo.iterator();
            resInfo2 = null;
            do {
                if (!iterator.hasNext()) {
                    resInfo2 = null;
                    break;
                }
                resInfo2 = (ResolveInfo) iterator.next();
            } while (!"com.sina.weibo".equals(resInfo2.activityInfo.applicationInfo.packageName));
            if (resInfo2 != null) {
                intent.setClassName("com.sina.weibo", resInfo2.activityInfo.name);
                activity.startActivity(intent);
                dialog.cancel();
            } else {
                // No match: only a toast is shown, and the dialog stays open.
                ToastUtil.show(activity, "您还没有安装微博客户端，不能分享哦");
            }
        }
    }
}
