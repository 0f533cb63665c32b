/*
 * Maps drawable names to fixed int ids through public static final int fields with literal
 * initializers. There is no logic, no mutable state and no required order of access. It repeats
 * every name and number of the Drawable class in package c.a.a except that class's md_ group, and
 * it adds avd_, cafebar_, design_ and navigation_ entries. Values increase strictly from top to
 * bottom and the groups follow name order, so scanning by name or by value gives the same
 * sequence.
 */
package c.d.b;

/**
 * Drawable resource ids.
 */
public final class Drawable {

    /**
     * This matches the c.a.a value 2131230767 exactly. Both fields are compile-time constants
     * inlined into callers, so same-named fields in the two classes are interchangeable only while
     * each pair holds the same number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;

    public static final int abc_action_bar_item_background_material = 2131230768;

    public static final int abc_btn_borderless_material = 2131230769;

    public static final int abc_btn_check_material = 2131230770;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230771;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230772;

    public static final int abc_btn_colored_material = 2131230773;

    public static final int abc_btn_default_mtrl_shape = 2131230774;

    public static final int abc_btn_radio_material = 2131230775;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230776;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230777;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230778;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230779;

    public static final int abc_cab_background_internal_bg = 2131230780;

    public static final int abc_cab_background_top_material = 2131230781;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230782;

    public static final int abc_control_background_material = 2131230783;

    public static final int abc_dialog_material_background = 2131230784;

    public static final int abc_edit_text_material = 2131230785;

    public static final int abc_ic_ab_back_material = 2131230786;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230787;

    public static final int abc_ic_clear_material = 2131230788;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230789;

    public static final int abc_ic_go_search_api_material = 2131230790;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230792;

    public static final int abc_ic_menu_overflow_material = 2131230793;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230795;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230796;

    public static final int abc_ic_search_api_material = 2131230797;

    public static final int abc_ic_star_black_16dp = 2131230798;

    public static final int abc_ic_star_black_36dp = 2131230799;

    public static final int abc_ic_star_black_48dp = 2131230800;

    public static final int abc_ic_star_half_black_16dp = 2131230801;

    public static final int abc_ic_star_half_black_36dp = 2131230802;

    public static final int abc_ic_star_half_black_48dp = 2131230803;

    public static final int abc_ic_voice_search_api_material = 2131230804;

    public static final int abc_item_background_holo_dark = 2131230805;

    public static final int abc_item_background_holo_light = 2131230806;

    /**
     * As in c.a.a, the jump from 2131230806 to 2131230809 leaves 2131230807 and 2131230808 without
     * a name here.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131230809;

    public static final int abc_list_focused_holo = 2131230810;

    public static final int abc_list_longpressed_holo = 2131230811;

    public static final int abc_list_pressed_holo_dark = 2131230812;

    public static final int abc_list_pressed_holo_light = 2131230813;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230814;

    public static final int abc_list_selector_background_transition_holo_light = 2131230815;

    public static final int abc_list_selector_disabled_holo_dark = 2131230816;

    public static final int abc_list_selector_disabled_holo_light = 2131230817;

    public static final int abc_list_selector_holo_dark = 2131230818;

    public static final int abc_list_selector_holo_light = 2131230819;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230820;

    public static final int abc_popup_background_mtrl_mult = 2131230821;

    public static final int abc_ratingbar_indicator_material = 2131230822;

    public static final int abc_ratingbar_material = 2131230823;

    public static final int abc_ratingbar_small_material = 2131230824;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230825;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230826;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230827;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230828;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230829;

    public static final int abc_seekbar_thumb_material = 2131230830;

    public static final int abc_seekbar_tick_mark_material = 2131230831;

    public static final int abc_seekbar_track_material = 2131230832;

    public static final int abc_spinner_mtrl_am_alpha = 2131230833;

    public static final int abc_spinner_textfield_background_material = 2131230834;

    public static final int abc_switch_thumb_material = 2131230835;

    public static final int abc_switch_track_mtrl_alpha = 2131230836;

    public static final int abc_tab_indicator_material = 2131230837;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;

    public static final int abc_text_cursor_material = 2131230839;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230840;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230841;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230842;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230843;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230844;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230845;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230846;

    public static final int abc_textfield_default_mtrl_alpha = 2131230847;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;

    public static final int abc_textfield_search_material = 2131230850;

    /**
     * This is the last abc_ id, 2131230851. The avd_ pair that follows starts 624 higher, at
     * 2131231475.
     */
    public static final int abc_vector_test = 2131230851;


    /**
     * These two adjacent ids, 2131231475 and 2131231476, have no counterpart in the c.a.a class,
     * so code referring to them compiles only against this class.
     */
    public static final int avd_hide_password = 2131231475;

    public static final int avd_show_password = 2131231476;


    /**
     * The cafebar_ ids are three consecutive values, 2131231734 to 2131231736, starting 258 above
     * the last avd_ id.
     */
    public static final int cafebar_action_button_selector = 2131231734;

    public static final int cafebar_action_button_selector_dark = 2131231735;

    public static final int cafebar_shadow_top = 2131231736;


    /**
     * The design_ group holds six consecutive ids, 2131232109 through 2131232114.
     * design_ic_visibility_off comes one after design_ic_visibility, keeping name order with the
     * shorter name first.
     */
    public static final int design_bottom_navigation_item_background = 2131232109;

    public static final int design_fab_background = 2131232110;

    public static final int design_ic_visibility = 2131232111;

    public static final int design_ic_visibility_off = 2131232112;

    public static final int design_password_eye = 2131232113;

    public static final int design_snackbar_background = 2131232114;


    /**
     * This single entry, 2131233860, falls between the design_ and notification_ groups both by
     * name and by value. It is 82 below notification_action_background.
     */
    public static final int navigation_empty_icon = 2131233860;


    /**
     * From here to tooltip_frame_light, every name and value matches the c.a.a class. Changing
     * only one side would make the same name give different ids depending on which class a caller
     * imports.
     */
    public static final int notification_action_background = 2131233942;

    public static final int notification_bg = 2131233943;

    public static final int notification_bg_low = 2131233944;

    public static final int notification_bg_low_normal = 2131233945;

    public static final int notification_bg_low_pressed = 2131233946;

    public static final int notification_bg_normal = 2131233947;

    public static final int notification_bg_normal_pressed = 2131233948;

    public static final int notification_icon_background = 2131233949;

    public static final int notification_template_icon_bg = 2131233950;

    public static final int notification_template_icon_low_bg = 2131233951;

    public static final int notification_tile_bg = 2131233952;


    /**
     * The value 2131233957 leaves a gap of four after notification_tile_bg (2131233952), the same
     * gap as in c.a.a.
     */
    public static final int notify_panel_notification_icon_bg = 2131233957;


    /**
     * The tooltip pair takes the two largest ids, 2131235168 and 2131235169, which start 1211
     * above notify_panel_notification_icon_bg.
     */
    public static final int tooltip_frame_dark = 2131235168;

    /**
     * Every field here is a constant variable, so any of them can be a switch case label. The
     * strictly rising values keep such labels distinct, so a switch mixing them never hits a
     * duplicate-label compile error.
     */
    public static final int tooltip_frame_light = 2131235169;


}
