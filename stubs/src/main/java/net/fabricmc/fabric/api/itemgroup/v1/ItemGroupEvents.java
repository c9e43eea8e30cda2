// Stand-in: Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<?> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event()); }

    public interface ModifyEntries { void modifyEntries(Entries entries); }

    public static final class Entries extends ArrayList<class_1792> {
        public void method_45421(class_1792 item) { add(item); }
    }

    public static final class Event extends ArrayList<ModifyEntries> {
        public void register(ModifyEntries listener) { add(listener); }

        /**
         * Runs listeners only on call, into a fresh list; Fabric runs them when the tab is built.
         */
        public Entries fill() {
            Entries entries = new Entries();
            forEach(listener -> listener.modifyEntries(entries));
            return entries;
        }
    }
}
