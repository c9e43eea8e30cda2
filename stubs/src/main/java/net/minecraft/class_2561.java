// Stand-in: Minecraft's text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String text, class_124 formatting) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    /**
     * Looked up at creation; Minecraft resolves keys when shown.
     */
    public static class_2561 method_43471(String key) { return method_43470(LANGUAGE.getOrDefault(key, key)); }
    public static class_2561 method_43470(String text) { return new class_2561(text, null); }
    public class_2561 method_27692(class_124 formatting) { return new class_2561(text, formatting); }
    @Override public String toString() { return "[" + formatting + "] " + text; }
}
