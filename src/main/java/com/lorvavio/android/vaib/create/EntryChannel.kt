package com.lorvavio.android.vaib.create

import androidx.annotation.Keep

@Keep
enum class EntryChannel(val event: String) {
    // user from onboarding
    AWARENESS("onboarding"),
    // user is creating a new collection
    NEW_COLLECTION("new collection"),
    // user is coming from All Collections page
    ALL_COLLECTIONS_PAGE("All Collections Page"),
    // user is coming from a Single Collection page
    SINGLE_COLLECTION_PAGE("Single Collection Page");

    /**
     * This is the analytics property pair, for example NEW_COLLECTION gives "entry_channel" to
     * "new collection".
     */
    val eventProperty = "entry_channel" to event
}
