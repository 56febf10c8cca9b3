/*
 * Names style and theme resource ids as compile-time int constants. A theme id can go to
 * Activity.setTheme, which must run before setContentView or views already inflated keep the old
 * theme, or to a ContextThemeWrapper or a Dialog constructor. A style id can also be passed as a
 * defStyleRes. Values rise in name sort order.
 */
package com.lorvavio.android.vaib;

public final class R$style {
    public static final int AccountTypeTextView = 0x7f130000;
    public static final int AppSearchView = 0x7f130008;
    public static final int BottomSheetDialog = 0x7f130110;
    public static final int CircleImageView = 0x7f1301cb;
    public static final int Design_TextView_Black = 0x7f1301cc;
    public static final int Design_TextView_Bold = 0x7f1301cd;
    public static final int Design_TextView_ExtraBold = 0x7f1301ce;
    public static final int Design_TextView_ExtraLight = 0x7f1301cf;
    public static final int Design_TextView_Light = 0x7f1301d0;
    public static final int Design_TextView_Medium = 0x7f1301d1;
    public static final int Design_TextView_Normal = 0x7f1301d2;
    public static final int Design_TextView_SemiBold = 0x7f1301d3;
    public static final int Design_TextView_Thin = 0x7f1301d4;
    public static final int GrayButton = 0x7f1301d6;
    public static final int MainButton = 0x7f1301d7;
    public static final int RoundStyle = 0x7f130218;
    public static final int Theme_Dialog_General = 0x7f1302e9;
    public static final int Theme_Fnf = 0x7f1302ea;
    public static final int Theme_Fnf_AppBarOverlay = 0x7f1302eb;
    public static final int Theme_Fnf_NoActionBar = 0x7f1302ec;
    public static final int Theme_Fnf_PopupOverlay = 0x7f1302ed;
    public static final int TitleStyle = 0x7f1303a0;
    /**
     * bottomSheetStyleWrapper and common_dialog come last (0x7f130508, 0x7f130509) because
     * lowercase initials sort after every uppercase one, which puts them far from
     * BottomSheetDialog (0x7f130110).
     */
    public static final int bottomSheetStyleWrapper = 0x7f130508;
    public static final int common_dialog = 0x7f130509;

    private R$style() {
    }
}
