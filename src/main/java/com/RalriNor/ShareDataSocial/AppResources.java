/*
 * Holds the numeric resource ids that the activities pass to setContentView, findViewById,
 * getString, Toast.makeText and the list adapter, grouped into nested classes for strings, layouts
 * and views. Each value must match the id of the resource it names in the packaged resources. If a
 * value drifts, findViewById returns null and the caller fails when it uses the view, or a
 * different string or layout is loaded. Within each nested class the values rise without repeats,
 * though the sequences have gaps. Most entries are not read by the activities; the ones they read
 * are marked below.
 */
package com.RalriNor.ShareDataSocial;

/**
 * Only static constants live here; the nested classes are never instantiated. Callers refer to
 * them by their fully qualified names.
 */
public final class AppResources {
	/**
	 * Ids for text resources, used with getString or with the Toast.makeText overload that takes
	 * an id.
	 */
	public static final class StringIds {
		public static final int abc_action_bar_home_description = 0x7f0c0002;
		public static final int abc_action_bar_home_description_format = 0x7f0c0003;
		public static final int abc_action_bar_home_subtitle_description_format = 0x7f0c0004;
		public static final int abc_action_bar_up_description = 0x7f0c0005;
		public static final int abc_action_menu_overflow_description = 0x7f0c0006;
		public static final int abc_action_mode_done = 0x7f0c0007;
		public static final int abc_activity_chooser_view_see_all = 0x7f0c0008;
		public static final int abc_activitychooserview_choose_application = 0x7f0c0009;
		public static final int abc_capital_off = 0x7f0c000a;
		public static final int abc_capital_on = 0x7f0c000b;
		public static final int abc_font_family_body_1_material = 0x7f0c000c;
		public static final int abc_font_family_body_2_material = 0x7f0c000d;
		public static final int abc_font_family_button_material = 0x7f0c000e;
		public static final int abc_font_family_caption_material = 0x7f0c000f;
		public static final int abc_font_family_display_1_material = 0x7f0c0010;
		public static final int abc_font_family_display_2_material = 0x7f0c0011;
		public static final int abc_font_family_display_3_material = 0x7f0c0012;
		public static final int abc_font_family_display_4_material = 0x7f0c0013;
		public static final int abc_font_family_headline_material = 0x7f0c0014;
		public static final int abc_font_family_menu_material = 0x7f0c0015;
		public static final int abc_font_family_subhead_material = 0x7f0c0016;
		public static final int abc_font_family_title_material = 0x7f0c0017;
		public static final int abc_search_hint = 0x7f0c0018;
		public static final int abc_searchview_description_clear = 0x7f0c0019;
		public static final int abc_searchview_description_query = 0x7f0c001a;
		public static final int abc_searchview_description_search = 0x7f0c001b;
		public static final int abc_searchview_description_submit = 0x7f0c001c;
		public static final int abc_searchview_description_voice = 0x7f0c001d;
		public static final int abc_shareactionprovider_share_with = 0x7f0c001e;
		public static final int abc_shareactionprovider_share_with_application = 0x7f0c001f;
		public static final int abc_toolbar_collapse_description = 0x7f0c0020;
		public static final int accessing_facebook = 0x7f0c0022;
		public static final int app_id = 0x7f0c002b;
		public static final int app_name = 0x7f0c002c;
		public static final int com_facebook_device_auth_instructions = 0x7f0c003f;
		public static final int com_facebook_image_download_unknown_error = 0x7f0c0040;
		public static final int com_facebook_internet_permission_error_message = 0x7f0c0041;
		public static final int com_facebook_internet_permission_error_title = 0x7f0c0042;
		public static final int com_facebook_like_button_liked = 0x7f0c0043;
		public static final int com_facebook_like_button_not_liked = 0x7f0c0044;
		public static final int com_facebook_loading = 0x7f0c0045;
		public static final int com_facebook_loginview_cancel_action = 0x7f0c0046;
		public static final int com_facebook_loginview_log_in_button = 0x7f0c0047;
		public static final int com_facebook_loginview_log_in_button_continue = 0x7f0c0048;
		public static final int com_facebook_loginview_log_in_button_long = 0x7f0c0049;
		public static final int com_facebook_loginview_log_out_action = 0x7f0c004a;
		public static final int com_facebook_loginview_log_out_button = 0x7f0c004b;
		public static final int com_facebook_loginview_logged_in_as = 0x7f0c004c;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0c004d;
		public static final int com_facebook_send_button_text = 0x7f0c004e;
		public static final int com_facebook_share_button_text = 0x7f0c004f;
		public static final int com_facebook_smart_device_instructions = 0x7f0c0050;
		public static final int com_facebook_smart_device_instructions_or = 0x7f0c0051;
		public static final int com_facebook_smart_login_confirmation_cancel = 0x7f0c0052;
		public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f0c0053;
		public static final int com_facebook_smart_login_confirmation_title = 0x7f0c0054;
		public static final int com_facebook_tooltip_default = 0x7f0c0055;
		public static final int copy_clipboard = 0x7f0c0067;
		public static final int error_try_again = 0x7f0c0096;
		public static final int facebook_app_id = 0x7f0c0097;
		/**
		 * Read by ShareDataSocial as the message of the reminder dialog shown before handing off
		 * to ShareOnFacebook.
		 */
		public static final int facebook_copy = 0x7f0c0099;
		public static final int facebook_installed = 0x7f0c009a;
		public static final int facebook_network = 0x7f0c009b;
		public static final int messenger_send_button_text = 0x7f0c00d0;
		public static final int no_share = 0x7f0c00d7;
		public static final int search_menu_title = 0x7f0c00eb;
		public static final int share_facebook_app_not_installed = 0x7f0c00ef;
		public static final int share_facebook_failed = 0x7f0c00f0;
		public static final int share_facebook_success = 0x7f0c00f1;
		public static final int share_header = 0x7f0c00f2;
		public static final int share_loading = 0x7f0c00f3;
		public static final int share_no_internet_connection = 0x7f0c00f4;
		/**
		 * Shown by ShareOnFacebook as a long toast, but only when a picture extra is present.
		 */
		public static final int share_picture = 0x7f0c00f5;
		public static final int status_bar_notification_info_overflow = 0x7f0c00fa;
		public static final int status_update = 0x7f0c00fb;
	}
	
