// Stand-in for Forge's net.minecraftforge.common.MinecraftForge: holds the event bus.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {

    /** The bus the game posts its events on. */
    public static final EventBus EVENT_BUS = new EventBus();
}
