/*
 * Holds five XML resource ids. For each, Resources.getXml returns an XmlResourceParser, which must
 * be closed after parsing.
 */
package com.lorvavio.android.vaib;

public final class R$xml {
    public static final int backup_rules = 0x7f150001;
    public static final int data_extraction_rules = 0x7f150002;
    public static final int file_paths = 0x7f150003;
    public static final int fragment_social_feed_scene = 0x7f150004;
    public static final int network_security_config = 0x7f150005;

    private R$xml() {
    }
}
