/*
 * Holds int identifiers for string resources and a lookup method that turns one into its text.
 * Most identifiers are constants with inline initializers. One group of names is left blank in the
 * declaration and assigned in the static block. getString passes an identifier to the Resources of
 * Prefs.context. In declaration order the values ascend: abc_action_bar_home_description is
 * 2131623936, each following abc field is one higher, and status_bar_notification_info_overflow
 * ends at 2131624208.
 */
package app.resources;

import app.prefs.Prefs;

/**
 * Every member is static, so the class is used without an instance; final prevents subclasses.
 */
public final class StringResources {
    /**
     * Fields with an initializer like this one are compile-time constants. Code that reads them
     * has the value copied in when it is compiled and does not load this class, so changing a
     * value here means recompiling those callers.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * Closes the run that starts at abc_action_bar_home_description, each value one above the
     * previous. The next field jumps from 2131623963 to 2131624032, so the groups are not
     * contiguous with one another.
     */
    public static final int app_name = 2131623963;
    public static final int common_google_play_services_enable_button = 2131624032;
    public static final int common_google_play_services_enable_text = 2131624033;
    public static final int common_google_play_services_enable_title = 2131624034;
    public static final int common_google_play_services_install_button = 2131624035;
    public static final int common_google_play_services_install_text = 2131624036;
    public static final int common_google_play_services_install_title = 2131624037;
    public static final int common_google_play_services_notification_channel_name = 2131624038;
    public static final int common_google_play_services_notification_ticker = 2131624039;
    public static final int common_google_play_services_unknown_issue = 2131624040;
    public static final int common_google_play_services_unsupported_text = 2131624041;
    public static final int common_google_play_services_update_button = 2131624042;
    public static final int common_google_play_services_update_text = 2131624043;
    public static final int common_google_play_services_update_title = 2131624044;
    public static final int common_google_play_services_updating_text = 2131624045;
    public static final int common_google_play_services_wear_update_text = 2131624046;
    public static final int common_open_on_phone = 2131624047;
    public static final int common_signin_button_text = 2131624048;
    public static final int common_signin_button_text_long = 2131624049;
    /**
     * Blank final: declared without a value and assigned exactly once in the static block below,
     * and the compiler rejects a missing or second assignment. It is not a compile-time constant,
     * so any read of it first runs this class's static initialization and sees the assigned value.
     */
    public static final int dha;
    public static final int dha_komal;
    public static final int dha_komal_lower;
    public static final int dha_komal_upper;
    public static final int dha_lower;
    public static final int dha_upper;
    /**
     * The exo fields run as 43 consecutive values, from 2131624061 here to 2131624103 at
     * exo_track_unknown.
     */
    public static final int exo_controls_fastforward_description = 2131624061;
    public static final int exo_controls_fullscreen_description = 2131624062;
    public static final int exo_controls_hide = 2131624063;
    public static final int exo_controls_next_description = 2131624064;
    public static final int exo_controls_pause_description = 2131624065;
    public static final int exo_controls_play_description = 2131624066;
    public static final int exo_controls_previous_description = 2131624067;
    public static final int exo_controls_repeat_all_description = 2131624068;
    public static final int exo_controls_repeat_off_description = 2131624069;
    public static final int exo_controls_repeat_one_description = 2131624070;
    public static final int exo_controls_rewind_description = 2131624071;
    public static final int exo_controls_show = 2131624072;
    public static final int exo_controls_shuffle_off_description = 2131624073;
    public static final int exo_controls_shuffle_on_description = 2131624074;
    public static final int exo_controls_stop_description = 2131624075;
    public static final int exo_controls_vr_description = 2131624076;
    public static final int exo_download_completed = 2131624077;
    public static final int exo_download_description = 2131624078;
    public static final int exo_download_downloading = 2131624079;
    public static final int exo_download_failed = 2131624080;
    public static final int exo_download_notification_channel_name = 2131624081;
    public static final int exo_download_removing = 2131624082;
    public static final int exo_item_list = 2131624083;
    public static final int exo_media_action_repeat_all_description = 2131624084;
    public static final int exo_media_action_repeat_off_description = 2131624085;
    public static final int exo_media_action_repeat_one_description = 2131624086;
    public static final int exo_track_bitrate = 2131624087;
    public static final int exo_track_mono = 2131624088;
    public static final int exo_track_resolution = 2131624089;
    public static final int exo_track_role_alternate = 2131624090;
    public static final int exo_track_role_closed_captions = 2131624091;
    public static final int exo_track_role_commentary = 2131624092;
    public static final int exo_track_role_supplementary = 2131624093;
    public static final int exo_track_selection_auto = 2131624094;
    public static final int exo_track_selection_none = 2131624095;
    public static final int exo_track_selection_title_audio = 2131624096;
    public static final int exo_track_selection_title_text = 2131624097;
    public static final int exo_track_selection_title_video = 2131624098;
    public static final int exo_track_stereo = 2131624099;
    public static final int exo_track_surround = 2131624100;
    public static final int exo_track_surround_5_point_1 = 2131624101;
    public static final int exo_track_surround_7_point_1 = 2131624102;
    public static final int exo_track_unknown = 2131624103;
    /**
     * Like the dha fields, this group of six is blank here; the static block gives them 2131624108
     * through 2131624113.
     */
    public static final int ga;
    public static final int ga_komal;
    public static final int ga_komal_lower;
    public static final int ga_komal_upper;
    public static final int ga_lower;
    public static final int ga_upper;
    public static final int ma;
    public static final int ma_lower;
    public static final int ma_teevra;
    public static final int ma_teevra_lower;
    public static final int ma_teevra_upper;
    public static final int ma_upper;
    public static final int ni;
    public static final int ni_komal;
    public static final int ni_komal_lower;
    public static final int ni_komal_upper;
    public static final int ni_lower;
    public static final int ni_upper;
    /**
     * The twelve note fields are blank here and receive the consecutive values 2131624171 to
     * 2131624182 in the static block.
     */
    public static final int note_a;
    public static final int note_a_sharp;
    public static final int note_b;
    public static final int note_c;
    public static final int note_c_sharp;
    public static final int note_d;
    public static final int note_d_sharp;
    public static final int note_e;
    public static final int note_f;
    public static final int note_f_sharp;
    public static final int note_g;
    public static final int note_g_sharp;
    public static final int pa;
    public static final int pa_lower;
    public static final int pa_upper;
    public static final int re;
    public static final int re_komal;
    public static final int re_komal_lower;
    public static final int re_komal_upper;
    public static final int re_lower;
    public static final int re_upper;
    public static final int sa;
    public static final int sa_lower;
    public static final int sa_upper;
    /**
     * Initialized constants resume here. 2131624207 is one above sa_upper's 2131624206 from the
     * static block, so declaration order and value order still agree.
     */
    public static final int search_menu_title = 2131624207;
    public static final int status_bar_notification_info_overflow = 2131624208;

