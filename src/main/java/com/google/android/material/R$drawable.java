/*
 * Maps drawable names to integer identifiers, one public static final int field per name, so other
 * code can refer to a drawable by a named constant instead of a bare number. The class has no
 * methods or mutable state, and every field is a compile-time constant. Java therefore copies each
 * value into any class that reads it when that class is compiled, so a changed value here reaches
 * callers only after they are recompiled. All values in the class are distinct, but they are not
 * declared in numeric order.
 */
package com.google.android.material;

/**
 * The class is final and holds only constants. Callers read its fields statically and never need
 * an instance.
 */
public final class R$drawable {
    /**
     * In this first block, values rise by one per line in name order. For example, 2131230764 here
     * is followed by 2131230765 and then 2131230766. Each value is well below Integer.MAX_VALUE
     * (2147483647), so it fits in a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
    public static final int abc_action_bar_item_background_material = 2131230765;
    public static final int abc_btn_borderless_material = 2131230766;
    public static final int abc_btn_check_material = 2131230767;
    public static final int abc_btn_check_material_anim = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
    public static final int abc_btn_colored_material = 2131230771;
    public static final int abc_btn_default_mtrl_shape = 2131230772;
    public static final int abc_btn_radio_material = 2131230773;
    public static final int abc_btn_radio_material_anim = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
    /**
     * The run stays unbroken through this block. From 2131230779 here to 2131230849 at
     * abc_vector_test, there is exactly one value per field.
     */
    public static final int abc_cab_background_internal_bg = 2131230779;
    public static final int abc_cab_background_top_material = 2131230780;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
    public static final int abc_control_background_material = 2131230782;
    public static final int abc_dialog_material_background = 2131230783;
    public static final int abc_edit_text_material = 2131230784;
    public static final int abc_ic_ab_back_material = 2131230785;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
    public static final int abc_ic_clear_material = 2131230787;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
    public static final int abc_ic_go_search_api_material = 2131230789;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_overflow_material = 2131230792;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public static final int abc_ic_search_api_material = 2131230796;
    public static final int abc_ic_star_black_16dp = 2131230797;
    public static final int abc_ic_star_black_36dp = 2131230798;
    public static final int abc_ic_star_black_48dp = 2131230799;
    public static final int abc_ic_star_half_black_16dp = 2131230800;
    public static final int abc_ic_star_half_black_36dp = 2131230801;
    public static final int abc_ic_star_half_black_48dp = 2131230802;
    public static final int abc_ic_voice_search_api_material = 2131230803;
    public static final int abc_item_background_holo_dark = 2131230804;
    public static final int abc_item_background_holo_light = 2131230805;
    public static final int abc_list_divider_material = 2131230806;
    public static final int abc_list_divider_mtrl_alpha = 2131230807;
    public static final int abc_list_focused_holo = 2131230808;
    public static final int abc_list_longpressed_holo = 2131230809;
    public static final int abc_list_pressed_holo_dark = 2131230810;
    public static final int abc_list_pressed_holo_light = 2131230811;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
    public static final int abc_list_selector_background_transition_holo_light = 2131230813;
    public static final int abc_list_selector_disabled_holo_dark = 2131230814;
    public static final int abc_list_selector_disabled_holo_light = 2131230815;
    public static final int abc_list_selector_holo_dark = 2131230816;
    public static final int abc_list_selector_holo_light = 2131230817;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
    public static final int abc_popup_background_mtrl_mult = 2131230819;
    public static final int abc_ratingbar_indicator_material = 2131230820;
    public static final int abc_ratingbar_material = 2131230821;
    public static final int abc_ratingbar_small_material = 2131230822;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
    public static final int abc_seekbar_thumb_material = 2131230828;
    public static final int abc_seekbar_tick_mark_material = 2131230829;
    public static final int abc_seekbar_track_material = 2131230830;
    public static final int abc_spinner_mtrl_am_alpha = 2131230831;
    public static final int abc_spinner_textfield_background_material = 2131230832;
    public static final int abc_switch_thumb_material = 2131230833;
    public static final int abc_switch_track_mtrl_alpha = 2131230834;
    public static final int abc_tab_indicator_material = 2131230835;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230836;
    public static final int abc_text_cursor_material = 2131230837;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230838;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230839;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230841;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230842;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230843;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230844;
    public static final int abc_textfield_default_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_material = 2131230848;
    /**
     * After this value the next field jumps to 2131230852, so 2131230850 and 2131230851 belong to
     * no field in this class. Code must not find one identifier by adding an offset to another.
     */
    public static final int abc_vector_test = 2131230849;
    public static final int avd_hide_password = 2131230852;
    public static final int avd_show_password = 2131230853;
    /**
     * The values jump again here, from 2131230853 to 2131231146. Within a block, neighbouring
     * names are not always one apart either: the radio fields start at 2131231325.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231146;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231147;
    public static final int btn_checkbox_unchecked_mtrl = 2131231148;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231149;
    public static final int btn_radio_off_mtrl = 2131231325;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231326;
    public static final int btn_radio_on_mtrl = 2131231327;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231328;
    /**
     * This value is 2131231398, and the next two fields take 2131231399 and 2131231400. The value
     * 2131231401 is skipped here, but design_password_eye near the end of the class declares it.
     */
    public static final int design_fab_background = 2131231398;
    public static final int design_ic_visibility = 2131231399;
    public static final int design_ic_visibility_off = 2131231400;
    public static final int design_snackbar_background = 2131231402;
    /**
     * The two ic_ fields are 19 apart (2131231525 and 2131231544), so names that sort next to each
     * other can still have values far apart.
     */
    public static final int ic_clock_black_24dp = 2131231525;
    public static final int ic_keyboard_black_24dp = 2131231544;
    public static final int ic_mtrl_checked_circle = 2131231584;
    public static final int ic_mtrl_chip_checked_black = 2131231585;
    public static final int ic_mtrl_chip_checked_circle = 2131231586;
    public static final int ic_mtrl_chip_close_circle = 2131231587;
    /**
     * This block runs from 2131231789 to 2131231798 with gaps at 2131231790 and 2131231792. Those
     * two values are declared further down, by material_ic_calendar_black_24dp and
     * material_ic_edit_black_24dp.
     */
    public static final int material_cursor_drawable = 2131231789;
    public static final int material_ic_clear_black_24dp = 2131231791;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231793;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231794;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231795;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231796;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231797;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231798;
    /**
     * In the mtrl block, 2131231803 and 2131231806 are missing between 2131231802 and 2131231810.
     * mtrl_dropdown_arrow and mtrl_ic_cancel fill them at the end of the class.
     */
    public static final int mtrl_dialog_background = 2131231802;
    public static final int mtrl_ic_arrow_drop_down = 2131231804;
    public static final int mtrl_ic_arrow_drop_up = 2131231805;
    public static final int mtrl_ic_error = 2131231807;
    public static final int mtrl_popupmenu_background = 2131231808;
    public static final int mtrl_popupmenu_background_dark = 2131231809;
    public static final int mtrl_tabs_default_indicator = 2131231810;
    /**
     * These twelve notification fields take the twelve consecutive values 2131231817 through
     * 2131231828, one per line in declaration order.
     */
    public static final int notification_action_background = 2131231817;
    public static final int notification_bg = 2131231818;
    public static final int notification_bg_low = 2131231819;
    public static final int notification_bg_low_normal = 2131231820;
    public static final int notification_bg_low_pressed = 2131231821;
    public static final int notification_bg_normal = 2131231822;
    public static final int notification_bg_normal_pressed = 2131231823;
    public static final int notification_icon_background = 2131231824;
    public static final int notification_template_icon_bg = 2131231825;
    public static final int notification_template_icon_low_bg = 2131231826;
    public static final int notification_tile_bg = 2131231827;
    public static final int notify_panel_notification_icon_bg = 2131231828;
    /**
     * This block holds the largest values in the class, 2131232038 to 2131232040. Every field
     * declared after it has a smaller value.
     */
    public static final int test_custom_background = 2131232038;
    public static final int tooltip_frame_dark = 2131232039;
    public static final int tooltip_frame_light = 2131232040;
    /**
     * From here, declaration order no longer follows numeric order. 2131231397 is one less than
     * design_fab_background above. A search that assumes the fields are sorted by value would miss
     * these entries, so look fields up by name.
     */
    public static final int design_bottom_navigation_item_background = 2131231397;
    /**
     * 2131231401 falls between design_ic_visibility_off (2131231400) and
     * design_snackbar_background (2131231402). It fills the gap left in that block.
     */
    public static final int design_password_eye = 2131231401;
    /**
     * 2131231790 and 2131231792 on the next line fill the two gaps in the material block, between
     * 2131231789 and 2131231793.
     */
    public static final int material_ic_calendar_black_24dp = 2131231790;
    public static final int material_ic_edit_black_24dp = 2131231792;
    /**
     * 2131231803 and 2131231806 on the next line fill the two gaps in the mtrl block, next to
     * mtrl_dialog_background (2131231802) and mtrl_ic_error (2131231807).
     */
    public static final int mtrl_dropdown_arrow = 2131231803;
    public static final int mtrl_ic_cancel = 2131231806;
    /**
     * 2131231813 lies between mtrl_tabs_default_indicator (2131231810) and
     * notification_action_background (2131231817). It is the last field, and the class ends with
     * no static initializer that could change any value.
     */
    public static final int navigation_empty_icon = 2131231813;
}
