package unnamed;

public final class StringRes
{
  /**
   * Its value must match the id in the app's resource table.
   */
  public static final int settings_item_name = 2131099648;
}
