// Stand-in for Minecraft 1.6.4's net.minecraft.server.MinecraftServer: the running server, which is also the console.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer implements ICommandSender {

    private static MinecraftServer running;

    private final ServerConfigurationManager configManager = new ServerConfigurationManager();

    /** Starts the server, which becomes the running one. */
    public MinecraftServer() {
        running = this;
    }

    /** Returns the running server. */
    public static MinecraftServer func_71276_C() {
        return running;
    }

    /** Returns the holder of the connected players. */
    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }
}
