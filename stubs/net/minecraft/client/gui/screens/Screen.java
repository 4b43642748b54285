// Stands in for the game's Screen: only the shift key state, which the host sets.
package net.minecraft.client.gui.screens;

public class Screen {
    private static boolean shiftDown;

    public static boolean m_96638_() { return shiftDown; }

    public static void setShiftDown(boolean down) { shiftDown = down; }
}
