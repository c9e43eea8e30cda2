/*
 * Checks the velrobex shard item: that loading registers it and adds it to a creative tab, that
 * the cauldron ritual turns dropped ingredients into one shard, that a carried shard grants
 * Absorption on a cooldown and stamps its custom data, and that its tooltip and glint come out as
 * expected. Rituals and carrying go through example.Main's ritual and carry helpers, which spawn
 * entities in a world and tick it. Loader.start must run first so the entrypoints have filled the
 * static registry, tab listeners and language map that every test reads.
 */
package velrobex;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import velrobex.item.MoonlitAegisItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MoonlitAegisTest {
    @BeforeAll
    static void start() throws Exception {
        // Runs main and client entrypoints once for the whole class; the registry and tab
        // listeners are static, so every test sees that single load, and the registry check
        // expects exactly one entry.
        Loader.start(EnvType.CLIENT);
    }

    static class_1799 shard() {
        return new class_1799(MoonlitAegis.MOONLIT_AEGIS_ITEM);
    }

    @Test
    void loadingRegistersTheShardInTheTab() {
        class_1792 shard = MoonlitAegis.MOONLIT_AEGIS_ITEM;
        assertEquals(Map.of(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("moonlit-aegis-l3s2ys6p", "velrobex")), shard), class_7923.field_41178);
        assertEquals(1, shard.getMaxCount());
        assertEquals(List.of(shard), ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill());
    }

    @Test
    void midnightRitualTurnsIngredientsIntoAShard() {
        class_3218 world = new class_3218(42050);
        // Day time 42050 is 18050 into a 24000-tick day; the counts drop 12 amethyst, 10
        // glowstone, 16 diamonds and 8 more amethyst, all inside the block at 0,64,0, and the
        // single entity left is the new shard, so both amethyst stacks, 20 in all, were used up.
        ritual(world, class_2246.field_10593, 12, 10, 16, 8);
        assertEquals(1, world.entities.size());
        class_1542 shard = (class_1542) world.entities.get(0);
        assertEquals("1 moonlit-aegis-l3s2ys6p:velrobex", shard.method_6983().toString());
        assertArrayEquals(new double[] {0.5, 65, 0.5, 0, 0.2, 0}, new double[] {shard.x, shard.y, shard.z, shard.vx, shard.vy, shard.vz});
        assertEquals("{field_11215=100, field_11207=48, field_22246=20, field_11220=30}", world.particles.toString());
    }

    /**
     * Day times 17999 and 66101 (18101 into its day) fail while 42000 and 18100 succeed, so the
     * window runs from 18000 to 18100 of the day; 15 diamonds are too few, 25 amethyst leave 5
     * beside the shard, a second class_5546 object in place of class_2246.field_10593 or a client
     * world changes nothing, and the negative count puts a stack at x 2, outside the block, where
     * it stays.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {"17999; server; 20 10 16; 20 10 16", "42000; server; 20 10 16; shard",
        "18100; server; 20 10 16; shard", "66101; server; 20 10 16; 20 10 16", "42050; server; 20 10 15; 20 10 15",
        "42050; server; 20 10 8 -8; 20 10 8 8", "42050; other block; 20 10 16; 20 10 16",
        "42050; client; 20 10 16; 20 10 16", "42050; server; 25 10 16; 5 shard"})
    void ritualNeedsTheWindowTheCauldronAndEveryIngredientInIt(long dayTime, String side, String counts, String left) {
        class_1937 world = side.equals("client") ? new class_1937(true, dayTime) : new class_3218(dayTime);
        ritual(world, side.equals("other block") ? new class_5546() : class_2246.field_10593, Arrays.stream(counts.split(" ")).mapToInt(Integer::parseInt).toArray());
        // Each remaining entity becomes "shard" or its stack count, in spawn order.
        assertEquals(left, String.join(" ", world.entities.stream().map(e -> ((class_1542) e).method_6983())
            .map(stack -> stack.method_31574(MoonlitAegis.MOONLIT_AEGIS_ITEM) ? "shard" : "" + stack.method_7947()).toList()));
    }

    @Test
    void carriedShardGivesAbsorptionOncePerCooldown() {
        class_1799 shard = shard();
        class_1293 absorption = new class_1293(class_1294.field_5898, 600, 1, false, false, true);
        // carry logs world time before each tick, so 2401 ticks cover times 0 to 2400; effects
        // land at 1200 and 2400, each 1200 ticks after the previous stamp, starting from the
        // unstamped value 0.
        assertEquals(Map.of(1200L, absorption, 2400L, absorption), carry(new class_3218(0), 2401, shard));
        assertEquals(2400, MoonlitAegisItem.getLastActivation(shard));
    }

    /** Only the first shard carried is stamped, keeping its other keys; a client-side player gets nothing. */
    @Test
    void stampRules() {
        class_1799 first = shard(), second = shard();
        class_2487 nbt = new class_2487();
        nbt.method_10544("Other", 7);
        first.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        // The diamond takes the first slot, so first is the first shard carried; 1201 ticks reach
        // only the activation at time 1200.
        carry(new class_3218(0), 1201, new class_1799(class_1802.field_8477), first, second);
        assertEquals("{Other=7, LastActivation=1200}", first.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().toString());
        assertEquals(Map.of(), carry(new class_1937(true, 0), 1201, second));
        assertEquals(0, MoonlitAegisItem.getLastActivation(second));
    }

    @Test
    void tooltipReadsTheLanguageFile() {
        class_1799 shard = shard();
        MoonlitAegisItem.setLastActivation(shard, 42);
        List<class_2561> lines = new ArrayList<>();
        // Both tooltip types add to one list, seven lines in all; the four checked come from the
        // language file with their formatting, the last showing the stamp 42.
        for (class_1836 type : class_1836.values()) shard.method_7909().method_67187(shard, null, null, lines::add, type);
        assertEquals(7, lines.size());
        assertEquals("[[field_1075] Forged in a cauldron at midnight, [field_1080] Carried, it gives Absorption II, "
            + "[field_1063] Once a minute, for 30 seconds, [field_1064] Last Activation: 42]", lines.subList(3, 7).toString());
        // The shard's item returns true here, while the base item class returns false.
        assertTrue(shard.method_7909().method_7886(shard));
    }
}
