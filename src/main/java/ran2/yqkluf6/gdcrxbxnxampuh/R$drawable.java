/*
 * Maps drawable names to int resource identifiers in the Android R-class layout. The table holds
 * no state and has no methods, so there is no call order to keep. Each field is a static final int
 * with a literal initializer, which makes it a Java compile-time constant. The compiler copies
 * that number into every class that names the field, so changing a value here reaches only callers
 * that are recompiled. The 783 fields run from 2131165451 to 2131167343, mostly in runs of
 * consecutive values separated by gaps where no field is declared.
 */
package ran2.yqkluf6.gdcrxbxnxampuh;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. Reading one of these constant fields does not trigger class initialization,
 * because the value is already copied into the reading class.
 */
public final class R$drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165451;
    public static final int abc_action_bar_item_background_material = 2131165452;
    public static final int abc_btn_borderless_material = 2131165453;
    public static final int abc_btn_check_material = 2131165454;
    /**
     * The value jumps from 2131165454 to 2131165456, so no field holds 2131165455. Adding 1 to a
     * field does not reliably give the next name in this list, so look each identifier up by its
     * field name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165456;
    /**
     * The name suffixes 000 and 015 differ by 15, but the values 2131165456 and 2131165457 differ
     * by 1. The digits in a name do not give the distance between values.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165457;
    public static final int abc_btn_colored_material = 2131165458;
    public static final int abc_btn_default_mtrl_shape = 2131165459;
    /**
     * abc_btn_radio_material holds 2131165460, and the next field, abc_btn_radio_to_on_mtrl_000,
     * holds 2131165462. No field here holds 2131165461, which is the second hole in the abc_ run.
     */
    public static final int abc_btn_radio_material = 2131165460;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165462;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165463;
    /**
     * The suffixes 00001 and 00012 are eleven apart, yet the two values, 2131165464 and
     * 2131165465, are adjacent. Code that takes a frame number from a name cannot use it as an
     * offset from the first field.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165464;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165465;
    public static final int abc_cab_background_internal_bg = 2131165466;
    public static final int abc_cab_background_top_material = 2131165467;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165468;
    public static final int abc_control_background_material = 2131165469;
    public static final int abc_dialog_material_background = 2131165470;
    public static final int abc_edit_text_material = 2131165471;
    public static final int abc_ic_ab_back_material = 2131165472;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165473;
    public static final int abc_ic_clear_material = 2131165474;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165475;
    public static final int abc_ic_go_search_api_material = 2131165476;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165477;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165478;
    public static final int abc_ic_menu_overflow_material = 2131165479;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165480;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165481;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165482;
    public static final int abc_ic_search_api_material = 2131165483;
    public static final int abc_ic_star_black_16dp = 2131165484;
    public static final int abc_ic_star_black_36dp = 2131165485;
    public static final int abc_ic_star_black_48dp = 2131165486;
    public static final int abc_ic_star_half_black_16dp = 2131165487;
    public static final int abc_ic_star_half_black_36dp = 2131165488;
    public static final int abc_ic_star_half_black_48dp = 2131165489;
    public static final int abc_ic_voice_search_api_material = 2131165490;
    public static final int abc_item_background_holo_dark = 2131165491;
    public static final int abc_item_background_holo_light = 2131165492;
    public static final int abc_list_divider_material = 2131165493;
    public static final int abc_list_divider_mtrl_alpha = 2131165494;
    public static final int abc_list_focused_holo = 2131165495;
    public static final int abc_list_longpressed_holo = 2131165496;
    public static final int abc_list_pressed_holo_dark = 2131165497;
    public static final int abc_list_pressed_holo_light = 2131165498;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165499;
    public static final int abc_list_selector_background_transition_holo_light = 2131165500;
    public static final int abc_list_selector_disabled_holo_dark = 2131165501;
    public static final int abc_list_selector_disabled_holo_light = 2131165502;
    public static final int abc_list_selector_holo_dark = 2131165503;
    public static final int abc_list_selector_holo_light = 2131165504;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165505;
    public static final int abc_popup_background_mtrl_mult = 2131165506;
    public static final int abc_ratingbar_indicator_material = 2131165507;
    public static final int abc_ratingbar_material = 2131165508;
    public static final int abc_ratingbar_small_material = 2131165509;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165510;
    /**
     * The pair _000 and _005 sit at 2131165511 and 2131165512, one apart, which again shows that
     * name suffixes are not offsets.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165511;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165512;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165513;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165514;
    public static final int abc_seekbar_thumb_material = 2131165515;
    public static final int abc_seekbar_tick_mark_material = 2131165516;
    public static final int abc_seekbar_track_material = 2131165517;
    public static final int abc_spinner_mtrl_am_alpha = 2131165518;
    public static final int abc_spinner_textfield_background_material = 2131165519;
    public static final int abc_switch_thumb_material = 2131165520;
    public static final int abc_switch_track_mtrl_alpha = 2131165521;
    public static final int abc_tab_indicator_material = 2131165522;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165523;
    public static final int abc_text_cursor_material = 2131165524;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165525;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165526;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165527;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165528;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165529;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165530;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165531;
    public static final int abc_textfield_default_mtrl_alpha = 2131165532;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165533;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165534;
    public static final int abc_textfield_search_material = 2131165535;
    /**
     * abc_vector_test holds 2131165536, and the next field jumps to 2131165539. Between the abc_
     * and anythink_ groups, 2131165537 and 2131165538 have no field.
     */
    public static final int abc_vector_test = 2131165536;
    public static final int anythink_browser_close_icon = 2131165539;
    public static final int anythink_browser_left_icon = 2131165540;
    public static final int anythink_browser_refresh_icon = 2131165541;
    public static final int anythink_browser_right_icon = 2131165542;
    public static final int anythink_browser_unleft_icon = 2131165543;
    public static final int anythink_browser_unright_icon = 2131165544;
    /**
     * The three anythink_cm_backward_ variants sit at 2131165545 to 2131165547. The group has no
     * plain anythink_cm_backward field, whereas the mbridge_ group below does declare one.
     */
    public static final int anythink_cm_backward_disabled = 2131165545;
    public static final int anythink_cm_backward_nor = 2131165546;
    public static final int anythink_cm_backward_selected = 2131165547;
    public static final int anythink_cm_end_animation = 2131165548;
    public static final int anythink_cm_exits_nor = 2131165549;
    public static final int anythink_cm_exits_selected = 2131165550;
    public static final int anythink_cm_forward_disabled = 2131165551;
    public static final int anythink_cm_forward_nor = 2131165552;
    public static final int anythink_cm_forward_selected = 2131165553;
    public static final int anythink_cm_head = 2131165554;
    public static final int anythink_cm_highlight = 2131165555;
    public static final int anythink_cm_progress = 2131165556;
    public static final int anythink_cm_refresh_nor = 2131165557;
    public static final int anythink_cm_refresh_selected = 2131165558;
    public static final int anythink_cm_tail = 2131165559;
    /**
     * The block moves from the anythink_cm_ names to anythink_confirm_ and anythink_core_ with no
     * break in value: 2131165559, 2131165560 and 2131165561 follow one another.
     */
    public static final int anythink_confirm_dialog_btn_cta = 2131165560;
    public static final int anythink_core_icon_close = 2131165561;
    public static final int anythink_core_loading = 2131165562;
    /**
     * Each of the alertview names has an _nor and a _pressed partner with its own value, so the
     * bg, bg_nor and bg_pressed entries are three separate identifiers, 2131165564 to 2131165566
     * for the cancel set.
     */
    public static final int anythink_expressad_alertview_bg = 2131165563;
    public static final int anythink_expressad_alertview_cancel_bg = 2131165564;
    public static final int anythink_expressad_alertview_cancel_bg_nor = 2131165565;
    public static final int anythink_expressad_alertview_cancel_bg_pressed = 2131165566;
    public static final int anythink_expressad_alertview_confirm_bg = 2131165567;
    public static final int anythink_expressad_alertview_confirm_bg_nor = 2131165568;
    public static final int anythink_expressad_alertview_confirm_bg_pressed = 2131165569;
    public static final int anythink_expressad_backward = 2131165570;
    public static final int anythink_expressad_exits = 2131165571;
    public static final int anythink_expressad_forward = 2131165572;
    public static final int anythink_expressad_progress_drawable = 2131165573;
    public static final int anythink_expressad_refresh = 2131165574;
    public static final int anythink_myoffer_banner_close = 2131165575;
    public static final int anythink_myoffer_bg_banner = 2131165576;
    public static final int anythink_myoffer_bg_banner_ad_choice = 2131165577;
    public static final int anythink_myoffer_bg_bottom_banner = 2131165578;
    public static final int anythink_myoffer_bg_btn_cta = 2131165579;
    public static final int anythink_myoffer_bg_btn_cta_banner = 2131165580;
    public static final int anythink_myoffer_bg_feedback_button = 2131165581;
    public static final int anythink_myoffer_bg_feedback_button_normal = 2131165582;
    public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 2131165583;
    public static final int anythink_myoffer_bg_feedback_button_pressed = 2131165584;
    public static final int anythink_myoffer_bg_feedback_dialog = 2131165585;
    public static final int anythink_myoffer_bg_feedback_submit = 2131165586;
    public static final int anythink_myoffer_bg_feedback_submit_normal = 2131165587;
    public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131165588;
    public static final int anythink_myoffer_bg_feedback_textview = 2131165589;
    public static final int anythink_myoffer_bg_feedback_textview_color = 2131165590;
    public static final int anythink_myoffer_bg_feedback_textview_normal = 2131165591;
    public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131165592;
    public static final int anythink_myoffer_bg_native = 2131165593;
    public static final int anythink_myoffer_btn_close = 2131165594;
    public static final int anythink_myoffer_btn_close_pressed = 2131165595;
    public static final int anythink_myoffer_feedback_dialog_close = 2131165596;
    public static final int anythink_myoffer_full_screen_btn_video_mute = 2131165597;
    public static final int anythink_myoffer_half_screen_bg_feedback_button = 2131165598;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 2131165599;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 2131165600;
    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 2131165601;
    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 2131165602;
    public static final int anythink_myoffer_half_screen_btn_video_mute = 2131165603;
    public static final int anythink_myoffer_half_screen_close = 2131165604;
    public static final int anythink_myoffer_half_screen_close_normal = 2131165605;
    public static final int anythink_myoffer_half_screen_close_pressed = 2131165606;
    public static final int anythink_myoffer_half_screen_video_mute = 2131165607;
    public static final int anythink_myoffer_half_screen_video_no_mute = 2131165608;
    public static final int anythink_myoffer_loading = 2131165609;
    public static final int anythink_myoffer_panel_textview_1 = 2131165610;
    public static final int anythink_myoffer_panel_textview_2 = 2131165611;
    public static final int anythink_myoffer_panel_textview_banner = 2131165612;
    public static final int anythink_myoffer_splash_ad_bg = 2131165613;
    public static final int anythink_myoffer_splash_ad_bg_single = 2131165614;
    /**
     * The field name is anythink_myoffer_splash_bg_btn_cta_asseblem as declared. References must
     * match this spelling exactly, or the code will not compile.
     */
    public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 2131165615;
    public static final int anythink_myoffer_splash_bg_btn_cta_single = 2131165616;
    public static final int anythink_myoffer_splash_bg_skip_single = 2131165617;
    public static final int anythink_myoffer_splash_btn = 2131165618;
    public static final int anythink_myoffer_splash_land_bottom_bg = 2131165619;
    public static final int anythink_myoffer_splash_skip_bg = 2131165620;
    public static final int anythink_myoffer_splash_star = 2131165621;
    public static final int anythink_myoffer_splash_star_gray = 2131165622;
    public static final int anythink_myoffer_video_close = 2131165623;
    public static final int anythink_myoffer_video_mute = 2131165624;
    public static final int anythink_myoffer_video_no_mute = 2131165625;
    /**
     * The anythink_plugin_ names continue directly after myoffer, at 2131165626 to 2131165636,
     * with no unused value between the two sub-groups.
     */
    public static final int anythink_plugin_banner_ad_bg = 2131165626;
    public static final int anythink_plugin_banner_cta_bg = 2131165627;
    public static final int anythink_plugin_banner_icon_close = 2131165628;
    public static final int anythink_plugin_splash_ad_bg = 2131165629;
    public static final int anythink_plugin_splash_ad_logo = 2131165630;
    public static final int anythink_plugin_splash_btn = 2131165631;
    public static final int anythink_plugin_splash_btn_bg = 2131165632;
    public static final int anythink_plugin_splash_default_bg = 2131165633;
    public static final int anythink_plugin_splash_skip_bg = 2131165634;
    public static final int anythink_plugin_splash_star = 2131165635;
    public static final int anythink_plugin_splash_star_gray = 2131165636;
    /**
     * The anythink_reward_ fields use names that also appear under mbridge_reward_ further down,
     * but the values differ. For example, anythink_reward_close is 2131165638, while
     * mbridge_reward_close is 2131166899, so one cannot replace the other.
     */
    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 2131165637;
    public static final int anythink_reward_close = 2131165638;
    public static final int anythink_reward_close_ec = 2131165639;
    public static final int anythink_reward_end_close_shape_oval = 2131165640;
    public static final int anythink_reward_end_land_shape = 2131165641;
    public static final int anythink_reward_end_pager_logo = 2131165642;
    public static final int anythink_reward_end_shape_oval = 2131165643;
    public static final int anythink_reward_flag_cn = 2131165644;
    public static final int anythink_reward_flag_en = 2131165645;
    public static final int anythink_reward_notice = 2131165646;
    public static final int anythink_reward_shape_end_pager = 2131165647;
    public static final int anythink_reward_shape_progress = 2131165648;
    public static final int anythink_reward_sound_close = 2131165649;
    public static final int anythink_reward_sound_open = 2131165650;
    public static final int anythink_reward_user = 2131165651;
    public static final int anythink_reward_vast_end_close = 2131165652;
    public static final int anythink_reward_vast_end_ok = 2131165653;
    /**
     * The three anythink_video_common_ star fields close the anythink_ block at 2131165654 to
     * 2131165656. Their mbridge_ counterparts hold 2131166926 to 2131166928.
     */
    public static final int anythink_video_common_full_star = 2131165654;
    public static final int anythink_video_common_full_while_star = 2131165655;
    public static final int anythink_video_common_half_star = 2131165656;
    /**
     * The value skips from 2131165656 to 2131165667, so the ten values 2131165657 to 2131165666
     * have no field here.
     */
    public static final int avd_hide_password = 2131165667;
    public static final int avd_show_password = 2131165668;
    /**
     * The two bd_ fields hold 2131165669 and 2131165670. Only 2131165668 and 2131165669 are
     * adjacent across the avd_ and bd_ prefixes, so a prefix change does not always mean a gap.
     */
    public static final int bd_bg_square_round_corner_blue = 2131165669;
    public static final int bd_progress_bar_horizontal_blue = 2131165670;
    /**
     * design_bottom_navigation_item_background holds 2131165841, which is 171 above the previous
     * field, 2131165670. The 170 values in between have no field here.
     */
    public static final int design_bottom_navigation_item_background = 2131165841;
    public static final int design_fab_background = 2131165842;
    public static final int design_ic_visibility = 2131165843;
    public static final int design_ic_visibility_off = 2131165844;
    public static final int design_password_eye = 2131165845;
    public static final int design_snackbar_background = 2131165846;
    public static final int gdt_ic_back = 2131165850;
    public static final int gdt_ic_browse = 2131165851;
    public static final int gdt_ic_download = 2131165852;
    public static final int gdt_ic_enter_fullscreen = 2131165853;
    public static final int gdt_ic_exit_fullscreen = 2131165854;
    public static final int gdt_ic_express_back_to_port = 2131165855;
    public static final int gdt_ic_express_close = 2131165856;
    /**
     * Within gdt_, the express and native variants are separate fields from the plain ones. For
     * example, gdt_ic_enter_fullscreen is 2131165853 and gdt_ic_express_enter_fullscreen is
     * 2131165857.
     */
    public static final int gdt_ic_express_enter_fullscreen = 2131165857;
    public static final int gdt_ic_express_pause = 2131165858;
    public static final int gdt_ic_express_play = 2131165859;
    public static final int gdt_ic_express_volume_off = 2131165860;
    public static final int gdt_ic_express_volume_on = 2131165861;
    public static final int gdt_ic_gesture_arrow_down = 2131165862;
    public static final int gdt_ic_gesture_arrow_right = 2131165863;
    public static final int gdt_ic_gesture_hand = 2131165864;
    public static final int gdt_ic_native_back = 2131165865;
    public static final int gdt_ic_native_download = 2131165866;
    public static final int gdt_ic_native_volume_off = 2131165867;
    public static final int gdt_ic_native_volume_on = 2131165868;
    public static final int gdt_ic_pause = 2131165869;
    public static final int gdt_ic_play = 2131165870;
    public static final int gdt_ic_progress_thumb_normal = 2131165871;
    public static final int gdt_ic_replay = 2131165872;
    public static final int gdt_ic_seekbar_background = 2131165873;
    public static final int gdt_ic_seekbar_progress = 2131165874;
    public static final int gdt_ic_video_detail_close = 2131165875;
    public static final int gdt_ic_volume_off = 2131165876;
    public static final int gdt_ic_volume_on = 2131165877;
    /**
     * The value moves from 2131165877 to 2131165885, so seven values have no field before the
     * ic_mtrl_chip_ set.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165885;
    public static final int ic_mtrl_chip_checked_circle = 2131165886;
    public static final int ic_mtrl_chip_close_circle = 2131165887;
    /**
     * ic_stat_bd_notif_download holds 2131165889. The value 2131165888, between it and
     * ic_mtrl_chip_close_circle, has no field.
     */
    public static final int ic_stat_bd_notif_download = 2131165889;
    /**
     * The ksad_ block opens at 2131166214, 325 above the previous field. That leaves 324 values
     * without a field, the widest gap in the table.
     */
    public static final int ksad_ad_dislike_bottom = 2131166214;
    public static final int ksad_ad_dislike_gray = 2131166215;
    public static final int ksad_ad_dislike_white = 2131166216;
    public static final int ksad_ad_hand = 2131166217;
    /**
     * The three ksad_app_score_ fields, for gray, half and yellow, are consecutive at 2131166218
     * to 2131166220.
     */
    public static final int ksad_app_score_gray = 2131166218;
    public static final int ksad_app_score_half = 2131166219;
    public static final int ksad_app_score_yellow = 2131166220;
    public static final int ksad_arrow_left = 2131166221;
    public static final int ksad_author_icon_bg = 2131166222;
    /**
     * From here the ksad_ values have frequent holes. ksad_author_icon_bg is 2131166222 and
     * ksad_click_wave_bg is 2131166229, with six unnamed values between them.
     */
    public static final int ksad_click_wave_bg = 2131166229;
    public static final int ksad_compliance_view_bg = 2131166235;
    /**
     * The value jumps from 2131166235 to 2131166262 across the compliance and coupon names, a gap
     * of 26 values.
     */
    public static final int ksad_coupon_dialog_action_btn_bg = 2131166262;
    public static final int ksad_coupon_dialog_bg = 2131166263;
    /**
     * ksad_default_app_icon holds 2131166266. Values 2131166264 and 2131166265 have no field, and
     * the download mask after it skips 2131166267 to 2131166269.
     */
    public static final int ksad_default_app_icon = 2131166266;
    public static final int ksad_download_progress_mask_bg = 2131166270;
    public static final int ksad_draw_bottom_bg = 2131166271;
    public static final int ksad_draw_card_close = 2131166272;
    public static final int ksad_draw_card_white_bg = 2131166273;
    /**
     * The names read concert on this line and convert on the next three. These are distinct
     * fields, at 2131166274 and 2131166275 onward, so each must be referenced by its exact name.
     */
    public static final int ksad_draw_concert_light_bg = 2131166274;
    public static final int ksad_draw_convert_light_press = 2131166275;
    public static final int ksad_draw_convert_light_unpress = 2131166276;
    public static final int ksad_draw_convert_normal_bg = 2131166277;
    public static final int ksad_draw_download_progress = 2131166278;
    /**
     * The value jumps from 2131166278 to 2131166310, a gap of 31 values, before the three
     * ksad_feed_ fields.
     */
    public static final int ksad_feed_app_download_before_bg = 2131166310;
    public static final int ksad_feed_download_progress = 2131166311;
    public static final int ksad_feed_immerse_image_bg = 2131166312;
    /**
     * ksad_guide_view_bg holds 2131166349, which is 37 above ksad_feed_immerse_image_bg at
     * 2131166312.
     */
    public static final int ksad_guide_view_bg = 2131166349;
    /**
     * The value jumps again, from 2131166349 to 2131166379, before the ksad_ic_ icons.
     */
    public static final int ksad_ic_arrow_right = 2131166379;
    public static final int ksad_ic_fire = 2131166380;
    public static final int ksad_ic_reflux_recommend = 2131166381;
    /**
     * ksad_ic_rotate_line is 2131166383, one step past the hole at 2131166382, which has no field.
     */
    public static final int ksad_ic_rotate_line = 2131166383;
    public static final int ksad_ic_rotate_phone = 2131166384;
    public static final int ksad_ic_shake_hand = 2131166385;
    public static final int ksad_ic_shake_phone = 2131166386;
    /**
     * ksad_icon_auto_close holds 2131166389. The values 2131166387 and 2131166388 after
     * ksad_ic_shake_phone have no field here.
     */
    public static final int ksad_icon_auto_close = 2131166389;
    public static final int ksad_install_tips_bg = 2131166390;
    public static final int ksad_install_tips_btn_install_bg = 2131166391;
    public static final int ksad_install_tips_ic_close = 2131166392;
    public static final int ksad_interstitial_actionbar_app_progress = 2131166393;
    public static final int ksad_interstitial_btn_bg = 2131166394;
    public static final int ksad_interstitial_btn_voice = 2131166395;
    public static final int ksad_interstitial_close = 2131166396;
    public static final int ksad_interstitial_mute = 2131166397;
    public static final int ksad_interstitial_playable_timer_bg = 2131166398;
    public static final int ksad_interstitial_toast_bg = 2131166399;
    public static final int ksad_interstitial_toast_logo = 2131166400;
    public static final int ksad_interstitial_unmute = 2131166401;
    public static final int ksad_interstitial_video_play = 2131166402;
    /**
     * ksad_jinniu_light_sweep is 2131166403. The three fields after it begin with ksad_ksad_, and
     * that doubled prefix is part of their declared names.
     */
    public static final int ksad_jinniu_light_sweep = 2131166403;
    public static final int ksad_ksad_reward_btn_blue_bg = 2131166404;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131166405;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131166406;
    /**
     * The four ksad_kwai_loading_view_ fields are consecutive, at 2131166407 to 2131166410.
     */
    public static final int ksad_kwai_loading_view_gradient = 2131166407;
    public static final int ksad_kwai_loading_view_gray = 2131166408;
    public static final int ksad_kwai_loading_view_live = 2131166409;
    public static final int ksad_kwai_loading_view_white = 2131166410;
    public static final int ksad_live_top_back = 2131166411;
    /**
     * The value moves from 2131166411 to 2131166414, and from here to 2131166416 on the next line,
     * so 2131166412, 2131166413 and 2131166415 have no field.
     */
    public static final int ksad_loading_entry = 2131166414;
    public static final int ksad_logo_gray = 2131166416;
    public static final int ksad_logo_white = 2131166417;
    public static final int ksad_message_toast_2_bg = 2131166419;
    public static final int ksad_message_toast_bg = 2131166420;
    public static final int ksad_native_video_duration_bg = 2131166421;
    /**
     * ksad_navi_back_selector is 2131166426. The four navigation_ fields that follow, at
     * 2131166428 to 2131166431, are separate identifiers from these selector fields.
     */
    public static final int ksad_navi_back_selector = 2131166426;
    public static final int ksad_navi_close_selector = 2131166427;
    public static final int ksad_navigation_back = 2131166428;
    public static final int ksad_navigation_back_pressed = 2131166429;
    public static final int ksad_navigation_close = 2131166430;
    public static final int ksad_navigation_close_pressed = 2131166431;
    /**
     * The notification fields start at 2131166436. This leaves four values, 2131166432 to
     * 2131166435, without a field after ksad_navigation_close_pressed.
     */
    public static final int ksad_notification_control_btn_bg_checked = 2131166436;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131166437;
    public static final int ksad_notification_default_icon = 2131166438;
    public static final int ksad_notification_install_bg = 2131166439;
    public static final int ksad_notification_progress = 2131166440;
    public static final int ksad_notification_small_icon = 2131166441;
    public static final int ksad_page_close = 2131166442;
    /**
     * The value jumps from 2131166442 to 2131166464 for ksad_photo_default_author_icon, and then
     * to 2131166477 on the next line.
     */
    public static final int ksad_photo_default_author_icon = 2131166464;
    public static final int ksad_photo_video_play_icon_2 = 2131166477;
    public static final int ksad_play_again_dialog_img = 2131166478;
    public static final int ksad_play_again_dialog_img_bg = 2131166479;
    public static final int ksad_playable_pre_tips_bg = 2131166480;
    /**
     * The ksad_reflux_ fields fill 2131166492 to 2131166499, after a gap from
     * ksad_playable_pre_tips_bg at 2131166480.
     */
    public static final int ksad_reflux_actionbar_bg = 2131166492;
    public static final int ksad_reflux_card_cover = 2131166493;
    public static final int ksad_reflux_card_divider = 2131166494;
    public static final int ksad_reflux_left_app_download_before_bg = 2131166495;
    public static final int ksad_reflux_left_download_progress = 2131166496;
    public static final int ksad_reflux_title_bg = 2131166497;
    public static final int ksad_reflux_top_app_download_before_bg = 2131166498;
    public static final int ksad_reflux_top_download_progress = 2131166499;
    public static final int ksad_refresh_gradient_000 = 2131166500;
    public static final int ksad_refresh_gradient_001 = 2131166501;
    public static final int ksad_refresh_gradient_002 = 2131166502;
    public static final int ksad_refresh_gradient_003 = 2131166503;
    public static final int ksad_refresh_gradient_004 = 2131166504;
    public static final int ksad_refresh_gradient_005 = 2131166505;
    public static final int ksad_refresh_gradient_006 = 2131166506;
    public static final int ksad_refresh_gradient_007 = 2131166507;
    public static final int ksad_refresh_gradient_008 = 2131166508;
    public static final int ksad_refresh_gradient_009 = 2131166509;
    public static final int ksad_refresh_gradient_010 = 2131166510;
    public static final int ksad_refresh_gradient_011 = 2131166511;
    public static final int ksad_refresh_gradient_012 = 2131166512;
    public static final int ksad_refresh_gradient_013 = 2131166513;
    public static final int ksad_refresh_gradient_014 = 2131166514;
    public static final int ksad_refresh_gradient_015 = 2131166515;
    public static final int ksad_refresh_gradient_016 = 2131166516;
    public static final int ksad_refresh_gradient_017 = 2131166517;
    public static final int ksad_refresh_gradient_018 = 2131166518;
    /**
     * ksad_refresh_gradient_019 is 2131166500 + 19 = 2131166519, which matches its declared value.
     * This is consistent with the series rule worked out above.
     */
    public static final int ksad_refresh_gradient_019 = 2131166519;
    public static final int ksad_refresh_gradient_020 = 2131166520;
    public static final int ksad_refresh_gradient_021 = 2131166521;
    public static final int ksad_refresh_gradient_022 = 2131166522;
    public static final int ksad_refresh_gradient_023 = 2131166523;
    public static final int ksad_refresh_gradient_024 = 2131166524;
    public static final int ksad_refresh_gradient_025 = 2131166525;
    public static final int ksad_refresh_gradient_026 = 2131166526;
    public static final int ksad_refresh_gradient_027 = 2131166527;
    public static final int ksad_refresh_gradient_028 = 2131166528;
    public static final int ksad_refresh_gradient_029 = 2131166529;
    public static final int ksad_refresh_gradient_030 = 2131166530;
    public static final int ksad_refresh_gradient_031 = 2131166531;
    public static final int ksad_refresh_gradient_032 = 2131166532;
    public static final int ksad_refresh_gradient_033 = 2131166533;
    public static final int ksad_refresh_gradient_034 = 2131166534;
    public static final int ksad_refresh_gradient_035 = 2131166535;
    public static final int ksad_refresh_gradient_036 = 2131166536;
    public static final int ksad_refresh_gradient_037 = 2131166537;
    public static final int ksad_refresh_gradient_038 = 2131166538;
    /**
     * This is the last gradient frame. Adding 40 to gradient_000 gives 2131166540, which is
     * grey_000, not a value past the gradient series, so an index past 039 silently lands in the
     * next series.
     */
    public static final int ksad_refresh_gradient_039 = 2131166539;
    /**
     * ksad_refresh_grey_000 equals gradient_000 + 40. The grey series covers 2131166540 to
     * 2131166579.
     */
    public static final int ksad_refresh_grey_000 = 2131166540;
    public static final int ksad_refresh_grey_001 = 2131166541;
    public static final int ksad_refresh_grey_002 = 2131166542;
    public static final int ksad_refresh_grey_003 = 2131166543;
    public static final int ksad_refresh_grey_004 = 2131166544;
    public static final int ksad_refresh_grey_005 = 2131166545;
    public static final int ksad_refresh_grey_006 = 2131166546;
    public static final int ksad_refresh_grey_007 = 2131166547;
    public static final int ksad_refresh_grey_008 = 2131166548;
    public static final int ksad_refresh_grey_009 = 2131166549;
    public static final int ksad_refresh_grey_010 = 2131166550;
    public static final int ksad_refresh_grey_011 = 2131166551;
    public static final int ksad_refresh_grey_012 = 2131166552;
    public static final int ksad_refresh_grey_013 = 2131166553;
    public static final int ksad_refresh_grey_014 = 2131166554;
    public static final int ksad_refresh_grey_015 = 2131166555;
    public static final int ksad_refresh_grey_016 = 2131166556;
    public static final int ksad_refresh_grey_017 = 2131166557;
    public static final int ksad_refresh_grey_018 = 2131166558;
    public static final int ksad_refresh_grey_019 = 2131166559;
    public static final int ksad_refresh_grey_020 = 2131166560;
    public static final int ksad_refresh_grey_021 = 2131166561;
    public static final int ksad_refresh_grey_022 = 2131166562;
    public static final int ksad_refresh_grey_023 = 2131166563;
    public static final int ksad_refresh_grey_024 = 2131166564;
    public static final int ksad_refresh_grey_025 = 2131166565;
    public static final int ksad_refresh_grey_026 = 2131166566;
    public static final int ksad_refresh_grey_027 = 2131166567;
    public static final int ksad_refresh_grey_028 = 2131166568;
    public static final int ksad_refresh_grey_029 = 2131166569;
    public static final int ksad_refresh_grey_030 = 2131166570;
    public static final int ksad_refresh_grey_031 = 2131166571;
    public static final int ksad_refresh_grey_032 = 2131166572;
    public static final int ksad_refresh_grey_033 = 2131166573;
    public static final int ksad_refresh_grey_034 = 2131166574;
    public static final int ksad_refresh_grey_035 = 2131166575;
    public static final int ksad_refresh_grey_036 = 2131166576;
    public static final int ksad_refresh_grey_037 = 2131166577;
    public static final int ksad_refresh_grey_038 = 2131166578;
    public static final int ksad_refresh_grey_039 = 2131166579;
    /**
     * The live series begins at 2131166580, which is 80 above gradient_000. live_025 is therefore
     * 2131166580 + 25 = 2131166605, as declared.
     */
    public static final int ksad_refresh_live_000 = 2131166580;
    public static final int ksad_refresh_live_001 = 2131166581;
    public static final int ksad_refresh_live_002 = 2131166582;
    public static final int ksad_refresh_live_003 = 2131166583;
    public static final int ksad_refresh_live_004 = 2131166584;
    public static final int ksad_refresh_live_005 = 2131166585;
    public static final int ksad_refresh_live_006 = 2131166586;
    public static final int ksad_refresh_live_007 = 2131166587;
    public static final int ksad_refresh_live_008 = 2131166588;
    public static final int ksad_refresh_live_009 = 2131166589;
    public static final int ksad_refresh_live_010 = 2131166590;
    public static final int ksad_refresh_live_011 = 2131166591;
    public static final int ksad_refresh_live_012 = 2131166592;
    public static final int ksad_refresh_live_013 = 2131166593;
    public static final int ksad_refresh_live_014 = 2131166594;
    public static final int ksad_refresh_live_015 = 2131166595;
    public static final int ksad_refresh_live_016 = 2131166596;
    public static final int ksad_refresh_live_017 = 2131166597;
    public static final int ksad_refresh_live_018 = 2131166598;
    public static final int ksad_refresh_live_019 = 2131166599;
    public static final int ksad_refresh_live_020 = 2131166600;
    public static final int ksad_refresh_live_021 = 2131166601;
    public static final int ksad_refresh_live_022 = 2131166602;
    public static final int ksad_refresh_live_023 = 2131166603;
    public static final int ksad_refresh_live_024 = 2131166604;
    public static final int ksad_refresh_live_025 = 2131166605;
    public static final int ksad_refresh_live_026 = 2131166606;
    public static final int ksad_refresh_live_027 = 2131166607;
    public static final int ksad_refresh_live_028 = 2131166608;
    public static final int ksad_refresh_live_029 = 2131166609;
    public static final int ksad_refresh_live_030 = 2131166610;
    public static final int ksad_refresh_live_031 = 2131166611;
    public static final int ksad_refresh_live_032 = 2131166612;
    public static final int ksad_refresh_live_033 = 2131166613;
    public static final int ksad_refresh_live_034 = 2131166614;
    public static final int ksad_refresh_live_035 = 2131166615;
    public static final int ksad_refresh_live_036 = 2131166616;
    public static final int ksad_refresh_live_037 = 2131166617;
    public static final int ksad_refresh_live_038 = 2131166618;
    public static final int ksad_refresh_live_039 = 2131166619;
    /**
     * The white series, 2131166620 to 2131166659, is the last of the four. Its final frame ends
     * the 160-value run.
     */
    public static final int ksad_refresh_white_000 = 2131166620;
    public static final int ksad_refresh_white_001 = 2131166621;
    public static final int ksad_refresh_white_002 = 2131166622;
    public static final int ksad_refresh_white_003 = 2131166623;
    public static final int ksad_refresh_white_004 = 2131166624;
    public static final int ksad_refresh_white_005 = 2131166625;
    public static final int ksad_refresh_white_006 = 2131166626;
    public static final int ksad_refresh_white_007 = 2131166627;
    public static final int ksad_refresh_white_008 = 2131166628;
    public static final int ksad_refresh_white_009 = 2131166629;
    public static final int ksad_refresh_white_010 = 2131166630;
    public static final int ksad_refresh_white_011 = 2131166631;
    public static final int ksad_refresh_white_012 = 2131166632;
    public static final int ksad_refresh_white_013 = 2131166633;
    public static final int ksad_refresh_white_014 = 2131166634;
    public static final int ksad_refresh_white_015 = 2131166635;
    public static final int ksad_refresh_white_016 = 2131166636;
    public static final int ksad_refresh_white_017 = 2131166637;
    public static final int ksad_refresh_white_018 = 2131166638;
    public static final int ksad_refresh_white_019 = 2131166639;
    public static final int ksad_refresh_white_020 = 2131166640;
    public static final int ksad_refresh_white_021 = 2131166641;
    public static final int ksad_refresh_white_022 = 2131166642;
    public static final int ksad_refresh_white_023 = 2131166643;
    public static final int ksad_refresh_white_024 = 2131166644;
    public static final int ksad_refresh_white_025 = 2131166645;
    public static final int ksad_refresh_white_026 = 2131166646;
    public static final int ksad_refresh_white_027 = 2131166647;
    public static final int ksad_refresh_white_028 = 2131166648;
    public static final int ksad_refresh_white_029 = 2131166649;
    public static final int ksad_refresh_white_030 = 2131166650;
    public static final int ksad_refresh_white_031 = 2131166651;
    public static final int ksad_refresh_white_032 = 2131166652;
    public static final int ksad_refresh_white_033 = 2131166653;
    public static final int ksad_refresh_white_034 = 2131166654;
    public static final int ksad_refresh_white_035 = 2131166655;
    public static final int ksad_refresh_white_036 = 2131166656;
    public static final int ksad_refresh_white_037 = 2131166657;
    public static final int ksad_refresh_white_038 = 2131166658;
    public static final int ksad_refresh_white_039 = 2131166659;
    /**
     * ksad_reward_apk_rating_bar holds 2131166662, so 2131166660 and 2131166661 after the white
     * frames have no field.
     */
    public static final int ksad_reward_apk_rating_bar = 2131166662;
    public static final int ksad_reward_apk_stars_divider = 2131166663;
    public static final int ksad_reward_apk_tags_divider = 2131166664;
    public static final int ksad_reward_btn_for_live_bg = 2131166665;
    public static final int ksad_reward_call_bg = 2131166666;
    public static final int ksad_reward_card_bg = 2131166667;
    public static final int ksad_reward_card_close = 2131166668;
    public static final int ksad_reward_card_tag_bg = 2131166669;
    public static final int ksad_reward_card_tag_white_bg = 2131166670;
    public static final int ksad_reward_deep_task_icon_bg = 2131166671;
    public static final int ksad_reward_deep_task_view_bg = 2131166672;
    /**
     * ksad_reward_end_replay is 2131166674. The value 2131166673 has no field, which breaks the
     * run that started at 2131166662.
     */
    public static final int ksad_reward_end_replay = 2131166674;
    public static final int ksad_reward_follow_add = 2131166675;
    public static final int ksad_reward_follow_arrow_down = 2131166676;
    public static final int ksad_reward_follow_arrow_down_orange = 2131166677;
    public static final int ksad_reward_icon_detail = 2131166678;
    public static final int ksad_reward_install_btn_bg = 2131166679;
    public static final int ksad_reward_jinniu_close = 2131166680;
    public static final int ksad_reward_live_app_download_bg = 2131166681;
    public static final int ksad_reward_live_download_progress = 2131166682;
    public static final int ksad_reward_open_land_page_time_bg = 2131166683;
    public static final int ksad_reward_order_card_coupon_divider = 2131166684;
    public static final int ksad_reward_reflux_recommand = 2131166685;
    public static final int ksad_reward_reflux_title_close = 2131166686;
    /**
     * The field name ksad_reward_step_big_icon_forground is spelled as declared, and references
     * must match it exactly.
     */
    public static final int ksad_reward_step_big_icon_forground = 2131166687;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131166688;
    public static final int ksad_reward_step_icon_checked = 2131166689;
    public static final int ksad_reward_task_dialog_bg = 2131166690;
    public static final int ksad_rotate_layout_bg = 2131166691;
    /**
     * ksad_sdk_logo holds 2131166693. The value 2131166692, after ksad_rotate_layout_bg, has no
     * field.
     */
    public static final int ksad_sdk_logo = 2131166693;
    public static final int ksad_seekbar_btn_slider = 2131166694;
    public static final int ksad_seekbar_btn_slider_gray = 2131166695;
    public static final int ksad_shake_bg = 2131166696;
    public static final int ksad_shake_layout_bg = 2131166697;
    public static final int ksad_skip_view_bg = 2131166698;
    /**
     * The value jumps from 2131166698 to 2131166709, so ten values have no field before the
     * ksad_splash_ run.
     */
    public static final int ksad_splash_actionbar_bg = 2131166709;
    public static final int ksad_splash_bg_slide = 2131166710;
    public static final int ksad_splash_float_white_bg = 2131166711;
    /**
     * ksad_splash_hand and its four variants, lb, lt, rb and rt, are consecutive at 2131166712 to
     * 2131166716.
     */
    public static final int ksad_splash_hand = 2131166712;
    public static final int ksad_splash_hand_lb = 2131166713;
    public static final int ksad_splash_hand_lt = 2131166714;
    public static final int ksad_splash_hand_rb = 2131166715;
    public static final int ksad_splash_hand_rt = 2131166716;
    public static final int ksad_splash_logo = 2131166717;
    public static final int ksad_splash_logo_bg = 2131166718;
    /**
     * Each mute and unmute state has its own pressed field. Together they occupy 2131166719,
     * 2131166720, 2131166724 and 2131166725, with the preload, side and sound-selector fields
     * between them.
     */
    public static final int ksad_splash_mute = 2131166719;
    public static final int ksad_splash_mute_pressed = 2131166720;
    public static final int ksad_splash_preload = 2131166721;
    public static final int ksad_splash_side_bg = 2131166722;
    public static final int ksad_splash_sound_selector = 2131166723;
    public static final int ksad_splash_unmute = 2131166724;
    public static final int ksad_splash_unmute_pressed = 2131166725;
    public static final int ksad_splash_vplus_close = 2131166726;
    public static final int ksad_star_checked = 2131166727;
    public static final int ksad_star_unchecked = 2131166728;
    /**
     * After ksad_star_unchecked at 2131166728, the values skip to 2131166734, 2131166740,
     * 2131166746 and 2131166751 on this line and the next three, so each has a hole before it.
     */
    public static final int ksad_toast_text = 2131166734;
    public static final int ksad_trend_panel_item_cover_bg = 2131166740;
    public static final int ksad_tube_cover_bg = 2131166746;
    public static final int ksad_tube_episode_cover_bg = 2131166751;
    /**
     * ksad_video_actionbar_app_progress is 2131166772, which is 21 above
     * ksad_tube_episode_cover_bg at 2131166751.
     */
    public static final int ksad_video_actionbar_app_progress = 2131166772;
    public static final int ksad_video_actionbar_app_progress_new = 2131166773;
    public static final int ksad_video_actionbar_cover_bg = 2131166774;
    public static final int ksad_video_actionbar_cover_normal = 2131166775;
    public static final int ksad_video_actionbar_cover_pressed = 2131166776;
    public static final int ksad_video_actionbar_h5_bg = 2131166777;
    /**
     * The fields ksad_video_app_12_bg, _16_bg and _20_bg hold adjacent values, 2131166778 to
     * 2131166780, even though the numbers in their names step by four.
     */
    public static final int ksad_video_app_12_bg = 2131166778;
    public static final int ksad_video_app_16_bg = 2131166779;
    public static final int ksad_video_app_20_bg = 2131166780;
    public static final int ksad_video_btn_bg = 2131166781;
    public static final int ksad_video_closedialog_bg = 2131166782;
    public static final int ksad_video_install_bg = 2131166783;
    public static final int ksad_video_play = 2131166784;
    public static final int ksad_video_player_back_btn = 2131166785;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131166786;
    public static final int ksad_video_player_fullscreen_btn = 2131166787;
    public static final int ksad_video_player_pause_btn = 2131166788;
    public static final int ksad_video_player_pause_center = 2131166789;
    public static final int ksad_video_player_play_btn = 2131166790;
    public static final int ksad_video_player_play_center = 2131166791;
    public static final int ksad_video_progress = 2131166792;
    public static final int ksad_video_progress_normal = 2131166793;
    public static final int ksad_video_reward_deep_task_icon = 2131166794;
    public static final int ksad_video_reward_icon = 2131166795;
    /**
     * ksad_video_skip_icon is 2131166797, so 2131166796 has no field.
     */
    public static final int ksad_video_skip_icon = 2131166797;
    public static final int ksad_video_sound_close = 2131166798;
    public static final int ksad_video_sound_open = 2131166799;
    public static final int ksad_video_sound_selector = 2131166800;
    /**
     * ksad_wallpaper_icon is 2131166802 and the next field is 2131166804. The values 2131166801
     * and 2131166803 have no field.
     */
    public static final int ksad_wallpaper_icon = 2131166802;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131166804;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131166805;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131166806;
    public static final int ksad_web_tip_bar_close_button = 2131166807;
    public static final int mbridge_banner_close = 2131166819;
    public static final int mbridge_cm_alertview_bg = 2131166820;
    public static final int mbridge_cm_alertview_cancel_bg = 2131166821;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131166822;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131166823;
    public static final int mbridge_cm_alertview_confirm_bg = 2131166824;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131166825;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131166826;
    /**
     * Unlike the anythink_cm_backward_ set, this group declares a plain mbridge_cm_backward at
     * 2131166827 next to its disabled, nor and selected variants at 2131166828 to 2131166830.
     */
    public static final int mbridge_cm_backward = 2131166827;
    public static final int mbridge_cm_backward_disabled = 2131166828;
    public static final int mbridge_cm_backward_nor = 2131166829;
    public static final int mbridge_cm_backward_selected = 2131166830;
    public static final int mbridge_cm_circle_50black = 2131166831;
    public static final int mbridge_cm_end_animation = 2131166832;
    public static final int mbridge_cm_exits = 2131166833;
    public static final int mbridge_cm_exits_nor = 2131166834;
    public static final int mbridge_cm_exits_selected = 2131166835;
    public static final int mbridge_cm_feedback_btn_bg = 2131166836;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131166837;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131166838;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131166839;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131166840;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131166841;
    public static final int mbridge_cm_forward = 2131166842;
    public static final int mbridge_cm_forward_disabled = 2131166843;
    public static final int mbridge_cm_forward_nor = 2131166844;
    public static final int mbridge_cm_forward_selected = 2131166845;
    public static final int mbridge_cm_head = 2131166846;
    public static final int mbridge_cm_highlight = 2131166847;
    public static final int mbridge_cm_progress = 2131166848;
    public static final int mbridge_cm_progress_drawable = 2131166849;
    public static final int mbridge_cm_progress_icon = 2131166850;
    public static final int mbridge_cm_refresh = 2131166851;
    public static final int mbridge_cm_refresh_nor = 2131166852;
    public static final int mbridge_cm_refresh_selected = 2131166853;
    public static final int mbridge_cm_tail = 2131166854;
    public static final int mbridge_cpb_background = 2131166855;
    public static final int mbridge_demo_star_nor = 2131166856;
    public static final int mbridge_demo_star_sel = 2131166857;
    public static final int mbridge_download_message_dialog_button_shape = 2131166858;
    public static final int mbridge_download_message_dialog_close = 2131166859;
    public static final int mbridge_download_message_dialog_expand = 2131166860;
    public static final int mbridge_download_message_dialog_hide = 2131166861;
    public static final int mbridge_download_message_dialog_line_shape = 2131166862;
    /**
     * The field spelled dialog here holds 2131166863, and the field spelled dilaog on the next
     * line holds 2131166864. They are two separate constants whose names differ only in spelling.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131166863;
    public static final int mbridge_download_message_dilaog_star_nor = 2131166864;
    public static final int mbridge_download_notice_content_icon_download = 2131166865;
    public static final int mbridge_download_progress_drawable = 2131166866;
    /**
     * mbridge_downlod_diaolog_background holds 2131166867 and sorts after
     * mbridge_download_progress_drawable at 2131166866. Its name must be used exactly as written.
     */
    public static final int mbridge_downlod_diaolog_background = 2131166867;
    public static final int mbridge_ic_action_accept = 2131166868;
    public static final int mbridge_ic_action_cancel = 2131166869;
    public static final int mbridge_interstitial_close = 2131166870;
    public static final int mbridge_interstitial_over = 2131166871;
    public static final int mbridge_native_advanced_close_icon = 2131166872;
    public static final int mbridge_native_bg_loading_camera = 2131166873;
    public static final int mbridge_nativex_close = 2131166874;
    public static final int mbridge_nativex_cta_land_nor = 2131166875;
    public static final int mbridge_nativex_cta_land_pre = 2131166876;
    public static final int mbridge_nativex_cta_por_nor = 2131166877;
    public static final int mbridge_nativex_cta_por_pre = 2131166878;
    public static final int mbridge_nativex_full_land_close = 2131166879;
    /**
     * The field name mbridge_nativex_full_protial_close is spelled as declared, at 2131166880,
     * next to mbridge_nativex_full_land_close at 2131166879.
     */
    public static final int mbridge_nativex_full_protial_close = 2131166880;
    public static final int mbridge_nativex_fullview_background = 2131166881;
    public static final int mbridge_nativex_pause = 2131166882;
    public static final int mbridge_nativex_play = 2131166883;
    public static final int mbridge_nativex_play_bg = 2131166884;
    public static final int mbridge_nativex_play_progress = 2131166885;
    /**
     * The sound1 to sound8 fields are consecutive, so sound n equals 2131166885 + n. For example,
     * sound5 is 2131166890.
     */
    public static final int mbridge_nativex_sound1 = 2131166886;
    public static final int mbridge_nativex_sound2 = 2131166887;
    public static final int mbridge_nativex_sound3 = 2131166888;
    public static final int mbridge_nativex_sound4 = 2131166889;
    public static final int mbridge_nativex_sound5 = 2131166890;
    public static final int mbridge_nativex_sound6 = 2131166891;
    public static final int mbridge_nativex_sound7 = 2131166892;
    public static final int mbridge_nativex_sound8 = 2131166893;
    public static final int mbridge_nativex_sound_animation = 2131166894;
    public static final int mbridge_nativex_sound_bg = 2131166895;
    public static final int mbridge_nativex_sound_close = 2131166896;
    public static final int mbridge_nativex_sound_open = 2131166897;
    /**
     * The mbridge_reward_ names repeat many anythink_reward_ names with different values. For
     * example, mbridge_reward_activity_ad_end_land_des_rl_hot is 2131166898, while the anythink_
     * one is 2131165637.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131166898;
    public static final int mbridge_reward_close = 2131166899;
    public static final int mbridge_reward_close_ec = 2131166900;
    public static final int mbridge_reward_end_close_shape_oval = 2131166901;
    public static final int mbridge_reward_end_land_shape = 2131166902;
    public static final int mbridge_reward_end_pager_logo = 2131166903;
    public static final int mbridge_reward_end_shape_oval = 2131166904;
    public static final int mbridge_reward_flag_cn = 2131166905;
    public static final int mbridge_reward_flag_en = 2131166906;
    public static final int mbridge_reward_notice = 2131166907;
    public static final int mbridge_reward_shape_end_pager = 2131166908;
    public static final int mbridge_reward_shape_progress = 2131166909;
    /**
     * mbridge_reward_shape_videoend_buttonbg, at 2131166910, has no anythink_reward_ counterpart,
     * so the two reward lists are not parallel after this point.
     */
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131166910;
    public static final int mbridge_reward_sound_close = 2131166911;
    public static final int mbridge_reward_sound_open = 2131166912;
    public static final int mbridge_reward_user = 2131166913;
    public static final int mbridge_reward_vast_end_close = 2131166914;
    public static final int mbridge_reward_vast_end_ok = 2131166915;
    public static final int mbridge_reward_video_progressbar_bg = 2131166916;
    public static final int mbridge_reward_video_time_count_num_bg = 2131166917;
    public static final int mbridge_shape_btn = 2131166918;
    public static final int mbridge_shape_corners_bg = 2131166919;
    public static final int mbridge_shape_line = 2131166920;
    public static final int mbridge_splash_ad = 2131166921;
    public static final int mbridge_splash_ad_en = 2131166922;
    public static final int mbridge_splash_close_bg = 2131166923;
    public static final int mbridge_splash_popview_close = 2131166924;
    public static final int mbridge_splash_popview_default = 2131166925;
    /**
     * The three mbridge_video_common_ star fields end the mbridge_ block at 2131166926 to
     * 2131166928.
     */
    public static final int mbridge_video_common_full_star = 2131166926;
    public static final int mbridge_video_common_full_while_star = 2131166927;
    public static final int mbridge_video_common_half_star = 2131166928;
    /**
     * mtrl_tabs_default_indicator holds 2131167120, which is 192 above the last mbridge_ field.
     * The 191 values in between have no field here.
     */
    public static final int mtrl_tabs_default_indicator = 2131167120;
    /**
     * navigation_empty_icon is 2131167122 and notification_action_background is 2131167124. Both
     * 2131167121 and 2131167123 have no field.
     */
    public static final int navigation_empty_icon = 2131167122;
    public static final int notification_action_background = 2131167124;
    /**
     * The notification_ fields from here to notify_panel_notification_icon_bg run without a hole,
     * from 2131167124 to 2131167135.
     */
    public static final int notification_bg = 2131167125;
    public static final int notification_bg_low = 2131167126;
    public static final int notification_bg_low_normal = 2131167127;
    public static final int notification_bg_low_pressed = 2131167128;
    public static final int notification_bg_normal = 2131167129;
    public static final int notification_bg_normal_pressed = 2131167130;
    public static final int notification_icon_background = 2131167131;
    public static final int notification_template_icon_bg = 2131167132;
    public static final int notification_template_icon_low_bg = 2131167133;
    public static final int notification_tile_bg = 2131167134;
    public static final int notify_panel_notification_icon_bg = 2131167135;
    /**
     * The qfq_ block starts at 2131167194, which is 59 above 2131167135.
     */
    public static final int qfq_ad_arrow = 2131167194;
    public static final int qfq_ad_arrow_wh = 2131167195;
    /**
     * qfq_dl_reward_btn_shape is 2131167199. The three values 2131167196 to 2131167198, after
     * qfq_ad_arrow_wh, have no field.
     */
    public static final int qfq_dl_reward_btn_shape = 2131167199;
    public static final int qfq_dw_reward_btn_shape = 2131167200;
    /**
     * qfq_loading is 2131167202, so 2131167201 has no field.
     */
    public static final int qfq_loading = 2131167202;
    public static final int qfq_normal_battery = 2131167203;
    public static final int qfq_normal_bg = 2131167204;
    public static final int qfq_normal_exit = 2131167205;
    public static final int qfq_normal_menu_bg = 2131167206;
    public static final int qfq_normal_open = 2131167207;
    public static final int qfq_normal_phone = 2131167208;
    public static final int qfq_normal_pic = 2131167209;
    public static final int qfq_normal_set = 2131167210;
    public static final int qfq_normal_set_bg = 2131167211;
    public static final int qfq_normal_setting = 2131167212;
    public static final int qfq_normal_stop = 2131167213;
    public static final int qfq_noti_white = 2131167214;
    public static final int qfq_pack_video_icon = 2131167215;
    public static final int qfq_pack_video_white_icon = 2131167216;
    /**
     * The twelve qfq_page_ad_get_ frames are consecutive, so frame n equals 2131167216 + n. For
     * example, _07 is 2131167223. qfq_page_ad_get_anim comes immediately after, at 2131167229.
     */
    public static final int qfq_page_ad_get_01 = 2131167217;
    public static final int qfq_page_ad_get_02 = 2131167218;
    public static final int qfq_page_ad_get_03 = 2131167219;
    public static final int qfq_page_ad_get_04 = 2131167220;
    public static final int qfq_page_ad_get_05 = 2131167221;
    public static final int qfq_page_ad_get_06 = 2131167222;
    public static final int qfq_page_ad_get_07 = 2131167223;
    public static final int qfq_page_ad_get_08 = 2131167224;
    public static final int qfq_page_ad_get_09 = 2131167225;
    public static final int qfq_page_ad_get_10 = 2131167226;
    public static final int qfq_page_ad_get_11 = 2131167227;
    public static final int qfq_page_ad_get_12 = 2131167228;
    public static final int qfq_page_ad_get_anim = 2131167229;
    public static final int qfq_popwindow_btn_v2 = 2131167230;
    public static final int qfq_popwindow_reward_btn_shape = 2131167231;
    public static final int qfq_popwindow_timer_btn_shape = 2131167232;
    public static final int qfq_popwindow_topbg_btn_shape = 2131167233;
    /**
     * qfq_red_pack_bg at 2131167234 and qfq_red_pack_bg_2 at 2131167235 are two different
     * constants, not two names for one value.
     */
    public static final int qfq_red_pack_bg = 2131167234;
    public static final int qfq_red_pack_bg_2 = 2131167235;
    public static final int qfq_red_pack_click_bg = 2131167236;
    public static final int qfq_red_pack_close = 2131167237;
    public static final int qfq_red_pack_open = 2131167238;
    public static final int qfq_red_pack_unclick_bg = 2131167239;
    public static final int qfq_red_take_bg = 2131167240;
    public static final int qfq_red_take_tip_bg = 2131167241;
    /**
     * qfq_ripple_bg is 2131167243. Because 2131167242 has no field, the qfq_ run has a hole
     * between qfq_red_take_tip_bg and this line.
     */
    public static final int qfq_ripple_bg = 2131167243;
    /**
     * qfq_web_404 holds 2131167246, two values after qfq_ripple_bg with nothing declared between
     * them.
     */
    public static final int qfq_web_404 = 2131167246;
    public static final int qfq_web_error = 2131167247;
    /**
     * The qfq_web_one_ fields hold back, close and refresh at 2131167248 to 2131167250, and the
     * qfq_web_three_ set holds the same three at 2131167252 to 2131167254. Choosing a set means
     * choosing a different value, not a different name format.
     */
    public static final int qfq_web_one_back = 2131167248;
    public static final int qfq_web_one_close = 2131167249;
    public static final int qfq_web_one_refresh = 2131167250;
    public static final int qfq_web_refresh_btn_bg = 2131167251;
    public static final int qfq_web_three_back = 2131167252;
    public static final int qfq_web_three_close = 2131167253;
    public static final int qfq_web_three_refresh = 2131167254;
    /**
     * tooltip_frame_dark is 2131167324, which is 70 above qfq_web_three_refresh. The 69 values in
     * between have no field.
     */
    public static final int tooltip_frame_dark = 2131167324;
    public static final int tooltip_frame_light = 2131167325;
    /**
     * The tt_appdownloader_ fields, at 2131167326 to 2131167332, and the ttdownloader_ fields, at
     * 2131167333 to 2131167343, form separate prefixes that continue in one unbroken run.
     */
    public static final int tt_appdownloader_action_bg = 2131167326;
    public static final int tt_appdownloader_action_new_bg = 2131167327;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131167328;
    public static final int tt_appdownloader_detail_download_success_bg = 2131167329;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131167330;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131167331;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131167332;
    public static final int ttdownloader_bg_appinfo_btn = 2131167333;
    public static final int ttdownloader_bg_appinfo_dialog = 2131167334;
    public static final int ttdownloader_bg_button_blue_corner = 2131167335;
    public static final int ttdownloader_bg_kllk_btn1 = 2131167336;
    public static final int ttdownloader_bg_kllk_btn2 = 2131167337;
    public static final int ttdownloader_bg_transparent = 2131167338;
    public static final int ttdownloader_bg_white_corner = 2131167339;
    public static final int ttdownloader_dash_line = 2131167340;
    public static final int ttdownloader_icon_back_arrow = 2131167341;
    public static final int ttdownloader_icon_download = 2131167342;
    /**
     * This is the largest value in the table, 2131167343, and the last field.
     */
    public static final int ttdownloader_icon_yes = 2131167343;

    /**
     * With this private constructor as the only constructor, no code outside the class can create
     * an instance, so the fields are reached only through the class name.
     */
    private R$drawable() {}
}
