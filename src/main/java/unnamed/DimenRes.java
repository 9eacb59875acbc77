/*
 * Integer identifiers for the horizontal and vertical activity margin dimensions.
 */
package unnamed;

public final class DimenRes
{
  public static final int activity_horizontal_margin = 2131296256;
  public static final int activity_vertical_margin = 2131296257;
}
