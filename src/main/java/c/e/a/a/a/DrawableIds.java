/*
 * Maps drawable resource names to fixed int ids, held as public static final int fields of one
 * class with no methods and no mutable state, so callers need no setup or call order and only read
 * a field. Every field carries the androidx @DrawableRes annotation, which lets Android lint check
 * that an int flowing into a parameter annotated the same way came from a drawable id; the
 * annotation changes nothing at run time. The fields form two groups: those initialized inline are
 * constant variables that the compiler copies into calling classes, while the blank finals further
 * down are set once in the static initializer and are read from this class when the code runs. The
 * two groups draw from one shared numbering, and no value appears in both.
 */
package c.e.a.a.a;

import androidx.annotation.DrawableRes;

/**
 * Declared final so it cannot be subclassed; with no constructor declared, Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static.
 */
public final class DrawableIds {
    /**
     * Inline-initialized fields like this one are constant variables. A caller writing
     * DrawableIds.abc_ab_share_pack_mtrl_alpha compiles the literal 2131230767 into its own class
     * file, so changing a value here does not reach that caller until it is recompiled, and
     * reading such a field never triggers this class's static initializer.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230768;
    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230769;
    @DrawableRes
    public static final int abc_btn_check_material = 2131230770;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230771;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230772;
    @DrawableRes
    public static final int abc_btn_colored_material = 2131230773;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230774;
    @DrawableRes
    public static final int abc_btn_radio_material = 2131230775;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230776;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230777;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230778;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230779;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230780;
    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230781;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230782;
    @DrawableRes
    public static final int abc_control_background_material = 2131230783;
    @DrawableRes
    public static final int abc_dialog_material_background = 2131230784;
    @DrawableRes
    public static final int abc_edit_text_material = 2131230785;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230786;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230787;
    @DrawableRes
    public static final int abc_ic_clear_material = 2131230788;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230789;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230790;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230792;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230793;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230795;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230796;
    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230797;
    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131230798;
    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131230799;
    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131230800;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131230801;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131230802;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131230803;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230804;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230805;
    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230806;
    /**
     * Neighbouring names do not always hold neighbouring values: abc_item_background_holo_light is
     * 2131230806 and this field is 2131230808. Look each id up by its field and never derive one
     * id from another by adding an offset.
     */
    @DrawableRes
    public static final int abc_list_divider_material = 2131230808;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230809;
    @DrawableRes
    public static final int abc_list_focused_holo = 2131230810;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230811;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230812;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230813;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230814;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230815;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230816;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230817;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230818;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230819;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230820;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230821;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230822;
    @DrawableRes
    public static final int abc_ratingbar_material = 2131230823;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230824;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230825;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230826;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230827;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230828;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230829;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230830;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230831;
    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230832;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230833;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230834;
    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230835;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230837;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    @DrawableRes
    public static final int abc_text_cursor_material = 2131230839;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230840;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131230841;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230842;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230843;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230844;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131230845;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230846;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230847;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;
    @DrawableRes
    public static final int abc_textfield_search_material = 2131230850;
    @DrawableRes
    public static final int abc_vector_test = 2131230851;
    /**
     * The step from abc_vector_test at 2131230851 to this field at 2131231475 shows the pattern of
     * this group: values rise strictly down the list, in the same order as the names, with gaps of
     * any size in between.
     */
    @DrawableRes
    public static final int avd_hide_password = 2131231475;
    @DrawableRes
    public static final int avd_show_password = 2131231476;
    @DrawableRes
    public static final int cafebar_action_button_selector = 2131231734;
    @DrawableRes
    public static final int cafebar_action_button_selector_dark = 2131231735;
    @DrawableRes
    public static final int cafebar_shadow_top = 2131231736;
    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2131232109;
    @DrawableRes
    public static final int design_fab_background = 2131232110;
    @DrawableRes
    public static final int design_ic_visibility = 2131232111;
    @DrawableRes
    public static final int design_ic_visibility_off = 2131232112;
    @DrawableRes
    public static final int design_password_eye = 2131232113;
    @DrawableRes
    public static final int design_snackbar_background = 2131232114;
    @DrawableRes
    public static final int ic_drawer_about = 2131232998;
    @DrawableRes
    public static final int ic_drawer_apply = 2131232999;
    @DrawableRes
    public static final int ic_drawer_faqs = 2131233000;
    @DrawableRes
    public static final int ic_drawer_home = 2131233001;
    @DrawableRes
    public static final int ic_drawer_icons = 2131233002;
    @DrawableRes
    public static final int ic_drawer_request = 2131233003;
    @DrawableRes
    public static final int ic_drawer_settings = 2131233004;
    @DrawableRes
    public static final int ic_drawer_wallpapers = 2131233005;
    /**
     * Being constant variables, fields in this group may serve as case labels in a switch on a
     * drawable id, as in case DrawableIds.ic_launcher_nova:, which the blank finals set in the
     * static block cannot do.
     */
    @DrawableRes
    public static final int ic_launcher_abc = 2131233010;
    @DrawableRes
    public static final int ic_launcher_action = 2131233011;
    @DrawableRes
    public static final int ic_launcher_adw = 2131233012;
    @DrawableRes
    public static final int ic_launcher_apex = 2131233013;
    @DrawableRes
    public static final int ic_launcher_atom = 2131233014;
    @DrawableRes
    public static final int ic_launcher_aviate = 2131233015;
    @DrawableRes
    public static final int ic_launcher_cm = 2131233016;
    @DrawableRes
    public static final int ic_launcher_evie = 2131233017;
    @DrawableRes
    public static final int ic_launcher_go = 2131233018;
    @DrawableRes
    public static final int ic_launcher_holo = 2131233019;
    @DrawableRes
    public static final int ic_launcher_holohd = 2131233020;
    @DrawableRes
    public static final int ic_launcher_lg = 2131233021;
    @DrawableRes
    public static final int ic_launcher_lucid = 2131233022;
    @DrawableRes
    public static final int ic_launcher_m = 2131233023;
    @DrawableRes
    public static final int ic_launcher_mini = 2131233024;
    @DrawableRes
    public static final int ic_launcher_next = 2131233025;
    @DrawableRes
    public static final int ic_launcher_nougat = 2131233026;
    @DrawableRes
    public static final int ic_launcher_nova = 2131233027;
    @DrawableRes
    public static final int ic_launcher_smart = 2131233028;
    @DrawableRes
    public static final int ic_launcher_solo = 2131233029;
    @DrawableRes
    public static final int ic_launcher_v = 2131233030;
    @DrawableRes
    public static final int ic_launcher_zenui = 2131233031;
    @DrawableRes
    public static final int ic_launcher_zero = 2131233032;
    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131233033;
    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131233034;
    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131233035;
    @DrawableRes
    public static final int ic_splash_screen = 2131233037;
    /**
     * ic_toolbar_save (2131233069) and ic_toolbar_search (2131233070) sit in the inline group, yet
     * their alphabetical neighbours ic_toolbar_rate (2131233068) and ic_toolbar_select_all
     * (2131233071) are blank finals. A name's prefix therefore does not tell which group it
     * belongs to or whether it is a compile-time constant.
     */
    @DrawableRes
    public static final int ic_toolbar_save = 2131233069;
    @DrawableRes
    public static final int ic_toolbar_search = 2131233070;
    @DrawableRes
    public static final int md_btn_selected = 2131233525;
    @DrawableRes
    public static final int md_btn_selected_dark = 2131233526;
    @DrawableRes
    public static final int md_btn_selector = 2131233527;
    @DrawableRes
    public static final int md_btn_selector_dark = 2131233528;
    @DrawableRes
    public static final int md_btn_selector_ripple = 2131233529;
    @DrawableRes
    public static final int md_btn_selector_ripple_dark = 2131233530;
    @DrawableRes
    public static final int md_btn_shape = 2131233531;
    @DrawableRes
    public static final int md_item_selected = 2131233533;
    @DrawableRes
    public static final int md_item_selected_dark = 2131233534;
    @DrawableRes
    public static final int md_nav_back = 2131233535;
    @DrawableRes
    public static final int md_selector = 2131233536;
    @DrawableRes
    public static final int md_selector_dark = 2131233537;
    @DrawableRes
    public static final int md_transparent = 2131233538;
    @DrawableRes
    public static final int mtrl_snackbar_background = 2131233738;
    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131233739;
    @DrawableRes
    public static final int navigation_empty_icon = 2131233860;
    @DrawableRes
    public static final int notification_action_background = 2131233942;
    @DrawableRes
    public static final int notification_bg = 2131233943;
    @DrawableRes
    public static final int notification_bg_low = 2131233944;
    @DrawableRes
    public static final int notification_bg_low_normal = 2131233945;
    @DrawableRes
    public static final int notification_bg_low_pressed = 2131233946;
    @DrawableRes
    public static final int notification_bg_normal = 2131233947;
    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131233948;
    @DrawableRes
    public static final int notification_icon_background = 2131233949;
    @DrawableRes
    public static final int notification_template_icon_bg = 2131233950;
    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131233951;
    @DrawableRes
    public static final int notification_tile_bg = 2131233952;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131233957;
    @DrawableRes
    public static final int progressbar_track = 2131234280;
    @DrawableRes
    public static final int reverse_shadow = 2131234426;
    @DrawableRes
    public static final int tab_text = 2131234962;
    @DrawableRes
    public static final int toolbar_shadow = 2131235167;
    @DrawableRes
    public static final int tooltip_frame_dark = 2131235168;
    /**
     * At 2131235169 this is the largest value in either group. Every blank final below falls
     * between 2131232196 and 2131233977, interleaved with the inline values without sharing any of
     * them.
     */
    @DrawableRes
    public static final int tooltip_frame_light = 2131235169;
    /**
     * A blank final like this must be assigned exactly once in the static block. Declaring a new
     * one here without an assignment there, or assigning it twice, is a compile error.
     */
    @DrawableRes
    public static final int drawer_shadow;
    @DrawableRes
    public static final int ic_app_default;
    @DrawableRes
    public static final int ic_changelog_dot;
    @DrawableRes
    public static final int ic_fab_send;
    @DrawableRes
    public static final int ic_google_play_more_apps;
    @DrawableRes
    public static final int ic_home_app_muzei;
    @DrawableRes
    public static final int ic_toolbar_apply_launcher;
    @DrawableRes
    public static final int ic_toolbar_apply_options;
    @DrawableRes
    public static final int ic_toolbar_arrow_up;
    @DrawableRes
    public static final int ic_toolbar_back;
    @DrawableRes
    public static final int ic_toolbar_behance;
    @DrawableRes
    public static final int ic_toolbar_circle;
    @DrawableRes
    public static final int ic_toolbar_close;
    @DrawableRes
    public static final int ic_toolbar_dashboard;
    @DrawableRes
    public static final int ic_toolbar_default_profile;
    @DrawableRes
    public static final int ic_toolbar_donate;
    @DrawableRes
    public static final int ic_toolbar_download;
    @DrawableRes
    public static final int ic_toolbar_dribbble;
    @DrawableRes
    public static final int ic_toolbar_email;
    @DrawableRes
    public static final int ic_toolbar_facebook;
    @DrawableRes
    public static final int ic_toolbar_github;
    @DrawableRes
    public static final int ic_toolbar_google_plus;
    @DrawableRes
    public static final int ic_toolbar_homescreen;
    @DrawableRes
    public static final int ic_toolbar_homescreen_lockscreen;
    @DrawableRes
    public static final int ic_toolbar_icon_request;
    @DrawableRes
    public static final int ic_toolbar_instagram;
    @DrawableRes
    public static final int ic_toolbar_language;
    @DrawableRes
    public static final int ic_toolbar_lockscreen;
    @DrawableRes
    public static final int ic_toolbar_navigation;
    @DrawableRes
    public static final int ic_toolbar_navigation_2;
    @DrawableRes
    public static final int ic_toolbar_navigation_3;
    @DrawableRes
    public static final int ic_toolbar_navigation_4;
    @DrawableRes
    public static final int ic_toolbar_others;
    @DrawableRes
    public static final int ic_toolbar_people;
    @DrawableRes
    public static final int ic_toolbar_pinterest;
    @DrawableRes
    public static final int ic_toolbar_premium_request;
    @DrawableRes
    public static final int ic_toolbar_rate;
    /**
     * A read such as DrawableIds.ic_toolbar_select_all compiles to a field access rather than a
     * literal. The first such read from anywhere triggers this class's static initializer, which
     * sets every blank final before the value is returned.
     */
    @DrawableRes
    public static final int ic_toolbar_select_all;
    @DrawableRes
    public static final int ic_toolbar_select_all_selected;
    @DrawableRes
    public static final int ic_toolbar_share;
    @DrawableRes
    public static final int ic_toolbar_storage;
    @DrawableRes
    public static final int ic_toolbar_theme;
    @DrawableRes
    public static final int ic_toolbar_twitter;
    @DrawableRes
    public static final int ic_toolbar_wallpapers;
    @DrawableRes
    public static final int ic_toolbar_website;
    /**
     * The light and dark variants are separate ids one apart: 2131233863 for this field and
     * 2131233864 for the dark one. No logic here picks between them, so the choice is made
     * wherever the id is used.
     */
    @DrawableRes
    public static final int navigation_view_item_background;
    @DrawableRes
    public static final int navigation_view_item_background_dark;
    @DrawableRes
    public static final int numberpicker_divider;
    /**
     * Like the navigation item pair above, the dark divider is the light one plus one: 2131233976
     * and 2131233977.
     */
    @DrawableRes
    public static final int numberpicker_divider_dark;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the 49 blank finals declared above gets exactly one assignment here, in the same
        // order as the declarations, although Java does not require that order. A value changed
        // here reaches callers at run time without recompiling them, because they read the field
        // rather than an inlined literal.
        drawer_shadow = 2131232196;
        ic_app_default = 2131232996;
        ic_changelog_dot = 2131232997;
        // ic_fab_send takes 2131233006, one above the inline ic_drawer_wallpapers (2131233005).
        // The run then stops at 2131233008 just below the inline ic_launcher_abc (2131233010), so
        // both groups must be checked before choosing a value for a new id.
        ic_fab_send = 2131233006;
        ic_google_play_more_apps = 2131233007;
        ic_home_app_muzei = 2131233008;
        // ic_toolbar_apply_launcher (2131233038) follows straight after the inline
        // ic_splash_screen (2131233037), and this run of ic_toolbar_* values continues without a
        // break up to ic_toolbar_rate at 2131233068.
        ic_toolbar_apply_launcher = 2131233038;
        ic_toolbar_apply_options = 2131233039;
        ic_toolbar_arrow_up = 2131233040;
        ic_toolbar_back = 2131233041;
        ic_toolbar_behance = 2131233042;
        ic_toolbar_circle = 2131233043;
        ic_toolbar_close = 2131233044;
        ic_toolbar_dashboard = 2131233045;
        ic_toolbar_default_profile = 2131233046;
        ic_toolbar_donate = 2131233047;
        ic_toolbar_download = 2131233048;
        ic_toolbar_dribbble = 2131233049;
        ic_toolbar_email = 2131233050;
        ic_toolbar_facebook = 2131233051;
        ic_toolbar_github = 2131233052;
        ic_toolbar_google_plus = 2131233053;
        ic_toolbar_homescreen = 2131233054;
        ic_toolbar_homescreen_lockscreen = 2131233055;
        ic_toolbar_icon_request = 2131233056;
        ic_toolbar_instagram = 2131233057;
        ic_toolbar_language = 2131233058;
        ic_toolbar_lockscreen = 2131233059;
        ic_toolbar_navigation = 2131233060;
        ic_toolbar_navigation_2 = 2131233061;
        ic_toolbar_navigation_3 = 2131233062;
        ic_toolbar_navigation_4 = 2131233063;
        ic_toolbar_others = 2131233064;
        ic_toolbar_people = 2131233065;
        ic_toolbar_pinterest = 2131233066;
        ic_toolbar_premium_request = 2131233067;
        ic_toolbar_rate = 2131233068;
        // The numbering jumps from 2131233068 to 2131233071 here because 2131233069 and 2131233070
        // belong to the inline ic_toolbar_save and ic_toolbar_search.
        ic_toolbar_select_all = 2131233071;
        ic_toolbar_select_all_selected = 2131233072;
        ic_toolbar_share = 2131233073;
        ic_toolbar_storage = 2131233074;
        ic_toolbar_theme = 2131233075;
        ic_toolbar_twitter = 2131233076;
        ic_toolbar_wallpapers = 2131233077;
        ic_toolbar_website = 2131233078;
        // This value is three above the inline navigation_empty_icon (2131233860), and neither
        // group uses 2131233861 or 2131233862.
        navigation_view_item_background = 2131233863;
        navigation_view_item_background_dark = 2131233864;
        // The numberpicker pair are the final assignments. Once they run, every blank final holds
        // its value, and later reads return these numbers unchanged for the life of the class.
        numberpicker_divider = 2131233976;
        numberpicker_divider_dark = 2131233977;
    }
}
