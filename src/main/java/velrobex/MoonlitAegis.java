/*
 * Registers the mod's one item during Fabric's common initialization and adds it to a creative
 * tab. onInitialize builds the key MOD_ID:velrobex and passes it, the item constructor and the
 * settings to registerItem. It stores the result in MOONLIT_AEGIS_ITEM and only then registers the
 * tab listener, whose lambda reads that field.
 */
package velrobex;

import java.util.function.Function;

import velrobex.item.MoonlitAegisItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server-side entry point. It creates the item and adds it to a creative tab, and both steps must
 * happen here before anything reads MOONLIT_AEGIS_ITEM.
 */
public class MoonlitAegis implements ModInitializer {
    /**
     * MOD_ID names the logger and is the namespace of the item key. The tooltip translation keys
     * in MoonlitAegisItem repeat this string, so a change here must be made there too.
     */
    public static final String MOD_ID = "moonlit-aegis-l3s2ys6p";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This stays null until onInitialize assigns it, and both mixins read it while the game runs.
     */
    public static class_1792 MOONLIT_AEGIS_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Moonlit Aegis Mod!");

        class_2960 itemId = class_2960.method_60655(MOD_ID, "velrobex");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        
        MOONLIT_AEGIS_ITEM = registerItem(itemKey, MoonlitAegisItem::new, 
            new class_1792.class_1793()
                .method_63686(itemKey)
                .method_7889(1)
        );

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(MOONLIT_AEGIS_ITEM));

        LOGGER.info("Moonlit Aegis (Moonlit Shard) registered successfully!");
    }
    
    /**
     * The key is attached to the settings before the constructor runs, so the item is built with
     * its ID. It is then registered under that same key, and the value that registration returns
     * is passed back typed as T.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
