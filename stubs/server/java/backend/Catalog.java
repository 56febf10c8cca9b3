// A replacement for the app's backend, for local runs and tests: the fixed catalogue (classes, themes, moods, countries) and placeholder images.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Holds the fixed data the local backend serves: six avatar classes, each crossed with the same
 * twelve themes into ids such as "dog-elf" (72 themes in all, kept in insertion order), plus
 * moods, countries, blocked nickname words and three small HTML documents, where any other
 * document name gives null. It also draws 128 by 128 solid-colour PNGs whose colour comes from the
 * seed string's hash. Watermarked images get a white band over rows 56 to 71, and each image is
 * cached per seed and watermark flag.
 */
final class Catalog {
    private Catalog() {
    }

    record AvatarClass(String id, String name, String category) {
    }

    /** Theme ids are "<classId>-<slug>", so a theme belongs to exactly one class. */
    record Theme(String id, String name, String category, String classId) {
    }

    record Mood(String id, String text, String emoji) {
    }

    record Country(String name, String code, String alpha2, String alpha3) {
    }

    static final Map<String, AvatarClass> CLASSES = new LinkedHashMap<>();
    static final Map<String, Theme> THEMES = new LinkedHashMap<>();

    static {
        String[][] classes = {
                {"People", "woman", "Woman"}, {"People", "man", "Man"}, {"People", "girl", "Girl"}, {"People", "boy", "Boy"},
                {"Pets", "dog", "Dog"}, {"Pets", "cat", "Cat"},
        };
        String[][] themes = {
                {"Fantasy", "elf", "Elf"}, {"Fantasy", "wizard", "Wizard"}, {"Fantasy", "knight", "Knight"}, {"Fantasy", "fairy", "Fairy"},
                {"Sci-fi", "cyberpunk", "Cyberpunk"}, {"Sci-fi", "astronaut", "Astronaut"}, {"Sci-fi", "android", "Android"},
                {"Sci-fi", "space-pilot", "Space pilot"},
                {"Art", "renaissance", "Renaissance"}, {"Art", "film-noir", "Film noir"}, {"Art", "pop-art", "Pop art"},
                {"Art", "watercolor", "Watercolor"},
        };
        for (String[] c : classes) {
            CLASSES.put(c[1], new AvatarClass(c[1], c[2], c[0]));
            for (String[] t : themes) {
                String id = c[1] + "-" + t[1];
                THEMES.put(id, new Theme(id, t[2], t[0], c[1]));
            }
        }
    }

    static List<Theme> themesOf(String classId) {
        List<Theme> list = new ArrayList<>();
        for (Theme t : THEMES.values()) if (t.classId().equals(classId)) list.add(t);
        return list;
    }

    static final List<Mood> MOODS = List.of(
            new Mood("happy", "happy", "\uD83D\uDE00"), new Mood("excited", "excited", "\uD83E\uDD29"),
            new Mood("cool", "cool", "\uD83D\uDE0E"), new Mood("loved", "loved", "\uD83E\uDD70"),
            new Mood("sleepy", "sleepy", "\uD83D\uDE34"), new Mood("silly", "silly", "\uD83E\uDD2A"));

    static Mood mood(String id) {
        for (Mood m : MOODS) if (m.id().equals(id)) return m;
        return null;
    }

    /** code is the dialling prefix the app puts in front of the number, "+" included. */
    static final List<Country> COUNTRIES = List.of(
            new Country("Taiwan", "+886", "TW", "TWN"), new Country("United States", "+1", "US", "USA"),
            new Country("Canada", "+1", "CA", "CAN"), new Country("Japan", "+81", "JP", "JPN"),
            new Country("Hong Kong", "+852", "HK", "HKG"), new Country("Singapore", "+65", "SG", "SGP"),
            new Country("Malaysia", "+60", "MY", "MYS"), new Country("United Kingdom", "+44", "GB", "GBR"),
            new Country("Germany", "+49", "DE", "DEU"), new Country("France", "+33", "FR", "FRA"),
            new Country("India", "+91", "IN", "IND"), new Country("Australia", "+61", "AU", "AUS"));

    /** Words a nickname may not contain (error 100005). */
    static final List<String> BLOCKED_WORDS = List.of("fuck", "shit", "bitch", "cunt", "asshole", "bastard");

    static String document(String name) {
        String title = switch (name) {
            case "terms" -> "Terms of service";
            case "privacy" -> "Privacy notice";
            case "conduct" -> "Code of conduct";
            default -> null;
        };
        if (title == null) return null;
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>This page is served by the local replacement backend used for development and tests.</p></body></html>";
    }

    // ---------------- Placeholder images: a solid colour PNG per name, with a white band when watermarked ----------------
    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    static byte[] png(String seed, boolean watermark) {
        return PNG_CACHE.computeIfAbsent(seed + (watermark ? "#wm" : ""), k -> encodePng(seed, watermark));
    }

    private static byte[] encodePng(String seed, boolean watermark) {
        int size = 128;
        int h = seed.hashCode() * 0x9E3779B1;
        int r = 40 + ((h >>> 16) & 0xBF), g = 40 + ((h >>> 8) & 0xBF), b = 40 + (h & 0xBF);
        byte[] pixels = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            pixels[i++] = 0; // filter: none
            boolean band = watermark && y >= size * 7 / 16 && y < size * 9 / 16;
            for (int x = 0; x < size; x++) {
                pixels[i++] = (byte) (band ? 255 : r);
                pixels[i++] = (byte) (band ? 255 : g);
                pixels[i++] = (byte) (band ? 255 : b);
            }
        }
        try {
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(compressed)) {
                z.write(pixels);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
