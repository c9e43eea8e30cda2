/*
 * Client entry point with an empty initializer, so no client-only setup exists.
 */
package velrobex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MoonlitAegisClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
