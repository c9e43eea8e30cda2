// Stand-in: Minecraft's cauldron block.
package net.minecraft;

public class class_5546 extends class_2248 {
}
