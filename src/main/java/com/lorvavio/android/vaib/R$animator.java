/*
 * Lists animator resource ids as compile-time int constants; each goes to
 * AnimatorInflater.loadAnimator, and all of them share the 0x7f02 prefix.
 */
package com.lorvavio.android.vaib;

public final class R$animator {
    public static final int move_in_bottom = 0x7f020012;
    public static final int move_in_left = 0x7f020013;
    public static final int move_in_right = 0x7f020014;
    public static final int move_out_bottom = 0x7f020015;
    public static final int move_out_left = 0x7f020016;
    public static final int move_out_right = 0x7f020017;
    public static final int show_toolbar = 0x7f020029;

    private R$animator() {
    }
}
