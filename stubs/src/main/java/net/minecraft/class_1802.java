// Stand-in: Minecraft's items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_27063 = of("amethyst_shard");
    public static final class_1792 field_8601 = of("glowstone_dust");
    public static final class_1792 field_8477 = of("diamond");

    /**
     * These items stay out of the registry, unlike Minecraft's.
     */
    private static class_1792 of(String name) {
        return new class_1792(new class_1792.class_1793().method_63686(new class_5321<>(class_2960.method_60655("minecraft", name))));
    }
}
