/*
 * Declares 311 int constants sorted by name in character-code order, with values from 2131034112
 * to 2131034422. Unlike a list numbered line by line, file order and value order differ here. The
 * names are alphabetical, while the values follow another sequence in which related names often
 * sit side by side, so a value cannot be derived from a constant's position. Nothing here reads or
 * computes the values. As constant variables, they are copied into callers at compile time, so a
 * changed value reaches other classes only when those classes are recompiled.
 */
package unnamed;

public final class StringIds {
	/**
	 * about holds 2131034285, but the next name, about_instruction, holds 2131034326. Neighbours
	 * by name are not neighbours by value.
	 */
	public static final int about = 2131034285;
	public static final int about_instruction = 2131034326;
	public static final int abouts = 2131034376;
	/**
	 * ac_pa_error sorts before account_is_null because '_' (95) is below 'c' (99). By value it
	 * comes later: account_is_null is 2131034146, password_is_null is 2131034147 and ac_pa_error
	 * is 2131034148.
	 */
	public static final int ac_pa_error = 2131034148;
	public static final int account_is_null = 2131034146;
	/**
	 * By value, the two action_opensdk names reverse their listed order: vote is 2131034119 and
	 * consult is 2131034120. The three action_protect names run service_start 2131034116,
	 * broadcast_service 2131034117 and broadcast_clinet 2131034118, which is also not their
	 * alphabetical order.
	 */
	public static final int action_opensdk_consult = 2131034120;
	public static final int action_opensdk_vote = 2131034119;
	public static final int action_protect_broadcast_clinet = 2131034118;
	public static final int action_protect_broadcast_service = 2131034117;
	public static final int action_protect_service_start = 2131034116;
	public static final int action_settings = 2131034126;
	public static final int add_new_device_txt = 2131034260;
	public static final int alarm_arm_setting_txt = 2131034254;
	public static final int alarm_list = 2131034302;
	public static final int alarm_mes_alert = 2131034373;
	public static final int alarm_mes_alert_txt = 2131034374;
	public static final int alarm_sms_fail = 2131034209;
	/**
	 * alarm_start_time and alarm_stop_time are adjacent both by name and by value, at 2131034297
	 * and 2131034298.
	 */
	public static final int alarm_start_time = 2131034297;
	public static final int alarm_stop_time = 2131034298;
	/**
	 * app_name (2131034125) falls in an unbroken run from sdk_appid at 2131034121 up to
	 * phone_enter at 2131034132. The run also holds action_settings, hello_world,
	 * login_button_txt, auto_login_txt, forget_password_txt and register_txt.
	 */
	public static final int app_name = 2131034125;
	public static final int area_list = 2131034176;
	public static final int auto_login_txt = 2131034129;
	public static final int automatic_arm_and_disarm = 2131034294;
	/**
	 * btn_text_cancel and btn_text_sure take 2131034289 and 2131034290. These are separate from
	 * cancel (2131034324) and ok (2131034323), so names that look alike still carry unrelated
	 * values.
	 */
	public static final int btn_text_cancel = 2131034289;
	public static final int btn_text_sure = 2131034290;
	public static final int buss_no_get = 2131034191;
	public static final int cam_canot_use = 2131034185;
	public static final int can_get_cer_again = 2131034172;
	public static final int cancel = 2131034324;
	public static final int canmot_find_decode = 2131034400;
	public static final int capimg_success = 2131034391;
	public static final int change_theme = 2131034286;
	public static final int check_new_vision = 2131034284;
	public static final int chongxinhuqu = 2131034171;
	public static final int clean_all = 2131034328;
	public static final int close_after_three = 2131034252;
	public static final int cloud_control_values = 2131034277;
	public static final int cloud_fail = 2131034296;
	public static final int code_is_wrong = 2131034266;
	public static final int comm_not_net = 2131034350;
	public static final int common_title_back = 2131034256;
	/**
	 * con_fails and con_fails_ee are also next to each other by value, at 2131034181 and
	 * 2131034182.
	 */
	public static final int con_fails = 2131034181;
	public static final int con_fails_ee = 2131034182;
	public static final int confim_pwd_error = 2131034237;
	public static final int confim_pwd_null = 2131034236;
	public static final int connent_mode_unavailable = 2131034287;
	public static final int data_ec = 2131034220;
	/**
	 * day belongs to a run of six consecutive values spread across the file: year 2131034152,
	 * month 2131034153, day 2131034154, hour 2131034155, minute 2131034156 and second 2131034157.
	 */
	public static final int day = 2131034154;
	public static final int del_dev_fail = 2131034187;
	public static final int del_dev_succ = 2131034188;
	public static final int del_fail = 2131034197;
	public static final int del_succ = 2131034198;
	public static final int del_this_source = 2131034419;
	public static final int dev_name_change_succ = 2131034151;
	public static final int device_add_fail = 2131034272;
	public static final int device_add_name = 2131034263;
	public static final int device_add_ok = 2131034268;
	public static final int device_add_sucess = 2131034271;
	public static final int device_arm_and_disarm = 2131034304;
	public static final int device_business = 2131034308;
	public static final int device_detail = 2131034303;
	public static final int device_input_name_hint = 2131034265;
	public static final int device_input_serialno_hint = 2131034264;
	public static final int device_line_no = 2131034262;
	public static final int device_logout_ale = 2131034371;
	public static final int device_logout_ale_txt = 2131034372;
	public static final int device_name_no_empty = 2131034203;
	public static final int device_name_un_empty = 2131034274;
	public static final int device_no_yet = 2131034169;
	public static final int device_offline = 2131034393;
	public static final int device_offline_fail = 2131034208;
	public static final int device_query = 2131034307;
	public static final int device_replay = 2131034305;
	public static final int device_sd_manager = 2131034309;
	public static final int device_serial_no = 2131034261;
	public static final int device_serial_un_empty = 2131034273;
	public static final int device_title_name = 2131034269;
	public static final int device_video_quality = 2131034310;
	public static final int device_wifi = 2131034306;
	public static final int door_alarm = 2131034416;
	public static final int download = 2131034365;
	/**
	 * downloadDone sorts between download and download_video_now because 'D' (68) is below '_'
	 * (95). That '_' is in turn below the 'f' of downloadfail (102).
	 */
	public static final int downloadDone = 2131034359;
	public static final int download_video_now = 2131034275;
	public static final int downloadfail = 2131034361;
	public static final int downloading = 2131034150;
	public static final int end_camara = 2131034295;
	public static final int end_da_curr = 2131034214;
	/**
	 * The three enter_..._password_txt names take 2131034139 (original), 2131034140 (new) and
	 * 2131034141 (again). After them come modify_password_datemine at 2131034142,
	 * set_password_complete at 2131034143, set_new_password_txt at 2131034144 and
	 * reset_new_password_txt at 2131034145.
	 */
	public static final int enter_again_new_password_txt = 2131034141;
	public static final int enter_alarm = 2131034417;
	public static final int enter_com_info = 2131034149;
	public static final int enter_new_password_txt = 2131034140;
	public static final int enter_original_password_txt = 2131034139;
	public static final int enter_pass = 2131034229;
	public static final int enter_true_num = 2131034222;
	public static final int error_camara = 2131034279;
	public static final int exit_app_tip = 2131034325;
	public static final int exit_logout = 2131034385;
	public static final int falis = 2131034239;
	public static final int file_live = 2131034199;
	public static final int flow_clear = 2131034383;
	public static final int flow_statistics = 2131034281;
	public static final int forget_password_txt = 2131034130;
	public static final int formate = 2131034381;
	public static final int formating = 2131034164;
	public static final int friendcicle = 2131034344;
	public static final int get_bitmap_fail = 2131034408;
	public static final int get_city_fail = 2131034195;
	public static final int get_image_para = 2131034392;
	public static final int get_name_wait = 2131034212;
	public static final int get_user_info_fail = 2131034210;
	public static final int get_video_para_fail = 2131034193;
	public static final int get_voice_fail = 2131034189;
	public static final int get_voice_info_fail = 2131034190;
	public static final int get_wifi_fail = 2131034226;
	public static final int gprs_flow = 2131034329;
	public static final int guide_txt = 2131034410;
	public static final int hello_world = 2131034127;
	public static final int help = 2131034283;
	public static final int help_online = 2131034282;
	public static final int home_page_txt = 2131034377;
	public static final int hour = 2131034155;
	public static final int image_num = 2131034159;
	/**
	 * infra_alarm, door_alarm, enter_alarm and other_alarm hold the four consecutive values
	 * 2131034415 to 2131034418, in that order.
	 */
	public static final int infra_alarm = 2131034415;
	public static final int input_account_hint = 2131034351;
	public static final int input_password_hint = 2131034352;
	public static final int keyong_txt = 2131034165;
	public static final int last_new = 2131034219;
	public static final int load_more = 2131034316;
	public static final int load_more_now = 2131034317;
	public static final int loading = 2131034301;
	public static final int login_button_txt = 2131034128;
	public static final int login_mes_alert = 2131034369;
	public static final int login_mes_alert_txt = 2131034370;
	public static final int logout_txt = 2131034380;
	/**
	 * main_layout_1 is 2131034240, but 2131034241 and 2131034242 go to main_title_name and
	 * query_alarm_title_name. So for n from 2 to 8, main_layout_n is 2131034241 + n; for example,
	 * main_layout_5 is 2131034246.
	 */
	public static final int main_layout_1 = 2131034240;
	public static final int main_layout_2 = 2131034243;
	public static final int main_layout_3 = 2131034244;
	public static final int main_layout_4 = 2131034245;
	public static final int main_layout_5 = 2131034246;
	public static final int main_layout_6 = 2131034247;
	public static final int main_layout_7 = 2131034248;
	public static final int main_layout_8 = 2131034249;
	public static final int main_title_name = 2131034241;
	public static final int manage_divice_title_name = 2131034270;
	public static final int manually_arm_and_disarm = 2131034293;
	public static final int max_camara = 2131034278;
	public static final int media_alarm_file = 2131034314;
	public static final int media_cut_file = 2131034313;
	public static final int media_dowload_file = 2131034315;
	public static final int media_source_delete = 2131034319;
	public static final int media_source_manager = 2131034318;
	public static final int message_page_txt = 2131034379;
	public static final int minute = 2131034156;
	public static final int mod_pass_suc = 2131034231;
	public static final int modify_device_name = 2131034312;
	public static final int modify_password = 2131034276;
	public static final int modify_password_datemine = 2131034142;
	public static final int month = 2131034153;
	public static final int month_flow = 2131034332;
	public static final int net_connect = 2131034228;
	public static final int net_is_null = 2131034288;
	public static final int new_passwd_format_error = 2131034234;
	public static final int new_pwd_null = 2131034235;
	/**
	 * no_alarm_pic (2131034422) is the highest value in the class, one above no_alarm_video.
	 * permission_service (2131034112) is the lowest.
	 */
	public static final int no_alarm_pic = 2131034422;
	public static final int no_alarm_time = 2131034211;
	public static final int no_alarm_video = 2131034421;
	public static final int no_line_no = 2131034186;
	public static final int no_ner = 2131034180;
	public static final int no_per = 2131034179;
	public static final int no_sd_card_info = 2131034217;
	public static final int no_updates = 2131034183;
	public static final int no_used_net = 2131034224;
	public static final int no_used_net_con = 2131034225;
	public static final int no_video_para = 2131034192;
	public static final int no_wechat = 2131034200;
	public static final int no_weibo = 2131034201;
	public static final int no_wifi_view_video = 2131034394;
	public static final int ok = 2131034323;
	public static final int old_pwd_error = 2131034232;
	public static final int old_pwd_null = 2131034233;
	public static final int opreation_introduce_page = 2131034368;
	public static final int other_alarm = 2131034418;
	public static final int pass_formate_not_true = 2131034204;
	public static final int password_is_not_same = 2131034267;
	public static final int password_is_null = 2131034147;
	/**
	 * The four permission names open the value range: service 2131034112, provider 2131034113,
	 * vote 2131034114 and client 2131034115. This is not their alphabetical order.
	 */
	public static final int permission_client = 2131034115;
	public static final int permission_provider = 2131034113;
	public static final int permission_service = 2131034112;
	public static final int permission_vote = 2131034114;
	public static final int phone_enter = 2131034132;
	public static final int photo_page_txt = 2131034378;
	/**
	 * The play_menu names occupy 2131034334 to 2131034340 in the order cloud, start, pause, audio,
	 * record_start, record_cancle, cut_pic. So play_menu_audio, first here by name, is 2131034337.
	 */
	public static final int play_menu_audio = 2131034337;
	public static final int play_menu_cloud = 2131034334;
	public static final int play_menu_cut_pic = 2131034340;
	public static final int play_menu_pause = 2131034336;
	public static final int play_menu_record_cancle = 2131034339;
	public static final int play_menu_record_start = 2131034338;
	public static final int play_menu_start = 2131034335;
	/**
	 * Nine of the ten player_ names take values between 2131034396 (player_init_fail) and
	 * 2131034407 (player_fullscreen_fail). player_record_ing sits apart at 2131034346.
	 * canmot_find_decode (2131034400), video_save_fail (2131034405) and video_in_record
	 * (2131034406) fill the gaps, so every value in that span is used.
	 */
	public static final int player_bitmap_fail = 2131034402;
	public static final int player_cache_empty = 2131034399;
	public static final int player_file_fail = 2131034397;
	public static final int player_fullscreen_fail = 2131034407;
	public static final int player_image_fail = 2131034403;
	public static final int player_init_fail = 2131034396;
	public static final int player_is_open = 2131034398;
	public static final int player_not_match = 2131034401;
	public static final int player_record_ing = 2131034346;
	public static final int player_video_fail = 2131034404;
	public static final int pre_acceptance = 2131034327;
	public static final int pull_ref = 2131034167;
	public static final int query_alarm = 2131034299;
	public static final int query_alarm_title_name = 2131034242;
	public static final int query_video = 2131034341;
	public static final int register_txt = 2131034131;
	public static final int release_fre_data = 2131034168;
	public static final int repressed_to_background = 2131034366;
	/**
	 * The reset_get_code, reset_user and reset_reget names run from 2131034133 to 2131034138, with
	 * reset_toast_txt at 2131034134 among them. reset_pass (2131034230) and the reset_pwd names
	 * (2131034257 to 2131034259) lie elsewhere.
	 */
	public static final int reset_get_code_next_step = 2131034136;
	public static final int reset_get_code_success_txt = 2131034135;
	public static final int reset_get_code_txt = 2131034133;
	public static final int reset_new_password_txt = 2131034145;
	public static final int reset_pass = 2131034230;
	public static final int reset_pwd_account_is_null = 2131034258;
	public static final int reset_pwd_account_is_wrong = 2131034259;
	public static final int reset_pwd_title_center = 2131034257;
	public static final int reset_reget_code_txt = 2131034138;
	public static final int reset_toast_txt = 2131034134;
	public static final int reset_user_get_code = 2131034137;
	public static final int save = 2131034311;
	public static final int save_to_local = 2131034363;
	public static final int sd_not_exit = 2131034291;
	/**
	 * The four sdk_ names form a group whose value order, 2131034121 to 2131034124, matches their
	 * name order.
	 */
	public static final int sdk_appid = 2131034121;
	public static final int sdk_appkey = 2131034122;
	public static final int sdk_domain = 2131034123;
	public static final int sdk_scheme = 2131034124;
	public static final int search_fail = 2131034202;
	public static final int second = 2131034157;
	public static final int see_more_txt = 2131034166;
	public static final int sel_dev_name = 2131034213;
	public static final int sel_line_no = 2131034170;
	public static final int sel_which_formate = 2131034218;
	public static final int select_device_name = 2131034300;
	public static final int select_ple = 2131034177;
	/**
	 * setUp sorts ahead of set_ale because uppercase 'U' (85) is below '_' (95).
	 */
	public static final int setUp = 2131034360;
	public static final int set_ale = 2131034178;
	public static final int set_fail = 2131034205;
	public static final int set_image_para_fail = 2131034389;
	public static final int set_new_password_txt = 2131034144;
	public static final int set_password_complete = 2131034143;
	public static final int set_speed_cam = 2131034253;
	public static final int set_succ = 2131034206;
	public static final int setting_txt = 2131034250;
	public static final int sevirce_connet_fail = 2131034280;
	public static final int share_friend = 2131034321;
	public static final int share_this = 2131034320;
	public static final int share_to = 2131034342;
	public static final int share_url = 2131034395;
	public static final int show_res = 2131034355;
	public static final int sinaweibo = 2131034345;
	public static final int sms_alert_fail = 2131034207;
	public static final int start_camara = 2131034292;
	public static final int start_da_end = 2131034215;
	public static final int status_sd = 2131034414;
	public static final int status_set_fail = 2131034196;
	public static final int str_download = 2131034357;
	public static final int str_downloading = 2131034358;
	public static final int submit = 2131034173;
	public static final int succ = 2131034238;
	public static final int terms_of_service = 2131034367;
	public static final int three_time_toast = 2131034364;
	public static final int tip = 2131034322;
	public static final int title_activity_main_ui = 2131034356;
	public static final int today_flow = 2131034331;
	public static final int total_flow = 2131034333;
	public static final int traffic_area = 2131034347;
	public static final int traffic_city_choice = 2131034349;
	public static final int traffic_map = 2131034348;
	public static final int traffic_pro_txt = 2131034251;
	public static final int tryAgain = 2131034362;
	public static final int uid_change = 2131034175;
	public static final int uid_change_suc = 2131034184;
	public static final int unformate = 2131034163;
	public static final int unknown_player_error = 2131034409;
	public static final int unsupport_fun = 2131034388;
	public static final int update = 2131034353;
	public static final int user_info_not_fill = 2131034221;
	public static final int vcode_send_fail_checkp = 2131034216;
	public static final int vcode_send_phone = 2131034194;
	public static final int video_in_record = 2131034406;
	public static final int video_num = 2131034158;
	public static final int video_save_fail = 2131034405;
	public static final int video_time_short = 2131034390;
	public static final int voice_is_open_video = 2131034420;
	/**
	 * voice_off is listed first by name, but voice_on has the lower value: 2131034386 against
	 * 2131034387.
	 */
	public static final int voice_off = 2131034387;
	public static final int voice_on = 2131034386;
	public static final int voice_turn = 2131034255;
	public static final int waits = 2131034223;
	public static final int wechat = 2131034343;
	public static final int weizhi = 2131034162;
	public static final int welc = 2131034375;
	/**
	 * whther_del_image and whther_del_video are consecutive, at 2131034411 and 2131034412.
	 */
	public static final int whther_del_image = 2131034411;
	public static final int whther_del_video = 2131034412;
	public static final int whther_in_wifi = 2131034382;
	public static final int whther_media_source = 2131034384;
	public static final int wifi_configration = 2131034354;
	public static final int wifi_flow = 2131034330;
	public static final int wifi_pass_enter = 2131034413;
	public static final int wifi_set_fail = 2131034227;
	/**
	 * year, fourth from last by name, opens the six-value time run at 2131034152.
	 */
	public static final int year = 2131034152;
	public static final int yichang = 2131034161;
	public static final int zhengc = 2131034160;
	/**
	 * zhuxiao ends the name order with 2131034174, between submit at 2131034173 and uid_change at
	 * 2131034175, so the last name does not carry the highest value.
	 */
	public static final int zhuxiao = 2131034174;
}
