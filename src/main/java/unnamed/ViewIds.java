/*
 * Declares a flat table of 583 public static final int constants. Each constant names one view and
 * holds a literal id between 2131165184 and 2131165766. There are no methods, no mutable state and
 * no required call order; the class only gives fixed numbers stable Java names. Every field is a
 * compile-time constant, so the Java compiler copies its value into any class that reads it, and a
 * changed value only reaches classes recompiled afterwards. Constants are listed in name order,
 * not value order, so neighbours in the text often hold distant ids.
 */
package unnamed;

/**
 * Resource ids of the app's views.
 */
public final class ViewIds {

    /**
     * FILL and STROKE are the only all-capitals names, and they sit at the very bottom of the id
     * range. STROKE holds 2131165184, the smallest value in the class, and FILL holds the next
     * one, 2131165185, even though FILL is written first. The listing follows the character order
     * of names, where capitals come before lower case, so it says nothing about numeric order.
     */
    public static final int FILL = 2131165185;
    public static final int STROKE = 2131165184;
    /**
     * TextView01 to TextView04 hold four consecutive values, 2131165544 through 2131165547, but
     * TextView05 jumps to 2131165549; the skipped 2131165548 belongs to textView2 further down.
     * Java identifiers are case-sensitive, so TextView01 and textView1 are separate constants with
     * different values (2131165544 against 2131165543), and a reader must use the exact spelling.
     */
    public static final int TextView01 = 2131165544;
    public static final int TextView02 = 2131165545;
    public static final int TextView03 = 2131165546;
    public static final int TextView04 = 2131165547;
    public static final int TextView05 = 2131165549;
    /**
     * A shared prefix does not mean nearby ids: about holds 2131165679 while about_app_name_txt
     * holds 2131165188, 491 apart. Code that needs a given view must name its constant directly,
     * because nothing declared here supports deriving one id from another by adding an offset.
     */
    public static final int about = 2131165679;
    public static final int about_app_name_txt = 2131165188;
    public static final int about_epp_img = 2131165661;
    public static final int about_image = 2131165662;
    /**
     * Related entries can still get consecutive ids while the listing order differs from the
     * numeric order. For example, add_account_edit is 2131165196, add_account_delete_img is
     * 2131165197 and add_account_txt is 2131165198, yet add_account_delete_img is written before
     * add_account_edit.
     */
    public static final int account_layout = 2131165395;
    public static final int add_account_delete_img = 2131165197;
    public static final int add_account_edit = 2131165196;
    public static final int add_account_txt = 2131165198;
    public static final int add_device_i_konw_text = 2131165199;
    public static final int add_device_img = 2131165361;
    public static final int add_device_next_text = 2131165209;
    /**
     * The alarm_* block draws values from widely separated parts of the range, for example
     * alarm_settings at 2131165416 and alarm_quary at 2131165564. Names such as alarm_quary and
     * alarm_type_iamge are matched exactly as spelled. Renaming one changes the identifier every
     * reader must use, while its int value stays whatever literal is written here.
     */
    public static final int alarm_control_listView = 2131165419;
    public static final int alarm_disalarm_description = 2131165258;
    public static final int alarm_image = 2131165281;
    public static final int alarm_image_one = 2131165229;
    public static final int alarm_image_two = 2131165230;
    public static final int alarm_image_video_layout = 2131165228;
    public static final int alarm_listView = 2131165236;
    public static final int alarm_list_item_layout = 2131165224;
    public static final int alarm_list_start_time = 2131165234;
    public static final int alarm_list_stop_time = 2131165235;
    public static final int alarm_mp_name = 2131165280;
    public static final int alarm_quary = 2131165564;
    public static final int alarm_setting_day = 2131165260;
    public static final int alarm_setting_timing = 2131165259;
    public static final int alarm_setting_view = 2131165271;
    public static final int alarm_settings = 2131165416;
    public static final int alarm_time_txt = 2131165226;
    public static final int alarm_type = 2131165279;
    public static final int alarm_type_iamge = 2131165225;
    public static final int alarm_type_logo = 2131165277;
    public static final int alarm_video = 2131165231;
    public static final int alarm_video_play = 2131165232;
    /**
     * alertTitle is camelCase among mostly snake_case names, and the casing is part of the
     * identifier, so it cannot be reached as alert_title. Its value 2131165248 is a plain int like
     * every other entry and sits just below contentPanel at 2131165249.
     */
    public static final int alertTitle = 2131165248;
    public static final int alpha = 2131165710;
    public static final int alphabet_tip = 2131165714;
    public static final int animation_view = 2131165470;
    public static final int area_checked = 2131165342;
    public static final int area_info = 2131165583;
    public static final int area_listView = 2131165256;
    public static final int arm_residemenu = 2131165414;
    public static final int auto_open_close = 2131165261;
    public static final int back_img = 2131165406;
    public static final int baidu_push_alarm_list = 2131165287;
    public static final int baidu_push_alarm_listView = 2131165291;
    public static final int baidu_push_alarm_list_down = 2131165288;
    public static final int baidu_push_alarm_time_line_layout = 2131165275;
    public static final int baidu_push_notice_list = 2131165289;
    public static final int baidu_push_notice_listView = 2131165292;
    public static final int baidu_push_notice_list_down = 2131165290;
    public static final int baidu_push_page_back = 2131165284;
    public static final int baidu_push_page_back_hide = 2131165286;
    public static final int baidu_push_page_nodata = 2131165293;
    public static final int baidu_push_page_nodata_iamge = 2131165294;
    public static final int baidu_push_page_nodata_text = 2131165295;
    public static final int baidu_push_page_title_layout = 2131165285;
    /**
     * blue_filck (2131165757) follows red_flick (2131165755) and red_light (2131165756) in value,
     * although the three are far apart in the name-ordered listing. This is another case where
     * neighbouring values come from constants that the text keeps apart.
     */
    public static final int blue_filck = 2131165757;
    public static final int bottom_btn = 2131165366;
    public static final int buttonPanel = 2131165252;
    public static final int button_layout = 2131165485;
    public static final int calender_item_count = 2131165298;
    public static final int calender_iv_circle = 2131165296;
    /**
     * The camara_layout entries show value order and name order crossing. camara_layout is
     * 2131165527, camara_layout_dot 2131165528, camara_layout_toast 2131165529 and
     * camara_layout_time 2131165530, while the listing puts _time before _toast.
     */
    public static final int camara_layout = 2131165527;
    public static final int camara_layout_dot = 2131165528;
    public static final int camara_layout_time = 2131165530;
    public static final int camara_layout_toast = 2131165529;
    public static final int camera_float = 2131165475;
    /**
     * cancel (2131165367) and cancle (2131165254) are two distinct constants with distinct values.
     * Using one where the other was meant compiles without any error and simply addresses a
     * different id, so callers must pick by exact identifier.
     */
    public static final int cancel = 2131165367;
    public static final int cancle = 2131165254;
    public static final int center_cloud = 2131165483;
    public static final int change_theme = 2131165678;
    public static final int change_theme_image = 2131165676;
    public static final int change_theme_layout = 2131165677;
    public static final int check_all_or_not = 2131165633;
    public static final int check_item = 2131165401;
    public static final int check_new_version = 2131165675;
    public static final int choose_time = 2131165233;
    public static final int city_name = 2131165711;
    /**
     * cloud_angle_down, cloud_angle_left, cloud_angle_right and cloud_angle_up each have a twin
     * with a _land suffix and an unrelated value; for example, cloud_angle_down is 2131165309 and
     * cloud_angle_down_land is 2131165533. The twins are separate ids, so code that handles one of
     * a pair does not thereby handle the other.
     */
    public static final int cloud_angle_down = 2131165309;
    public static final int cloud_angle_down_land = 2131165533;
    public static final int cloud_angle_layout = 2131165303;
    public static final int cloud_angle_left = 2131165306;
    public static final int cloud_angle_left_land = 2131165534;
    public static final int cloud_angle_right = 2131165310;
    public static final int cloud_angle_right_land = 2131165535;
    public static final int cloud_angle_title = 2131165304;
    public static final int cloud_angle_up = 2131165308;
    public static final int cloud_angle_up_land = 2131165532;
    public static final int cloud_control_layout = 2131165668;
    public static final int cloud_control_text = 2131165669;
    public static final int cloud_enlarge_reduce_layout = 2131165314;
    /**
     * cloud_lens_enlarge and cloud_lens_reduce are consecutive (2131165315, 2131165316), while
     * their _land twins run the other way, 2131165522 and 2131165521. Nothing here requires
     * related ids to keep the same relative order.
     */
    public static final int cloud_lens_enlarge = 2131165315;
    public static final int cloud_lens_enlarge_land = 2131165522;
    public static final int cloud_lens_layout = 2131165312;
    public static final int cloud_lens_reduce = 2131165316;
    public static final int cloud_lens_reduce_land = 2131165521;
    public static final int cloud_lens_title = 2131165313;
    public static final int cloud_operate_layout = 2131165302;
    public static final int cloud_seek_bar = 2131165664;
    public static final int cloud_terrace = 2131165474;
    public static final int cloud_up_down_layout = 2131165307;
    public static final int cloud_up_down_left_right_layout = 2131165305;
    public static final int cloud_value_text = 2131165665;
    /**
     * common_title_rl, common_title_left_txt, common_title_center_txt and common_title_right_txt
     * run from 2131165201 to 2131165204 in left, centre, right order. However, common_title itself
     * is 2131165629 and common_title_center_down_txt is 2131165322, so the group is not one
     * contiguous block.
     */
    public static final int common_title = 2131165629;
    public static final int common_title_center_down_txt = 2131165322;
    public static final int common_title_center_txt = 2131165203;
    public static final int common_title_left_txt = 2131165202;
    public static final int common_title_right_txt = 2131165204;
    public static final int common_title_rl = 2131165201;
    /**
     * Like every constant here, confirm is a constant expression and may serve as a case label in
     * a switch over ids. A switch that lists two constants with the same value does not compile,
     * which is where a duplicated value would surface. confirm (2131165253) sits directly below
     * cancle (2131165254).
     */
    public static final int confirm = 2131165253;
    public static final int content = 2131165273;
    public static final int contentPanel = 2131165249;
    public static final int content_view_image = 2131165493;
    public static final int content_view_progress = 2131165494;
    public static final int content_view_text1 = 2131165496;
    public static final int count_layout = 2131165207;
    public static final int currentMonth = 2131165557;
    public static final int custoemr_btn = 2131165328;
    public static final int customer_content = 2131165327;
    public static final int customer_img = 2131165326;
    public static final int customer_view = 2131165325;
    public static final int del_btn_img = 2131165439;
    public static final int del_monitor_point = 2131165490;
    public static final int delete_billing_account_txt = 2131165195;
    public static final int device_detail_back_img = 2131165338;
    public static final int device_detail_item_gv = 2131165340;
    public static final int device_detail_play_img = 2131165339;
    public static final int device_detail_watch_line_no = 2131165336;
    public static final int device_detail_watch_name = 2131165332;
    public static final int device_detail_watch_serial_no = 2131165334;
    public static final int device_group_layout = 2131165217;
    public static final int device_group_name_tv = 2131165219;
    public static final int device_group_tv = 2131165218;
    public static final int device_info = 2131165553;
    public static final int device_listView = 2131165343;
    public static final int device_menu = 2131165420;
    /**
     * The three device_message_* counters hold consecutive values, but in a different order than
     * their names. accpnum is 2131165344, usednum is 2131165345 and canusenum is 2131165346, while
     * the listing places canusenum before usednum.
     */
    public static final int device_message_accpnum = 2131165344;
    public static final int device_message_canusenum = 2131165346;
    public static final int device_message_usednum = 2131165345;
    public static final int device_name = 2131165413;
    public static final int device_name_alarm = 2131165554;
    public static final int device_name_edit_tv = 2131165215;
    public static final int device_name_layout = 2131165214;
    public static final int device_name_query_alarm = 2131165555;
    public static final int device_name_tv = 2131165216;
    public static final int device_name_txt = 2131165341;
    public static final int device_ok = 2131165220;
    /**
     * device_one, one, device_two, two, three, four and five interleave in value: 2131165377,
     * 2131165378, 2131165379, 2131165380, 2131165381, 2131165382 and 2131165383. six does not
     * continue that run; it holds 2131165594 among the reside_* entries.
     */
    public static final int device_one = 2131165377;
    /**
     * The device_quality_choose_* ids fill 2131165349 to 2131165355 without a gap. Yet the
     * name-ordered listing visits them as 355, 353, 354, 349, 351, 350 and 352 in their last three
     * digits, so position in the text cannot be used to infer a value.
     */
    public static final int device_quality_choose_audio_img = 2131165355;
    public static final int device_quality_choose_audio_rl = 2131165353;
    public static final int device_quality_choose_audio_txt = 2131165354;
    public static final int device_quality_choose_listView = 2131165349;
    public static final int device_quality_choose_name = 2131165351;
    public static final int device_quality_choose_rl = 2131165350;
    public static final int device_quality_choose_value = 2131165352;
    public static final int device_serial_addimg = 2131165213;
    public static final int device_serial_edit_tv = 2131165211;
    public static final int device_serial_layout = 2131165210;
    public static final int device_serial_sao_img = 2131165300;
    public static final int device_serial_tv = 2131165212;
    public static final int device_two = 2131165379;
    public static final int device_voice_open_close = 2131165337;
    /**
     * dialog_content, dialog_content_left and dialog_content_down hold 2131165362, 2131165363 and
     * 2131165364. dialog_title is 2131165272 and dialog_title_txt is 2131165643, so constants with
     * a common prefix may be hundreds of values apart.
     */
    public static final int dialog_content = 2131165362;
    public static final int dialog_content_down = 2131165364;
    public static final int dialog_content_left = 2131165363;
    public static final int dialog_title = 2131165272;
    public static final int dialog_title_txt = 2131165643;
    public static final int edit_account_delete_img = 2131165193;
    public static final int edit_account_edit = 2131165192;
    public static final int enter_again_new_password_txt = 2131165468;
    public static final int enter_login_txt = 2131165540;
    /**
     * enter_original_password_txt, enter_new_password_txt and enter_again_new_password_txt hold
     * 2131165466, 2131165467 and 2131165468. The run continues with modify_password_datemine at
     * 2131165469, even though alphabetical order lists the three enter_ names as again, new,
     * original.
     */
    public static final int enter_new_password_txt = 2131165467;
    public static final int enter_original_password_txt = 2131165466;
    public static final int enter_pre_acceptance = 2131165542;
    public static final int enter_txt = 2131165683;
    public static final int enter_wifi = 2131165746;
    public static final int equipment_offline_settings = 2131165417;
    public static final int experi_txt = 2131165407;
    public static final int experience_gv = 2131165375;
    public static final int experience_img = 2131165370;
    public static final int experience_txt = 2131165372;
    public static final int expri_bottom_layout = 2131165472;
    public static final int expri_residemenu = 2131165374;
    public static final int exprience_like_txt = 2131165373;
    public static final int fast_scroller = 2131165713;
    public static final int five = 2131165383;
    public static final int flipper = 2131165559;
    public static final int flow_statistics = 2131165670;
    public static final int flow_statistics_protect_img = 2131165655;
    public static final int flow_statistics_protect_txt = 2131165666;
    public static final int footer_layout = 2131165221;
    public static final int four = 2131165382;
    public static final int framelayout = 2131165492;
    public static final int get_phone_number = 2131165357;
    /**
     * gprs_today_flow, gprs_month_flow and gprs_total_flow hold 2131165721 to 2131165723 in that
     * order. The wifi_today_flow, wifi_month_flow and wifi_total_flow constants continue at
     * 2131165724 to 2131165726, while name order lists month before today and total in both
     * groups.
     */
    public static final int gprs_month_flow = 2131165722;
    public static final int gprs_today_flow = 2131165721;
    public static final int gprs_total_flow = 2131165723;
    public static final int group = 2131165415;
    public static final int group_name_listView = 2131165376;
    public static final int guide_layout = 2131165387;
    public static final int help = 2131165671;
    public static final int help_online = 2131165673;
    public static final int help_online_image = 2131165519;
    public static final int help_online_layout = 2131165672;
    public static final int help_webView = 2131165682;
    public static final int id_tv_loadingmsg = 2131165318;
    public static final int imageView_role = 2131165255;
    public static final int image_icon = 2131165597;
    public static final int image_location_layout = 2131165388;
    public static final int img_cut = 2131165476;
    public static final int img_layout = 2131165412;
    public static final int info_window = 2131165323;
    public static final int introduce_pic = 2131165200;
    public static final int is_loadding = 2131165733;
    public static final int iv_account = 2131165647;
    public static final int iv_background = 2131165601;
    public static final int iv_bottom = 2131165422;
    public static final int iv_content = 2131165550;
    public static final int iv_icon = 2131165600;
    public static final int iv_shadow = 2131165602;
    public static final int juzhongxianshi = 2131165520;
    /**
     * layout_left_menu is 2131165605 and rl_left_menu is 2131165603; layout_right_menu is
     * 2131165608 and rl_right_menu is 2131165607. Matching names under different prefixes
     * therefore interleave by value without a fixed spacing between partners.
     */
    public static final int layout_info = 2131165604;
    public static final int layout_left_menu = 2131165605;
    public static final int layout_right_menu = 2131165608;
    public static final int layout_setting = 2131165606;
    public static final int left_img = 2131165389;
    public static final int less_go_expri = 2131165462;
    public static final int like_gv = 2131165461;
    public static final int like_video_img = 2131165473;
    public static final int line = 2131165311;
    public static final int line_img = 2131165392;
    public static final int line_num_rl = 2131165335;
    public static final int linearLayout7 = 2131165635;
    public static final int list_line = 2131165365;
    public static final int ll1 = 2131165421;
    public static final int load_more = 2131165222;
    public static final int loadingImageView = 2131165317;
    public static final int local_play_seek = 2131165386;
    public static final int location_list = 2131165732;
    /**
     * The login_* constants cluster between login_log_img at 2131165394 and login_txt at
     * 2131165403. check_item (2131165401) falls between login_password_delete (2131165400) and
     * login_forget_password_txt (2131165402), so a neighbouring value may belong to a constant
     * with an unrelated prefix.
     */
    public static final int login_account_delete = 2131165397;
    public static final int login_account_edt = 2131165396;
    public static final int login_forget_password_txt = 2131165402;
    public static final int login_log_img = 2131165394;
    public static final int login_password_delete = 2131165400;
    public static final int login_password_edt = 2131165399;
    public static final int login_test = 2131165393;
    public static final int login_txt = 2131165403;
    public static final int logout_image = 2131165663;
    public static final int main_grid_view = 2131165411;
    public static final int main_layout_icon = 2131165329;
    public static final int main_layout_name = 2131165330;
    public static final int main_logo = 2131165410;
    public static final int main_page_bg = 2131165409;
    public static final int media_count_txt = 2131165429;
    public static final int media_player_surplus_time_txt = 2131165424;
    public static final int media_show_video_icon = 2131165442;
    public static final int media_show_video_play = 2131165443;
    /**
     * media_source_cut_rb, media_source_dowload_rb and media_source_alarm_rb hold 2131165433,
     * 2131165434 and 2131165435. photo_residemenu (2131165432) sits directly below them and
     * media_source_list (2131165436) directly above, while in the listing these entries are
     * scattered.
     */
    public static final int media_source_alarm_rb = 2131165435;
    public static final int media_source_cut_rb = 2131165433;
    public static final int media_source_default_img = 2131165426;
    public static final int media_source_delete_txt = 2131165430;
    public static final int media_source_dowload_rb = 2131165434;
    public static final int media_source_layout_rl = 2131165425;
    public static final int media_source_list = 2131165436;
    public static final int media_source_name_txt = 2131165428;
    public static final int media_source_play_img = 2131165427;
    public static final int media_source_right_img = 2131165431;
    public static final int medial_view_page = 2131165437;
    public static final int menu_layout = 2131165384;
    /**
     * Short names such as message, name, time and title are single constants like the rest, each
     * with one fixed value (message is 2131165251). There is no namespacing beyond the identifier,
     * so a second entry wanting one of these names needs a different identifier.
     */
    public static final int message = 2131165251;
    public static final int message_add_accp = 2131165348;
    public static final int message_add_device = 2131165347;
    public static final int middle_view = 2131165720;
    public static final int mobile_about = 2131165186;
    public static final int mobile_kan_dian = 2131165495;
    public static final int mobile_monitore_change_view = 2131165463;
    public static final int mobile_monitoring_lsitview = 2131165460;
    public static final int mobile_pullrefresh = 2131165459;
    public static final int modify_billing_account_txt = 2131165194;
    public static final int modify_device_name = 2131165464;
    public static final int modify_device_pusn = 2131165299;
    public static final int modify_device_pusn_save = 2131165301;
    public static final int modify_device_save = 2131165465;
    public static final int modify_password = 2131165667;
    public static final int modify_password_datemine = 2131165469;
    public static final int monitor_player = 2131165479;
    public static final int monitor_player_back = 2131165480;
    public static final int monitor_player_img = 2131165484;
    public static final int monitor_player_item_gv = 2131165491;
    public static final int monitor_player_liuliang = 2131165489;
    public static final int monitor_player_mpname = 2131165487;
    public static final int monitor_player_status_layout = 2131165486;
    public static final int monitor_player_sulv = 2131165488;
    public static final int monitoring_alarm_status_img = 2131165451;
    public static final int monitoring_default_img = 2131165445;
    public static final int monitoring_name_txt = 2131165448;
    /**
     * monitoring_picture_layout_rl through monitoring_alarm_status_img occupy 2131165444 to
     * 2131165451 as one unbroken run of eight values. In the listing, monitoring_alarm_status_img
     * comes first although it holds the highest of them.
     */
    public static final int monitoring_picture_layout_rl = 2131165444;
    public static final int monitoring_play_img = 2131165446;
    public static final int monitoring_share_status_img = 2131165449;
    public static final int monitoring_status_img = 2131165450;
    public static final int monitoring_text_layout = 2131165447;
    public static final int more_go_expri = 2131165369;
    public static final int my_liked = 2131165454;
    public static final int my_video = 2131165453;
    public static final int name = 2131165390;
    public static final int name_rl = 2131165331;
    public static final int nextMonth = 2131165558;
    public static final int no_flicker = 2131165744;
    public static final int no_list_device_img = 2131165458;
    public static final int no_list_expri_txt = 2131165457;
    public static final int no_list_liked = 2131165455;
    public static final int no_list_liked_img = 2131165456;
    public static final int no_media_list = 2131165418;
    public static final int no_video_online = 2131165482;
    public static final int notice_content = 2131165692;
    public static final int notice_residemenu = 2131165283;
    public static final int notice_title = 2131165282;
    public static final int num_of_pic = 2131165441;
    public static final int ok = 2131165368;
    public static final int one = 2131165378;
    public static final int operation_control_start = 2131165498;
    public static final int operation_control_stop = 2131165499;
    public static final int opreation_introduce = 2131165497;
    public static final int palyer_center_layout = 2131165537;
    public static final int parentPanel = 2131165245;
    public static final int pass_txt = 2131165748;
    public static final int password_show = 2131165749;
    public static final int person_btn = 2131165646;
    public static final int person_mess = 2131165694;
    public static final int person_to_add_account_layout = 2131165190;
    public static final int person_to_modify_account_layout = 2131165191;
    /**
     * From personal_manager_account at 2131165500 to personal_share_layout at 2131165518, the ids
     * form one unbroken run of 19 values. Each *_layout entry there is mostly followed by its
     * *_txt and *_right_img entries; for example, modify_password is 2131165504, 2131165505 and
     * 2131165506.
     */
    public static final int personal_manager_account = 2131165500;
    public static final int personal_manager_account_manager_image = 2131165503;
    public static final int personal_manager_account_manager_layout = 2131165501;
    public static final int personal_manager_account_manager_txt = 2131165502;
    public static final int personal_manager_modify_password_layout = 2131165504;
    public static final int personal_manager_modify_password_right_img = 2131165506;
    public static final int personal_manager_modify_password_txt = 2131165505;
    public static final int personal_manager_set_alarm_layout = 2131165513;
    public static final int personal_manager_set_alarm_right_img = 2131165515;
    public static final int personal_manager_set_alarm_txt = 2131165514;
    public static final int personal_manager_set_message_layout = 2131165516;
    public static final int personal_manager_set_message_right_img = 2131165517;
    public static final int personal_manager_set_notice_right_img = 2131165509;
    public static final int personal_manager_set_user_layout = 2131165510;
    public static final int personal_manager_set_user_right_img = 2131165512;
    public static final int personal_manager_set_user_txt = 2131165511;
    public static final int personal_manager_set_voice_layout = 2131165507;
    public static final int personal_manager_set_voice_txt = 2131165508;
    public static final int personal_share_layout = 2131165518;
    public static final int photo_residemenu = 2131165432;
    public static final int play_guide_image = 2131165524;
    public static final int play_guide_layout = 2131165523;
    public static final int play_img = 2131165471;
    public static final int play_stop = 2131165385;
    public static final int player_float_land_layout = 2131165531;
    public static final int player_horizontal = 2131165481;
    public static final int player_layout = 2131165536;
    public static final int player_play_layout = 2131165538;
    public static final int player_voice = 2131165478;
    public static final int pre_acceptance_img = 2131165541;
    public static final int pre_acceptance_img_item = 2131165539;
    public static final int prevMonth = 2131165556;
    public static final int progerss_text = 2131165321;
    public static final int progress_bar = 2131165751;
    public static final int progress_error = 2131165754;
    public static final int progress_layout = 2131165319;
    public static final int progress_small_title = 2131165320;
    public static final int progress_small_title1 = 2131165223;
    public static final int qrcode_img = 2131165552;
    public static final int quality_choose = 2131165477;
    public static final int red_flick = 2131165755;
    public static final int red_light = 2131165756;
    /**
     * regiser_top_layout (2131165565) is a separate identifier from every name spelled register_.
     * A search for the register_ prefix will not find it, although its value directly precedes
     * register_back_icon at 2131165566.
     */
    public static final int regiser_top_layout = 2131165565;
    public static final int regist_txt = 2131165408;
    public static final int register_account = 2131165568;
    public static final int register_agree_service_checkbox = 2131165576;
    public static final int register_back_icon = 2131165566;
    public static final int register_back_txt = 2131165567;
    public static final int register_get_auth_code_txt = 2131165578;
    public static final int register_inputcode_code = 2131165572;
    public static final int register_inputcode_next = 2131165573;
    public static final int register_inputcode_phone = 2131165571;
    public static final int register_inputcode_reget = 2131165574;
    public static final int register_ok_txt = 2131165570;
    public static final int register_password = 2131165569;
    public static final int register_phone_num_edit = 2131165575;
    public static final int register_success_account = 2131165579;
    public static final int register_success_login = 2131165581;
    public static final int register_success_password = 2131165580;
    public static final int register_txt = 2131165404;
    public static final int register_userinfo_area = 2131165584;
    public static final int register_userinfo_name = 2131165582;
    public static final int register_userinfo_ok = 2131165585;
    public static final int relative_login_password = 2131165398;
    public static final int reset_edt = 2131165586;
    public static final int reset_edt_delete = 2131165587;
    public static final int reset_get_code_next_step = 2131165359;
    public static final int reset_get_code_success_txt = 2131165356;
    public static final int reset_get_code_txt = 2131165588;
    public static final int reset_new_password_txt = 2131165641;
    public static final int reset_reget_code_txt = 2131165360;
    public static final int reset_toast_txt = 2131165589;
    public static final int reset_user_get_code = 2131165358;
    /**
     * The reside_* ids run from 2131165590 to 2131165596 in the order home, mess, photo, arm,
     * expri, setting. six (2131165594) occupies the slot between reside_arm and reside_expri.
     */
    public static final int reside_arm = 2131165593;
    public static final int reside_expri = 2131165595;
    public static final int reside_home = 2131165590;
    public static final int reside_mess = 2131165591;
    public static final int reside_photo = 2131165592;
    public static final int reside_setting = 2131165596;
    public static final int right_img = 2131165391;
    public static final int rl_left_menu = 2131165603;
    public static final int rl_right_menu = 2131165607;
    public static final int roundProgressBar = 2131165752;
    public static final int save_btn_img = 2131165691;
    public static final int scrollView = 2131165250;
    public static final int sd_bottom_layout = 2131165631;
    public static final int sd_bottom_txt = 2131165632;
    /**
     * sd_layout through check_all_or_not fill 2131165622 to 2131165633, and common_title
     * (2131165629) sits inside that run between sd_checkbox and sd_manager_list. Constants with
     * unrelated names can share a block of values.
     */
    public static final int sd_capacity = 2131165625;
    public static final int sd_checkbox = 2131165628;
    public static final int sd_layout = 2131165622;
    public static final int sd_manager_list = 2131165630;
    public static final int sd_name = 2131165623;
    public static final int sd_progress = 2131165624;
    public static final int sd_status = 2131165626;
    public static final int sd_status_txt = 2131165627;
    public static final int searchEdit = 2131165636;
    public static final int search_cancel = 2131165638;
    public static final int search_monitoring_lsitview = 2131165639;
    public static final int searchheadlayout = 2131165634;
    public static final int seria_rl = 2131165333;
    public static final int set_alarm_status = 2131165257;
    public static final int set_new_password_txt = 2131165640;
    public static final int set_password_complete = 2131165642;
    public static final int setting_about = 2131165660;
    public static final int setting_flow_static = 2131165650;
    public static final int setting_residemenu = 2131165645;
    public static final int setting_share = 2131165657;
    public static final int setting_trrfic_pro = 2131165653;
    public static final int setting_yuntaibuchang = 2131165648;
    public static final int settings_page_help_img = 2131165681;
    public static final int settings_page_logo = 2131165187;
    public static final int settings_page_logout = 2131165680;
    public static final int share = 2131165674;
    public static final int share_btn_img = 2131165440;
    public static final int share_epp_img = 2131165658;
    /**
     * The digits in share_item1 to share_item4 do not follow their values. share_item1 is
     * 2131165685, share_item3 is 2131165686, share_item4 is 2131165687 and share_item2 is
     * 2131165688, so looping over the numbered names does not walk the ids in ascending order.
     */
    public static final int share_item1 = 2131165685;
    public static final int share_item2 = 2131165688;
    public static final int share_item3 = 2131165686;
    public static final int share_item4 = 2131165687;
    public static final int share_media = 2131165689;
    public static final int share_pro_image = 2131165656;
    public static final int share_view = 2131165438;
    public static final int share_views = 2131165690;
    public static final int show_bottom = 2131165227;
    public static final int six = 2131165594;
    public static final int slide_menu = 2131165452;
    public static final int sosoimageViewclose = 2131165637;
    public static final int splash_page_rl = 2131165693;
    public static final int ssid_txt = 2131165747;
    /**
     * start_time, start_time_text, stop_time and stop_time_text hold 2131165560 to 2131165563.
     * alarm_quary continues the run at 2131165564, even though alphabetical order puts it hundreds
     * of lines earlier.
     */
    public static final int start_time = 2131165560;
    public static final int start_time_text = 2131165561;
    public static final int static_epp_img = 2131165651;
    public static final int stop_time = 2131165562;
    public static final int stop_time_text = 2131165563;
    public static final int tarrfic_epp_img = 2131165654;
    public static final int terms_of_service_txt = 2131165577;
    public static final int textView1 = 2131165543;
    public static final int textView2 = 2131165548;
    public static final int theme_item_icon = 2131165695;
    public static final int theme_item_name = 2131165696;
    public static final int theme_list = 2131165697;
    public static final int three = 2131165381;
    /**
     * thumbnai_ and thumbnail_ are different prefixes, yet their values continue one another.
     * thumbnai_item_video_play_img is 2131165700 and thumbnail_item_check_img is 2131165701, with
     * the thumbnail_bottom_delete_* entries following at 2131165703 to 2131165705.
     */
    public static final int thumbnai_item = 2131165698;
    public static final int thumbnai_item_image = 2131165699;
    public static final int thumbnai_item_video_play_img = 2131165700;
    public static final int thumbnail_bottom_delete_img = 2131165704;
    public static final int thumbnail_bottom_delete_layout = 2131165703;
    public static final int thumbnail_bottom_delete_txt = 2131165705;
    public static final int thumbnail_grid = 2131165702;
    public static final int thumbnail_item_check_img = 2131165701;
    public static final int time = 2131165278;
    /**
     * time0 to time5 interleave with the *_clear_txt entries. In value order they run
     * time0_1_clear_txt 2131165262, time0 2131165263, time1 2131165264, time2_3_clear_txt
     * 2131165265, time2 2131165266, time3 2131165267, time4_5_clear_txt 2131165268, time4
     * 2131165269 and time5 2131165270.
     */
    public static final int time0 = 2131165263;
    public static final int time0_1_clear_txt = 2131165262;
    public static final int time1 = 2131165264;
    public static final int time2 = 2131165266;
    public static final int time2_3_clear_txt = 2131165265;
    public static final int time3 = 2131165267;
    public static final int time4 = 2131165269;
    public static final int time4_5_clear_txt = 2131165268;
    public static final int time5 = 2131165270;
    /**
     * time_year through time_mins occupy 2131165609 to 2131165613 in year, month, day, hours, mins
     * order. The time_picker_* constants split into two runs, 2131165614 to 2131165621 and
     * 2131165706 to 2131165709, so time_picker_day (2131165616) lies far from time_picker_year
     * (2131165706).
     */
    public static final int time_day = 2131165611;
    public static final int time_hours = 2131165612;
    public static final int time_line = 2131165276;
    public static final int time_mins = 2131165613;
    public static final int time_month = 2131165610;
    public static final int time_picker_bottom_btn = 2131165619;
    public static final int time_picker_cancel = 2131165620;
    public static final int time_picker_day = 2131165616;
    public static final int time_picker_hour = 2131165708;
    public static final int time_picker_mins = 2131165709;
    public static final int time_picker_month = 2131165707;
    public static final int time_picker_ok = 2131165621;
    public static final int time_picker_start_hour = 2131165614;
    public static final int time_picker_start_mins = 2131165615;
    public static final int time_picker_stop_hour = 2131165617;
    public static final int time_picker_stop_mins = 2131165618;
    public static final int time_picker_year = 2131165706;
    public static final int time_year = 2131165609;
    public static final int title = 2131165324;
    public static final int title_template = 2131165247;
    public static final int topPanel = 2131165246;
    /**
     * The traffic_* names are spread across the upper range. traffic_state_speed and
     * traffic_state_count are 2131165525 and 2131165526, while traffic_map is 2131165715 and
     * traffic_map_layout is 2131165734, so no single interval covers the group.
     */
    public static final int traffic_area = 2131165727;
    public static final int traffic_area_layout = 2131165731;
    public static final int traffic_city_list_view = 2131165712;
    public static final int traffic_location = 2131165719;
    public static final int traffic_map = 2131165715;
    public static final int traffic_map_layout = 2131165734;
    public static final int traffic_menu_layout = 2131165717;
    public static final int traffic_play_stop = 2131165718;
    public static final int traffic_search = 2131165730;
    public static final int traffic_search_input = 2131165729;
    public static final int traffic_search_layout = 2131165728;
    public static final int traffic_state_count = 2131165526;
    public static final int traffic_state_speed = 2131165525;
    public static final int traffic_video_top = 2131165716;
    public static final int trffic_image = 2131165652;
    public static final int trffic_pro_image = 2131165659;
    public static final int tvPop = 2131165684;
    public static final int tv_dengji = 2131165599;
    public static final int tv_mail = 2131165423;
    public static final int tv_title = 2131165551;
    public static final int tv_username = 2131165598;
    public static final int tvtext = 2131165297;
    public static final int two = 2131165380;
    public static final int txt_background = 2131165371;
    public static final int update_bottom_btn = 2131165274;
    public static final int user_account_edt = 2131165206;
    public static final int user_broadband_account = 2131165737;
    public static final int user_count_edt = 2131165208;
    public static final int user_experience_txt = 2131165405;
    public static final int user_layout = 2131165205;
    public static final int user_message_commit = 2131165738;
    public static final int user_name = 2131165735;
    public static final int user_phone = 2131165736;
    public static final int version_flag_txt = 2131165189;
    public static final int wait_txt = 2131165753;
    /**
     * week_group is 2131165237 and week1 to week7 follow it as 2131165238 to 2131165244. For this
     * group, the value of weekN equals 2131165237 plus N only because these seven literals happen
     * to be written that way; nothing in the class enforces it.
     */
    public static final int week1 = 2131165238;
    public static final int week2 = 2131165239;
    public static final int week3 = 2131165240;
    public static final int week4 = 2131165241;
    public static final int week5 = 2131165242;
    public static final int week6 = 2131165243;
    public static final int week7 = 2131165244;
    public static final int week_group = 2131165237;
    public static final int wifi_config_isuserd_txt = 2131165740;
    public static final int wifi_config_lock_img = 2131165741;
    public static final int wifi_config_right_more = 2131165743;
    public static final int wifi_config_signal_img = 2131165742;
    /**
     * wifi_config_ssid_txt through wifi_config_right_more hold 2131165739 to 2131165743. The run
     * carries on through no_flicker, wifi_one_next, enter_wifi, ssid_txt, pass_txt, password_show
     * and wifi_two_next up to 2131165750.
     */
    public static final int wifi_config_ssid_txt = 2131165739;
    public static final int wifi_edit = 2131165644;
    public static final int wifi_month_flow = 2131165725;
    public static final int wifi_one_next = 2131165745;
    public static final int wifi_today_flow = 2131165724;
    public static final int wifi_total_flow = 2131165726;
    public static final int wifi_two_next = 2131165750;
    public static final int wirless_page_list = 2131165758;
    /**
     * xlistview_footer_content, xlistview_footer_progressbar and xlistview_footer_hint_textview
     * hold 2131165759 to 2131165761. The header entries follow as content 2131165762, text
     * 2131165763, hint 2131165764, arrow 2131165765 and progressbar 2131165766, a different order
     * from the listing.
     */
    public static final int xlistview_footer_content = 2131165759;
    public static final int xlistview_footer_hint_textview = 2131165761;
    public static final int xlistview_footer_progressbar = 2131165760;
    public static final int xlistview_header_arrow = 2131165765;
    public static final int xlistview_header_content = 2131165762;
    public static final int xlistview_header_hint_textview = 2131165764;
    /**
     * xlistview_header_progressbar holds 2131165766, the largest value in the class. That leaves
     * 16317881 below Integer.MAX_VALUE (2147483647), so int arithmetic on these ids that goes past
     * that margin wraps to negative numbers.
     */
    public static final int xlistview_header_progressbar = 2131165766;
    public static final int xlistview_header_text = 2131165763;
    /**
     * yuntai_epp_img is written last but holds 2131165649. The other *_epp_img constants are
     * static_epp_img 2131165651, tarrfic_epp_img 2131165654, share_epp_img 2131165658 and
     * about_epp_img 2131165661, and setting_* entries fill the gaps between them.
     */
    public static final int yuntai_epp_img = 2131165649;
}
