/*
 * Turns a pile of item entities inside one specific cauldron block into a single
 * MOONLIT_AEGIS_ITEM during a short window of each day. At the head of every class_1542 tick on
 * the server, the entity checks the block at its own position and the time of day. If both match,
 * it totals the stacks of all live entities in a box around that block. When the totals reach 20,
 * 10 and 16 of the three ingredients, it removes exactly those amounts, spawns the result above
 * the cauldron and plays four particle effects. Each entity in the pile runs this on its own tick,
 * so a pile holding twice the ingredients can craft twice in the same game tick.
 */
package velrobex.mixin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velrobex.MoonlitAegis;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5546;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public class CauldronCraftingMixin {
    /**
     * This is the first tick of a window that closes 100 ticks later, checked against the time of
     * day modulo 24000.
     */
    private static final long NIGHT_TIME = 18000L;

    @Inject(method = "tick", at = @At("HEAD"))
    private void moonlit_aegis$checkCauldronCrafting(CallbackInfo ci) {
        class_1542 self = (class_1542) (Object) this;
        class_1937 world = self.method_37908();

        // Only a class_3218 world whose field_9236 is false gets past this point, which is what
        // makes the later casts to class_3218 valid.
        if (world.field_9236 || !(world instanceof class_3218)) return;

        class_2338 pos = self.method_24515();
        class_2680 state = world.method_8320(pos);

        // Both tests must pass: the block must be a class_5546 and must be exactly
        // class_2246.field_10593. The block is read at the entity's own block position, so the
        // entity has to be inside the cauldron's block space.
        if (!(state.method_26204() instanceof class_5546) || state.method_26204() != class_2246.field_10593) return;

        // The modulo folds every day onto one 24000-tick cycle. For example, 42100 gives 18100,
        // the last tick that still counts.
        long timeOfDay = world.method_8532() % 24000L;
        
        // Night check: 18000 to 18100 ticks
        if (timeOfDay >= NIGHT_TIME && timeOfDay <= (NIGHT_TIME + 100)) {
            // The box grows by 0.5 on every side of the block, so entities up to half a block
            // outside the cauldron are counted and consumed too. This entity itself is included,
            // and any entity for which method_31481 returns true is left out.
            class_238 cauldronBox = new class_238(pos).method_1014(0.5);
            List<class_1542> itemsInCauldron = world.method_8390(class_1542.class, cauldronBox, entity -> !entity.method_31481());

            // Map to store cumulative item counts
            Map<class_1792, Integer> itemCounts = new HashMap<>();

            for (class_1542 itemEntity : itemsInCauldron) {
                class_1799 stack = itemEntity.method_6983();
                // merge adds counts per item, so partial stacks combine; stacks of 12 and 8 of one
                // ingredient give 20.
                itemCounts.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
            }

            // Requirement: 20 Amethyst, 10 Glowstone, 16 Diamonds
            if (itemCounts.getOrDefault(class_1802.field_27063, 0) >= 20 &&
                itemCounts.getOrDefault(class_1802.field_8601, 0) >= 10 &&
                itemCounts.getOrDefault(class_1802.field_8477, 0) >= 16) {
                
                // Consume items
                int amethystToConsume = 20;
                // These counters cap what gets removed. Each stack loses min(its count, what
                // remains), so stacks of 12 and 12 lose 12 and then 8, leaving 4 on the second
                // stack.
                int glowstoneToConsume = 10;
                int diamondsToConsume = 16;

                for (class_1542 itemEntity : itemsInCauldron) {
                    class_1799 stack = itemEntity.method_6983();
                    // The else-if chain lets a stack match only one ingredient. Once a counter
                    // reaches 0, later stacks of that item fall through untouched.
                    if (stack.method_31574(class_1802.field_27063) && amethystToConsume > 0) {
                        int toRemove = Math.min(stack.method_7947(), amethystToConsume);
                        stack.method_7934(toRemove);
                        amethystToConsume -= toRemove;
                        // method_31472 is called only on an entity whose stack this removal
                        // emptied. Partly used stacks keep their entity.
                        if (stack.method_7960()) itemEntity.method_31472();
                    } else if (stack.method_31574(class_1802.field_8601) && glowstoneToConsume > 0) {
                        int toRemove = Math.min(stack.method_7947(), glowstoneToConsume);
                        stack.method_7934(toRemove);
                        glowstoneToConsume -= toRemove;
                        if (stack.method_7960()) itemEntity.method_31472();
                    } else if (stack.method_31574(class_1802.field_8477) && diamondsToConsume > 0) {
                        int toRemove = Math.min(stack.method_7947(), diamondsToConsume);
                        stack.method_7934(toRemove);
                        diamondsToConsume -= toRemove;
                        if (stack.method_7960()) itemEntity.method_31472();
                    }
                }

                // The result spawns at the block's horizontal centre, one block above its base,
                // with (0, 0.2, 0) passed to method_18800.
                class_1799 result = new class_1799(MoonlitAegis.MOONLIT_AEGIS_ITEM);
                class_1542 resultEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, result);
                resultEntity.method_18800(0, 0.2, 0);
                world.method_8649(resultEntity);

                // Particle effects
                double cx = pos.method_10263() + 0.5;
                // Every particle effect is centred 0.8 above the block's base.
                double cy = pos.method_10264() + 0.8;
                double cz = pos.method_10260() + 0.5;
                
                // 1. Large central burst
                ((class_3218) world).method_65096(class_2398.field_11215, cx, cy, cz, 100, 0.6, 0.4, 0.6, 0.2);
                
                // 2. Ring of particles around the cauldron
                for (int i = 0; i < 24; i++) {
                    // Each step adds i/24 of a full turn, so the 24 points sit 15 degrees apart on
                    // a circle of radius 0.7 at cy+0.1.
                    double angle = 2 * Math.PI * (i / 24.0);
                    double radius = 0.7;
                    double rx = cx + Math.cos(angle) * radius;
                    double rz = cz + Math.sin(angle) * radius;
                    ((class_3218) world).method_65096(class_2398.field_11207, rx, cy + 0.1, rz, 2, 0.02, 0.02, 0.02, 0.02);
                }

                // 3. Rising spiral trail
                for (int i = 0; i < 20; i++) {
                    double progress = i / 20.0;
                    // progress runs from 0 to 0.95, so the angle reaches 3.8π, the radius grows
                    // from 0.3 to 0.68, and the height rises from cy+0.2 to cy+1.055.
                    double angle = progress * Math.PI * 4; // 2 full rotations
                    double r = 0.3 + progress * 0.4;
                    double y = cy + 0.2 + progress * 0.9;
                    double x = cx + Math.cos(angle) * r;
                    double z = cz + Math.sin(angle) * r;
                    ((class_3218) world).method_65096(class_2398.field_22246, x, y, z, 1, 0, 0, 0, 0);
                }
                
                // 4. Final burst above the cauldron
                ((class_3218) world).method_65096(class_2398.field_11220, cx, cy + 0.2, cz, 30, 0.4, 0.4, 0.4, 0);
            }
        }
    }
}