	/**
	 * Ids for layout resources, passed to setContentView or to the row inflater.
	 */
	public static final class LayoutIds {
		public static final int abc_action_bar_title_item = 0x7f0a0000;
		public static final int abc_action_bar_up_container = 0x7f0a0001;
		public static final int abc_action_bar_view_list_nav_layout = 0x7f0a0002;
		public static final int abc_action_menu_item_layout = 0x7f0a0003;
		public static final int abc_action_menu_layout = 0x7f0a0004;
		public static final int abc_action_mode_bar = 0x7f0a0005;
		public static final int abc_action_mode_close_item_material = 0x7f0a0006;
		public static final int abc_activity_chooser_view = 0x7f0a0007;
		public static final int abc_activity_chooser_view_list_item = 0x7f0a0008;
		public static final int abc_alert_dialog_button_bar_material = 0x7f0a0009;
		public static final int abc_alert_dialog_material = 0x7f0a000a;
		public static final int abc_alert_dialog_title_material = 0x7f0a000b;
		public static final int abc_dialog_title_material = 0x7f0a000c;
		public static final int abc_expanded_menu_layout = 0x7f0a000d;
		public static final int abc_list_menu_item_checkbox = 0x7f0a000e;
		public static final int abc_list_menu_item_icon = 0x7f0a000f;
		public static final int abc_list_menu_item_layout = 0x7f0a0010;
		public static final int abc_list_menu_item_radio = 0x7f0a0011;
		public static final int abc_popup_menu_header_item_layout = 0x7f0a0012;
		public static final int abc_popup_menu_item_layout = 0x7f0a0013;
		public static final int abc_screen_content_include = 0x7f0a0014;
		public static final int abc_screen_simple = 0x7f0a0015;
		public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0016;
		public static final int abc_screen_toolbar = 0x7f0a0017;
		public static final int abc_search_dropdown_item_icons_2line = 0x7f0a0018;
		public static final int abc_search_view = 0x7f0a0019;
		public static final int abc_select_dialog_material = 0x7f0a001a;
		public static final int com_facebook_activity_layout = 0x7f0a0020;
		public static final int com_facebook_device_auth_dialog_fragment = 0x7f0a0021;
		public static final int com_facebook_login_fragment = 0x7f0a0022;
		public static final int com_facebook_smart_device_dialog_fragment = 0x7f0a0023;
		public static final int com_facebook_tooltip_bubble = 0x7f0a0024;
		public static final int messenger_button_send_blue_large = 0x7f0a003a;
		public static final int messenger_button_send_blue_round = 0x7f0a003b;
		public static final int messenger_button_send_blue_small = 0x7f0a003c;
		public static final int messenger_button_send_white_large = 0x7f0a003d;
		public static final int messenger_button_send_white_round = 0x7f0a003e;
		public static final int messenger_button_send_white_small = 0x7f0a003f;
		public static final int notification_action = 0x7f0a0042;
		public static final int notification_action_tombstone = 0x7f0a0043;
		public static final int notification_media_action = 0x7f0a0044;
		public static final int notification_media_cancel_action = 0x7f0a0045;
		public static final int notification_template_big_media = 0x7f0a0046;
		public static final int notification_template_big_media_custom = 0x7f0a0047;
		public static final int notification_template_big_media_narrow = 0x7f0a0048;
		public static final int notification_template_big_media_narrow_custom = 0x7f0a0049;
		public static final int notification_template_custom_big = 0x7f0a004a;
		public static final int notification_template_icon_group = 0x7f0a004b;
		public static final int notification_template_lines_media = 0x7f0a004c;
		public static final int notification_template_media = 0x7f0a004d;
		public static final int notification_template_media_custom = 0x7f0a004e;
		public static final int notification_template_part_chronometer = 0x7f0a004f;
		public static final int notification_template_part_time = 0x7f0a0050;
		public static final int select_dialog_item_material = 0x7f0a0056;
		public static final int select_dialog_multichoice_material = 0x7f0a0057;
		public static final int select_dialog_singlechoice_material = 0x7f0a0058;
		/**
		 * Content view of the chooser activity. It must contain a view with the
		 * buttonCopyClipboard id and a list for the ListActivity.
		 */
		public static final int sharedatasocial = 0x7f0a0059;
		/**
		 * Row layout for each share target. It is used both as the ArrayAdapter's resource and for
		 * inflation in createView, and must contain views with the label and icon_image ids.
		 */
		public static final int sharedatasocial_row = 0x7f0a005a;
		/**
		 * Content view set by ShareOnFacebook before the share dialog opens.
		 */
		public static final int shareonfacebook = 0x7f0a005b;
		public static final int support_simple_spinner_dropdown_item = 0x7f0a005d;
	}
	
