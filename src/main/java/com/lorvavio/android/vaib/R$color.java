/*
 * Names color resource ids as static final int constants in a final class that nothing outside can
 * instantiate. A caller turns an id into an actual ARGB int through Resources.getColor(int,
 * Theme), which picks the variant for the current configuration, so one id can give different
 * colors under qualifiers such as night mode. Each field is a compile-time constant, so javac
 * copies its number into every class that reads it, and a changed id reaches only callers that are
 * recompiled.
 */
package com.lorvavio.android.vaib;

public final class R$color {
    /**
     * Sorts first because uppercase letters come before lowercase ones, which is why it holds the
     * lowest value, 0x7f050000; throughout this list the values rise in the same order as the
     * names sort.
     */
    public static final int LabelColor_Dark_Secondary = 0x7f050000;
    public static final int bg_activity = 0x7f050022;
    public static final int bg_dialog = 0x7f050023;
    public static final int black = 0x7f050024;
    public static final int black_20 = 0x7f050025;
    public static final int black_25 = 0x7f050026;
    public static final int black_40 = 0x7f050027;
    public static final int black_50 = 0x7f050028;
    public static final int black_60 = 0x7f050029;
    /**
     * Digits and letters in names like color_012E2D are only part of the field name; the field
     * holds the id 0x7f050036, and the color itself comes from the resource lookup.
     */
    public static final int color_012E2D = 0x7f050036;
    public static final int color_0A1B1A = 0x7f050037;
    public static final int color_0ACE7C = 0x7f050038;
    public static final int color_151920 = 0x7f050039;
    public static final int color_18181B = 0x7f05003a;
    public static final int color_1C98F3 = 0x7f05003b;
    public static final int color_1D1C1E = 0x7f05003c;
    public static final int color_232A38 = 0x7f05003d;
    public static final int color_28292E = 0x7f05003e;
    public static final int color_393939 = 0x7f05003f;
    public static final int color_65C12C = 0x7f050040;
    public static final int color_D9475A = 0x7f050041;
    public static final int color_DADADA = 0x7f050042;
    public static final int color_badge = 0x7f050043;
    public static final int color_bg_input = 0x7f050044;
    public static final int color_btn_disable = 0x7f050045;
    public static final int color_btn_end = 0x7f050046;
    public static final int color_btn_end_click = 0x7f050047;
    public static final int color_btn_purpler = 0x7f050048;
    public static final int color_btn_start = 0x7f050049;
    public static final int color_btn_start_click = 0x7f05004a;
    public static final int color_dark_turquoise = 0x7f05004b;
    public static final int color_error = 0x7f05004c;
    public static final int color_female_text = 0x7f05004d;
    public static final int color_gray = 0x7f05004e;
    public static final int color_light_turquoise_90 = 0x7f05004f;
    public static final int color_line = 0x7f050050;
    public static final int color_male_text = 0x7f050051;
    public static final int color_menu_item = 0x7f050052;
    public static final int color_purple_status_bar = 0x7f050053;
    public static final int color_secondary_red_90 = 0x7f050054;
    public static final int color_text_blue = 0x7f050055;
    public static final int color_text_button_main = 0x7f050056;
    public static final int color_text_green = 0x7f050057;
    public static final int color_text_main = 0x7f050058;
    public static final int color_text_main_disable = 0x7f050059;
    public static final int color_text_no_bg_main = 0x7f05005a;
    public static final int color_text_placeholder = 0x7f05005b;
    public static final int color_text_second = 0x7f05005c;
    public static final int color_theme = 0x7f05005d;
    /**
     * color_transparent (0x7f05005e) and transparent (0x7f0502c9) are separate ids, so changing
     * the resource behind one has no effect on code or layouts that reference the other.
     */
    public static final int color_transparent = 0x7f05005e;
    public static final int color_white = 0x7f05005f;
    public static final int grey_400 = 0x7f0500be;
    public static final int grey_700 = 0x7f0500bf;
    public static final int grey_900 = 0x7f0500c0;
    public static final int light_turquoise = 0x7f0500c3;
    public static final int profile_section_divider = 0x7f0502b5;
    public static final int purple_200 = 0x7f0502b6;
    public static final int purple_500 = 0x7f0502b7;
    public static final int purple_700 = 0x7f0502b8;
    public static final int teal_200 = 0x7f0502c5;
    public static final int teal_700 = 0x7f0502c6;
    public static final int transparent = 0x7f0502c9;
    public static final int white = 0x7f0502cc;
    public static final int white_20 = 0x7f0502cd;
    public static final int white_50 = 0x7f0502ce;

    /**
     * With the final class, this private constructor keeps the type a pure holder of constants: no
     * code outside can create or extend it.
     */
    private R$color() {
    }
}
