// Stands in for the game's MutableComponent: one part, its formats and the parts appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private String codes = "";

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    /**
     * Codes accumulate, so a later color renders after an earlier one, whereas the game's style
     * keeps only the last color.
     */
    public MutableComponent m_130940_(ChatFormatting format) { codes += format; return this; }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) m_130940_(format);
        return this;
    }

    @Override public String render(String inheritedCodes) {
        String partCodes = inheritedCodes + codes;
        StringBuilder out = new StringBuilder(partCodes).append(text != null ? text : TRANSLATIONS.getOrDefault(key, key));
        for (Component sibling : siblings) out.append(sibling.render(partCodes));
        return out.toString();
    }
}