	/**
	 * Ids of individual views within layouts, looked up with findViewById on an activity or on a
	 * list row.
	 */
	public static final class ViewIds {
	  	public static final int action0 = 0x7f08000a;
	  	public static final int action_bar = 0x7f08000b;
	  	public static final int action_bar_activity_content = 0x7f08000c;
	  	public static final int action_bar_container = 0x7f08000d;
	  	public static final int action_bar_root = 0x7f08000e;
	  	public static final int action_bar_spinner = 0x7f08000f;
	  	public static final int action_bar_subtitle = 0x7f080010;
	  	public static final int action_bar_title = 0x7f080011;
	  	public static final int action_container = 0x7f080012;
	  	public static final int action_context_bar = 0x7f080013;
	  	public static final int action_divider = 0x7f080014;
	  	public static final int action_image = 0x7f080015;
	  	public static final int action_menu_divider = 0x7f080016;
	  	public static final int action_menu_presenter = 0x7f080017;
	  	public static final int action_mode_bar = 0x7f080018;
	  	public static final int action_mode_bar_stub = 0x7f080019;
	  	public static final int action_mode_close_button = 0x7f08001a;
	  	public static final int action_text = 0x7f08001b;
	  	public static final int actions = 0x7f08001c;
	  	public static final int activity_chooser_view_content = 0x7f08001d;
		public static final int add = 0x7f08001f;
		public static final int alertTitle = 0x7f080022;
		public static final int always = 0x7f080023;
		public static final int automatic = 0x7f080034;
		public static final int beginning = 0x7f08003a;
		public static final int bottom = 0x7f08003c;
		public static final int box_count = 0x7f08003d;
		public static final int button = 0x7f08003e;
	  	/**
	  	 * Looked up in the chooser layout; its click copies the share text to the clipboard.
	  	 */
	  	public static final int buttonCopyClipboard = 0x7f080041;
	  	public static final int buttonPanel = 0x7f080047;
		public static final int cancel_action = 0x7f080050;
		public static final int cancel_button = 0x7f080051;
		public static final int center = 0x7f080054;
		public static final int checkbox = 0x7f080055;
		public static final int chronometer = 0x7f080056;
		public static final int collapseActionView = 0x7f080058;
		public static final int com_facebook_body_frame = 0x7f08005a;
		public static final int com_facebook_button_xout = 0x7f08005b;
		public static final int com_facebook_device_auth_instructions = 0x7f08005c;
		public static final int com_facebook_fragment_container = 0x7f08005d;
		public static final int com_facebook_login_fragment_progress_bar = 0x7f08005e;
		public static final int com_facebook_smart_instructions_0 = 0x7f08005f;
		public static final int com_facebook_smart_instructions_or = 0x7f080060;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f080061;
		public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f080062;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f080063;
		public static final int confirmation_code = 0x7f080064;
		public static final int contentPanel = 0x7f080065;
		public static final int custom = 0x7f080067;
		public static final int customPanel = 0x7f080068;
		public static final int decor_content_parent = 0x7f080073;
		public static final int default_activity_button = 0x7f080074;
		public static final int disableHome = 0x7f080075;
		public static final int display_always = 0x7f080076;
		public static final int edit_query = 0x7f080078;
		public static final int end = 0x7f080079;
		public static final int end_padder = 0x7f08007a;
		public static final int expand_activities_button = 0x7f08007e;
		public static final int expanded_menu = 0x7f08007f;
		public static final int home = 0x7f080088;
		public static final int homeAsUp = 0x7f080089;
		public static final int icon = 0x7f08008a;
		public static final int icon_group = 0x7f08008b;
	  	/**
	  	 * Image view in each row that receives the target app's icon.
	  	 */
	  	public static final int icon_image = 0x7f08008c;
		public static final int ifRoom = 0x7f08008e;
		public static final int image = 0x7f08008f;
		public static final int info = 0x7f080090;
		public static final int inline = 0x7f080091;
	  	/**
	  	 * Text view in each row that shows the app label. onListItemClick also reads it to decide
	  	 * whether the tapped row is the Facebook path.
	  	 */
	  	public static final int label = 0x7f080095;
		public static final int large = 0x7f080096;
		public static final int left = 0x7f080097;
		public static final int line1 = 0x7f080099;
		public static final int line3 = 0x7f08009a;
		public static final int listMode = 0x7f0800a6;
		public static final int list_item = 0x7f0800a7;
		public static final int media_actions = 0x7f0800b3;
		public static final int messenger_send_button = 0x7f0800dc;
		public static final int middle = 0x7f0800dd;
		public static final int multiply = 0x7f0800de;
		public static final int never = 0x7f0800df;
		public static final int never_display = 0x7f0800e0;
		public static final int none = 0x7f0800e1;
		public static final int normal = 0x7f0800e2;
		public static final int notification_background = 0x7f0800e3;
		public static final int notification_main_column = 0x7f0800e4;
		public static final int notification_main_column_container = 0x7f0800e5;
		public static final int open_graph = 0x7f0800ea;
		public static final int page = 0x7f0800eb;
		public static final int parentPanel = 0x7f0800ec;
		public static final int progress_bar = 0x7f0800ed;
		public static final int progress_circular = 0x7f0800ee;
		public static final int progress_horizontal = 0x7f0800ef;
		public static final int radio = 0x7f0800f4;
		public static final int right = 0x7f0800f6;
		public static final int right_icon = 0x7f0800f7;
		public static final int right_side = 0x7f0800f8;
		public static final int screen = 0x7f0800fc;
		public static final int scrollIndicatorDown = 0x7f0800fd;
		public static final int scrollIndicatorUp = 0x7f0800fe;
		public static final int scrollView = 0x7f0800ff;
		public static final int search_badge = 0x7f080101;
		public static final int search_bar = 0x7f080102;
		public static final int search_button = 0x7f080103;
		public static final int search_close_btn = 0x7f080104;
		public static final int search_edit_frame = 0x7f080105;
		public static final int search_go_btn = 0x7f080106;
		public static final int search_mag_icon = 0x7f080107;
		public static final int search_plate = 0x7f080108;
		public static final int search_src_text = 0x7f080109;
		public static final int search_voice_btn = 0x7f08010a;
		public static final int select_dialog_listview = 0x7f08010c;
		public static final int shortcut = 0x7f08010d;
		public static final int showCustom = 0x7f08010e;
		public static final int showHome = 0x7f08010f;
		public static final int showTitle = 0x7f080111;
		public static final int small = 0x7f080112;
		public static final int spacer = 0x7f080113;
		public static final int split_action_bar = 0x7f080116;
		public static final int src_atop = 0x7f080117;
		public static final int src_in = 0x7f080118;
		public static final int src_over = 0x7f080119;
		public static final int standard = 0x7f08011a;
		public static final int status_bar_latest_event_content = 0x7f08011b;
		public static final int submenuarrow = 0x7f08011c;
		public static final int submit_area = 0x7f08011d;
		public static final int tabMode = 0x7f08011e;
		public static final int text = 0x7f08011f;
		public static final int text2 = 0x7f080120;
		public static final int textSpacerNoButtons = 0x7f080125;
		public static final int textSpacerNoTitle = 0x7f080126;
		public static final int time = 0x7f080128;
		public static final int title = 0x7f080129;
		public static final int titleDividerNoCustom = 0x7f08012a;
		public static final int title_template = 0x7f08012b;
		public static final int top = 0x7f08012d;
		public static final int topPanel = 0x7f08012e;
		public static final int unknown = 0x7f080138;
		public static final int up = 0x7f080139;
		public static final int useLogo = 0x7f08013a;
		public static final int withText = 0x7f080156;
		public static final int wrap_content = 0x7f080157;
	}
}
