/*
 * Declares an empty final class with no members or behaviour.
 */
package com.lorvavio.android.vaib.create;

public final class CreateFeatureMarker {
}
