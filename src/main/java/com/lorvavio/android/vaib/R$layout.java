/*
 * Names layout resource ids as compile-time int constants. A layout id is turned into a view tree
 * by LayoutInflater.inflate, or set on a whole screen with Activity.setContentView. Calling
 * inflate with a parent and attachToRoot set to false applies the parent's layout params without
 * adding the view, which is the form RecyclerView.Adapter.onCreateViewHolder needs because the
 * RecyclerView attaches item views itself. The ids of the views inside each tree are in R$id, not
 * here.
 */
package com.lorvavio.android.vaib;

public final class R$layout {
    /**
     * act_* names (0x7f0b001c to 0x7f0b0024) come before activity_* names (from 0x7f0b0025)
     * because the underscore after "act" sorts below the i in "activity".
     */
    public static final int act_almost_there = 0x7f0b001c;
    public static final int act_create_nickname = 0x7f0b001d;
    public static final int act_login = 0x7f0b001e;
    public static final int act_splash = 0x7f0b001f;
    public static final int act_verify_sms = 0x7f0b0020;
    public static final int act_view_create_post = 0x7f0b0021;
    public static final int act_view_pictures = 0x7f0b0022;
    public static final int act_view_single_pic = 0x7f0b0023;
    public static final int act_web = 0x7f0b0024;
    public static final int activity_avatar_collection = 0x7f0b0025;
    public static final int activity_avatar_processing = 0x7f0b0026;
    public static final int activity_awareness = 0x7f0b0027;
    public static final int activity_edit_profile_avatar = 0x7f0b0028;
    public static final int activity_main = 0x7f0b0029;
    public static final int activity_pick_guide = 0x7f0b002a;
    public static final int activity_refer_friend = 0x7f0b002b;
    public static final int activity_upload_photos = 0x7f0b002c;
    public static final int dialog_avatar_class_bottom_sheet = 0x7f0b005b;
    public static final int dialog_create_post_options_bottom_sheet = 0x7f0b005c;
    public static final int dialog_delete_account = 0x7f0b005d;
    public static final int dialog_general_action_cancel = 0x7f0b005e;
    public static final int dialog_upgrade_app = 0x7f0b005f;
    public static final int fnf_toolbar = 0x7f0b0061;
    /**
     * frag_country_code sorts ahead of every fragment_* layout for the same
     * underscore-before-letter reason, so it sits at 0x7f0b0062, just before
     * fragment_avatar_sub_collection.
     */
    public static final int frag_country_code = 0x7f0b0062;
    public static final int fragment_avatar_sub_collection = 0x7f0b0063;
    public static final int fragment_create_post = 0x7f0b0064;
    public static final int fragment_edit_profile = 0x7f0b0065;
    public static final int fragment_moodlist = 0x7f0b0066;
    public static final int fragment_pick_photos = 0x7f0b0067;
    public static final int fragment_profile_feed = 0x7f0b0068;
    public static final int fragment_select_theme = 0x7f0b0069;
    public static final int fragment_social_feed = 0x7f0b006a;
    public static final int fragment_upload_photos = 0x7f0b006b;
    public static final int fragment_view_single_pic = 0x7f0b006c;
    public static final int item_album_overview = 0x7f0b006e;
    public static final int item_contact = 0x7f0b006f;
    public static final int item_mini_album_cover = 0x7f0b0070;
    public static final int item_referral_light = 0x7f0b0071;
    public static final int item_social_feed = 0x7f0b0072;
    public static final int item_theme_promotion_banner = 0x7f0b0073;
    public static final int item_view_single_pic = 0x7f0b0074;
    public static final int layout_album_landing = 0x7f0b0075;
    public static final int layout_album_set = 0x7f0b0076;
    public static final int layout_avatars_overview = 0x7f0b0077;
    public static final int layout_edit_nickname = 0x7f0b0078;
    public static final int layout_full_screen_loading = 0x7f0b0079;
    public static final int layout_menu_create_album = 0x7f0b007a;
    public static final int layout_no_collections = 0x7f0b007b;
    /**
     * The three layout_refer_friend__* ids (0x7f0b007c to 0x7f0b007e) keep the double underscore
     * as part of the name, and any reference to them must spell it exactly.
     */
    public static final int layout_refer_friend__collapsing = 0x7f0b007c;
    public static final int layout_refer_friend__contact_list = 0x7f0b007d;
    public static final int layout_refer_friend__status_board = 0x7f0b007e;
    /**
     * menu_item_delete_account is a layout id, not a menu. It goes to LayoutInflater, while
     * MenuInflater.inflate takes the ids in R$menu.
     */
    public static final int menu_item_delete_account = 0x7f0b0091;
    /**
     * The rv_item_* ids run from 0x7f0b00c6 to 0x7f0b00d4 and each is a separate layout. An
     * adapter that inflates several of them must return a distinct value from getItemViewType for
     * each, so that views are recycled only into matching holders.
     */
    public static final int rv_item_avatar_card = 0x7f0b00c6;
    public static final int rv_item_avatar_class = 0x7f0b00c7;
    public static final int rv_item_avatar_class_header = 0x7f0b00c8;
    public static final int rv_item_avatar_collection = 0x7f0b00c9;
    public static final int rv_item_avatar_section_row = 0x7f0b00ca;
    public static final int rv_item_avatar_section_with_bg = 0x7f0b00cb;
    public static final int rv_item_avatar_size = 0x7f0b00cc;
    public static final int rv_item_avatar_theme = 0x7f0b00cd;
    public static final int rv_item_avatar_theme_header = 0x7f0b00ce;
    public static final int rv_item_country_code = 0x7f0b00cf;
    public static final int rv_item_mood = 0x7f0b00d0;
    public static final int rv_item_onboarding_item = 0x7f0b00d1;
    public static final int rv_item_pick_guide = 0x7f0b00d2;
    public static final int rv_item_pick_photos = 0x7f0b00d3;
    public static final int rv_item_view_picture = 0x7f0b00d4;
    public static final int video_banner = 0x7f0b00da;
    public static final int view_mini_album_thumbnail = 0x7f0b00dc;
    public static final int view_pick_guide_instruction = 0x7f0b00dd;
    public static final int view_pick_guide_instruction_header = 0x7f0b00de;
    public static final int view_simple_avatar = 0x7f0b00df;
    public static final int view_toolbar_title_view = 0x7f0b00e0;

    /**
     * The private constructor means this class only carries static ids.
     */
    private R$layout() {
    }
}
