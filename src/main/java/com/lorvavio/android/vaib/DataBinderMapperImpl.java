/*
 * Resolves Android data-binding requests for this module: a layout resource id plus an inflated
 * root view becomes an instance of the matching binding class, and two reverse lookups turn a root
 * tag string into a layout id and a numeric binding property id into its name. getDataBinder first
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local index, then
 * reads the root view's tag and compares it with the one string expected for that layout before
 * constructing the binding. getLayoutId and convertBrIdToString read two nested holder classes
 * whose static tables are filled once, on first use, and only read afterwards. collectDependencies
 * hands back two library mappers so that layouts those libraries own can be resolved by them as
 * well. The tag literals in the switch and the keys in InnerLayoutIdLookup are the same strings
 * and have to be kept in step.
 */
package com.lorvavio.android.vaib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.databinding.ActAlmostThereBindingImpl;
import com.lorvavio.android.vaib.databinding.ActCreateNicknameBindingImpl;
import com.lorvavio.android.vaib.databinding.ActLoginBindingImpl;
import com.lorvavio.android.vaib.databinding.ActVerifySmsBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityAvatarCollectionBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityEditProfileAvatarBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityMainBindingImpl;
import com.lorvavio.android.vaib.databinding.ActivityReferFriendBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogCreatePostOptionsBottomSheetBindingImpl;
import com.lorvavio.android.vaib.databinding.DialogDeleteAccountBindingImpl;
import com.lorvavio.android.vaib.databinding.FnfToolbarBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentEditProfileBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentPickPhotosBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentProfileFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentSelectThemeBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentSocialFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.FragmentUploadPhotosBindingImpl;
import com.lorvavio.android.vaib.databinding.ItemAlbumOverviewBindingImpl;
import com.lorvavio.android.vaib.databinding.ItemContactBindingImpl;
import com.lorvavio.android.vaib.databinding.ItemMiniAlbumCoverBindingImpl;
import com.lorvavio.android.vaib.databinding.ItemReferralLightBindingImpl;
import com.lorvavio.android.vaib.databinding.ItemSocialFeedBindingImpl;
import com.lorvavio.android.vaib.databinding.ItemThemePromotionBannerBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutAlbumLandingBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutAlbumSetBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutEditNicknameBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutMenuCreateAlbumBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutNoCollectionsBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutReferFriendCollapsingBindingImpl;
import com.lorvavio.android.vaib.databinding.LayoutReferFriendStatusBoardBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewPickGuideInstructionBindingImpl;
import com.lorvavio.android.vaib.databinding.ViewSimpleAvatarBindingImpl;
import com.vaib.ai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state; every lookup goes through static tables, so any number of instances
 * behave identically and can share them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run densely from 1 to 34, one per layout, and 0 is deliberately unused:
   * SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder reads 0 as "not a
   * layout of this module". Giving any layout the index 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTALMOSTTHERE = 1;

  private static final int LAYOUT_ACTCREATENICKNAME = 2;

  private static final int LAYOUT_ACTLOGIN = 3;

  private static final int LAYOUT_ACTVERIFYSMS = 4;

  private static final int LAYOUT_ACTIVITYAVATARCOLLECTION = 5;

  private static final int LAYOUT_ACTIVITYEDITPROFILEAVATAR = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYREFERFRIEND = 8;

  private static final int LAYOUT_DIALOGCREATEPOSTOPTIONSBOTTOMSHEET = 9;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 10;

  private static final int LAYOUT_FNFTOOLBAR = 11;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 12;

  private static final int LAYOUT_FRAGMENTPICKPHOTOS = 13;

  private static final int LAYOUT_FRAGMENTPROFILEFEED = 14;

  private static final int LAYOUT_FRAGMENTSELECTTHEME = 15;

  private static final int LAYOUT_FRAGMENTSOCIALFEED = 16;

  private static final int LAYOUT_FRAGMENTUPLOADPHOTOS = 17;

  private static final int LAYOUT_ITEMALBUMOVERVIEW = 18;

  private static final int LAYOUT_ITEMCONTACT = 19;

  private static final int LAYOUT_ITEMMINIALBUMCOVER = 20;

  private static final int LAYOUT_ITEMREFERRALLIGHT = 21;

  private static final int LAYOUT_ITEMSOCIALFEED = 22;

  private static final int LAYOUT_ITEMTHEMEPROMOTIONBANNER = 23;

  private static final int LAYOUT_LAYOUTALBUMLANDING = 24;

  private static final int LAYOUT_LAYOUTALBUMSET = 25;

  private static final int LAYOUT_LAYOUTAVATARSOVERVIEW = 26;

  private static final int LAYOUT_LAYOUTEDITNICKNAME = 27;

  private static final int LAYOUT_LAYOUTFULLSCREENLOADING = 28;

  private static final int LAYOUT_LAYOUTMENUCREATEALBUM = 29;

  private static final int LAYOUT_LAYOUTNOCOLLECTIONS = 30;

  private static final int LAYOUT_LAYOUTREFERFRIENDCOLLAPSING = 31;

  private static final int LAYOUT_LAYOUTREFERFRIENDSTATUSBOARD = 32;

  private static final int LAYOUT_VIEWPICKGUIDEINSTRUCTION = 33;

  private static final int LAYOUT_VIEWSIMPLEAVATAR = 34;

  /**
   * Maps R.layout ids, which are arbitrary ints, to the dense 1..34 indices above so the switch in
   * getDataBinder can use small constant cases. The initial capacity of 34 equals the number of
   * puts below, so the backing arrays are not grown during class initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys are R.layout values from com.vaib.ai.R, while the binding classes live in
    // com.lorvavio.android.vaib. A layout moved to another R class would no longer match these keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_almost_there, LAYOUT_ACTALMOSTTHERE);
    // SparseIntArray keeps its keys sorted and binary-searches them on get, so the order of these
    // puts does not matter; only each resource id paired with its own constant does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_create_nickname, LAYOUT_ACTCREATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_verify_sms, LAYOUT_ACTVERIFYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_collection, LAYOUT_ACTIVITYAVATARCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_avatar, LAYOUT_ACTIVITYEDITPROFILEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_friend, LAYOUT_ACTIVITYREFERFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_post_options_bottom_sheet, LAYOUT_DIALOGCREATEPOSTOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fnf_toolbar, LAYOUT_FNFTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_photos, LAYOUT_FRAGMENTPICKPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_feed, LAYOUT_FRAGMENTPROFILEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_theme, LAYOUT_FRAGMENTSELECTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_feed, LAYOUT_FRAGMENTSOCIALFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_photos, LAYOUT_FRAGMENTUPLOADPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_overview, LAYOUT_ITEMALBUMOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mini_album_cover, LAYOUT_ITEMMINIALBUMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_referral_light, LAYOUT_ITEMREFERRALLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_feed, LAYOUT_ITEMSOCIALFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_promotion_banner, LAYOUT_ITEMTHEMEPROMOTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_landing, LAYOUT_LAYOUTALBUMLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_set, LAYOUT_LAYOUTALBUMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatars_overview, LAYOUT_LAYOUTAVATARSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_nickname, LAYOUT_LAYOUTEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_full_screen_loading, LAYOUT_LAYOUTFULLSCREENLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_create_album, LAYOUT_LAYOUTMENUCREATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_collections, LAYOUT_LAYOUTNOCOLLECTIONS);
    // The double underscore is part of the resource name here and is repeated exactly in the tag
    // literal, the error message and InnerLayoutIdLookup; renaming the layout means changing all
    // of them together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refer_friend__collapsing, LAYOUT_LAYOUTREFERFRIENDCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refer_friend__status_board, LAYOUT_LAYOUTREFERFRIENDSTATUSBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pick_guide_instruction, LAYOUT_VIEWPICKGUIDEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_avatar, LAYOUT_VIEWSIMPLEAVATAR);
  }

  /**
   * Each call builds fresh mapper instances; the order of the list is the order in which they are
   * added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper supplied by the Epoxy data-binding library, alongside the androidx base-adapters
    // mapper above.
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null only when layoutId is not one of this module's 34 layouts; for a known layout it
   * either returns a new binding or throws. A null view here fails on getTag with a
   * NullPointerException, because the view is dereferenced as soon as the layout is recognised.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Worked case: passing R.layout.act_login yields 3, selecting case LAYOUT_ACTLOGIN; passing an
    // id from another module yields the default 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of foreign layouts are
      // never inspected.
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag is treated as a hard error instead of returning
      // null, which stops the caller from silently falling back as if the layout were unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: a local index without a case would fall out of the switch and
      // reach return null. All 34 constants currently have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTALMOSTTHERE: {
          // The comparison is exact string equality with the literal first, so a non-String tag
          // simply fails the match and reaches the throw below. The literal must equal the key
          // used for the same layout in InnerLayoutIdLookup.
          if ("layout/act_almost_there_0".equals(tag)) {
            return new ActAlmostThereBindingImpl(bindingComponent, view);
          }
          // Reached when the layout id is known but the root view carries a different tag, for
          // instance a view inflated from another layout paired with this layout's id. The
          // received tag is included in the message to show which one it was.
          throw new IllegalArgumentException("The tag for act_almost_there is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCREATENICKNAME: {
          if ("layout/act_create_nickname_0".equals(tag)) {
            return new ActCreateNicknameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_create_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVERIFYSMS: {
          if ("layout/act_verify_sms_0".equals(tag)) {
            return new ActVerifySmsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_verify_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARCOLLECTION: {
          if ("layout/activity_avatar_collection_0".equals(tag)) {
            return new ActivityAvatarCollectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILEAVATAR: {
          if ("layout/activity_edit_profile_avatar_0".equals(tag)) {
            return new ActivityEditProfileAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERFRIEND: {
          if ("layout/activity_refer_friend_0".equals(tag)) {
            return new ActivityReferFriendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer_friend is invalid. Received: " + tag);
        }
        // Same pattern as every case: one accepted tag, one binding class, and otherwise an
        // IllegalArgumentException naming this layout.
        case  LAYOUT_DIALOGCREATEPOSTOPTIONSBOTTOMSHEET: {
          if ("layout/dialog_create_post_options_bottom_sheet_0".equals(tag)) {
            return new DialogCreatePostOptionsBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_post_options_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNT: {
          if ("layout/dialog_delete_account_0".equals(tag)) {
            return new DialogDeleteAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FNFTOOLBAR: {
          if ("layout/fnf_toolbar_0".equals(tag)) {
            return new FnfToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fnf_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKPHOTOS: {
          if ("layout/fragment_pick_photos_0".equals(tag)) {
            return new FragmentPickPhotosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEFEED: {
          if ("layout/fragment_profile_feed_0".equals(tag)) {
            return new FragmentProfileFeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTTHEME: {
          if ("layout/fragment_select_theme_0".equals(tag)) {
            return new FragmentSelectThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALFEED: {
          if ("layout/fragment_social_feed_0".equals(tag)) {
            return new FragmentSocialFeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADPHOTOS: {
          if ("layout/fragment_upload_photos_0".equals(tag)) {
            return new FragmentUploadPhotosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMOVERVIEW: {
          if ("layout/item_album_overview_0".equals(tag)) {
            return new ItemAlbumOverviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINIALBUMCOVER: {
          if ("layout/item_mini_album_cover_0".equals(tag)) {
            return new ItemMiniAlbumCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_album_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFERRALLIGHT: {
          if ("layout/item_referral_light_0".equals(tag)) {
            return new ItemReferralLightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_referral_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALFEED: {
          if ("layout/item_social_feed_0".equals(tag)) {
            return new ItemSocialFeedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_social_feed is invalid. Received: " + tag);
        }
        // The binding class constructed must be the one generated for this exact layout; pairing a
        // case with another layout's binding class would bind views the layout does not contain.
        case  LAYOUT_ITEMTHEMEPROMOTIONBANNER: {
          if ("layout/item_theme_promotion_banner_0".equals(tag)) {
            return new ItemThemePromotionBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_promotion_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALBUMLANDING: {
          if ("layout/layout_album_landing_0".equals(tag)) {
            return new LayoutAlbumLandingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALBUMSET: {
          if ("layout/layout_album_set_0".equals(tag)) {
            return new LayoutAlbumSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_set is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAVATARSOVERVIEW: {
          if ("layout/layout_avatars_overview_0".equals(tag)) {
            return new LayoutAvatarsOverviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_avatars_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITNICKNAME: {
          if ("layout/layout_edit_nickname_0".equals(tag)) {
            return new LayoutEditNicknameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLSCREENLOADING: {
          if ("layout/layout_full_screen_loading_0".equals(tag)) {
            return new LayoutFullScreenLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_screen_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENUCREATEALBUM: {
          if ("layout/layout_menu_create_album_0".equals(tag)) {
            return new LayoutMenuCreateAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu_create_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOCOLLECTIONS: {
          if ("layout/layout_no_collections_0".equals(tag)) {
            return new LayoutNoCollectionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_collections is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFERFRIENDCOLLAPSING: {
          if ("layout/layout_refer_friend__collapsing_0".equals(tag)) {
            return new LayoutReferFriendCollapsingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_refer_friend__collapsing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFERFRIENDSTATUSBOARD: {
          if ("layout/layout_refer_friend__status_board_0".equals(tag)) {
            return new LayoutReferFriendStatusBoardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_refer_friend__status_board is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPICKGUIDEINSTRUCTION: {
          if ("layout/view_pick_guide_instruction_0".equals(tag)) {
            return new ViewPickGuideInstructionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pick_guide_instruction is invalid. Received: " + tag);
        }
        // Last of the 34 cases; adding a layout needs a new constant, a lookup entry in the static
        // block, a case here and a key in InnerLayoutIdLookup.
        case  LAYOUT_VIEWSIMPLEAVATAR: {
          if ("layout/view_simple_avatar_0".equals(tag)) {
            return new ViewSimpleAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_avatar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each known index
    // either returns or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. A null or empty array returns
   * null before any lookup; otherwise only views[0] is inspected for its tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view variant, a recognised layout with an untagged first root throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any known layout with a tagged first view the method
      // falls through to return null; no layout of this module is bound through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root tag string into its R.layout id, using
   * 0 as "unknown" so callers see the same sentinel as the SparseIntArray lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the HashMap lookup below; without it a null tag would still give null from get and
    // end in 0, but the early return avoids touching the holder class at all.
    if (tag == null) {
      return 0;
    }
    // Using the nested holder means its map is built only when this method first runs, not when
    // DataBinderMapperImpl is loaded. Worked case: "layout/act_login_0" gives R.layout.act_login,
    // while "layout/act_login_1" or any other unlisted string gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly when it is null would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name, e.g. 36 gives "viewModel" and 38 gives "vm". Ids
   * outside 0..39 return null, because SparseArray.get yields null for absent keys and no check is
   * made here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so this table is filled the first time convertBrIdToString runs. It has 40
   * entries with contiguous ids 0..39, and the names are listed in ASCII order, which is why
   * "_all" comes first and "viewModel" precedes "viewmodel".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is the entry "_all", distinct from every named property below.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "avatarHeight");
      sKeys.put(3, "bannerImage");
      sKeys.put(4, "blur");
      sKeys.put(5, "blurConfig");
      sKeys.put(6, "click");
      sKeys.put(7, "confirmed");
      sKeys.put(8, "coroutineScope");
      sKeys.put(9, "currentNickname");
      sKeys.put(10, "data");
      // defaultAvatar, defaultImage and defaultImg are three separate properties with separate
      // ids, not aliases of one another.
      sKeys.put(11, "defaultAvatar");
      sKeys.put(12, "defaultImage");
      sKeys.put(13, "defaultImg");
      sKeys.put(14, "dto");
      sKeys.put(15, "enabled");
      sKeys.put(16, "errorHintStringRes");
      sKeys.put(17, "invited");
      sKeys.put(18, "isGood");
      sKeys.put(19, "isViewAllVisible");
      sKeys.put(20, "loading");
      sKeys.put(21, "locked");
      sKeys.put(22, "miniAlbum");
      sKeys.put(23, "miniAlbumBlock");
      sKeys.put(24, "moodStringRes");
      sKeys.put(25, "onRefreshRequested");
      sKeys.put(26, "pickContact");
      sKeys.put(27, "show");
      sKeys.put(28, "showUser");
      sKeys.put(29, "singleClick");
      sKeys.put(30, "src");
      sKeys.put(31, "srcAvatar");
      sKeys.put(32, "supportedPayments");
      sKeys.put(33, "themeExpandClicked");
      sKeys.put(34, "title");
      sKeys.put(35, "viewAll");
      sKeys.put(36, "viewModel");
      // "viewModel" (36) and "viewmodel" (37) differ only in letter case; lookups are
      // case-sensitive, so each resolves only by its own id.
      sKeys.put(37, "viewmodel");
      sKeys.put(38, "vm");
      sKeys.put(39, "vote");
    }
  }

  /**
   * Holds exactly the 34 tag strings accepted by the switch in getDataBinder, each mapped to the
   * same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's constant. A HashMap
   * built with 34 rounds its table up to 64 slots with a resize threshold of 48, so these 34 puts
   * never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      sKeys.put("layout/act_almost_there_0", R.layout.act_almost_there);
      sKeys.put("layout/act_create_nickname_0", R.layout.act_create_nickname);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_verify_sms_0", R.layout.act_verify_sms);
      sKeys.put("layout/activity_avatar_collection_0", R.layout.activity_avatar_collection);
      sKeys.put("layout/activity_edit_profile_avatar_0", R.layout.activity_edit_profile_avatar);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_refer_friend_0", R.layout.activity_refer_friend);
      sKeys.put("layout/dialog_create_post_options_bottom_sheet_0", R.layout.dialog_create_post_options_bottom_sheet);
      sKeys.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      sKeys.put("layout/fnf_toolbar_0", R.layout.fnf_toolbar);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_pick_photos_0", R.layout.fragment_pick_photos);
      sKeys.put("layout/fragment_profile_feed_0", R.layout.fragment_profile_feed);
      sKeys.put("layout/fragment_select_theme_0", R.layout.fragment_select_theme);
      sKeys.put("layout/fragment_social_feed_0", R.layout.fragment_social_feed);
      sKeys.put("layout/fragment_upload_photos_0", R.layout.fragment_upload_photos);
      sKeys.put("layout/item_album_overview_0", R.layout.item_album_overview);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_mini_album_cover_0", R.layout.item_mini_album_cover);
      sKeys.put("layout/item_referral_light_0", R.layout.item_referral_light);
      sKeys.put("layout/item_social_feed_0", R.layout.item_social_feed);
      sKeys.put("layout/item_theme_promotion_banner_0", R.layout.item_theme_promotion_banner);
      sKeys.put("layout/layout_album_landing_0", R.layout.layout_album_landing);
      sKeys.put("layout/layout_album_set_0", R.layout.layout_album_set);
      sKeys.put("layout/layout_avatars_overview_0", R.layout.layout_avatars_overview);
      sKeys.put("layout/layout_edit_nickname_0", R.layout.layout_edit_nickname);
      sKeys.put("layout/layout_full_screen_loading_0", R.layout.layout_full_screen_loading);
      sKeys.put("layout/layout_menu_create_album_0", R.layout.layout_menu_create_album);
      sKeys.put("layout/layout_no_collections_0", R.layout.layout_no_collections);
      // Tag keys keep the resource name verbatim, double underscore included; a key that differs
      // by even one character from the literal in the switch makes getLayoutId return 0 for a tag
      // that getDataBinder accepts.
      sKeys.put("layout/layout_refer_friend__collapsing_0", R.layout.layout_refer_friend__collapsing);
      sKeys.put("layout/layout_refer_friend__status_board_0", R.layout.layout_refer_friend__status_board);
      sKeys.put("layout/view_pick_guide_instruction_0", R.layout.view_pick_guide_instruction);
      // Last entry; the count here, the capacity of INTERNAL_LAYOUT_ID_LOOKUP and the number of
      // switch cases all stand at 34 and change together when a layout is added or removed.
      sKeys.put("layout/view_simple_avatar_0", R.layout.view_simple_avatar);
    }
  }
}
