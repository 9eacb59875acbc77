/*
 * Handles taps inside the share dialog that ResideMenuPage opens. Each tap builds one plain-text
 * ACTION_SEND intent. For three of the items the intent carries the share_url string and is aimed
 * at the first matching activity from a fixed package. If that package has no match, a toast is
 * shown instead. The remaining item switches the activity to a QrCodePage. The dialog is cancelled
 * only after a successful launch or page switch.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.Iterator;

final class ShareItemListener implements ShareItemClickListener
{

    final ResideMenuPage page;
    final ShareDialog dialog;

    ShareItemListener(ResideMenuPage residemenupage, ShareDialog sharedialog)
    {
        page = residemenupage;
        dialog = sharedialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Built before the id checks and reused by whichever sharing branch matches. Its MIME type
        // is set before queryIntentActivities so the query matches activities that accept plain
        // text.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        if(view.getId() == R.id.share_item1)
        {
            intent.putExtra("android.intent.extra.TEXT", ((BaseBusinessActivity) page.activity).getString(R.string.share_url));
            // Lists the activities that accept this intent and keeps the first whose application
            // package equals the fixed name. The break stops at that first hit.
            Iterator iterator = ((BaseBusinessActivity) page.activity).getPackageManager().queryIntentActivities(intent, 65536).iterator();
            ResolveInfo resolveinfo = null;
            while(iterator.hasNext())
            {
                ResolveInfo resolveinfo1 = (ResolveInfo)iterator.next();
                if("com.tencent.mm".equals(resolveinfo1.activityInfo.applicationInfo.packageName))
                {
                    resolveinfo = resolveinfo1;
                    break;
                }
            }
            // With no match, a toast is shown and the method returns early, leaving the dialog
            // open.
            if(resolveinfo == null)
            {
                ToastUtil.show(page.context, R.string.no_wechat);
                return;
            }
            // setClassName aims the intent at the exact activity found, so no system chooser
            // appears.
            intent.setClassName("com.tencent.mm", resolveinfo.activityInfo.name);
            ((BaseBusinessActivity) page.activity).startActivity(intent);
            dialog.cancel();
        }
        // Same lookup as above, but for a different package and with its own toast string.
        if(view.getId() == R.id.share_item3)
        {
            intent.putExtra("android.intent.extra.TEXT", ((BaseBusinessActivity) page.activity).getString(R.string.share_url));
            Iterator iterator1 = ((BaseBusinessActivity) page.activity).getPackageManager().queryIntentActivities(intent, 65536).iterator();
            ResolveInfo resolveinfo2 = null;
            while(iterator1.hasNext())
            {
                ResolveInfo resolveinfo3 = (ResolveInfo)iterator1.next();
                if("com.sina.weibo".equals(resolveinfo3.activityInfo.applicationInfo.packageName))
                {
                    resolveinfo2 = resolveinfo3;
                    break;
                }
            }
            if(resolveinfo2 == null)
            {
                ToastUtil.show(page.context, R.string.no_weibo);
                return;
            }
            intent.setClassName("com.sina.weibo", resolveinfo2.activityInfo.name);
            ((BaseBusinessActivity) page.activity).startActivity(intent);
            dialog.cancel();
        }
        if(view.getId() == R.id.share_item4)
        {
            intent.putExtra("android.intent.extra.TEXT", ((BaseBusinessActivity) page.activity).getString(R.string.share_url));
            Iterator iterator2 = ((BaseBusinessActivity) page.activity).getPackageManager().queryIntentActivities(intent, 65536).iterator();
            ResolveInfo resolveinfo4 = null;
            while(iterator2.hasNext())
            {
                ResolveInfo resolveinfo5 = (ResolveInfo)iterator2.next();
                if("com.android.mms".equals(resolveinfo5.activityInfo.applicationInfo.packageName))
                {
                    resolveinfo4 = resolveinfo5;
                    break;
                }
            }
            if(resolveinfo4 == null)
            {
                // This branch shows a literal string instead of a string resource.
                ToastUtil.show(page.context, "\u6682\u4E0D\u652F\u6301\u8BE5\u529F\u80FD");
                return;
            }
            intent.setClassName("com.android.mms", resolveinfo4.activityInfo.name);
            ((BaseBusinessActivity) page.activity).startActivity(intent);
            dialog.cancel();
        }
        // Needs no intent. It opens the QR code page in the current activity and then closes the
        // dialog.
        if(view.getId() == R.id.share_item2)
        {
            QrCodePage qrcodepage = new QrCodePage((BaseBusinessActivity) page.activity);
            ((BaseBusinessActivity) page.activity).changePage(qrcodepage, 0);
            dialog.cancel();
        }
    }
}
