// Example host. Arguments: day time, amethyst, glowstone, diamonds, ticks.
package example;

import java.util.*;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        Loader.start(EnvType.CLIENT);
        class_1792 shard = class_7923.field_41178.get(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("moonlit-aegis-l3s2ys6p", "velrobex")));
        System.out.println(shard + ", max count " + shard.getMaxCount() + ", in tab " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill());
        class_3218 world = new class_3218(Long.parseLong(args[0]));
        ritual(world, class_2246.field_10593, Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        System.out.println("Particles: " + world.particles);
        class_1799 stack = new class_1799(shard);
        for (class_1297 entity : List.copyOf(world.entities)) {
            class_1542 item = (class_1542) entity;
            System.out.printf("Item entity %s at (%s, %s, %s) moving (%s, %s, %s)%n", item.method_6983(), item.x, item.y, item.z, item.vx, item.vy, item.vz);
            if (item.method_6983().method_31574(shard) && world.entities.remove(item)) {
                System.out.println("Effects given, by world time: " + carry(world, Integer.parseInt(args[4]), stack = item.method_6983()));
            }
        }
        for (class_1836 type : class_1836.values()) shard.method_67187(stack, null, null, line -> System.out.println(type + " tooltip: " + line), type);
        System.out.println("Glint: " + shard.method_7886(stack));
    }

    /** Drops amethyst, glowstone and diamonds in turn into the block put at 0,64,0 (a negative count beside it); ticks. */
    public static void ritual(class_1937 world, class_2248 block, int... counts) {
        class_1792[] items = {class_1802.field_27063, class_1802.field_8601, class_1802.field_8477};
        world.setBlock(new class_2338(0, 64, 0), block);
        for (int i = 0; i < counts.length; i++) world.method_8649(new class_1542(world, counts[i] < 0 ? 2 : 0.5, 64.2, 0.5, new class_1799(items[i % 3], Math.abs(counts[i]))));
        world.tick();
    }

    public static Map<Long, class_1293> carry(class_1937 world, int ticks, class_1799... stacks) {
        class_1657 player = new class_1657(world, 0.5, 65, 2.5);
        player.method_31548().addAll(List.of(stacks));
        world.method_8649(player);
        Map<Long, class_1293> given = new LinkedHashMap<>();
        for (int i = 0; i < ticks; i++) {
            long time = world.method_8510();
            world.tick();
            if (player.effects.size() > given.size()) given.put(time, player.effects.get(given.size()));
        }
        return given;
    }
}