    static {
        // Runs once, when the class is first initialized and before any read of the blank fields
        // completes. No assignment reads another field, so the order of statements here has no
        // effect on the results. For example, dha receives 2131624052, which lies between
        // common_signin_button_text_long at 2131624049 and exo_controls_fastforward_description at
        // 2131624061, matching where dha is declared.
        dha = 2131624052;
        dha_komal = 2131624053;
        dha_komal_lower = 2131624054;
        dha_komal_upper = 2131624055;
        dha_lower = 2131624056;
        dha_upper = 2131624057;
        ga = 2131624108;
        ga_komal = 2131624109;
        ga_komal_lower = 2131624110;
        ga_komal_upper = 2131624111;
        ga_lower = 2131624112;
        ga_upper = 2131624113;
        ma = 2131624121;
        ma_lower = 2131624122;
        ma_teevra = 2131624123;
        ma_teevra_lower = 2131624124;
        ma_teevra_upper = 2131624125;
        ma_upper = 2131624126;
        ni = 2131624165;
        ni_komal = 2131624166;
        ni_komal_lower = 2131624167;
        ni_komal_upper = 2131624168;
        ni_lower = 2131624169;
        ni_upper = 2131624170;
        // These follow directly after ni_upper's 2131624170: note_a gets 2131624171, and each
        // later note is one higher, up to note_g_sharp at 2131624182.
        note_a = 2131624171;
        note_a_sharp = 2131624172;
        note_b = 2131624173;
        note_c = 2131624174;
        note_c_sharp = 2131624175;
        note_d = 2131624176;
        note_d_sharp = 2131624177;
        note_e = 2131624178;
        note_f = 2131624179;
        note_f_sharp = 2131624180;
        note_g = 2131624181;
        note_g_sharp = 2131624182;
        pa = 2131624185;
        pa_lower = 2131624186;
        pa_upper = 2131624187;
        re = 2131624198;
        re_komal = 2131624199;
        re_komal_lower = 2131624200;
        re_komal_upper = 2131624201;
        re_lower = 2131624202;
        re_upper = 2131624203;
        // The sa group ends at 2131624206, just below search_menu_title.
        sa = 2131624204;
        sa_lower = 2131624205;
        sa_upper = 2131624206;
    }

    /**
     * The text of a string resource, read from the app's context.
     */
    public static CharSequence getString(int id) {
        // Reads the static Prefs.context on every call, so that field must already hold a non-null
        // Context. Resources.getText returns the resource's text as a CharSequence and keeps any
        // styling spans, where getString would return plain text. An id with no matching resource
        // makes getText throw Resources.NotFoundException.
        return Prefs.context.getResources().getText(id);
    }
}
