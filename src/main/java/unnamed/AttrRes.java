/*
 * Integer identifiers for eight attributes; fields are listed by name rather than by value, and
 * the values form one unbroken run from roundColor up to style.
 */
package unnamed;

public final class AttrRes
{
  public static final int max = 2130771973;
  public static final int roundColor = 2130771968;
  public static final int roundProgressColor = 2130771969;
  public static final int roundWidth = 2130771970;
  public static final int style = 2130771975;
  public static final int textColor = 2130771971;
  public static final int textIsDisplayable = 2130771974;
  public static final int textSize = 2130771972;
}
