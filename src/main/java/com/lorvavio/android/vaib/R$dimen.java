/*
 * Names dimension resource ids as compile-time int constants. An id becomes a size only when it is
 * looked up: Resources.getDimension returns a float in pixels, getDimensionPixelSize rounds it to
 * whole pixels and never turns a non-zero size into 0, and getDimensionPixelOffset truncates. Each
 * result is scaled for the device density and configuration. The number in a name such as
 * spacing_16 is only text in the name; the field holds an id, and the size comes from the
 * resource.
 */
package com.lorvavio.android.vaib;

public final class R$dimen {
    public static final int avatar_rounded_corner_radius = 0x7f060052;
    public static final int bottom_sheet_dialog_radius = 0x7f060053;
    public static final int design_navigation_separator_vertical_padding = 0x7f0600a3;
    public static final int dialog_corner_radius = 0x7f0600b4;
    public static final int fab_margin = 0x7f0600b7;
    /**
     * spacing_0, spacing_0_5, spacing_1, spacing_10 and spacing_100 take ids 0x7f060291 to
     * 0x7f060295 in a row, because the order follows the text of the name, not its number.
     * spacing_100 therefore sits below spacing_12 (0x7f060297), and adding to one of these ids
     * does not reach the next larger spacing.
     */
    public static final int spacing_0 = 0x7f060291;
    public static final int spacing_0_5 = 0x7f060292;
    public static final int spacing_1 = 0x7f060293;
    public static final int spacing_10 = 0x7f060294;
    public static final int spacing_100 = 0x7f060295;
    public static final int spacing_104 = 0x7f060296;
    public static final int spacing_12 = 0x7f060297;
    public static final int spacing_120 = 0x7f060298;
    public static final int spacing_14 = 0x7f060299;
    public static final int spacing_140 = 0x7f06029a;
    public static final int spacing_148 = 0x7f06029b;
    public static final int spacing_16 = 0x7f06029c;
    public static final int spacing_160 = 0x7f06029d;
    public static final int spacing_18 = 0x7f06029e;
    public static final int spacing_184 = 0x7f06029f;
    public static final int spacing_2 = 0x7f0602a0;
    public static final int spacing_20 = 0x7f0602a1;
    public static final int spacing_200 = 0x7f0602a2;
    public static final int spacing_22 = 0x7f0602a3;
    public static final int spacing_220 = 0x7f0602a4;
    public static final int spacing_24 = 0x7f0602a5;
    public static final int spacing_26 = 0x7f0602a6;
    public static final int spacing_28 = 0x7f0602a7;
    public static final int spacing_3 = 0x7f0602a8;
    public static final int spacing_30 = 0x7f0602a9;
    public static final int spacing_32 = 0x7f0602aa;
    public static final int spacing_34 = 0x7f0602ab;
    public static final int spacing_36 = 0x7f0602ac;
    public static final int spacing_38 = 0x7f0602ad;
    public static final int spacing_4 = 0x7f0602ae;
    public static final int spacing_40 = 0x7f0602af;
    public static final int spacing_42 = 0x7f0602b0;
    public static final int spacing_44 = 0x7f0602b1;
    public static final int spacing_48 = 0x7f0602b2;
    public static final int spacing_5 = 0x7f0602b3;
    public static final int spacing_50 = 0x7f0602b4;
    public static final int spacing_52 = 0x7f0602b5;
    public static final int spacing_56 = 0x7f0602b6;
    public static final int spacing_6 = 0x7f0602b7;
    public static final int spacing_64 = 0x7f0602b8;
    public static final int spacing_67 = 0x7f0602b9;
    public static final int spacing_70 = 0x7f0602ba;
    public static final int spacing_8 = 0x7f0602bb;
    public static final int spacing_80 = 0x7f0602bc;
    public static final int spacing_90 = 0x7f0602bd;
    public static final int spacing_96 = 0x7f0602be;
    /**
     * The text_size_* ids run from 0x7f0602bf to 0x7f0602cc, again in name order, so
     * text_size_huge comes before text_size_large and every text_size_x* entry comes after the
     * plain ones; the order says nothing about size.
     */
    public static final int text_size_header = 0x7f0602bf;
    public static final int text_size_huge = 0x7f0602c0;
    public static final int text_size_large = 0x7f0602c1;
    public static final int text_size_normal = 0x7f0602c2;
    public static final int text_size_small = 0x7f0602c3;
    public static final int text_size_tiny = 0x7f0602c4;
    public static final int text_size_xheader = 0x7f0602c5;
    public static final int text_size_xhuge = 0x7f0602c6;
    public static final int text_size_xlarge = 0x7f0602c7;
    public static final int text_size_xnormal = 0x7f0602c8;
    public static final int text_size_xsmall = 0x7f0602c9;
    public static final int text_size_xtiny = 0x7f0602ca;
    public static final int text_size_xxlarge = 0x7f0602cb;
    public static final int text_size_xxnormal = 0x7f0602cc;
    /**
     * toolbar_elevation is still only an id; its resolved float is in pixels, which is the unit
     * View.setElevation takes, so no dp conversion is needed.
     */
    public static final int toolbar_elevation = 0x7f0602cd;

    /**
     * Private so the holder is never instantiated; all access goes through the static fields.
     */
    private R$dimen() {
    }
}
