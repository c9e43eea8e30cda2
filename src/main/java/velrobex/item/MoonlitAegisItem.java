/*
 * Defines the item. It always returns true from method_7886, keeps the tick of its last activation
 * in the stack's custom data under LAST_ACTIVATION_KEY, and adds tooltip lines. PlayerTickMixin
 * reads and writes that tick through the two static helpers and uses the cooldown and duration
 * constants to decide when to act. A stack with nothing stored reads as activated at tick 0.
 */
package velrobex.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class MoonlitAegisItem extends class_1792 {
    public static final String LAST_ACTIVATION_KEY = "LastActivation";
    public static final int COOLDOWN_TICKS = 1200; // 1 minute = 60 seconds = 1200 ticks
    public static final int EFFECT_DURATION_TICKS = 600; // 30 seconds = 600 ticks

    public MoonlitAegisItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    // Logic to track the last activation time internally
    public static long getLastActivation(class_1799 stack) {
        // When the stack has no custom data, class_9279.field_49302 is used in its place. A
        // missing key then falls to orElse and yields 0, so the first cooldown check passes once
        // world time reaches 1200.
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return customData.method_57461().method_10537(LAST_ACTIVATION_KEY).orElse(0L);
    }

    public static void setLastActivation(class_1799 stack, long time) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        // The long is put into the compound read from the stack, so any other keys in it are kept.
        // A new custom-data value built from that compound is then set on the stack and replaces
        // the old one.
        class_2487 nbt = customData.method_57461();
        nbt.method_10544(LAST_ACTIVATION_KEY, time);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Tooltip lines come from translation keys
        textConsumer.accept(class_2561.method_43471("item.moonlit-aegis-l3s2ys6p.velrobex.tooltip1").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.moonlit-aegis-l3s2ys6p.velrobex.tooltip2").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.moonlit-aegis-l3s2ys6p.velrobex.tooltip3").method_27692(class_124.field_1063));

        // The raw stored tick appears only when method_8035 returns true. A value of 0 here means
        // nothing has been stored yet.
        if (type.method_8035()) {
            long lastActivation = getLastActivation(stack);
            textConsumer.accept(class_2561.method_43470("Last Activation: " + lastActivation).method_27692(class_124.field_1064));
        }
    }
}
