// Stand-in for FML's cpw.mods.fml.common.event.FMLServerStartingEvent: the server is starting and takes commands.
package cpw.mods.fml.common.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;

public class FMLServerStartingEvent {

    /** The registered commands by name, where the server finds them to run. */
    public final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    /** Registers a server command. */
    public void registerServerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
    }
}
