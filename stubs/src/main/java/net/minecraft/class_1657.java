// Stand-in: Minecraft's player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    public final List<class_1293> effects = new ArrayList<>();

    public class_1657(class_1937 world, double x, double y, double z) { super(world, x, y, z); }
    public class_1661 method_31548() { return inventory; }
    /**
     * Appends every effect; Minecraft merges one already active.
     */
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    @Override public void tick() { }
}
