// Stand-in for Forge's net.minecraftforge.event.entity.EntityJoinWorldEvent: an entity joins a world.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;

public class EntityJoinWorldEvent extends Event {

    public final Entity entity;
    public final World world;

    public EntityJoinWorldEvent(Entity entity, World world) {
        this.entity = entity;
        this.world = world;
    }
}
