/*
 * Implementation of the social feed item binding. Five setters (mood, vote handler, feed item,
 * image source and show-user) each store a value, set a dirty bit and request a rebind.
 * executeBindings then applies only the view updates whose inputs are dirty. A ClickDelegate built
 * with this binding as its callback is the like button's listener, and _internalCallbackOnClick
 * reads the vote handler and feed item at click time.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

import app.extension.ViewExtensionsKt;

import callback.ClickDelegate;

public class ItemSocialFeedBindingImpl extends ItemSocialFeedBinding implements ClickDelegate.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are located by id: index 8 is the header barrier, 9 the
     * placeholder and 10 the bottom toolbar. All other indices come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrierHeaderBottom, 8);
        sViewsWithIds.put(R.id.postPlaceholder, 9);
        sViewsWithIds.put(R.id.feedBottomToolbar, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with id 1 and reused on every full rebind, so rebinding a
     * recycled item does not make a new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSocialFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots, indices 0 to 10. Index 0 is the root, 1 to 7 are the bound views,
        // and 8 to 10 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSocialFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ToggleButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the eight bound views, the root included.
        this.likeButton.setTag(null);
        this.postImage.setTag(null);
        this.userAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.votesText.setTag(null);
        this.moodText.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDelegate(this, 1);
        // The full rebind is the only place the like button receives its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means full rebind. The setter bits are 0x1 mood, 0x2 vote handler, 0x4
                // feed item, 0x8 image and 0x10 showUser.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any setter bit or the full-rebind bit still awaits
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false; a value of the wrong type throws a ClassCastException at
        // its cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setMoodValue((java.lang.Integer) variable);
        }
        else if (39 == variableId) {
            setVoteHandler((kotlin.jvm.functions.Function2<com.lorvavio.android.vaib.feed.model.FeedDto, com.lorvavio.android.vaib.feed.model.VoteType, kotlin.Unit>) variable);
        }
        else if (10 == variableId) {
            setFeedItem((com.lorvavio.android.vaib.feed.model.FeedDto) variable);
        }
        else if (11 == variableId) {
            setImageSrc((com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc) variable);
        }
        else if (28 == variableId) {
            setShowUser((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like the other setters, this stores the value, sets its bit under the lock, notifies its
     * variable id and schedules a rebind.
     */
    public void setMoodValue(@Nullable java.lang.Integer MoodValue) {
        this.mMoodValue = MoodValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, and none of the executeBindings masks contain 0x2. The new handler
     * still takes effect because the click callback reads this field at click time.
     */
    public void setVoteHandler(@Nullable kotlin.jvm.functions.Function2<com.lorvavio.android.vaib.feed.model.FeedDto,com.lorvavio.android.vaib.feed.model.VoteType,kotlin.Unit> VoteHandler) {
        this.mVoteHandler = VoteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * The feed item bit is in masks 0x25, 0x24 and 0x2c, so it refreshes the mood text, like
     * state, post image, text views and user avatar.
     */
    public void setFeedItem(@Nullable com.lorvavio.android.vaib.feed.model.FeedDto FeedItem) {
        this.mFeedItem = FeedItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setImageSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc ImageSrc) {
        this.mImageSrc = ImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setShowUser(@Nullable java.lang.Boolean ShowUser) {
        this.mShowUser = ShowUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; setter calls made during the pass mark
        // their bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer moodValue = mMoodValue;
        com.lorvavio.android.vaib.feed.model.FeedDto feedItem = mFeedItem;
        java.util.Map<com.lorvavio.android.vaib.feed.model.VoteType, com.lorvavio.android.vaib.feed.model.FeedVote> feedItemVotes = null;
        boolean feedItemLikeVoted = false;
        com.lorvavio.android.vaib.utils.coil.CoilRequestSrc feedItemUserAvatarSrc = null;
        com.lorvavio.android.vaib.utils.coil.CoilRequestSrc feedItemPostAvatarSrc = null;
        com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc imageSrc = mImageSrc;
        java.lang.String feedItemNickname = null;
        com.lorvavio.android.vaib.feed.model.FeedVote feedItemVotesGetFeedVoteTypeLike1 = null;
        com.lorvavio.android.vaib.utils.UiText feedItemPostTimeText = null;
        boolean showUserBoolean = false;
        com.lorvavio.android.vaib.feed.model.FeedMood feedItemMood = null;
        java.lang.Boolean showUser = mShowUser;
        com.lorvavio.android.vaib.utils.UiText feedItemLikeText = null;
        int androidxDatabindingViewDataBindingSafeUnboxMoodValue = 0;
        java.lang.CharSequence feedMoodDisplayFeedItemMoodRootContextReturnString = null;

        // 0x25 covers a full rebind, the feed item or the mood value. Example: after
        // setMoodValue(null), the next pass unboxes the mood to 0 and calls the item's mood
        // display with 0. A feed item without a mood leaves the text null.
        if ((dirtyFlags & 0x25L) != 0) {


                // read safeUnbox(moodValue)
                androidxDatabindingViewDataBindingSafeUnboxMoodValue = androidx.databinding.ViewDataBinding.safeUnbox(moodValue);

                if (feedItem != null) {
                    // read feedItem.mood
                    feedItemMood = feedItem.getMood();
                }
                if (feedItemMood != null) {
                    feedMoodDisplayFeedItemMoodRootContextReturnString = feedItemMood.display(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxMoodValue);
                }
        }
        // A null showUser unboxes to false.
        if ((dirtyFlags & 0x30L) != 0) {
            // read safeUnbox(showUser)
            showUserBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showUser);
        }
        // Every value read here depends only on the feed item, so 0x24 (full rebind or feed item)
        // is enough.
        if ((dirtyFlags & 0x24L) != 0) {



                if (feedItem != null) {
                    // read feedItem.postTimeText
                    feedItemPostTimeText = feedItem.getPostTimeText();
                    // read feedItem.likeText
                    feedItemLikeText = feedItem.getLikeText();
                    // read feedItem.postAvatarSrc
                    feedItemPostAvatarSrc = feedItem.getPostAvatarSrc();
                    // read feedItem.nickname
                    feedItemNickname = feedItem.getNickname();
                    // read feedItem.votes
                    feedItemVotes = feedItem.getVotes();
                }
                // A missing votes map or a missing Like entry leaves feedItemLikeVoted false, so
                // the like button shows unchecked.
                if (feedItemVotes != null) {
                    // read feedItem.votes.get(VoteType.Like)
                    feedItemVotesGetFeedVoteTypeLike1 = feedItemVotes.get(com.lorvavio.android.vaib.feed.model.VoteType.Like);
                }
                if (feedItemVotesGetFeedVoteTypeLike1 != null) {
                    // read feedItem.votes.get(VoteType.Like).voted
                    feedItemLikeVoted = feedItemVotesGetFeedVoteTypeLike1.getVoted();
                }
        }
        // 0x2c adds the image bit, because the user avatar load takes both the item's avatar
        // source and imageSrc.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (feedItem != null) {
                    // read feedItem.userAvatarSrc
                    feedItemUserAvatarSrc = feedItem.getUserAvatarSrc();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.userAvatar, showUserBoolean);
            ViewExtensionsKt.setVisibleOrGone(this.authorText, showUserBoolean);
        }
        // The user avatar source is passed first and imageSrc in the next three positions; the
        // remaining arguments are null.
        if ((dirtyFlags & 0x2cL) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.bindCoil(this.userAvatar, feedItemUserAvatarSrc, imageSrc, imageSrc, imageSrc, null, null, null, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moodText, feedMoodDisplayFeedItemMoodRootContextReturnString);
        }
        // Only a full rebind sets the listener. The listener object never changes, so later passes
        // skip this step.
        if ((dirtyFlags & 0x20L) != 0) {
            this.likeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.likeButton, feedItemLikeVoted);
            // The post image load gets only its source, so a change to the image source does not
            // reload it.
            com.lorvavio.android.vaib.utils.BindingUtilsKt.bindCoil(this.postImage, feedItemPostAvatarSrc, null, null, null, null, null, null, null);
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.votesText, feedItemLikeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, feedItemNickname);
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.timeText, feedItemPostTimeText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean voteHandlerJavaLangObjectNull = false;
        kotlin.jvm.functions.Function2<com.lorvavio.android.vaib.feed.model.FeedDto,com.lorvavio.android.vaib.feed.model.VoteType,kotlin.Unit> voteHandler = mVoteHandler;
        com.lorvavio.android.vaib.feed.model.FeedDto feedItem = mFeedItem;



        voteHandlerJavaLangObjectNull = (voteHandler) != (null);
        if (voteHandlerJavaLangObjectNull) {


            // Example: with a handler and item set, tapping like calls handler(item,
            // VoteType.Like). The button's checked state is set from the item's votes again only
            // on a pass with the feed item bit or a full rebind.
            voteHandler.invoke(feedItem, com.lorvavio.android.vaib.feed.model.VoteType.Like);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
