// Stand-in: Minecraft's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
    /**
     * Only a stored Long matches here, while Minecraft reads any numeric tag.
     */
    public Optional<Long> method_10537(String key) { return get(key) instanceof Long value ? Optional.of(value) : Optional.empty(); }
    public void method_10544(String key, long value) { put(key, value); }
}
