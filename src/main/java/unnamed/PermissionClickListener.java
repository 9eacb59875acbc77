/*
 * Click listener that forwards a tagged PositionedItem to an ArmPage presenter, but only for the
 * user type stored in AppSettings; other user types get a fixed text toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class PermissionClickListener
  implements View.OnClickListener
{
  private static PermissionClickListener instance;
  private ContactRecord pendingItem;
  private int pendingIndex;
  private Context context;
  private ArmPage presenter;

  public PermissionClickListener(Context paramContext)
  {
    this.context = paramContext;
    // The context must be a BaseBusinessActivity; one presenter is created per listener and reused
    // for every click.
    this.presenter = new ArmPage((BaseBusinessActivity)paramContext);
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((paramView.getTag() instanceof PositionedItem)) {
      // "0" marks a user that is allowed to operate the device
      String str = AppSettings.getInstance(this.context).getUserType();
      if (str.equals("0")) {
        PositionedItem localPositionedItem = (PositionedItem)paramView.getTag();
        // The static index is set before onItemAction runs, so the presenter already holds the
        // clicked position.
        ArmPage.setCurrentIndex(localPositionedItem.position);
        this.presenter.onItemAction(localPositionedItem.item, localPositionedItem.position);
      } else {
        ToastUtil.show(this.context, "您没有权限操作哦");
      }
    }
  }
}
