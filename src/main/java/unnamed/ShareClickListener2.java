/*
 * Click handler for the share dialog's three items, which shares one image file with a specific
 * app. Each click builds a SEND intent that carries the file's URI as a JPEG stream and lists the
 * activities that can take it. It then looks for a target by a fixed package name; the first two
 * items also require an exact activity class. A match is launched by explicit class and the dialog
 * is closed, while no match shows a toast and leaves the dialog open.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

final class ShareClickListener2 implements ShareItemClickListener {
    final MediaShowPage page;
    final File file;
    final ShareDialog dialog;

    @Override
    public void onClick(View view) {
        // The intent and the activity list are built once per click, before the item id is
        // checked, and all three branches share them.
        Intent intent= new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        intent.setType("image/jpeg");
        PackageManager packagemanager = ((BaseBusinessActivity)page.activity).getPackageManager();
        // Only activities returned by this query, made with the given flag value, can be chosen
        // below.
        List list = packagemanager.queryIntentActivities(intent, 0x10000);
        // The first two items differ only in the activity class they need within the same package;
        // the loop stops at the first exact match.
        if (view.getId() == R.id.share_item1) {
            ResolveInfo resolveinfo = null;
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            	ResolveInfo info = (ResolveInfo) iterator.next();
                String packeageStr = info.activityInfo.applicationInfo.packageName;
                String clsStr = info.activityInfo.name;
                if ("com.tencent.mm".equals(packeageStr) && "com.tencent.mm.ui.tools.ShareImgUI".equals(clsStr)) {
                	resolveinfo = info;
                    break;
                }
            }

            if (resolveinfo == null) {
                ToastUtil.show(page.context, R.string.no_wechat);
                return;
            }
            // setClassName makes the intent explicit, so no chooser appears and only the matched
            // activity opens.
            intent.setClassName("com.tencent.mm", resolveinfo.activityInfo.name);
            ((BaseBusinessActivity)page.activity).startActivity(intent);
            dialog.cancel();
        }
        if (view.getId() == R.id.share_item2) {
            ResolveInfo resolveinfo = null;
            for (Iterator iterator1 = list.iterator(); iterator1.hasNext();) {
                ResolveInfo info = (ResolveInfo) iterator1.next();
                String packeageStr = info.activityInfo.applicationInfo.packageName;
                String clsStr = info.activityInfo.name;
                if ("com.tencent.mm".equals(packeageStr) && "com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(clsStr)) {
                	resolveinfo = info;
                	break;
                }
            }

            if (resolveinfo == null) {
                ToastUtil.show(page.context, R.string.no_wechat);
                return;
            }
            intent.setClassName("com.tencent.mm", resolveinfo.activityInfo.name);
            ((BaseBusinessActivity)page.activity).startActivity(intent);
            dialog.cancel();
        }
        // The third item matches on package name alone and takes whichever activity of that
        // package the query listed first.
        if (view.getId() == R.id.share_item3) {
            ResolveInfo resolveinfo = null;
            for (Iterator iterator2 = list.iterator(); iterator2.hasNext();) {
            	ResolveInfo info = (ResolveInfo) iterator2.next();
                String packeageStr = info.activityInfo.applicationInfo.packageName;
                
                if ("com.sina.weibo".equals(packeageStr)) {
                	resolveinfo = info;
                    break;
                }
            }

            if (resolveinfo == null) {
                ToastUtil.show(page.context, R.string.no_weibo);
                return;
            }
            intent.setClassName("com.sina.weibo", resolveinfo.activityInfo.name);
            ((BaseBusinessActivity)page.activity).startActivity(intent);
            dialog.cancel();
        }
    }

    /**
     * Keeps the page for its activity and context, the file to share, and the dialog to close
     * after a launch.
     */
    ShareClickListener2(MediaShowPage mediaShowPage, File selectFile, ShareDialog dialog2) {
        page = mediaShowPage;
        file = selectFile;
        dialog = dialog2;
    }
}
