/*
 * Integer identifiers for 51 color resources, one per name. The values form one unbroken run with
 * no duplicates, but fields are sorted by name, so declaration order is not numeric order. Being
 * static final compile-time constants, they are copied into every class that reads them, so a
 * changed value here reaches those classes only once they are recompiled.
 */
package unnamed;

public final class ColorRes
{
  /**
   * The alarm_ entries are not adjacent in value: the disalarm time and description come just
   * before register_success_fail_txt, and alarm_clear_txt comes just after it.
   */
  public static final int alarm_clear_txt = 2131230741;
  public static final int alarm_disalarm_description_txt = 2131230739;
  public static final int alarm_disalarm_time_txt = 2131230738;
  public static final int background_color = 2131230732;
  public static final int bg = 2131230767;
  public static final int bg1 = 2131230768;
  public static final int color_38 = 2131230762;
  public static final int color_b2 = 2131230763;
  public static final int color_cd = 2131230766;
  public static final int color_e6 = 2131230764;
  public static final int color_f5 = 2131230765;
  public static final int common_black = 2131230723;
  public static final int common_light_green = 2131230721;
  public static final int common_red = 2131230724;
  public static final int common_touming = 2131230743;
  /**
   * common_transparent holds the lowest value in the class; the other common_ colors follow it
   * directly except common_touming, which sits later in the run.
   */
  public static final int common_transparent = 2131230720;
  public static final int common_white = 2131230722;
  public static final int device_offline_txt_color = 2131230737;
  public static final int dialog_txt = 2131230769;
  public static final int grey_deep_transparent_color = 2131230728;
  public static final int grey_transparent_color = 2131230727;
  public static final int grid_baseline = 2131230749;
  public static final int grid_line = 2131230752;
  public static final int land_bar_color = 2131230754;
  public static final int light_grey_for_custom_bg = 2131230726;
  public static final int media_orange = 2131230753;
  public static final int mobile_instruction_txt = 2131230730;
  public static final int mon_list_baseline = 2131230748;
  public static final int mon_list_text = 2131230747;
  public static final int new_account_login_edit = 2131230725;
  public static final int notice_text_color = 2131230733;
  public static final int person_line = 2131230750;
  public static final int query_alarm_bg = 2131230758;
  /**
   * The three level constants hold consecutive values in level order, directly after
   * query_alarm_bg.
   */
  public static final int query_alarm_level1 = 2131230759;
  public static final int query_alarm_level2 = 2131230760;
  public static final int query_alarm_level3 = 2131230761;
  public static final int register_success_fail_txt = 2131230740;
  public static final int reside_menu_text = 2131230745;
  public static final int reside_menu_text_selected = 2131230744;
  /**
   * reside_text_color_selector holds the highest value in the class, one above dialog_txt.
   */
  public static final int reside_text_color_selector = 2131230770;
  public static final int setting_page_name_txt = 2131230731;
  public static final int setting_seek_text = 2131230729;
  public static final int statusbar_bg = 2131230757;
  public static final int submit_btn_txt = 2131230751;
  public static final int title_black_color = 2131230746;
  public static final int title_txt_color_play = 2131230756;
  public static final int video_color = 2131230755;
  public static final int white_transparent = 2131230742;
  public static final int wifi_inuse = 2131230734;
  public static final int wifi_item_bg = 2131230736;
  public static final int wifi_txt_color = 2131230735;
}
