/*
 * Integer identifiers for nine animation resources; the values form one unbroken run and, being
 * compile-time constants, are copied into each class that reads them.
 */
package unnamed;

public final class AnimRes
{
  public static final int login_ani = 2130968576;
  public static final int login_background = 2130968577;
  public static final int progress_pund = 2130968578;
  public static final int push_left_in = 2130968579;
  public static final int push_left_out = 2130968580;
  public static final int push_right_in = 2130968581;
  public static final int push_right_out = 2130968582;
  public static final int zoom_in = 2130968583;
  public static final int zoom_out = 2130968584;
}
