// Stand-in for Minecraft 1.6.4's net.minecraft.world.World: a world on the server or the client side.
package net.minecraft.world;

public class World {

    /** True on the client side. */
    public final boolean field_72995_K;

    public World(boolean clientSide) {
        this.field_72995_K = clientSide;
    }
}
