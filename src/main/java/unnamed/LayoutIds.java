/*
 * Declares 140 int constants sorted by name in character-code order. Their values rise by exactly
 * one per line, from 2130903040 to 2130903179. A value is therefore 2130903040 plus the constant's
 * zero-based position in the list, and no two constants share a value. Nothing here computes or
 * reads the values. Because they are constant variables, they are copied into any class that uses
 * them when that class is compiled, so a change here reaches those classes only after they are
 * rebuilt.
 */
package unnamed;

public final class LayoutIds {
	/**
	 * Position 0 holds the lowest value, 2130903040, and every later line adds one to the line
	 * above.
	 */
	public static final int about_mobile_instruction = 2130903040;
	public static final int account_manager_page = 2130903041;
	public static final int add_account_page = 2130903042;
	public static final int add_device_introduce_page = 2130903043;
	public static final int add_device_message_page = 2130903044;
	public static final int add_new_device_page = 2130903045;
	public static final int alarm_list_footview = 2130903046;
	public static final int alarm_list_item = 2130903047;
	public static final int alarm_list_page = 2130903048;
	public static final int alarm_settings_day = 2130903049;
	/**
	 * alert_dialog sits at position 10, so it holds 2130903050. It precedes animaition_dialog
	 * because 'l' sorts below 'n'.
	 */
	public static final int alert_dialog = 2130903050;
	public static final int animaition_dialog = 2130903051;
	public static final int area_list_page = 2130903052;
	public static final int arm_and_disarm_setting = 2130903053;
	public static final int auto_update_dialog = 2130903054;
	public static final int baidu_push_alarm_item = 2130903055;
	public static final int baidu_push_notice_item = 2130903056;
	public static final int baidu_push_page = 2130903057;
	public static final int calendar_item = 2130903058;
	public static final int change_pusn_page = 2130903059;
	public static final int cloud_operate_layout = 2130903060;
	public static final int common_progress = 2130903061;
	public static final int common_progressbar_white_layout = 2130903062;
	public static final int common_title = 2130903063;
	public static final int common_title_play = 2130903064;
	public static final int custom_info_window = 2130903065;
	public static final int customer_item_view = 2130903066;
	public static final int device_detail_layout_item = 2130903067;
	public static final int device_detail_watch = 2130903068;
	public static final int device_details_page = 2130903069;
	public static final int device_list_item = 2130903070;
	/**
	 * A name that extends another name simply takes the next slot. device_list_item is 2130903070,
	 * so device_list_item_chosen gets 2130903070 + 1 = 2130903071, not a value worked out from its
	 * base name.
	 */
	public static final int device_list_item_chosen = 2130903071;
	public static final int device_list_page = 2130903072;
	public static final int device_message_page = 2130903073;
	public static final int device_quality_choose_list_page = 2130903074;
	public static final int device_quality_choose_page = 2130903075;
	public static final int enter_code_page = 2130903076;
	public static final int exit_dialog_layout = 2130903077;
	public static final int experience_item = 2130903078;
	public static final int experience_page = 2130903079;
	public static final int group_name_list_page = 2130903080;
	public static final int layout_menu = 2130903081;
	public static final int local_player_layout = 2130903082;
	public static final int location_list_item = 2130903083;
	public static final int login_page = 2130903084;
	public static final int login_page_test = 2130903085;
	public static final int main_layout_item = 2130903086;
	public static final int main_page = 2130903087;
	public static final int manage_device_item = 2130903088;
	public static final int manage_device_page = 2130903089;
	public static final int manage_device_page_tess = 2130903090;
	public static final int media_player_surplus_time = 2130903091;
	public static final int media_player_surplus_time_expri = 2130903092;
	public static final int media_resource_item = 2130903093;
	public static final int media_resource_page = 2130903094;
	public static final int media_show_page = 2130903095;
	public static final int media_show_video_item = 2130903096;
	public static final int mobile_monitoring_item = 2130903097;
	public static final int mobile_monitoring_item_big = 2130903098;
	public static final int mobile_monitoring_item_list = 2130903099;
	public static final int mobile_monitoring_page = 2130903100;
	public static final int modify_device_name_page = 2130903101;
	public static final int modify_password_page = 2130903102;
	/**
	 * monitor_player_expri_layout sorts before monitor_player_layout because 'e' is below 'l', so
	 * it gets the lower value: 2130903103 against 2130903104.
	 */
	public static final int monitor_player_expri_layout = 2130903103;
	public static final int monitor_player_layout = 2130903104;
	public static final int newcamera_preview = 2130903105;
	public static final int notice_dialog_xml = 2130903106;
	public static final int online_player_layout = 2130903107;
	public static final int operation_control_page = 2130903108;
	public static final int personal_manager_settings_page = 2130903109;
	public static final int personal_manager_settings_page_test = 2130903110;
	public static final int play_big_smal = 2130903111;
	public static final int play_big_smal_expri = 2130903112;
	public static final int play_guide = 2130903113;
	public static final int play_traffic_state = 2130903114;
	public static final int play_traffic_state_expri = 2130903115;
	/**
	 * player_far_near follows play_traffic_state_expri because the '_' after "play" (95) sorts
	 * below 'e' (101). Its value is 2130903040 + 76 = 2130903116.
	 */
	public static final int player_far_near = 2130903116;
	public static final int player_far_near_expri = 2130903117;
	public static final int player_float_land = 2130903118;
	public static final int player_float_land_expri = 2130903119;
	public static final int player_layout = 2130903120;
	public static final int player_quality_choose_dialog = 2130903121;
	public static final int pre_acceptance_item = 2130903122;
	public static final int pre_acceptance_page = 2130903123;
	public static final int ptz_float = 2130903124;
	public static final int pull_down_bar = 2130903125;
	public static final int qrcode_page = 2130903126;
	public static final int query_alarm_page = 2130903127;
	public static final int query_video_page = 2130903128;
	public static final int register_back_dialog = 2130903129;
	public static final int register_inputcode_page = 2130903130;
	public static final int register_main_page = 2130903131;
	public static final int register_success_page = 2130903132;
	public static final int register_userinfo_page = 2130903133;
	public static final int reset_password_page = 2130903134;
	public static final int residemenu = 2130903135;
	public static final int residemenu_info = 2130903136;
	public static final int residemenu_item = 2130903137;
	/**
	 * residemenuss comes after residemenu_item because '_' (95) sorts below 's' (115). Its value
	 * is 2130903040 + 98 = 2130903138.
	 */
	public static final int residemenuss = 2130903138;
	/**
	 * The digit '2' (50) sorts below 'd' (100), so s2e_time_picker_dialog precedes sd_manager_item
	 * and takes 2130903139.
	 */
	public static final int s2e_time_picker_dialog = 2130903139;
	public static final int sd_manager_item = 2130903140;
	public static final int sd_manager_page = 2130903141;
	public static final int search = 2130903142;
	public static final int search_mobile_monitoring = 2130903143;
	public static final int set_net_page = 2130903144;
	public static final int set_password_page = 2130903145;
	public static final int set_wifi_message_dialog = 2130903146;
	public static final int setting_page_test = 2130903147;
	public static final int setting_ptz_get = 2130903148;
	/**
	 * settings_page follows setting_ptz_get, not setting_page_test. After the shared "setting",
	 * the '_' in those two names sorts below 's'.
	 */
	public static final int settings_page = 2130903149;
	public static final int settings_page_help = 2130903150;
	public static final int settings_page_online_help = 2130903151;
	public static final int settings_page_pre = 2130903152;
	public static final int settings_page_ptz_text = 2130903153;
	public static final int share_item = 2130903154;
	public static final int show_media_from_notify_page = 2130903155;
	public static final int show_message_from_notify_page = 2130903156;
	public static final int splash_page = 2130903157;
	/**
	 * To keep both the name order and the step of one, a name inserted before this point would
	 * push test up from 2130903040 + 118 = 2130903158, and every constant after it would also rise
	 * by one.
	 */
	public static final int test = 2130903158;
	public static final int theme_item = 2130903159;
	public static final int theme_main = 2130903160;
	public static final int thumbnail_item = 2130903161;
	public static final int thumbnail_page = 2130903162;
	public static final int time_picker_dialog = 2130903163;
	public static final int traffic_city_list_item = 2130903164;
	public static final int traffic_city_list_page = 2130903165;
	public static final int traffic_map_view = 2130903166;
	public static final int traffic_monitor_player_layout = 2130903167;
	public static final int traffic_player_layout = 2130903168;
	public static final int traffic_stat_page = 2130903169;
	public static final int traffic_watch_page = 2130903170;
	public static final int user_pre_acceptance_message = 2130903171;
	public static final int wifi_config_item = 2130903172;
	/**
	 * The four wifi_setting_page names are consecutive, so page n is 2130903172 + n. For example,
	 * wifi_setting_page_3 is 2130903175.
	 */
	public static final int wifi_setting_page_1 = 2130903173;
	public static final int wifi_setting_page_2 = 2130903174;
	public static final int wifi_setting_page_3 = 2130903175;
	public static final int wifi_setting_page_4 = 2130903176;
	public static final int wireless_page = 2130903177;
	public static final int xlistview_footer = 2130903178;
	/**
	 * This is the last and highest value, at position 139: 2130903040 + 139 = 2130903179, which
	 * makes 140 constants in all.
	 */
	public static final int xlistview_header = 2130903179;
}
