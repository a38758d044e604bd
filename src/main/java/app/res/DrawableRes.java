/*
 * Holds int identifiers for drawables as one public static final field per name, with no methods
 * or state, so callers read a field wherever an int identifier is wanted. The values rise strictly
 * in the same order as the field names, which are sorted alphabetically, so no two fields here
 * share a value. They run from 2131165191 to 2131165389 and never overlap the ranges in the layout
 * and string identifier classes, so a value alone shows which of these classes it comes from. Gaps
 * break the runs of consecutive values, as noted where they occur.
 */
package app.res;

/**
 * The class is final, which stops subclassing; it declares no constructor, so the compiler
 * supplies a public no-argument one, but every member is static and an instance carries nothing.
 */
@SuppressWarnings("ALL")
public final class DrawableRes {
    /**
     * Each field is a constant variable under the Java rules, so javac copies its value into every
     * class that reads it, and a changed number reaches those classes only once they are
     * recompiled too. From here through abc_vector_test the values step by exactly one, from
     * 2131165191 to 2131165269, which is 79 fields.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165191;
    public final static int abc_action_bar_item_background_material = 2131165192;
    public final static int abc_btn_borderless_material = 2131165193;
    public final static int abc_btn_check_material = 2131165194;
    public final static int abc_btn_check_material_anim = 2131165195;
    /**
     * The _000 and _015 suffixes, like the other numbered suffixes in this class, mark separate
     * fields with adjacent values, here 2131165196 and 2131165197; nothing in the class links
     * them, so code that steps through them must name each field itself.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165196;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131165197;
    public final static int abc_btn_colored_material = 2131165198;
    public final static int abc_btn_default_mtrl_shape = 2131165199;
    public final static int abc_btn_radio_material = 2131165200;
    public final static int abc_btn_radio_material_anim = 2131165201;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165202;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165203;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165204;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165205;
    public final static int abc_cab_background_internal_bg = 2131165206;
    public final static int abc_cab_background_top_material = 2131165207;
    public final static int abc_cab_background_top_mtrl_alpha = 2131165208;
    public final static int abc_control_background_material = 2131165209;
    public final static int abc_dialog_material_background = 2131165210;
    public final static int abc_edit_text_material = 2131165211;
    public final static int abc_ic_ab_back_material = 2131165212;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131165213;
    public final static int abc_ic_clear_material = 2131165214;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165215;
    public final static int abc_ic_go_search_api_material = 2131165216;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131165218;
    public final static int abc_ic_menu_overflow_material = 2131165219;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165221;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131165222;
    public final static int abc_ic_search_api_material = 2131165223;
    public final static int abc_ic_voice_search_api_material = 2131165224;
    public final static int abc_item_background_holo_dark = 2131165225;
    public final static int abc_item_background_holo_light = 2131165226;
    public final static int abc_list_divider_material = 2131165227;
    public final static int abc_list_divider_mtrl_alpha = 2131165228;
    public final static int abc_list_focused_holo = 2131165229;
    public final static int abc_list_longpressed_holo = 2131165230;
    public final static int abc_list_pressed_holo_dark = 2131165231;
    public final static int abc_list_pressed_holo_light = 2131165232;
    public final static int abc_list_selector_background_transition_holo_dark = 2131165233;
    public final static int abc_list_selector_background_transition_holo_light = 2131165234;
    public final static int abc_list_selector_disabled_holo_dark = 2131165235;
    public final static int abc_list_selector_disabled_holo_light = 2131165236;
    public final static int abc_list_selector_holo_dark = 2131165237;
    public final static int abc_list_selector_holo_light = 2131165238;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165239;
    public final static int abc_popup_background_mtrl_mult = 2131165240;
    public final static int abc_ratingbar_indicator_material = 2131165241;
    public final static int abc_ratingbar_material = 2131165242;
    public final static int abc_ratingbar_small_material = 2131165243;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131165244;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165245;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165246;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131165247;
    public final static int abc_scrubber_track_mtrl_alpha = 2131165248;
    public final static int abc_seekbar_thumb_material = 2131165249;
    public final static int abc_seekbar_tick_mark_material = 2131165250;
    public final static int abc_seekbar_track_material = 2131165251;
    public final static int abc_spinner_mtrl_am_alpha = 2131165252;
    public final static int abc_spinner_textfield_background_material = 2131165253;
    public final static int abc_star_black_48dp = 2131165254;
    public final static int abc_star_half_black_48dp = 2131165255;
    public final static int abc_switch_thumb_material = 2131165256;
    public final static int abc_switch_track_mtrl_alpha = 2131165257;
    public final static int abc_tab_indicator_material = 2131165258;
    public final static int abc_tab_indicator_mtrl_alpha = 2131165259;
    public final static int abc_text_cursor_material = 2131165260;
    public final static int abc_text_select_handle_left_mtrl = 2131165261;
    public final static int abc_text_select_handle_middle_mtrl = 2131165262;
    public final static int abc_text_select_handle_right_mtrl = 2131165263;
    public final static int abc_textfield_activated_mtrl_alpha = 2131165264;
    public final static int abc_textfield_default_mtrl_alpha = 2131165265;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131165266;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131165267;
    public final static int abc_textfield_search_material = 2131165268;
    public final static int abc_vector_test = 2131165269;
    /**
     * The run breaks here: 2131165269 jumps to 2131165282, so no field in this class holds
     * 2131165270 through 2131165281, and adding one to abc_vector_test does not give a btn_
     * identifier. The eight btn_ fields then run consecutively to 2131165289.
     */
    public final static int btn_checkbox_checked_mtrl = 2131165282;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165283;
    public final static int btn_checkbox_unchecked_mtrl = 2131165284;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165285;
    public final static int btn_radio_off_mtrl = 2131165286;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131165287;
    public final static int btn_radio_on_mtrl = 2131165288;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131165289;
    /**
     * A gap of 78 values, 2131165290 through 2131165367, comes before this notification_ run,
     * whose twelve fields are consecutive from 2131165368 up to notify_panel_notification_icon_bg
     * at 2131165379.
     */
    public final static int notification_action_background = 2131165368;
    public final static int notification_bg = 2131165369;
    public final static int notification_bg_low = 2131165370;
    public final static int notification_bg_low_normal = 2131165371;
    public final static int notification_bg_low_pressed = 2131165372;
    public final static int notification_bg_normal = 2131165373;
    public final static int notification_bg_normal_pressed = 2131165374;
    public final static int notification_icon_background = 2131165375;
    public final static int notification_template_icon_bg = 2131165376;
    public final static int notification_template_icon_low_bg = 2131165377;
    public final static int notification_tile_bg = 2131165378;
    public final static int notify_panel_notification_icon_bg = 2131165379;
    /**
     * After a gap of eight values, 2131165380 through 2131165387, the two tooltip_ fields close
     * the class at 2131165388 and 2131165389, the largest values here.
     */
    public final static int tooltip_frame_dark = 2131165388;
    public final static int tooltip_frame_light = 2131165389;
}
