/*
 * Holds named int constants whose values share the upper 16 bits 0x7f09 and rise strictly in
 * declaration order, from 0x7f090000 to 0x7f090016, with 0x7f090006 and 0x7f090009 skipped. Two
 * fields are blank finals filled by the static block. Only those two are read at run time rather
 * than copied into callers as compile-time constants.
 */
package app.resources.ids;

public final class IntegerIds {
	public static final int abc_config_activityDefaultDur = 0x7f090000;
	public static final int abc_config_activityShortDur = 0x7f090001;
	public static final int app_bar_elevation_anim_duration;
	public static final int bottom_sheet_slide_duration = 0x7f090003;
	public static final int cancel_button_image_alpha = 0x7f090004;
	public static final int config_tooltipAnimTime = 0x7f090005;
	public static final int design_snackbar_text_max_lines = 0x7f090007;
	public static final int design_tab_indicator_anim_duration_ms = 0x7f090008;
	public static final int hide_password_duration = 0x7f09000a;
	public static final int mtrl_badge_max_character_count = 0x7f09000b;
	public static final int mtrl_btn_anim_delay_ms = 0x7f09000c;
	public static final int mtrl_btn_anim_duration_ms = 0x7f09000d;
	public static final int mtrl_calendar_header_orientation = 0x7f09000e;
	public static final int mtrl_calendar_selection_text_lines = 0x7f09000f;
	public static final int mtrl_calendar_year_selector_span;
	public static final int mtrl_card_anim_delay_ms = 0x7f090011;
	public static final int mtrl_card_anim_duration_ms = 0x7f090012;
	public static final int mtrl_chip_anim_duration = 0x7f090013;
	public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f090014;
	public static final int show_password_duration = 0x7f090015;
	public static final int status_bar_notification_info_maxnum = 0x7f090016;

	static {
		// These two land at 0x7f090002 and 0x7f090010, between their inline neighbours, so every
		// value from 0x7f090000 to 0x7f090005 belongs to some field.
		app_bar_elevation_anim_duration = 0x7f090002;
		mtrl_calendar_year_selector_span = 0x7f090010;
	}
}
