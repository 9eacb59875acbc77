/*
 * Routes taps on the settings list entries to their actions. onItemClick receives the position
 * that SettingsPage2.setupSettingItems registered, reads that entry of settingsItemNames and
 * compares its text with the entries at fixed indexes. The branch chosen therefore depends on the
 * name text as well as the position. Most branches swap in another page through changePage or
 * start an activity; share and version check hand off to SettingsPage2 and a VersionCheckCallback,
 * and the about entry builds its dialog inline. Index 1 has no branch, matching the slot that
 * setupSettingItems leaves unwired.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.OnlineHelpActivity;
import com.obdenix.android.surfingeyes.R;

final class SettingsItemClickListener implements OnItemClickListener {
    final SettingsPage2 settingsPage;

    SettingsItemClickListener(SettingsPage2 settingsPage2) {
        this.settingsPage = settingsPage2;
    }

    @Override
    public final void onItemClick(int position) {
        // Because matching is by string, two equal entries in the name array would both land in
        // the earlier branch.
        String selectedItem = settingsPage.settingsItemNames[position];
        if (selectedItem.equals(settingsPage.settingsItemNames[0])) {
            // 修改密码
            PasswordPresenter passwordPage = new PasswordPresenter(
                    (BaseBusinessActivity) settingsPage.activity);
            ((BaseBusinessActivity) settingsPage.activity).changePage(passwordPage, 0);

        } else if (selectedItem.equals(settingsPage.settingsItemNames[2])) {
            // 流量统计
            FlowStatPage flowStatPage = new FlowStatPage(
                    (BaseBusinessActivity) settingsPage.activity);
            ((BaseBusinessActivity) settingsPage.activity).changePage(flowStatPage, 0);
        } else if (selectedItem.equals(settingsPage.settingsItemNames[3])) {
            // 帮助
            HelpPage helpPage = new HelpPage((BaseBusinessActivity) settingsPage.activity);
            ((BaseBusinessActivity) settingsPage.activity).changePage(helpPage, 0);
        } else if (selectedItem.equals(settingsPage.settingsItemNames[4])) {
            // 在线帮助
            Intent _intent = new Intent();
            // The online help entry starts a separate activity instead of swapping a page;
            // SettingsPage2 hides helpOnlineLayout when it builds its view.
            _intent.setClass(settingsPage.activity, OnlineHelpActivity.class);
            ((BaseBusinessActivity) settingsPage.activity).startActivity(_intent);

        } else if (selectedItem.equals(settingsPage.settingsItemNames[5])) {
            // 分享

            settingsPage.showShareDialog();
        } else if (selectedItem.equals(settingsPage.settingsItemNames[6])) {
            // 检查新版本
            ((BaseBusinessActivity) settingsPage.activity).checkVersionUIAction
                    .queryAppInfo(new VersionCheckCallback(this));
        } else if (selectedItem.equals(settingsPage.settingsItemNames[7])) {
            // 版权说明

            Dialog dialog = new Dialog(settingsPage.activity, R.style.no_title_dialog);
            View view = LayoutInflater.from(settingsPage.activity).inflate(
                    R.layout.about_mobile_instruction, null);

            TextView mTitleView = (TextView) view.findViewById(R.id.about_app_name_txt);
            TextView mVersionFlagView = (TextView) view.findViewById(R.id.version_flag_txt);
            ImageView mLogoView = (ImageView) view.findViewById(R.id.settings_page_logo);

            // The title and logo are fetched by resource name through changeTheme, so the dialog
            // follows the current theme rather than fixed R ids.
            mTitleView
                    .setText(((BaseBusinessActivity) settingsPage.activity).changeTheme
                            .getString(((BaseBusinessActivity) settingsPage.activity).changeTheme
                                    .getResourceId("app_name", "string")));
            mLogoView
                    .setImageDrawable(((BaseBusinessActivity) settingsPage.activity).changeTheme
                            .getDrawable(((BaseBusinessActivity) settingsPage.activity).changeTheme
                                    .getResourceId("logo", "drawable")));

            String fakeVersion = "SurfingEyes-2.0.4";
            // This keeps the text after the first hyphen, so "SurfingEyes-2.0.4" is shown as "V
            // 2.0.4".
            String versionText = "V " + fakeVersion.substring(fakeVersion.indexOf("-") + 1);

            mVersionFlagView.setText(versionText);

            dialog.show();
            dialog.getWindow().setContentView(view);
            ((BaseBusinessActivity) settingsPage.activity).getWindowManager();

            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.gravity = Gravity.CENTER_VERTICAL;
            // Width is 90% of the shorter screen side and height 80% of the longer one, so a 1080
            // by 1920 screen gives 972 by 1536 whichever way the device is held.
            p.width = (int) (Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight) * 0.9);
            p.height = (int) (Math.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight) * 0.8);
            dialog.getWindow().setAttributes(p);
        } else if (selectedItem.equals(settingsPage.settingsItemNames[8])) {

            // Index 8 opens the theme page; SettingsPage2 sets changeThemeLayout to GONE when it
            // builds its view.
            ThemePage themePage = new ThemePage((BaseBusinessActivity) settingsPage.activity);
            ((BaseBusinessActivity) settingsPage.activity).changePage(themePage, 0);
        }
    }
}
