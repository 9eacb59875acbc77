/*
 * Maps 450 names to int values in a single constant table with no behavior. Every value is
 * 0x7f020000 plus the entry's position, so the first field holds 0x7f020000 and the last holds
 * 0x7f0201c1, and the names run in character-code order. All fields are static final ints with
 * constant initializers, so Java copies each number into any code that reads it at compile time
 * rather than reading this class at run time. Nothing here is computed, mutable or shared as
 * state, and no call order applies.
 */
package unnamed;

/**
 * The class is final, so no subclass can add to or hide the table. No constructor is written, so
 * Java supplies a public no-argument one, but an instance would hold nothing because every field
 * is static. No two fields share a value, so all of them can appear as case labels in one switch;
 * a repeated value would be rejected there as a duplicate case label at compile time.
 */
public final class DrawableIds {
    /**
     * Position 0 of the run. The upper 16 bits, 0x7f02, are the same for every entry, and the
     * lower 16 bits count up from 0x0000. The entry at position n therefore holds 0x7f020000 + n;
     * for example, position 16 (alarm_disalarm_down_more) holds 0x7f020010.
     */
    public static final int add_account_icon = 0x7f020000;
    public static final int add_device_bg = 0x7f020001;
    public static final int add_device_introduce = 0x7f020002;
    public static final int add_device_normal = 0x7f020003;
    public static final int add_device_pressed = 0x7f020004;
    public static final int add_equipment_blue_light = 0x7f020005;
    public static final int add_equipment_btn_look = 0x7f020006;
    public static final int add_equipment_btn_unlook = 0x7f020007;
    public static final int add_equipment_pic1 = 0x7f020008;
    /**
     * Names are compared one character at a time. pic1 comes first because it is a prefix of
     * pic1_1, and pic1_1 comes before pic2 because '1' is lower than '2' at the first place where
     * they differ. That gives pic1_1 position 9 (0x7f020009).
     */
    public static final int add_equipment_pic1_1 = 0x7f020009;
    public static final int add_equipment_pic2 = 0x7f02000a;
    public static final int add_equipment_pic3 = 0x7f02000b;
    public static final int add_equipment_pic4 = 0x7f02000c;
    public static final int add_equipment_red_light_1 = 0x7f02000d;
    public static final int add_equipment_red_light_2 = 0x7f02000e;
    public static final int add_equipment_whirl = 0x7f02000f;
    public static final int alarm_disalarm_down_more = 0x7f020010;
    public static final int alarm_disalarm_left_pressed = 0x7f020011;
    public static final int alarm_disalarm_left_unpress = 0x7f020012;
    public static final int alarm_disalarm_middle_pressed = 0x7f020013;
    public static final int alarm_disalarm_middle_unpress = 0x7f020014;
    public static final int alarm_disalarm_right_pressed = 0x7f020015;
    public static final int alarm_disalarm_right_unpress = 0x7f020016;
    public static final int alarm_disalarm_time_change_left = 0x7f020017;
    public static final int alarm_disalarm_time_change_middle = 0x7f020018;
    public static final int alarm_disalarm_time_change_right = 0x7f020019;
    public static final int alarm_image_bg = 0x7f02001a;
    public static final int alarm_image_down = 0x7f02001b;
    public static final int alarm_image_up = 0x7f02001c;
    public static final int alarm_list_image = 0x7f02001d;
    public static final int alarm_list_vedio = 0x7f02001e;
    public static final int alarm_video_bg = 0x7f02001f;
    public static final int alarm_video_down = 0x7f020020;
    public static final int alarm_video_up = 0x7f020021;
    public static final int all_rongliang = 0x7f020022;
    public static final int alphabet_bg = 0x7f020023;
    public static final int alphabet_bg_pressed = 0x7f020024;
    public static final int alphabet_bg_unpressed = 0x7f020025;
    public static final int arrow_down = 0x7f020026;
    public static final int audio_close = 0x7f020027;
    public static final int audio_open = 0x7f020028;
    public static final int available_rongliang = 0x7f020029;
    public static final int backgound_down = 0x7f02002a;
    /**
     * Short names are not grouped apart; they sit where their characters put them. bg follows
     * backgound_down because 'g' is higher than 'a' in the second character, which gives it
     * position 43 (0x2b).
     */
    public static final int bg = 0x7f02002b;
    public static final int bg_load = 0x7f02002c;
    public static final int billing_status_disable = 0x7f02002d;
    public static final int billing_status_offical = 0x7f02002e;
    public static final int billing_status_try = 0x7f02002f;
    public static final int billing_status_will_stop = 0x7f020030;
    public static final int bottom_filleted_corner_bg = 0x7f020031;
    public static final int btn_alarm_search = 0x7f020032;
    public static final int btn_blue = 0x7f020033;
    public static final int btn_choose_alarm = 0x7f020034;
    public static final int btn_choose_alarm_un = 0x7f020035;
    public static final int btn_collected = 0x7f020036;
    public static final int btn_collected_1 = 0x7f020037;
    public static final int btn_collected_in = 0x7f020038;
    public static final int btn_collecting = 0x7f020039;
    public static final int btn_collecting_1 = 0x7f02003a;
    public static final int btn_collecting_in = 0x7f02003b;
    public static final int btn_commit = 0x7f02003c;
    public static final int btn_confirm = 0x7f02003d;
    public static final int btn_delete = 0x7f02003e;
    public static final int btn_delete_orange = 0x7f02003f;
    public static final int btn_delete_red = 0x7f020040;
    public static final int btn_details = 0x7f020041;
    public static final int btn_down = 0x7f020042;
    public static final int btn_download = 0x7f020043;
    public static final int btn_live = 0x7f020044;
    public static final int btn_login = 0x7f020045;
    public static final int btn_login_sel = 0x7f020046;
    public static final int btn_logout = 0x7f020047;
    public static final int btn_none = 0x7f020048;
    public static final int btn_open = 0x7f020049;
    public static final int btn_pause_1 = 0x7f02004a;
    public static final int btn_personal = 0x7f02004b;
    public static final int btn_personal_sel = 0x7f02004c;
    public static final int btn_play = 0x7f02004d;
    public static final int btn_play_1 = 0x7f02004e;
    public static final int btn_pressed = 0x7f02004f;
    public static final int btn_share = 0x7f020050;
    public static final int btn_storage = 0x7f020051;
    public static final int btn_storage_un = 0x7f020052;
    public static final int btn_submit = 0x7f020053;
    public static final int btn_suspension_insets_list = 0x7f020054;
    public static final int btn_suspension_list = 0x7f020055;
    public static final int btn_unpressed = 0x7f020056;
    public static final int btn_up = 0x7f020057;
    public static final int btn_wifi = 0x7f020058;
    public static final int btn_wifi_un = 0x7f020059;
    /**
     * btndrawable_qr follows every btn_ name because '_' (0x5F) is lower than 'd' (0x64) in the
     * fourth character. That places it at position 90 (0x5a), right after btn_wifi_un at 0x59.
     */
    public static final int btndrawable_qr = 0x7f02005a;
    public static final int button_split = 0x7f02005b;
    public static final int calendar_circle = 0x7f02005c;
    public static final int cancle_words = 0x7f02005d;
    public static final int check_item_style = 0x7f02005e;
    /**
     * A new name that sorts between check_item_style (0x7f02005e) and check_item_style_sd would
     * take 0x7f02005f if both the name order and the one-step numbering are kept.
     * check_item_style_sd would then move to 0x7f020060, and every later field would also shift up
     * by one. Readers have the old numbers compiled in, so each of them must be rebuilt; otherwise
     * they keep the old values.
     */
    public static final int check_item_style_sd = 0x7f02005f;
    public static final int cloud_angle_title = 0x7f020060;
    public static final int cloud_down = 0x7f020061;
    public static final int cloud_down_bg = 0x7f020062;
    public static final int cloud_down_selected = 0x7f020063;
    public static final int cloud_enlarge = 0x7f020064;
    public static final int cloud_enlarge_bg = 0x7f020065;
    public static final int cloud_enlarge_selected = 0x7f020066;
    public static final int cloud_left = 0x7f020067;
    public static final int cloud_left_bg = 0x7f020068;
    public static final int cloud_left_selected = 0x7f020069;
    public static final int cloud_lens_title = 0x7f02006a;
    public static final int cloud_line = 0x7f02006b;
    public static final int cloud_reduce = 0x7f02006c;
    public static final int cloud_reduce_bg = 0x7f02006d;
    public static final int cloud_reduce_selected = 0x7f02006e;
    public static final int cloud_right = 0x7f02006f;
    public static final int cloud_right_bg = 0x7f020070;
    public static final int cloud_right_selected = 0x7f020071;
    public static final int cloud_up = 0x7f020072;
    public static final int cloud_up_bg = 0x7f020073;
    public static final int cloud_up_selected = 0x7f020074;
    public static final int common_anim_dialog_bg = 0x7f020075;
    public static final int common_anima_progress_1 = 0x7f020076;
    public static final int common_anima_progress_2 = 0x7f020077;
    public static final int common_anima_progress_3 = 0x7f020078;
    public static final int common_anima_progress_4 = 0x7f020079;
    public static final int common_anima_progress_bg = 0x7f02007a;
    public static final int common_title_back_pressed = 0x7f02007b;
    public static final int common_title_back_unpress = 0x7f02007c;
    public static final int common_title_btn_pressed = 0x7f02007d;
    public static final int common_title_btn_unpress = 0x7f02007e;
    public static final int common_title_complete_btn_bg = 0x7f02007f;
    public static final int common_title_complete_pressed = 0x7f020080;
    public static final int common_title_complete_unpress = 0x7f020081;
    public static final int common_title_head_back_btn = 0x7f020082;
    public static final int common_title_head_btn = 0x7f020083;
    public static final int common_title_land_back = 0x7f020084;
    public static final int common_transparent_filleted_corner_bg = 0x7f020085;
    public static final int current_speed = 0x7f020086;
    public static final int default_face = 0x7f020087;
    public static final int del_device_introduce = 0x7f020088;
    public static final int delete = 0x7f020089;
    public static final int delete_btn = 0x7f02008a;
    public static final int device_alarm = 0x7f02008b;
    public static final int device_alarm_query = 0x7f02008c;
    public static final int device_alarm_query_off = 0x7f02008d;
    public static final int device_detail_alarm = 0x7f02008e;
    public static final int device_detail_alarm_off = 0x7f02008f;
    public static final int device_detail_audio = 0x7f020090;
    public static final int device_detail_audio_off = 0x7f020091;
    public static final int device_detail_business_manager_offline = 0x7f020092;
    public static final int device_detail_business_manager_online = 0x7f020093;
    public static final int device_detail_details = 0x7f020094;
    public static final int device_detail_offline = 0x7f020095;
    public static final int device_detail_online = 0x7f020096;
    public static final int device_detail_replay = 0x7f020097;
    public static final int device_detail_wifi = 0x7f020098;
    public static final int device_detail_wifi_off = 0x7f020099;
    public static final int device_disalarm = 0x7f02009a;
    public static final int device_down_line = 0x7f02009b;
    public static final int device_quality_choose_checked = 0x7f02009c;
    public static final int device_sd_manager = 0x7f02009d;
    public static final int device_sd_manager_off = 0x7f02009e;
    public static final int dialog_bg = 0x7f02009f;
    public static final int direct_login_1 = 0x7f0200a0;
    public static final int download_btn = 0x7f0200a1;
    public static final int first_login_enter = 0x7f0200a2;
    public static final int flash_words = 0x7f0200a3;
    public static final int fresh_rect = 0x7f0200a4;
    public static final int friend_circle_icon = 0x7f0200a5;
    public static final int guid = 0x7f0200a6;
    public static final int guide = 0x7f0200a7;
    public static final int hand1 = 0x7f0200a8;
    public static final int hand2 = 0x7f0200a9;
    public static final int handsearch_words = 0x7f0200aa;
    public static final int head_bg = 0x7f0200ab;
    public static final int help_1 = 0x7f0200ac;
    public static final int help_2 = 0x7f0200ad;
    public static final int help_3 = 0x7f0200ae;
    public static final int help_4 = 0x7f0200af;
    public static final int help_5 = 0x7f0200b0;
    public static final int ic_bufang = 0x7f0200b1;
    public static final int ic_camara_now = 0x7f0200b2;
    public static final int ic_camera_float_normal = 0x7f0200b3;
    public static final int ic_camera_float_pressed = 0x7f0200b4;
    public static final int ic_chefang = 0x7f0200b5;
    public static final int ic_close = 0x7f0200b6;
    public static final int ic_cloud_normal = 0x7f0200b7;
    public static final int ic_cloud_pressed = 0x7f0200b8;
    public static final int ic_continue = 0x7f0200b9;
    public static final int ic_dialog_menu_generic = 0x7f0200ba;
    public static final int ic_location_map = 0x7f0200bb;
    public static final int ic_open = 0x7f0200bc;
    public static final int ic_pause_normal = 0x7f0200bd;
    public static final int ic_pause_pressed = 0x7f0200be;
    public static final int ic_play = 0x7f0200bf;
    public static final int ic_screen_shot_normal = 0x7f0200c0;
    public static final int ic_screen_shot_pressed = 0x7f0200c1;
    public static final int ic_timing = 0x7f0200c2;
    /**
     * icon_device_add follows ic_timing because '_' (0x5F) is lower than 'o' (0x6F) in the third
     * character. ic_timing holds position 194 (0xc2) and icon_device_add holds 195 (0xc3).
     */
    public static final int icon_device_add = 0x7f0200c3;
    public static final int icon_video_marke = 0x7f0200c4;
    public static final int im_attachment_default_pic = 0x7f0200c5;
    public static final int indeterminatedrawable = 0x7f0200c6;
    public static final int infraredalarm = 0x7f0200c7;
    public static final int input = 0x7f0200c8;
    public static final int input_bg = 0x7f0200c9;
    public static final int input_box_bg = 0x7f0200ca;
    public static final int input_down = 0x7f0200cb;
    public static final int input_down_bg = 0x7f0200cc;
    public static final int input_down_foucus = 0x7f0200cd;
    public static final int input_focused = 0x7f0200ce;
    public static final int input_up = 0x7f0200cf;
    public static final int input_up_bg = 0x7f0200d0;
    public static final int input_up_foucus = 0x7f0200d1;
    public static final int key = 0x7f0200d2;
    public static final int line = 0x7f0200d3;
    public static final int list_drive = 0x7f0200d4;
    public static final int list_icon_offline = 0x7f0200d5;
    public static final int list_icon_online = 0x7f0200d6;
    public static final int list_icon_play = 0x7f0200d7;
    public static final int list_tick = 0x7f0200d8;
    public static final int local_pause_btn = 0x7f0200d9;
    public static final int local_play_btn = 0x7f0200da;
    public static final int local_play_duration = 0x7f0200db;
    public static final int local_play_position = 0x7f0200dc;
    public static final int local_play_process = 0x7f0200dd;
    public static final int local_play_thumb_process = 0x7f0200de;
    public static final int local_seekbar_style = 0x7f0200df;
    public static final int login_btn_bg = 0x7f0200e0;
    public static final int login_btn_pressed = 0x7f0200e1;
    public static final int login_btn_unpress = 0x7f0200e2;
    public static final int login_checked = 0x7f0200e3;
    public static final int login_lock = 0x7f0200e4;
    public static final int login_page_bg = 0x7f0200e5;
    public static final int login_progress = 0x7f0200e6;
    public static final int login_uncheck = 0x7f0200e7;
    public static final int login_user = 0x7f0200e8;
    public static final int logo = 0x7f0200e9;
    public static final int logo_login = 0x7f0200ea;
    public static final int main_alarm = 0x7f0200eb;
    public static final int main_device_manager = 0x7f0200ec;
    public static final int main_item_bg = 0x7f0200ed;
    public static final int main_logo = 0x7f0200ee;
    public static final int main_media_source = 0x7f0200ef;
    public static final int main_mobile_watch = 0x7f0200f0;
    public static final int main_page_bg = 0x7f0200f1;
    public static final int main_persional_manager = 0x7f0200f2;
    public static final int main_preacceptance = 0x7f0200f3;
    public static final int main_setting = 0x7f0200f4;
    public static final int main_traffic = 0x7f0200f5;
    public static final int media_resource_tab_change_bg = 0x7f0200f6;
    public static final int media_resource_tab_normal = 0x7f0200f7;
    public static final int media_resource_tab_pressed = 0x7f0200f8;
    public static final int menu_bar = 0x7f0200f9;
    public static final int message_icon = 0x7f0200fa;
    public static final int message_icon_door_arm = 0x7f0200fb;
    public static final int message_icon_infrared_arm = 0x7f0200fc;
    public static final int message_icon_input_arm = 0x7f0200fd;
    public static final int message_icon_message = 0x7f0200fe;
    public static final int message_image = 0x7f0200ff;
    /**
     * The lower half carries past a single byte here. message_image is at position 255 (0x00ff)
     * and message_point is at 256 (0x0100), so the position is a 16-bit count. The run can grow to
     * 0xffff before its values would reach 0x7f030000.
     */
    public static final int message_point = 0x7f020100;
    public static final int middle_button_split = 0x7f020101;
    public static final int mptype_private = 0x7f020102;
    public static final int mptype_public = 0x7f020103;
    public static final int mptype_shar = 0x7f020104;
    public static final int navigation = 0x7f020105;
    public static final int new_base_alert_bottom_bg = 0x7f020106;
    public static final int new_base_alert_cancle_btn = 0x7f020107;
    public static final int new_base_alert_confirm_btn = 0x7f020108;
    public static final int next_month = 0x7f020109;
    /**
     * off comes before on because 'f' is lower than 'n' in the second character. They take
     * positions 266 (0x10a) and 267 (0x10b).
     */
    public static final int off = 0x7f02010a;
    public static final int on = 0x7f02010b;
    public static final int panel_bg = 0x7f02010c;
    public static final int person_image_bg = 0x7f02010d;
    public static final int pic_1 = 0x7f02010e;
    public static final int pic_2 = 0x7f02010f;
    public static final int pic_3 = 0x7f020110;
    public static final int pic_buffer = 0x7f020111;
    public static final int pic_no = 0x7f020112;
    public static final int pic_nolist = 0x7f020113;
    public static final int pic_nolist_1 = 0x7f020114;
    public static final int pic_offline = 0x7f020115;
    public static final int pic_personal = 0x7f020116;
    public static final int pic_un = 0x7f020117;
    public static final int play_big = 0x7f020118;
    public static final int play_small = 0x7f020119;
    public static final int player_layout_top_bg = 0x7f02011a;
    public static final int player_top_bg = 0x7f02011b;
    public static final int player_voice_close = 0x7f02011c;
    public static final int player_voice_open = 0x7f02011d;
    public static final int point = 0x7f02011e;
    public static final int prev_month = 0x7f02011f;
    public static final int progress_icon_white = 0x7f020120;
    public static final int progressbar = 0x7f020121;
    public static final int progressbar_white = 0x7f020122;
    public static final int proportion_auto = 0x7f020123;
    public static final int proportion_full = 0x7f020124;
    public static final int proportion_one_to_one = 0x7f020125;
    public static final int ptz_float_bg = 0x7f020126;
    public static final int ptz_icon = 0x7f020127;
    public static final int qr_pic = 0x7f020128;
    public static final int quality_choose_bg = 0x7f020129;
    public static final int query_arrow_down = 0x7f02012a;
    public static final int query_arrow_up = 0x7f02012b;
    public static final int register_fail = 0x7f02012c;
    public static final int register_page_icon_account = 0x7f02012d;
    public static final int register_page_icon_password = 0x7f02012e;
    public static final int register_success = 0x7f02012f;
    public static final int reside_menu_alarm_nor = 0x7f020130;
    public static final int reside_menu_alarm_sel = 0x7f020131;
    public static final int reside_menu_bg = 0x7f020132;
    public static final int reside_menu_choose_alarm_nor = 0x7f020133;
    public static final int reside_menu_choose_alarm_sel = 0x7f020134;
    public static final int reside_menu_home_nor = 0x7f020135;
    public static final int reside_menu_home_sel = 0x7f020136;
    public static final int reside_menu_message_nor = 0x7f020137;
    public static final int reside_menu_message_sel = 0x7f020138;
    public static final int reside_menu_personal = 0x7f020139;
    public static final int reside_menu_photo_nor = 0x7f02013a;
    public static final int reside_menu_photo_sel = 0x7f02013b;
    public static final int reside_menu_point = 0x7f02013c;
    public static final int reside_menu_point_none = 0x7f02013d;
    public static final int reside_menu_setting_nor = 0x7f02013e;
    public static final int reside_menu_setting_sel = 0x7f02013f;
    public static final int reside_menu_try_nor = 0x7f020140;
    public static final int reside_menu_try_sel = 0x7f020141;
    public static final int revolve_ground = 0x7f020142;
    public static final int right_more = 0x7f020143;
    public static final int scan_bottom_h = 0x7f020144;
    public static final int scan_line = 0x7f020145;
    public static final int scan_word = 0x7f020146;
    public static final int scan_word_right = 0x7f020147;
    public static final int scanner_title_back = 0x7f020148;
    public static final int scanner_title_back_bg = 0x7f020149;
    public static final int scanner_title_back_pressed = 0x7f02014a;
    public static final int scanner_title_bg = 0x7f02014b;
    public static final int scanner_title_name = 0x7f02014c;
    public static final int sd_manager_progress_drawable = 0x7f02014d;
    public static final int search_button = 0x7f02014e;
    public static final int search_edittext_left_icon = 0x7f02014f;
    public static final int seek_bar_bg = 0x7f020150;
    public static final int seek_bar_thumb = 0x7f020151;
    public static final int seekbar_pop = 0x7f020152;
    public static final int seekbar_style = 0x7f020153;
    public static final int setspeed = 0x7f020154;
    public static final int setspeed_point = 0x7f020155;
    public static final int setting_btn_quit = 0x7f020156;
    public static final int setting_icon_about = 0x7f020157;
    public static final int setting_icon_arrow = 0x7f020158;
    public static final int setting_icon_flow = 0x7f020159;
    public static final int setting_icon_flow_protection = 0x7f02015a;
    public static final int setting_icon_ptz = 0x7f02015b;
    public static final int setting_icon_share = 0x7f02015c;
    public static final int settings_page_down_bg = 0x7f02015d;
    public static final int settings_page_logout_bg = 0x7f02015e;
    public static final int settings_page_logout_pressed = 0x7f02015f;
    public static final int settings_page_logout_unpress = 0x7f020160;
    public static final int settings_page_middle_bg = 0x7f020161;
    public static final int settings_page_up_bg = 0x7f020162;
    public static final int shadow = 0x7f020163;
    public static final int share_btn = 0x7f020164;
    public static final int share_btn_bg = 0x7f020165;
    public static final int share_btn_massage = 0x7f020166;
    public static final int share_btn_qr = 0x7f020167;
    public static final int share_btn_weixin = 0x7f020168;
    public static final int share_btn_xinlang = 0x7f020169;
    public static final int sinaweibo_icon = 0x7f02016a;
    public static final int slidemenu_arm_btn = 0x7f02016b;
    public static final int slidemenu_home_btn = 0x7f02016c;
    public static final int slidemenu_mess_btn = 0x7f02016d;
    public static final int slidemenu_photo_btn = 0x7f02016e;
    public static final int slidemenu_point = 0x7f02016f;
    public static final int slidemenu_setting_btn = 0x7f020170;
    public static final int slidemenu_try_btn = 0x7f020171;
    public static final int sort_icon_bg_click = 0x7f020172;
    public static final int split = 0x7f020173;
    /**
     * Digits are lower than '_' (0x5F), so ss0, ss1 and ss2 take positions 367 to 369 (0x174 to
     * 0x176). ss_checked follows at 370 (0x177).
     */
    public static final int ss0 = 0x7f020174;
    public static final int ss1 = 0x7f020175;
    public static final int ss2 = 0x7f020176;
    public static final int ss_checked = 0x7f020177;
    public static final int ss_uncheck = 0x7f020178;
    public static final int surfingeyes_logo = 0x7f020179;
    public static final int surfingeyes_main_logo = 0x7f02017a;
    public static final int tab_line = 0x7f02017b;
    public static final int tab_line_1 = 0x7f02017c;
    public static final int thumbnail_bottom_delete = 0x7f02017d;
    public static final int thumbnail_item_bg = 0x7f02017e;
    public static final int thumbnail_uncheck = 0x7f02017f;
    public static final int thumbnail_vedio_item = 0x7f020180;
    public static final int thumbnailchecked = 0x7f020181;
    public static final int thumnail_check_drawable = 0x7f020182;
    public static final int tick_1 = 0x7f020183;
    public static final int tick_2 = 0x7f020184;
    public static final int time_bg = 0x7f020185;
    public static final int timeline_icon_door_arm = 0x7f020186;
    public static final int timeline_icon_infrared_arm = 0x7f020187;
    public static final int timeline_icon_input_arm = 0x7f020188;
    public static final int timeline_icon_message = 0x7f020189;
    public static final int title_divier = 0x7f02018a;
    public static final int titlebar_btn_add = 0x7f02018b;
    public static final int titlebar_btn_back = 0x7f02018c;
    public static final int titlebar_btn_back_scan = 0x7f02018d;
    public static final int titlebar_btn_cancle = 0x7f02018e;
    public static final int titlebar_logo = 0x7f02018f;
    public static final int titlebar_reside_menu = 0x7f020190;
    public static final int toast_bg = 0x7f020191;
    public static final int top_filleted_corner_bg = 0x7f020192;
    public static final int traffic_divider = 0x7f020193;
    public static final int underline_bg = 0x7f020194;
    public static final int video_btn_back = 0x7f020195;
    public static final int video_btn_back_landscape = 0x7f020196;
    public static final int video_btn_ful_screen = 0x7f020197;
    public static final int video_btn_full_screen = 0x7f020198;
    public static final int video_btn_mapcut = 0x7f020199;
    public static final int video_btn_mute = 0x7f02019a;
    public static final int video_btn_ptz_down = 0x7f02019b;
    public static final int video_btn_ptz_left = 0x7f02019c;
    public static final int video_btn_ptz_nor = 0x7f02019d;
    public static final int video_btn_ptz_right = 0x7f02019e;
    public static final int video_btn_ptz_sel = 0x7f02019f;
    public static final int video_btn_ptz_up = 0x7f0201a0;
    public static final int video_btn_ptz_zoom_in = 0x7f0201a1;
    public static final int video_btn_ptz_zoom_out = 0x7f0201a2;
    public static final int video_btn_record_nar = 0x7f0201a3;
    public static final int video_btn_record_sel = 0x7f0201a4;
    public static final int video_btn_screener_nar = 0x7f0201a5;
    public static final int video_btn_screener_pres = 0x7f0201a6;
    public static final int video_btn_shrink_screen = 0x7f0201a7;
    public static final int video_btn_stop_nar = 0x7f0201a8;
    public static final int video_btn_volume = 0x7f0201a9;
    public static final int video_default_icon = 0x7f0201aa;
    public static final int video_default_icon_big = 0x7f0201ab;
    public static final int video_download = 0x7f0201ac;
    public static final int warn_icon_door_arm = 0x7f0201ad;
    public static final int warn_icon_infrared_arm = 0x7f0201ae;
    public static final int warn_icon_input_arm = 0x7f0201af;
    public static final int wechat_icon = 0x7f0201b0;
    public static final int welcome = 0x7f0201b1;
    public static final int wheel_bg = 0x7f0201b2;
    public static final int wheel_val = 0x7f0201b3;
    public static final int wifi = 0x7f0201b4;
    /**
     * As with ss0 to ss2, wifi1 to wifi3 hold 0x1b5 to 0x1b7, and wifi_lock follows at 0x1b8
     * because '_' sorts after the digits.
     */
    public static final int wifi1 = 0x7f0201b5;
    public static final int wifi2 = 0x7f0201b6;
    public static final int wifi3 = 0x7f0201b7;
    public static final int wifi_lock = 0x7f0201b8;
    /**
     * wifi_signa_no_1 to wifi_signa_no_4 come before wifi_signal_1 because '_' (0x5F) is lower
     * than 'l' (0x6C) in the eleventh character. That puts them at positions 436 to 439 (0x1b9 to
     * 0x1bc), ahead of wifi_signal_1 at 440 (0x1bd).
     */
    public static final int wifi_signa_no_1 = 0x7f0201b9;
    public static final int wifi_signa_no_2 = 0x7f0201ba;
    public static final int wifi_signa_no_3 = 0x7f0201bb;
    public static final int wifi_signa_no_4 = 0x7f0201bc;
    public static final int wifi_signal_1 = 0x7f0201bd;
    public static final int wifi_signal_2 = 0x7f0201be;
    public static final int wifi_signal_3 = 0x7f0201bf;
    public static final int wifi_signal_4 = 0x7f0201c0;
    /**
     * This is the last and highest value, 0x7f0201c1, which is position 449. Counting from
     * position 0 gives 450 fields in all. A name that sorts after this one would take 0x7f0201c2
     * without renumbering any existing field.
     */
    public static final int xlistview_arrow = 0x7f0201c1;
}
