// Stands in for the game's ChatFormatting: text formats with their legacy codes.
package net.minecraft;

public enum ChatFormatting {
    GOLD('6'), LIGHT_PURPLE('d'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), ITALIC('o');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
