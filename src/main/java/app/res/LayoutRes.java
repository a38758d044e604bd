/*
 * Holds int identifiers for layouts as public static final fields, in the same form as the
 * drawable class: sorted names and strictly rising values, so each value is unique, over a range
 * of 2131492864 to 2131493004 that overlaps neither of the other identifier classes.
 */
package app.res;

@SuppressWarnings("ALL")
public final class LayoutRes {
    /**
     * The 28 abc_ fields are consecutive, 2131492864 through 2131492891; like every field here
     * they are constant variables that javac inlines into the classes that read them, so a changed
     * value needs those classes recompiled.
     */
    public final static int abc_action_bar_title_item = 2131492864;
    public final static int abc_action_bar_up_container = 2131492865;
    public final static int abc_action_menu_item_layout = 2131492866;
    public final static int abc_action_menu_layout = 2131492867;
    public final static int abc_action_mode_bar = 2131492868;
    public final static int abc_action_mode_close_item_material = 2131492869;
    public final static int abc_activity_chooser_view = 2131492870;
    public final static int abc_activity_chooser_view_list_item = 2131492871;
    public final static int abc_alert_dialog_button_bar_material = 2131492872;
    public final static int abc_alert_dialog_material = 2131492873;
    public final static int abc_alert_dialog_title_material = 2131492874;
    public final static int abc_cascading_menu_item_layout = 2131492875;
    public final static int abc_dialog_title_material = 2131492876;
    public final static int abc_expanded_menu_layout = 2131492877;
    public final static int abc_list_menu_item_checkbox = 2131492878;
    public final static int abc_list_menu_item_icon = 2131492879;
    public final static int abc_list_menu_item_layout = 2131492880;
    public final static int abc_list_menu_item_radio = 2131492881;
    public final static int abc_popup_menu_header_item_layout = 2131492882;
    public final static int abc_popup_menu_item_layout = 2131492883;
    public final static int abc_screen_content_include = 2131492884;
    public final static int abc_screen_simple = 2131492885;
    public final static int abc_screen_simple_overlay_action_mode = 2131492886;
    public final static int abc_screen_toolbar = 2131492887;
    public final static int abc_search_dropdown_item_icons_2line = 2131492888;
    public final static int abc_search_view = 2131492889;
    public final static int abc_select_dialog_material = 2131492890;
    public final static int abc_tooltip = 2131492891;
    /**
     * Gaps separate the remaining fields: custom_dialog follows ten unused values, and
     * notification_action sits 81 above it at 2131492983.
     */
    public final static int custom_dialog = 2131492902;
    public final static int notification_action = 2131492983;
    public final static int notification_action_tombstone = 2131492984;
    /**
     * Smaller gaps of six, three, two and one value follow (2131492985 to 2131492990, 2131492993
     * to 2131492995, 2131492998 to 2131492999, and 2131493003), so adjacent numbers hold only
     * within each short run of fields between them.
     */
    public final static int notification_template_custom_big = 2131492991;
    public final static int notification_template_icon_group = 2131492992;
    public final static int notification_template_part_chronometer = 2131492996;
    public final static int notification_template_part_time = 2131492997;
    public final static int select_dialog_item_material = 2131493000;
    public final static int select_dialog_multichoice_material = 2131493001;
    public final static int select_dialog_singlechoice_material = 2131493002;
    public final static int support_simple_spinner_dropdown_item = 2131493004;
}
