/*
 * Fills the item_album_overview views from an AlbumOverview, a CoroutineScope, a click listener
 * and a CarouselCallbacks, refreshing only the parts whose inputs changed. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock, announces its property id and requests
 * a rebind. executeBindings later takes a snapshot of the bits, clears them and refreshes each
 * group of views whose mask overlaps them. Bit 0x1 stands for item, 0x2 for scope, 0x4 for album,
 * 0x8 for clickListener, and 0x10 means refresh everything.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

import carousel.CarouselCallbacks;

import kotlinx.coroutines.CoroutineScope;

public class ItemAlbumOverviewBindingImpl extends ItemAlbumOverviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views found by id rather than by tag are mapped to their slots in the bindings array; the
    // two guidelines and the divider take slots 7 to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guideBegin, 7);
    sViewsWithIds.put(R.id.guideEnd, 8);
    sViewsWithIds.put(R.id.viewDivider, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // pending rebind flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAlbumOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 10-slot array from the root view, with the root at slot 0, so the casts
    // in the next constructor depend on these slot numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemAlbumOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.lorvavio.android.vaib.widget.CarouselNoSnap) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[9]
        );
    // Only views that were located by tag have their tags cleared; the guidelines and the divider
    // were found by id.
    this.expandIcon.setTag(null);
    this.carousel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.description.setTag(null);
    this.albumTitle.setTag(null);
    setRootTag(root);
    // Sets the dirty bits to 0x10 so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with the catch-all bit rather than OR-ing it in; every mask in
      // executeBindings includes 0x10, so nothing is skipped.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id returns
    // false and changes nothing.
    if (23 == variableId) {
      setItem((CarouselCallbacks) variable);
    }
    else if (8 == variableId) {
      setScope((CoroutineScope) variable);
    }
    else if (1 == variableId) {
      setAlbum((com.lorvavio.android.vaib.album.AlbumOverview) variable);
    }
    else if (33 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAlbum(@Nullable com.lorvavio.android.vaib.album.AlbumOverview Album) {
    this.album = Album;
    synchronized(this) {
      // Bit 0x4 triggers the album-driven block in executeBindings through mask 0x14.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x8 only re-runs the expand icon's click binding, through mask 0x1a.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public void setItem(@Nullable CarouselCallbacks Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 only re-binds the carousel models, through mask 0x11.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  public void setScope(@Nullable CoroutineScope Scope) {
    this.scope = Scope;
    synchronized(this) {
      // Bit 0x2 re-runs both click bindings: the expand icon's through mask 0x1a and the root's
      // through mask 0x12.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so field changes never
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing the bits under the lock means a setter called during the
      // refresh marks a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CarouselCallbacks item = this.item;
    CoroutineScope scope = this.scope;
    java.lang.String albumResourcesGetStringAlbumAlbumalbumAlbumNumberAlbumAlbumJavaLangString = null;
    com.lorvavio.android.vaib.album.AlbumOverview album = this.album;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean albumThemeExpanded = false;
    int descriptionTextViewMaxLines = 0;
    com.lorvavio.android.vaib.utils.UiText titleTextViewText = null;
    com.lorvavio.android.vaib.utils.UiText subtitleTextViewLabel = null;
    float expandIconRotation = 0;
    com.lorvavio.android.vaib.utils.UiText descriptionTextViewTextResult = null;
    int albumAlbumNumber = 0;
    boolean albumIsReady = false;
    boolean notAlbumIsReady = false;
    com.lorvavio.android.vaib.album.AlbumOverview.AlbumStatus albumThemeTitle = null;

    if ((dirtyFlags & 0x14L) != 0) {



        // With a null album every local keeps its default: rotation 0, one description line, album
        // number 0 in the title string, albumIsReady false so notAlbumIsReady is true, and null
        // texts.
        if (album != null) {
            // read album.themeExpanded
            albumThemeExpanded = album.getThemeExpanded();
            // read album.title
            titleTextViewText = album.getDisplayedCreatedTime();
            // read album.albumNumber
            albumAlbumNumber = album.getAlbumNumber();
            // read album.ready
            albumIsReady = album.getReady();
            // read album.status
            albumThemeTitle = album.getStatus();
            // read album.themeTitle
            descriptionTextViewTextResult = album.getThemeTitle();
        }
        if((dirtyFlags & 0x14L) != 0) {
            // Example: themeExpanded true gives expandIconRotation 180 and a description limited
            // to 10 lines; false gives rotation 0 and a single line.
            if(albumThemeExpanded) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // read albumThemeExpanded ? 180 : 0
        expandIconRotation = ((albumThemeExpanded) ? (180) : (0));
        // read albumThemeExpanded ? 10 : 1
        descriptionTextViewMaxLines = ((albumThemeExpanded) ? (10) : (1));
        // read @string/album_title with album.albumNumber
        albumResourcesGetStringAlbumAlbumalbumAlbumNumberAlbumAlbumJavaLangString = this.albumTitle.getResources().getString(R.string.album_title, albumAlbumNumber);
        // read !album.ready
        notAlbumIsReady = !albumIsReady;
        // albumThemeTitle holds album.getStatus(), not the theme title; its label becomes the
        // subtitle text, and a null status leaves that text null.
        if (albumThemeTitle != null) {
            // read album.status.label
            subtitleTextViewLabel = albumThemeTitle.getLabel();
        }
    }

    if ((dirtyFlags & 0x14L) != 0) {
        // View.setRotation exists only from API 11, so builds older than that leave the icon
        // unrotated.
        if (getBuildSdkInt() >= 11) {

            this.expandIcon.setRotation(expandIconRotation);
        }
        // The carousel gets albumIsReady and the subtitle gets its negation, so exactly one of the
        // two receives true for any album state.
        app.extension.ViewExtensionsKt.setVisibleOrGone(this.carousel, albumIsReady);
        com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.title, titleTextViewText);
        com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.subtitle, subtitleTextViewLabel);
        app.extension.ViewExtensionsKt.setVisibleOrGone(this.subtitle, notAlbumIsReady);
        com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.description, descriptionTextViewTextResult);
        this.description.setMaxLines((int) descriptionTextViewMaxLines);
        // albumTitle shows R.string.album_title formatted with albumAlbumNumber as its argument.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumTitle, albumResourcesGetStringAlbumAlbumalbumAlbumNumberAlbumAlbumJavaLangString);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The expand icon's click handler is rebuilt whenever scope or clickListener changes,
        // because bindOnClick takes both.
        com.lorvavio.android.vaib.utils.BindingUtilsKt.bindOnClick(this.expandIcon, scope, null, null, clickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // Re-binds the carousel models only when item changes or on a full refresh; an album
        // change alone leaves them untouched.
        com.lorvavio.android.vaib.utils.BindingUtilsKt.bindModels(this.carousel, item);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // The root is re-bound with the scope and a null listener, so it is refreshed only by a
        // scope change or a full refresh.
        com.lorvavio.android.vaib.utils.BindingUtilsKt.bindOnClick(this.mboundView0, scope, null, null, null);
    }
  }
}
