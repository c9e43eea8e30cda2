// Stand-in: Minecraft's blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10593 = new class_5546();
}
