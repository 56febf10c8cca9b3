/*
 * Holds three navigation graph ids for NavController.setGraph or NavInflater.inflate; destination
 * and action ids are in R$id.
 */
package com.lorvavio.android.vaib;

public final class R$navigation {
    public static final int nav_create_post = 0x7f0f0000;
    public static final int nav_main = 0x7f0f0001;
    public static final int nav_single_picture_sharing = 0x7f0f0002;

    private R$navigation() {
    }
}
