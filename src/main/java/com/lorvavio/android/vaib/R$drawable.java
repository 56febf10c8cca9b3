/*
 * Names drawable resource ids as compile-time int constants. A caller turns an id into a Drawable
 * through Resources.getDrawable(int, Theme), or hands it straight to View.setBackgroundResource or
 * ImageView.setImageResource, which do the lookup themselves. Whether a name stands for a bitmap,
 * vector, shape or state list is set by the resource and not here, so the name alone says nothing
 * about how the drawable renders. Values rise in the same order as the names sort, starting at
 * 0x7f070075 for arrow_down.
 */
package com.lorvavio.android.vaib;

public final class R$drawable {
    public static final int arrow_down = 0x7f070075;
    public static final int arrow_down_24 = 0x7f070076;
    public static final int avatar_placeholder = 0x7f070077;
    public static final int back_btn_white = 0x7f07007a;
    public static final int background_sheet_dialog = 0x7f07007b;
    public static final int bg_avatar_section_item = 0x7f07007c;
    public static final int bg_bottom_sheet_dialog = 0x7f07007d;
    /**
     * bg_btn_invitable, bg_btn_invite_contacts, bg_btn_invite_selector and bg_btn_invited fall at
     * 0x7f07007e to 0x7f070081 in that order: "invita" sorts before "invite_", and an underscore
     * sorts before the d of "invited".
     */
    public static final int bg_btn_invitable = 0x7f07007e;
    public static final int bg_btn_invite_contacts = 0x7f07007f;
    public static final int bg_btn_invite_selector = 0x7f070080;
    public static final int bg_btn_invited = 0x7f070081;
    public static final int bg_btn_share_to_vaib = 0x7f070082;
    public static final int bg_button_secondary = 0x7f070083;
    public static final int bg_corner_dialog = 0x7f070084;
    public static final int bg_create_post_options_bottom_sheet = 0x7f070085;
    public static final int bg_current_collection = 0x7f070086;
    public static final int bg_female_bg = 0x7f070087;
    public static final int bg_gray_16_corner = 0x7f070088;
    public static final int bg_gray_4_corner = 0x7f070089;
    public static final int bg_gray_8_corner = 0x7f07008a;
    public static final int bg_light_tip = 0x7f07008b;
    public static final int bg_main_btn_click = 0x7f07008c;
    public static final int bg_main_button = 0x7f07008d;
    public static final int bg_male_bg = 0x7f07008e;
    public static final int bg_mood_background = 0x7f07008f;
    /**
     * Each light and _dark pair, such as bg_rounded_rect_r100 (0x7f070090) and
     * bg_rounded_rect_r100_dark (0x7f070091), is two independent ids. Calling code picks one of
     * them, unlike a single id whose variant the configuration picks at lookup time.
     */
    public static final int bg_rounded_rect_r100 = 0x7f070090;
    public static final int bg_rounded_rect_r100_dark = 0x7f070091;
    public static final int bg_rounded_rect_r4 = 0x7f070092;
    public static final int bg_rounded_rect_upper_r40 = 0x7f070093;
    public static final int bg_rounded_rect_upper_r40_dark = 0x7f070094;
    public static final int bg_search_view = 0x7f070095;
    public static final int bg_shape_rounded_rect_r16 = 0x7f070096;
    public static final int bg_splash = 0x7f070097;
    public static final int bg_splash_cp = 0x7f070098;
    public static final int buy = 0x7f0700a1;
    public static final int divider_referral_light = 0x7f0700cd;
    public static final int ic_add = 0x7f0700d1;
    public static final int ic_add_disable = 0x7f0700d2;
    public static final int ic_ai_avatars = 0x7f0700d3;
    public static final int ic_app_name = 0x7f0700d4;
    public static final int ic_back_arrow = 0x7f0700d6;
    public static final int ic_back_arrow_dark = 0x7f0700d7;
    public static final int ic_check_circle_photo = 0x7f0700d8;
    public static final int ic_check_in_circle_24 = 0x7f0700d9;
    public static final int ic_chevron_right_24 = 0x7f0700da;
    public static final int ic_clock_in_circle_120 = 0x7f0700dc;
    public static final int ic_close = 0x7f0700dd;
    public static final int ic_close_28 = 0x7f0700de;
    public static final int ic_collection = 0x7f0700df;
    public static final int ic_contact_book = 0x7f0700e0;
    public static final int ic_cross_in_circle_24 = 0x7f0700e1;
    public static final int ic_default_contact = 0x7f0700e2;
    public static final int ic_default_contact_green = 0x7f0700e3;
    public static final int ic_delete_account = 0x7f0700e4;
    public static final int ic_drive_upload = 0x7f0700e5;
    public static final int ic_edit_pen = 0x7f0700e6;
    public static final int ic_facebook = 0x7f0700e7;
    public static final int ic_gift = 0x7f0700e8;
    public static final int ic_google = 0x7f0700e9;
    public static final int ic_instagram = 0x7f0700ea;
    /**
     * ic_launcher_foreground is a drawable, while ic_launcher is in R$mipmap; their ids carry
     * different type bytes (0x07 here, 0x0e there) and cannot be swapped for each other.
     */
    public static final int ic_launcher_foreground = 0x7f0700ec;
    public static final int ic_like_dislike_selector = 0x7f0700ed;
    public static final int ic_like_off = 0x7f0700ee;
    public static final int ic_like_on = 0x7f0700ef;
    public static final int ic_lock = 0x7f0700f0;
    public static final int ic_lock_alt_24 = 0x7f0700f1;
    public static final int ic_lock_with_key = 0x7f0700f2;
    public static final int ic_logout = 0x7f0700f3;
    public static final int ic_more = 0x7f0700f7;
    public static final int ic_no_collection = 0x7f0700fc;
    public static final int ic_people = 0x7f0700fd;
    public static final int ic_phone = 0x7f0700fe;
    public static final int ic_photo_image_picture = 0x7f0700ff;
    public static final int ic_plus = 0x7f070100;
    public static final int ic_profile = 0x7f070101;
    public static final int ic_referral_light_off = 0x7f070102;
    public static final int ic_right_simple_arrow = 0x7f070103;
    public static final int ic_selector_add = 0x7f070104;
    public static final int ic_shopping_bag = 0x7f070105;
    public static final int ic_social_feed = 0x7f070106;
    public static final int ic_stat_ic_notification = 0x7f070107;
    public static final int ic_trash = 0x7f070108;
    public static final int ic_twitter = 0x7f070109;
    public static final int ic_unlock = 0x7f07010a;
    public static final int icon_close_white = 0x7f07010b;
    public static final int icon_search = 0x7f07010c;
    public static final int linear_gradient_blue = 0x7f07010d;
    public static final int linear_gradient_purple = 0x7f07010e;
    public static final int loading_progress_purple_turquoise = 0x7f07010f;
    /**
     * logo_vaib exists both here (0x7f070110) and in R$mipmap (0x7f0e000e); the same name in two
     * types gives two different ids, so changing one resource leaves the other untouched.
     */
    public static final int logo_vaib = 0x7f070110;
    public static final int man = 0x7f070119;
    public static final int mask_select_avatar = 0x7f07011a;
    public static final int ppl = 0x7f070157;
    public static final int ring_gradient_purple = 0x7f070159;
    public static final int ring_gray = 0x7f07015a;
    /**
     * R$id also has a field named tick (0x7f0802fd). This drawable id (0x7f07015c) is unrelated to
     * it, and only this one can be loaded as an image.
     */
    public static final int tick = 0x7f07015c;
    public static final int top_corner_24_dialog = 0x7f07015f;
    public static final int woman = 0x7f070160;

    /**
     * No instances can exist: the private constructor and the final class keep this a static
     * holder only.
     */
    private R$drawable() {
    }
}
