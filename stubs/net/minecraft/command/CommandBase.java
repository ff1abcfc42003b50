// Stand-in for Minecraft 1.6.4's net.minecraft.command.CommandBase: the base of the game's commands.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
}
