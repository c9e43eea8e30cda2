// Stand-in: Minecraft's entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    /**
     * Position is fixed at creation; Minecraft entities move.
     */
    public final double x, y, z;
    public double vx, vy, vz;
    private boolean removed;

    protected class_1297(class_1937 world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public abstract void tick();
    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public void method_18800(double vx, double vy, double vz) { this.vx = vx; this.vy = vy; this.vz = vz; }
}
