// Stand-in for Minecraft 1.6.4's net.minecraft.command.ICommand: a command the server runs by its name.
package net.minecraft.command;

public interface ICommand {

    /** Returns the command's name. */
    String func_71517_b();

    /** Returns how to use the command. */
    String func_71518_a(ICommandSender sender);

    /** Runs the command. */
    void func_71515_b(ICommandSender sender, String[] args);
}
