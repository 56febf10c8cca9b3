/*
 * Names mipmap resource ids as compile-time int constants; a mipmap is loaded like a drawable,
 * through Resources.getDrawable or setImageResource.
 */
package com.lorvavio.android.vaib;

public final class R$mipmap {
    public static final int ic_awareness_four = 0x7f0e0000;
    public static final int ic_awareness_one = 0x7f0e0001;
    public static final int ic_awareness_three = 0x7f0e0002;
    public static final int ic_awareness_two = 0x7f0e0003;
    /**
     * ic_launcher (0x7f0e0004) is a mipmap, whereas ic_launcher_foreground is in R$drawable.
     */
    public static final int ic_launcher = 0x7f0e0004;
    public static final int ic_processing = 0x7f0e0005;
    public static final int img_options_mark = 0x7f0e0006;
    public static final int img_pick_guide_bad_lighting = 0x7f0e0007;
    public static final int img_pick_guide_different_angles = 0x7f0e0008;
    public static final int img_pick_guide_good_lighting = 0x7f0e0009;
    public static final int img_pick_guide_messy_background = 0x7f0e000a;
    public static final int img_pick_guide_more_than_1 = 0x7f0e000b;
    public static final int img_pick_guide_variety_expressions = 0x7f0e000c;
    public static final int img_pick_photo = 0x7f0e000d;
    /**
     * Shares its name with R$drawable.logo_vaib but is a separate id, 0x7f0e000e.
     */
    public static final int logo_vaib = 0x7f0e000e;

    private R$mipmap() {
    }
}
