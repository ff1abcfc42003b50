// Stand-in for Minecraft 1.6.4's net.minecraft.command.ICommandSender: who runs a command.
package net.minecraft.command;

public interface ICommandSender {
}
