/*
 * At the head of each class_1657 tick on a non-client world, scans the inventory for the first
 * stack of MOONLIT_AEGIS_ITEM. Once at least COOLDOWN_TICKS have passed since the tick stored on
 * that stack, it applies a class_1294.field_5898 effect built with EFFECT_DURATION_TICKS and
 * stores the current time back on the stack. Only the first matching slot is used, and any later
 * copies are ignored.
 */
package velrobex.mixin;

import velrobex.MoonlitAegis;
import velrobex.item.MoonlitAegisItem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerTickMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void moonlit_aegis$applyAbsorption(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        class_1799 moonlitAegisStack = null;
        for (int i = 0; i < player.method_31548().method_5439(); ++i) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(MoonlitAegis.MOONLIT_AEGIS_ITEM)) {
                moonlitAegisStack = stack;
                break;
            }
        }

        if (moonlitAegisStack != null) {
            // Check cooldown: 1 minute (1200 ticks)
            long lastActivation = MoonlitAegisItem.getLastActivation(moonlitAegisStack);
            // The elapsed time is measured against the stack's stored tick. A new stack (stored 0)
            // fires once this time reaches 1200, and a stack that stored 5000 fires again at 6200.
            long currentTime = player.method_37908().method_8510();

            if (currentTime - lastActivation >= MoonlitAegisItem.COOLDOWN_TICKS) {
                // Apply effect for 30 seconds (600 ticks)
                player.method_6092(new class_1293(class_1294.field_5898, MoonlitAegisItem.EFFECT_DURATION_TICKS, 1, false, false, true));
                // Storing the time restarts the cooldown for this stack only. With
                // EFFECT_DURATION_TICKS (600) set to half of COOLDOWN_TICKS (1200), applications
                // are 1200 ticks apart.
                MoonlitAegisItem.setLastActivation(moonlitAegisStack, currentTime);
            }
        }
    }
}
