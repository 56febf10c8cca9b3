/*
 * Names string resource ids as compile-time int constants. The text is chosen at lookup time by
 * Resources.getString or Context.getString according to the locale and other configuration, so one
 * id serves every language. getString(int, Object...) passes the loaded text and the arguments to
 * String.format. The arguments must therefore fit the format specifiers in whatever text is
 * loaded; too few or mismatched arguments throw an IllegalFormatException, and extra ones are
 * ignored. Values rise in name sort order from 0x7f120000.
 */
package com.lorvavio.android.vaib;

/**
 * Every field shares the 0x7f12 prefix. Because this type byte differs from the 0x08 of R$id, a
 * name such as action_settings or invite can exist both here and in R$id without clashing.
 */
public final class R$string {
    /**
     * A Java identifier cannot begin with a digit, so this name starts with an underscore. The
     * underscore sorts before every lowercase letter, which gives this field the lowest value,
     * 0x7f120000.
     */
    public static final int _200_ai_generated_avatars = 0x7f120000;
    /**
     * account_type_google, account_type_phone and account_type_unknown are the consecutive ids
     * 0x7f12001c to 0x7f12001e. Choosing among them happens in calling code, since nothing in this
     * class ties them together.
     */
    public static final int account_type_google = 0x7f12001c;
    public static final int account_type_phone = 0x7f12001d;
    public static final int account_type_unknown = 0x7f12001e;
    public static final int action_settings = 0x7f12001f;
    public static final int after = 0x7f120020;
    public static final int album = 0x7f120021;
    public static final int album_created_time = 0x7f120022;
    public static final int album_themes = 0x7f120023;
    public static final int album_title = 0x7f120024;
    public static final int almost_there = 0x7f120025;
    public static final int almost_there_tip = 0x7f120026;
    public static final int app_name = 0x7f120028;
    public static final int before = 0x7f12002b;
    public static final int buy_for_amount = 0x7f120032;
    public static final int cancel = 0x7f120033;
    public static final int change_avatar = 0x7f120034;
    public static final int check_your_avatars_now = 0x7f120038;
    public static final int choose_for_me = 0x7f120039;
    public static final int close = 0x7f12003b;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12003e;
    public static final int confirm = 0x7f12005b;
    public static final int continue_with_google = 0x7f12005c;
    public static final int continue_with_phone = 0x7f12005d;
    public static final int create_new_collection = 0x7f12005f;
    public static final int create_post_caption = 0x7f120060;
    public static final int create_post_cta_btn = 0x7f120061;
    public static final int create_post_emoji_hint = 0x7f120062;
    public static final int create_post_title = 0x7f120063;
    public static final int create_your_avatars_now = 0x7f120064;
    public static final int current_collection = 0x7f120065;
    public static final int default_web_client_id = 0x7f120068;
    public static final int delete = 0x7f120069;
    public static final int delete_account = 0x7f12006a;
    public static final int delete_account_message = 0x7f12006b;
    public static final int delete_post = 0x7f12006c;
    public static final int delete_post_message = 0x7f12006d;
    public static final int delete_post_title = 0x7f12006e;
    public static final int dialog_confirm_leave_edit_avatar_desc = 0x7f12006f;
    public static final int dialog_confirm_leave_edit_avatar_title = 0x7f120070;
    public static final int dialog_confirm_leave_option_desc = 0x7f120071;
    public static final int dialog_confirm_leave_option_title = 0x7f120072;
    public static final int discard_changes = 0x7f120073;
    public static final int done = 0x7f120074;
    /**
     * drawer_close (0x7f120075) sorts before drawer_open (0x7f120076). APIs that take an open
     * description and then a close description receive them in the reverse of their numeric order,
     * so passing them swapped would swap the texts.
     */
    public static final int drawer_close = 0x7f120075;
    public static final int drawer_open = 0x7f120076;
    /**
     * drop_status_creating, drop_status_ended and drop_status_next (0x7f120077 to 0x7f120079)
     * follow alphabetical order only.
     */
    public static final int drop_status_creating = 0x7f120077;
    public static final int drop_status_ended = 0x7f120078;
    public static final int drop_status_next = 0x7f120079;
    public static final int email = 0x7f12007b;
    public static final int emoji_envelop = 0x7f12007c;
    public static final int emoji_framed_picture = 0x7f12007d;
    public static final int enable = 0x7f12007e;
    public static final int enable_notification_hint = 0x7f12007f;
    public static final int exclusive_offer = 0x7f120082;
    public static final int first_fragment_label = 0x7f120088;
    public static final int free = 0x7f120089;
    public static final int gcm_defaultSenderId = 0x7f12008a;
    public static final int generate_avatars_now = 0x7f12008b;
    public static final int get_avatar_for_free = 0x7f12008c;
    /**
     * google_api_key, google_app_id, google_crash_reporting_api_key and google_storage_bucket,
     * like gcm_defaultSenderId, project_id, default_web_client_id and
     * com_google_firebase_crashlytics_mapping_file_id, are only resource ids in this class. Their
     * text is read through getString like any other string and is not held here.
     */
    public static final int google_api_key = 0x7f12008d;
    public static final int google_app_id = 0x7f12008e;
    public static final int google_crash_reporting_api_key = 0x7f12008f;
    public static final int google_storage_bucket = 0x7f120090;
    public static final int hello_first_fragment = 0x7f120091;
    public static final int hello_second_fragment = 0x7f120092;
    public static final int hint_input_verify_code = 0x7f120094;
    public static final int hint_input_your_phone = 0x7f120095;
    public static final int i_am_feeling = 0x7f120096;
    public static final int iap_price_placeholder = 0x7f120097;
    public static final int image_not_available = 0x7f120099;
    public static final int imported_from_your_contacts = 0x7f12009a;
    public static final int invite = 0x7f12009e;
    public static final int invite_tips = 0x7f12009f;
    /**
     * invite, invite_tips, invite_via_your_contacts and invited take 0x7f12009e to 0x7f1200a1;
     * invited comes last because an underscore sorts before d.
     */
    public static final int invite_via_your_contacts = 0x7f1200a0;
    public static final int invited = 0x7f1200a1;
    public static final int is_feeling = 0x7f1200a2;
    public static final int last_version_available = 0x7f1200a4;
    public static final int leave = 0x7f1200a5;
    /**
     * like_format_plural (0x7f1200a6) and like_format_singular (0x7f1200a7) are two plain string
     * ids, not one plurals resource. Resources.getQuantityString is therefore not the lookup for
     * them, and any choice between them by count is made in calling code.
     */
    public static final int like_format_plural = 0x7f1200a6;
    public static final int like_format_singular = 0x7f1200a7;
    public static final int linked_with_social_login_type = 0x7f1200a8;
    public static final int log_out = 0x7f1200a9;
    public static final int login = 0x7f1200aa;
    public static final int login_tip_title = 0x7f1200ab;
    public static final int making_the_magic_happen = 0x7f1200b7;
    public static final int mini_album_avatar_range = 0x7f1200cc;
    public static final int mini_album_cover_action_unlock = 0x7f1200cd;
    public static final int mini_album_cover_action_view = 0x7f1200ce;
    public static final int next = 0x7f12010a;
    public static final int nickname_create_content = 0x7f12010b;
    /**
     * nickname_create_error_hint_length, _not_appropriate and _used are three separate ids,
     * 0x7f12010c to 0x7f12010e; calling code decides which one is shown.
     */
    public static final int nickname_create_error_hint_length = 0x7f12010c;
    public static final int nickname_create_error_hint_not_appropriate = 0x7f12010d;
    public static final int nickname_create_error_hint_used = 0x7f12010e;
    public static final int nickname_create_hint_input = 0x7f12010f;
    public static final int nickname_create_input_hint = 0x7f120110;
    public static final int nickname_create_title = 0x7f120111;
    public static final int nickname_edit_action_bar_title = 0x7f120112;
    public static final int nickname_edit_title = 0x7f120113;
    public static final int no_collections_found = 0x7f120114;
    /**
     * The four notification_order_* ids give a _title and a _desc for each of daily_drop and
     * result, so each pair needs two separate lookups.
     */
    public static final int notification_order_daily_drop_desc = 0x7f120117;
    public static final int notification_order_daily_drop_title = 0x7f120118;
    public static final int notification_order_result_desc = 0x7f120119;
    public static final int notification_order_result_title = 0x7f12011a;
    public static final int oops = 0x7f12011d;
    public static final int option_create_album = 0x7f12011e;
    public static final int option_create_post = 0x7f12011f;
    public static final int or_divider = 0x7f120120;
    public static final int past_collections = 0x7f120122;
    public static final int pick_photos_check_guide = 0x7f120127;
    public static final int pick_photos_desc = 0x7f120128;
    /**
     * pick_photos_guideline_bad_1 through good_3 occupy 0x7f120129 to 0x7f12012e in a row.
     * pick_photos_guideline_human_header then lands at 0x7f12012f, between good_3 and pet_bad_1 at
     * 0x7f120130, so an offset from one id only reaches another by following the name sort, not
     * the grouping.
     */
    public static final int pick_photos_guideline_bad_1 = 0x7f120129;
    public static final int pick_photos_guideline_bad_2 = 0x7f12012a;
    public static final int pick_photos_guideline_bad_3 = 0x7f12012b;
    public static final int pick_photos_guideline_good_1 = 0x7f12012c;
    public static final int pick_photos_guideline_good_2 = 0x7f12012d;
    public static final int pick_photos_guideline_good_3 = 0x7f12012e;
    public static final int pick_photos_guideline_human_header = 0x7f12012f;
    public static final int pick_photos_guideline_pet_bad_1 = 0x7f120130;
    public static final int pick_photos_guideline_pet_bad_2 = 0x7f120131;
    public static final int pick_photos_guideline_pet_bad_3 = 0x7f120132;
    public static final int pick_photos_guideline_pet_good_1 = 0x7f120133;
    public static final int pick_photos_guideline_pet_good_2 = 0x7f120134;
    public static final int pick_photos_guideline_pet_good_3 = 0x7f120135;
    public static final int pick_photos_guideline_pet_header = 0x7f120136;
    public static final int pick_photos_illustration_bad_lighting = 0x7f120137;
    public static final int pick_photos_illustration_different_angles = 0x7f120138;
    public static final int pick_photos_illustration_good_lighting = 0x7f120139;
    public static final int pick_photos_illustration_messy_background = 0x7f12013a;
    public static final int pick_photos_illustration_more_than_1 = 0x7f12013b;
    public static final int pick_photos_illustration_variety_expressions = 0x7f12013c;
    public static final int pick_photos_no_selected_desc = 0x7f12013d;
    public static final int pick_photos_remove_selected_photos = 0x7f12013e;
    public static final int pick_photos_select_from_library = 0x7f12013f;
    public static final int pick_photos_title = 0x7f120140;
    public static final int please_check_back_later = 0x7f120141;
    public static final int previous = 0x7f120143;
    public static final int profile_edit_avatar_content = 0x7f120144;
    public static final int profile_edit_avatar_content_title = 0x7f120145;
    public static final int profile_edit_avatar_title = 0x7f120146;
    public static final int profile_empty_post_desc = 0x7f120147;
    /**
     * progress_format and progress_percentage are adjacent ids (0x7f120148, 0x7f120149). Arguments
     * given through getString(int, Object...) must fit the specifiers in whichever text is loaded,
     * and that text can vary by locale.
     */
    public static final int progress_format = 0x7f120148;
    public static final int progress_percentage = 0x7f120149;
    public static final int project_id = 0x7f12014a;
    public static final int purchase_item_iap_desc = 0x7f12014b;
    public static final int purchase_item_iap_desc_extra = 0x7f12014c;
    public static final int purchase_item_invite_desc = 0x7f12014d;
    public static final int purchase_item_pending = 0x7f12014e;
    public static final int re_login_tip_content = 0x7f120151;
    public static final int refer_friend_sub_description = 0x7f120152;
    public static final int refer_friends = 0x7f120153;
    public static final int referred_count = 0x7f120154;
    public static final int resend_otp = 0x7f120155;
    /**
     * resume_avatar_generation_*, resume_general_iap_*, resume_unlock_mini_album_* and
     * resume_watermark_removal_* each provide a _message and a _title id. The title always sorts
     * after its message: for example, resume_general_iap_message is 0x7f120159 and
     * resume_general_iap_title is 0x7f12015a.
     */
    public static final int resume_avatar_generation_button = 0x7f120156;
    public static final int resume_avatar_generation_message = 0x7f120157;
    public static final int resume_avatar_generation_title = 0x7f120158;
    public static final int resume_general_iap_message = 0x7f120159;
    public static final int resume_general_iap_title = 0x7f12015a;
    public static final int resume_unlock_mini_album_message = 0x7f12015b;
    public static final int resume_unlock_mini_album_title = 0x7f12015c;
    public static final int resume_watermark_removal_message = 0x7f12015d;
    public static final int resume_watermark_removal_title = 0x7f12015e;
    public static final int retry = 0x7f12015f;
    public static final int save = 0x7f120160;
    public static final int search_country_code_hint = 0x7f120161;
    public static final int second_fragment_label = 0x7f120163;
    public static final int select = 0x7f120164;
    public static final int select_avatar_class_title = 0x7f120165;
    public static final int select_avatar_title = 0x7f120166;
    public static final int select_mood_title = 0x7f120167;
    public static final int select_region = 0x7f120168;
    public static final int select_theme_denominator = 0x7f120169;
    public static final int select_theme_desc = 0x7f12016a;
    public static final int select_theme_title = 0x7f12016b;
    public static final int selected_portraits_count_format = 0x7f12016d;
    public static final int selected_portraits_label = 0x7f12016e;
    public static final int selected_portraits_label_ready = 0x7f12016f;
    public static final int send_otp = 0x7f120170;
    public static final int send_otp_time_down = 0x7f120171;
    public static final int send_otp_to_phone = 0x7f120172;
    public static final int share = 0x7f120173;
    public static final int share_selected_num = 0x7f120174;
    public static final int share_selected_num_max = 0x7f120175;
    public static final int share_title = 0x7f120176;
    public static final int share_to_social_extra_message = 0x7f120177;
    public static final int share_to_social_platform = 0x7f120178;
    public static final int share_to_vaib = 0x7f120179;
    public static final int signup = 0x7f12017a;
    public static final int signup_and_login = 0x7f12017b;
    public static final int skip = 0x7f12017c;
    /**
     * The seven smart_refresh_config__footer_* ids run from 0x7f12017d to 0x7f120183 in
     * alphabetical order (failed, finish, loading, nothing, pulling, refreshing, release). The
     * double underscore is part of each name, and their numbering reflects spelling only.
     */
    public static final int smart_refresh_config__footer_failed = 0x7f12017d;
    public static final int smart_refresh_config__footer_finish = 0x7f12017e;
    public static final int smart_refresh_config__footer_loading = 0x7f12017f;
    public static final int smart_refresh_config__footer_nothing = 0x7f120180;
    public static final int smart_refresh_config__footer_pulling = 0x7f120181;
    public static final int smart_refresh_config__footer_refreshing = 0x7f120182;
    public static final int smart_refresh_config__footer_release = 0x7f120183;
    public static final int something_went_wrong = 0x7f120184;
    public static final int something_went_wrong_try_again = 0x7f120185;
    public static final int stay = 0x7f120190;
    /**
     * tex_awareness_description_* (0x7f120194 to 0x7f120198) sort ahead of text_* because the
     * underscore precedes t. Within the group, four, one, three, two and video follow alphabetical
     * order, so the ids do not line up with the numbers those words spell.
     */
    public static final int tex_awareness_description_four = 0x7f120194;
    public static final int tex_awareness_description_one = 0x7f120195;
    public static final int tex_awareness_description_three = 0x7f120196;
    public static final int tex_awareness_description_two = 0x7f120197;
    public static final int tex_awareness_description_video = 0x7f120198;
    public static final int text_continue = 0x7f120199;
    public static final int text_create_now = 0x7f12019a;
    public static final int text_got_it = 0x7f12019b;
    public static final int text_guidelines = 0x7f12019c;
    public static final int text_instructions = 0x7f12019d;
    public static final int text_log_in = 0x7f12019e;
    public static final int text_login_scheme_msg = 0x7f12019f;
    public static final int text_new = 0x7f1201a0;
    public static final int text_sign_up_or_log_in = 0x7f1201a1;
    public static final int text_upload_now = 0x7f1201a2;
    public static final int theme_promotion_banner_action_desc = 0x7f1201a3;
    public static final int theme_promotion_banner_title = 0x7f1201a4;
    public static final int title_album = 0x7f1201a5;
    public static final int title_collection = 0x7f1201a6;
    public static final int title_edit_profile = 0x7f1201a7;
    public static final int title_profile = 0x7f1201a8;
    public static final int title_social_feed = 0x7f1201a9;
    public static final int today_s_drop = 0x7f1201aa;
    public static final int total = 0x7f1201ab;
    public static final int unlocked_avatars = 0x7f1201ac;
    public static final int unsaved_nickname_message = 0x7f1201ad;
    public static final int unsaved_nickname_title = 0x7f1201ae;
    public static final int upcoming = 0x7f1201af;
    public static final int update_now = 0x7f1201b0;
    public static final int upgrade_message = 0x7f1201b1;
    public static final int upload_photos_delete_hint = 0x7f1201b2;
    public static final int upload_photos_desc = 0x7f1201b3;
    public static final int upload_photos_title = 0x7f1201b4;
    public static final int us_40 = 0x7f1201b5;
    public static final int verify_tip_content = 0x7f1201b8;
    public static final int verify_tip_title = 0x7f1201b9;
    public static final int view_all = 0x7f1201ba;
    public static final int welcome_back = 0x7f1201bb;
    public static final int you_don_t_have_any_collection_yet = 0x7f1201bc;
    public static final int your_avatars_are_ready = 0x7f1201bd;
    public static final int your_referral_status = 0x7f1201be;

    /**
     * The private constructor leaves no way to create an instance; every id is reached statically.
     */
    private R$string() {
    }
}
