package com.github.norlarel.csstats;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * The {@code csstats} server command: rescans the configs, applies them to the server's items and
 * sends the stats to every connected player.
 */
public class CommandCsStats extends CommandBase {

    @Override
    public String func_71517_b() {
        return "csstats";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/csstats";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        ItemStatsSync.sendToAll(true);
    }
}
