/*
 * An empty final class with no declared fields or methods; only the implicit constructor exists.
 */
package com.lorvavio.android.vaib.ui.feed;

public final class FeedPlaceholderOne {
}
