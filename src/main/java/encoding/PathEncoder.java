package encoding;

import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes a path as text that sorts as the paths do: each segment, its \u0000 and \u0001 escaped,
 * followed by the separator \u0001\u0001, which sorts before any segment character.
 */
public final class PathEncoder {
    private static final char ESCAPE = '\u0001';

    private PathEncoder() {
    }

    public static String encode(ResourcePath path) {
        StringBuilder text = new StringBuilder();
        for (String segment : path.a) {
            for (char c : segment.toCharArray()) {
                if (c == '\u0000' || c == ESCAPE) {
                    text.append(ESCAPE).append((char) (c + 0x10));
                } else {
                    text.append(c);
                }
            }
            text.append(ESCAPE).append(ESCAPE);
        }
        return text.toString();
    }

    public static ResourcePath decode(String text) {
        List<String> segments = new ArrayList<>();
        StringBuilder segment = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ESCAPE) {
                segment.append(c);
            } else if (text.charAt(++i) == ESCAPE) {
                segments.add(segment.toString());
                segment.setLength(0);
            } else {
                segment.append((char) (text.charAt(i) - 0x10));
            }
        }
        return new ResourcePath(segments);
    }
}
