/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvavio.android.vaib.album;

public final class AlbumPlaceholderM {
}
