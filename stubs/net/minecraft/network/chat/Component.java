// Stands in for the game's Component: literal or translated text parts, rendered with legacy codes.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** Translations by key, filled by the host; a missing key renders as the key itself. */
    Map<String, String> TRANSLATIONS = new HashMap<>();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    /** The text with the codes of the formats it inherits and its own before each part. */
    String render(String inheritedCodes);
}
