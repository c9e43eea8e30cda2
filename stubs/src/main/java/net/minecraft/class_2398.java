// Stand-in: Minecraft's particle types.
package net.minecraft;

public enum class_2398 {
    field_11215, field_11207, field_22246, field_11220
}
