// Stand-in: Minecraft's world.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2248> blocks = new HashMap<>();
    private long dayTime, time;

    public class_1937(boolean client, long dayTime) { field_9236 = client; this.dayTime = dayTime; }

    public long method_8532() { return dayTime; }
    public long method_8510() { return time; }
    public void setBlock(class_2338 pos, class_2248 block) { blocks.put(pos, block); }
    /**
     * An unset position gives a state holding null; Minecraft gives air.
     */
    public class_2680 method_8320(class_2338 pos) { return new class_2680(blocks.get(pos)); }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box.contains(e.x, e.y, e.z) && filter.test(e)).toList();
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) entity.tick();
        }
        entities.removeIf(class_1297::method_31481);
        dayTime++;
        time++;
    }
}
