/*
 * Holds one integer resource id, read through Resources.getInteger.
 */
package com.lorvavio.android.vaib;

public final class R$integer {
    public static final int nicknameMaxLength = 0x7f09004c;

    private R$integer() {
    }
}
