// Stand-in: Minecraft's player inventory.
package net.minecraft;

import java.util.ArrayList;

public class class_1661 extends ArrayList<class_1799> {
    /**
     * Size is stacks added, not fixed slots.
     */
    public int method_5439() { return size(); }
    public class_1799 method_5438(int slot) { return get(slot); }
}
