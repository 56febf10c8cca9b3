/*
 * Names every id-type resource as a compile-time int constant. These ids carry no value of their
 * own. A layout can assign one to a view so that View.findViewById or Activity.findViewById
 * returns that view; a navigation graph can use one for a destination or an action handed to
 * NavController; and any of them can serve as a key for View.setTag(int, Object). Which role a
 * given id plays is set by the XML that declares it, not by this class. As in the other holders,
 * values rise in name sort order, starting at 0x7f080035 for actionCreateAlbum.
 */
package com.lorvavio.android.vaib;

/**
 * Every field here shares the 0x7f08 prefix. That keeps these ids apart from same-named entries in
 * the other holders, such as R$string.action_settings or R$navigation.nav_main.
 */
public final class R$id {
    /**
     * actionCreateAlbum (0x7f080035) comes before action_album (0x7f080039) because an uppercase C
     * sorts before the underscore, so camelCase and snake_case names for related things do not sit
     * together.
     */
    public static final int actionCreateAlbum = 0x7f080035;
    public static final int action_album = 0x7f080039;
    /**
     * Names of the form action_<source>_to_<target> are only ids here. Whether
     * NavController.navigate accepts one depends on the current destination in the graph, and
     * navigate throws IllegalArgumentException when the action or destination cannot be found from
     * there.
     */
    public static final int action_albumSetFragment_to_albumLandingFragment = 0x7f08003a;
    public static final int action_albumSetFragment_to_avatarClassBottomSheetDialog = 0x7f08003b;
    public static final int action_button = 0x7f080043;
    public static final int action_createPostFragment_to_moodListFragment = 0x7f080046;
    public static final int action_image = 0x7f080048;
    public static final int action_post = 0x7f08004e;
    public static final int action_profileFeedFragment_to_editProfileFragment = 0x7f08004f;
    /**
     * action_settings is an id (0x7f080050), distinct from R$string.action_settings (0x7f12001f).
     * MenuItem.getItemId returns ids of this kind, so a menu item check has to compare against
     * this field and not the string id.
     */
    public static final int action_settings = 0x7f080050;
    public static final int action_socialFeedFragment_to_albumLandingFragment = 0x7f080051;
    public static final int action_socialFeedFragment_to_createPostOptionsBottomSheetDialog = 0x7f080052;
    public static final int action_social_google = 0x7f080053;
    public static final int albumCover = 0x7f08005a;
    /**
     * Destination names such as albumLandingFragment share one namespace with view ids, so a view
     * and a graph destination declared under the same name would get the same int.
     */
    public static final int albumLandingFragment = 0x7f08005b;
    public static final int albumRecycler = 0x7f08005c;
    public static final int albumRefresher = 0x7f08005d;
    public static final int albumSetFragment = 0x7f08005e;
    public static final int appbar = 0x7f08006a;
    public static final int avatar = 0x7f080074;
    public static final int avatarClassBottomSheetDialog = 0x7f080075;
    public static final int avatars = 0x7f080076;
    public static final int banner = 0x7f080077;
    public static final int bannerContainer = 0x7f080078;
    public static final int barrierHeaderBottom = 0x7f08007c;
    public static final int blankSpace = 0x7f080081;
    public static final int bottomNav = 0x7f080084;
    public static final int btnBannerBack = 0x7f080089;
    public static final int btnCancel = 0x7f08008a;
    public static final int btnContinue = 0x7f08008b;
    public static final int btnCreate = 0x7f08008c;
    public static final int btnDelete = 0x7f08008d;
    public static final int btnDeleteAccount = 0x7f08008e;
    public static final int btnGenerateAvatars = 0x7f08008f;
    public static final int btnInstructions = 0x7f080090;
    public static final int btnInvite = 0x7f080091;
    public static final int btnLike = 0x7f080092;
    public static final int btnProceed = 0x7f080093;
    public static final int btnSaveNickname = 0x7f080094;
    public static final int btnShare = 0x7f080095;
    public static final int btnShareToSocial = 0x7f080096;
    public static final int btnShareToVAIB = 0x7f080097;
    public static final int btnThemesExpand = 0x7f080098;
    public static final int btnUnWatermark = 0x7f080099;
    public static final int btnUpgrade = 0x7f08009a;
    public static final int cancel_button = 0x7f08009e;
    public static final int card_view = 0x7f08009f;
    public static final int carousel = 0x7f0800a0;
    public static final int carouselMiniAlbum = 0x7f0800a1;
    public static final int check_icon = 0x7f0800ab;
    public static final int checkbox = 0x7f0800ac;
    public static final int close_button = 0x7f0800b4;
    public static final int coilImageRequestListener = 0x7f0800b6;
    public static final int column_1 = 0x7f0800b9;
    public static final int column_2 = 0x7f0800ba;
    public static final int contact_name = 0x7f08012b;
    public static final int contact_number = 0x7f08012c;
    public static final int contact_recycler_view = 0x7f08012d;
    public static final int container = 0x7f08012e;
    public static final int content_container = 0x7f080131;
    public static final int counter = 0x7f080136;
    public static final int createPostFragment = 0x7f080139;
    public static final int createPostOptionsBottomSheetDialog = 0x7f08013a;
    public static final int cvContainer = 0x7f08013f;
    public static final int denominator = 0x7f080148;
    public static final int description = 0x7f08014a;
    public static final int dim = 0x7f080151;
    /**
     * divider, divider0 and divider1 run from 0x7f080159 to 0x7f08015b; a shorter name sorts
     * before any longer name it is a prefix of, which is why divider comes before divider0.
     */
    public static final int divider = 0x7f080159;
    public static final int divider0 = 0x7f08015a;
    public static final int divider1 = 0x7f08015b;
    public static final int editProfileFragment = 0x7f080169;
    public static final int edit_image = 0x7f08016a;
    public static final int empty_layout = 0x7f08016e;
    public static final int enableNotification = 0x7f08016f;
    public static final int end = 0x7f080170;
    public static final int etAccount = 0x7f080179;
    public static final int etFeeling = 0x7f08017a;
    public static final int etNickName = 0x7f08017b;
    public static final int etSearchContact = 0x7f08017c;
    public static final int feedBottomToolbar = 0x7f080181;
    public static final int feedsRecycler = 0x7f080182;
    public static final int feedsRefresher = 0x7f080183;
    public static final int flContainer = 0x7f08018e;
    public static final int fragment_content = 0x7f080193;
    public static final int generatingProgress = 0x7f080196;
    public static final int groupCredit = 0x7f08019c;
    public static final int groupIap = 0x7f08019d;
    public static final int groupMainFragments = 0x7f08019e;
    /**
     * guideBegin to guideRightMargin (0x7f0801a2 to 0x7f0801a5), guide_button (0x7f0801a6), and
     * guidelineEnd and guidelineStart (0x7f0801a8, 0x7f0801a9) show again that sort order, not
     * meaning, sets the numbers.
     */
    public static final int guideBegin = 0x7f0801a2;
    public static final int guideEnd = 0x7f0801a3;
    public static final int guideLeftMargin = 0x7f0801a4;
    public static final int guideRightMargin = 0x7f0801a5;
    public static final int guide_button = 0x7f0801a6;
    public static final int guidelineEnd = 0x7f0801a8;
    public static final int guidelineStart = 0x7f0801a9;
    public static final int header = 0x7f0801aa;
    public static final int hint_card = 0x7f0801ae;
    public static final int icon = 0x7f0801b4;
    public static final int image = 0x7f0801bb;
    public static final int imageview = 0x7f0801bc;
    public static final int imgAppName = 0x7f0801bd;
    public static final int imgIcon = 0x7f0801be;
    public static final int imgIcon2 = 0x7f0801bf;
    public static final int imgLock = 0x7f0801c0;
    public static final int imgMain = 0x7f0801c1;
    public static final int imgPostContent = 0x7f0801c2;
    public static final int imgProfileAvatar = 0x7f0801c3;
    public static final int imgReferralLight = 0x7f0801c4;
    public static final int imgUserAvatar = 0x7f0801c5;
    public static final int img_editor_name = 0x7f0801c6;
    /**
     * invite (0x7f0801cd) is an id only. The text shown for it is a separate id, R$string.invite
     * (0x7f12009e), and that is the one that goes to setText or getString.
     */
    public static final int invite = 0x7f0801cd;
    public static final int ivBack = 0x7f0801d2;
    public static final int ivClose = 0x7f0801d3;
    public static final int ivEnd = 0x7f0801d4;
    public static final int ivPicture = 0x7f0801d5;
    public static final int ivPostImg = 0x7f0801d6;
    public static final int ivProcessing = 0x7f0801d7;
    public static final int ivSecondEnd = 0x7f0801d8;
    public static final int ivSelected = 0x7f0801d9;
    public static final int label = 0x7f0801dc;
    public static final int label_container = 0x7f0801dd;
    public static final int layoutContactList = 0x7f0801e0;
    public static final int layoutEditNickname = 0x7f0801e1;
    public static final int layoutLoading = 0x7f0801e2;
    public static final int loadingFrame = 0x7f0801ec;
    public static final int loadingProgress = 0x7f0801ed;
    public static final int mainLayout = 0x7f0801f0;
    public static final int mask = 0x7f0801f2;
    public static final int menuItemDeletePost = 0x7f080209;
    public static final int menuItemLogout = 0x7f08020a;
    public static final int moodListFragment = 0x7f080214;
    public static final int motion_layout = 0x7f080216;
    public static final int navCreatePostHostContainer = 0x7f08022f;
    public static final int navHostContainer = 0x7f080230;
    public static final int navSingleViewHostContainer = 0x7f080231;
    /**
     * nav_main here (0x7f080234) is of the id type. The navigation graph of the same name is
     * R$navigation.nav_main (0x7f0f0001), and that one is what NavController.setGraph and
     * NavInflater.inflate take.
     */
    public static final int nav_main = 0x7f080234;
    public static final int next_button = 0x7f08023f;
    public static final int notificationCard = 0x7f080245;
    public static final int notificationEnable = 0x7f080246;
    public static final int notificationHint = 0x7f080247;
    public static final int overviewDrop = 0x7f080253;
    public static final int overviewUnlocked = 0x7f080254;
    public static final int overviewUpcoming = 0x7f080255;
    public static final int pick_button = 0x7f080261;
    public static final int postPlaceholder = 0x7f080266;
    public static final int profileFeedFragment = 0x7f080268;
    public static final int profileHeader = 0x7f080269;
    /**
     * progress through progress_text occupy 0x7f08026a to 0x7f080273; every camelCase progress*
     * name comes before the progress_* ones because uppercase letters sort before the underscore.
     */
    public static final int progress = 0x7f08026a;
    public static final int progressButtonPreviousText = 0x7f08026b;
    public static final int progressDesc = 0x7f08026c;
    public static final int progressHint = 0x7f08026d;
    public static final int progressText = 0x7f08026e;
    public static final int progress_bar = 0x7f08026f;
    public static final int progress_card = 0x7f080270;
    public static final int progress_text = 0x7f080273;
    public static final int recyclerAvatars = 0x7f080277;
    public static final int recyclerView = 0x7f080278;
    /**
     * recyclerView (0x7f080278) and recycler_view (0x7f080279) are different ids, as are
     * progressText and progress_text. findViewById with one never returns a view tagged with the
     * other, and it returns null when nothing in the searched hierarchy carries the id.
     */
    public static final int recycler_view = 0x7f080279;
    public static final int referralRecycler = 0x7f08027a;
    public static final int remove_button = 0x7f08027b;
    public static final int root = 0x7f080281;
    public static final int rvMoodList = 0x7f080285;
    public static final int samplePic = 0x7f080286;
    public static final int scrollView = 0x7f08028f;
    public static final int searchView = 0x7f080291;
    public static final int selectView = 0x7f08029e;
    public static final int selectedContact_layout = 0x7f0802a1;
    public static final int selected_label = 0x7f0802a2;
    public static final int signUpOrLogin = 0x7f0802aa;
    public static final int singlePhotoFragment = 0x7f0802ac;
    public static final int skip_button = 0x7f0802ae;
    public static final int socialFeedFragment = 0x7f0802b7;
    public static final int social_feed_transition = 0x7f0802b8;
    public static final int start = 0x7f0802cb;
    public static final int statusBoard = 0x7f0802d1;
    public static final int swipeRefreshLayout = 0x7f0802d7;
    /**
     * Like any id here, tag can be a key for View.setTag(int, Object). That method accepts only
     * keys that belong to an application package, and the 0x7f top byte meets that rule.
     */
    public static final int tag = 0x7f0802da;
    public static final int text_date = 0x7f0802f0;
    public static final int text_major = 0x7f0802f4;
    public static final int text_minor = 0x7f0802f5;
    public static final int thumbnail = 0x7f0802fc;
    /**
     * tick is the id counterpart of R$drawable.tick. findViewById(tick) yields a view, while the
     * drawable id yields an image, and the two numbers differ in their type byte (0x08 against
     * 0x07).
     */
    public static final int tick = 0x7f0802fd;
    public static final int title = 0x7f0802ff;
    public static final int titleView = 0x7f080301;
    public static final int toolbarLayout = 0x7f080304;
    public static final int tvAction = 0x7f080310;
    public static final int tvCardContent = 0x7f080311;
    /**
     * tvCardContent, tvCardContent2 and tvCardContentExtra take 0x7f080311 to 0x7f080313 because
     * the digit 2 sorts before the letter E.
     */
    public static final int tvCardContent2 = 0x7f080312;
    public static final int tvCardContentExtra = 0x7f080313;
    public static final int tvCardSubject = 0x7f080314;
    public static final int tvCardSubject2 = 0x7f080315;
    public static final int tvChangeAvatar = 0x7f080316;
    public static final int tvCode = 0x7f080317;
    public static final int tvCreateAlbum = 0x7f080318;
    public static final int tvCreatedTime = 0x7f080319;
    public static final int tvDivider = 0x7f08031a;
    public static final int tvDropStatus = 0x7f08031b;
    public static final int tvEndText = 0x7f08031c;
    public static final int tvErrorHint = 0x7f08031d;
    public static final int tvExclusiveOffer = 0x7f08031e;
    public static final int tvGoogle = 0x7f08031f;
    public static final int tvImported = 0x7f080320;
    public static final int tvInfoMessage = 0x7f080321;
    public static final int tvInputHint = 0x7f080322;
    public static final int tvLabelAccount = 0x7f080323;
    public static final int tvLabelNickname = 0x7f080324;
    public static final int tvLeftText = 0x7f080325;
    public static final int tvLikeCount = 0x7f080326;
    public static final int tvLinkedWith = 0x7f080327;
    public static final int tvMainDescription = 0x7f080328;
    public static final int tvMessage = 0x7f080329;
    public static final int tvMood = 0x7f08032a;
    public static final int tvName = 0x7f08032b;
    public static final int tvNickname = 0x7f08032c;
    public static final int tvPlus = 0x7f08032d;
    public static final int tvPrice = 0x7f08032e;
    public static final int tvProcessing = 0x7f08032f;
    public static final int tvSendOtp = 0x7f080330;
    public static final int tvSize = 0x7f080331;
    public static final int tvState = 0x7f080332;
    public static final int tvStatusLabel = 0x7f080333;
    public static final int tvStatusValue = 0x7f080334;
    public static final int tvSubDescription = 0x7f080335;
    public static final int tvThemes = 0x7f080336;
    public static final int tvTime = 0x7f080337;
    public static final int tvTipContent = 0x7f080338;
    public static final int tvTipTitle = 0x7f080339;
    public static final int tvTitle = 0x7f08033a;
    public static final int tvValueAccount = 0x7f08033b;
    public static final int tvViewAll = 0x7f08033c;
    public static final int uploadNow = 0x7f080341;
    /**
     * viOpeningVideo sorts ahead of videoBannerContainer because an uppercase O comes before a
     * lowercase d; R$raw.vaib_opening_video is an unrelated id of another type.
     */
    public static final int viOpeningVideo = 0x7f080345;
    public static final int videoBannerContainer = 0x7f080346;
    public static final int viewContainer = 0x7f080347;
    public static final int viewDivider = 0x7f080348;
    public static final int viewPager = 0x7f080349;
    public static final int webView = 0x7f080353;

    /**
     * Private and never called, so no instance of this holder exists; the fields are read
     * statically.
     */
    private R$id() {
    }
}
