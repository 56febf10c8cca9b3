/*
 * Holds five menu resource ids. Each is passed to MenuInflater.inflate(int, Menu) to fill a Menu,
 * and the ids of the items come from R$id.
 */
package com.lorvavio.android.vaib;

public final class R$menu {
    public static final int menu_album_set = 0x7f0d0000;
    public static final int menu_bottom_nav = 0x7f0d0001;
    public static final int menu_main = 0x7f0d0002;
    public static final int menu_my_feed = 0x7f0d0003;
    public static final int menu_profile_feed = 0x7f0d0004;

    private R$menu() {
    }
}
