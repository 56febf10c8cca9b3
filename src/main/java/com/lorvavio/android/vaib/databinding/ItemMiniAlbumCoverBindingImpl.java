/*
 * Binds a mini album cover card from five variables: a cover image source, a blur config, a
 * coroutine scope, a MiniAlbumDto and a click listener. Each setter stores its value, sets its own
 * dirty bit (0x1, 0x2, 0x4, 0x8 and 0x10, in that order) and requests a rebind. executeBindings
 * later takes and clears the bits and updates only the views whose inputs changed, with 0x20
 * standing for a full rebind. The album's purchasable flag drives most of the card: the stroke and
 * title colour, whether the background image and price caption show, the title wording and whether
 * the cover is blurred.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.IMiniAlbum;
import com.vaib.ai.R;

import app.extension.ViewExtensionsKt;

import kotlinx.coroutines.CoroutineScope;

public class ItemMiniAlbumCoverBindingImpl extends ItemMiniAlbumCoverBinding {

    /**
     * Both are null, so there are no included layouts and no views looked up by id; mapBindings
     * finds all five views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemMiniAlbumCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots mapBindings fills, and the private constructor reads
        // indices 0 to 4 from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMiniAlbumCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view, now that each view is
        // held in a field.
        this.coverImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that every view is set on the first executeBindings pass,
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them, because 0x20 is part of
                // each variable mask that executeBindings tests (0x2b, 0x28 and 0x34), so a full
                // rebind already covers every setter bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, full or per variable, means executeBindings has not yet consumed
            // a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable. A
        // value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            setImageSrc((com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc) variable);
        }
        else if (4 == variableId) {
            setBlurConfig((com.lorvavio.android.vaib.utils.coil.BlurTransformation.Config) variable);
        }
        else if (8 == variableId) {
            setCoroutineScope((CoroutineScope) variable);
        }
        else if (22 == variableId) {
            setAlbum((com.lorvavio.android.vaib.album.MiniAlbumDto) variable);
        }
        else if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, mark its bit under the lock, notify
     * listeners of that variable id, then schedule a rebind. The views change only when
     * executeBindings runs.
     */
    public void setImageSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc ImageSrc) {
        this.coverDrawable = ImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setBlurConfig(@Nullable com.lorvavio.android.vaib.utils.coil.BlurTransformation.Config BlurConfig) {
        this.blurConfig = BlurConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCoroutineScope(@Nullable CoroutineScope CoroutineScope) {
        this.scope = CoroutineScope;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAlbum(@Nullable com.lorvavio.android.vaib.album.MiniAlbumDto Album) {
        this.album = Album;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered; the constructor passes a local
     * field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // marks its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc imageSrc = coverDrawable;
        com.lorvavio.android.vaib.utils.coil.BlurTransformation.Config blurConfig = this.blurConfig;
        // These defaults cover a null album: purchasable is false, the amount is 0, and the price
        // and cover source are null. The card then shows the view wording formatted with 0, white
        // colours, and a hidden background and caption.
        int androidxDatabindingViewDataBindingSafeUnboxAlbumMiniAlbumIAmount = 0;
        boolean albumPurchasable = false;
        int colorEnabledError = 0;
        int colorEnabledText = 0;
        java.lang.String albumMiniAlbumTitleString = null;
        CoroutineScope scope = this.scope;
        IMiniAlbum albumMiniAlbum = null;
        com.lorvavio.android.vaib.utils.UiText albumMiniAlbumPrice = null;
        com.lorvavio.android.vaib.album.MiniAlbumDto album = this.album;
        com.lorvavio.android.vaib.utils.coil.CoilRequestSrc albumCoverSource = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String albumMiniAlbumViewString = null;

        // 0x2b covers a full rebind or a change to the album, blur or image. Any of these means
        // the cover image must be rebound, so the album fields it needs are read here.
        if ((dirtyFlags & 0x2bL) != 0) {
                if (album != null) {
                    // read album.purchasable
                    albumPurchasable = album.isPurchasable();
                    // read album.coverSource
                    albumCoverSource = album.getCoverSource();
                }
            // Records which branch was taken; 0x80 (purchasable) or 0x40 (not purchasable) later
            // decides which title string is formatted. Example: setAlbum with a purchasable album
            // turns a pending 0x8 into 0x8 plus 0x80, 0x200, 0x2000 and 0x800.
            if((dirtyFlags & 0x28L) != 0) {
                if(albumPurchasable) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x2bL) != 0) {
                if(albumPurchasable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The stroke colour, title colour and price are fetched only under 0x28 (full rebind
            // or album), which is the same mask as the block that applies them.
            if ((dirtyFlags & 0x28L) != 0) {
                if (albumPurchasable) {
                    colorEnabledText = getColorFromResource(mboundView0, R.color.light_turquoise);
                }
                else {
                    colorEnabledText = getColorFromResource(mboundView0, R.color.white);
                }
                if (albumPurchasable) {
                    colorEnabledError = getColorFromResource(titleText, R.color.light_turquoise);
                }
                else {
                    colorEnabledError = getColorFromResource(titleText, R.color.white);
                }
                if (album != null) {
                    // read album.iapPrice
                    albumMiniAlbumPrice = album.getIapPrice();
                }
            }
        }
        // This block can only be reached through the 0x40 or 0x80 bits set above, so the mini
        // album and its amount are read only when the album changed or on a full rebind. A null
        // mini album leaves the amount at 0.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (album != null) {
                    // read album.miniAlbum
                    albumMiniAlbum = album.getMiniAlbum();
                }


                if (albumMiniAlbum != null) {
                    // read album.miniAlbum.amount
                    androidxDatabindingViewDataBindingSafeUnboxAlbumMiniAlbumIAmount = albumMiniAlbum.getAmount();
                }


            if((dirtyFlags & 0x80L) != 0) {
                    // Example: a purchasable album whose mini album amount is 3 gets the unlock
                    // string, formatted with 3, as its title.
                    albumMiniAlbumTitleString = titleText.getResources().getString(R.string.mini_album_cover_action_unlock, androidxDatabindingViewDataBindingSafeUnboxAlbumMiniAlbumIAmount);
            }
            if((dirtyFlags & 0x40L) != 0) {
                    albumMiniAlbumViewString = titleText.getResources().getString(R.string.mini_album_cover_action_view, androidxDatabindingViewDataBindingSafeUnboxAlbumMiniAlbumIAmount);
            }
        }
        // For a purchasable album the unlock string is already in place; otherwise the view string
        // replaces it. The else branch runs only when the 0x28 view updates are skipped, so its
        // null is never shown.
        if ((dirtyFlags & 0x28L) != 0) {
            if(!albumPurchasable) {
                albumMiniAlbumTitleString = albumMiniAlbumViewString;
            }
        }
        else {
            albumMiniAlbumTitleString = null;
        }
        // the blur is only applied while the album is purchasable
        if ((dirtyFlags & 0x2bL) == 0 || !albumPurchasable) {
            blurConfig = null;
        }
        // The cover source is passed first, imageSrc is passed in the next three argument
        // positions, and blurConfig is passed last.
        if ((dirtyFlags & 0x2bL) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.bindCoil(this.coverImage, albumCoverSource, imageSrc, imageSrc, imageSrc, null, null, null, blurConfig);
        }
        // Example: a non-purchasable album hides the background image and the caption, and uses
        // white for both the stroke and the title colour.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.backgroundImage, albumPurchasable);
            this.mboundView0.setStrokeColor(colorEnabledText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, albumMiniAlbumTitleString);
            this.titleText.setTextColor(colorEnabledError);
            ViewExtensionsKt.setVisibleOrGone(this.captionText, albumPurchasable);
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.captionText, albumMiniAlbumPrice);
        }
        // 0x34 covers a full rebind, the scope or the click listener. The click binding is redone
        // when either input changes and always receives both.
        if ((dirtyFlags & 0x34L) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.bindOnClick(this.mboundView0, scope, null, null, clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
