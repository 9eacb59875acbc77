/*
 * Timer task that posts messages 99 and 100, which hide the player's menus and title, unless the
 * activity's cloudShown flag is set.
 */
package unnamed;

import java.util.TimerTask;

final class MenuHideTask extends TimerTask {
    final PlayerMessageHandler handler;

    MenuHideTask(PlayerMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (!this.handler.activity.cloudShown) {
            this.handler.activity.uiHandler.sendEmptyMessage(99);
            this.handler.activity.uiHandler.sendEmptyMessage(100);
        }
    }
}
