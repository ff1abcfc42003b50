package com.github.norlarel.csstats;

import java.lang.reflect.Method;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.Player;
import cubex2.cs2.item.CSItem;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Plays the game's part for csstats, run from the game's folder (the one holding config/): loads
 * the mod on a started server, lets a player join, runs {@code csstats} from the console, then hands
 * the player's packets to the client's packet handler, printing the items' stats on the way.
 */
public final class ExampleGame {

    private ExampleGame() {
    }

    public static void main(String[] args) throws Exception {
        registerItems();
        MinecraftServer server = new MinecraftServer();

        // Loads the mod as FML does.
        Class<?> modClass = Class.forName("com.github.norlarel.csstats.CsStats");
        Object mod = modClass.newInstance();
        IPacketHandler handler = modClass.getAnnotation(NetworkMod.class).packetHandler().newInstance();
        FMLServerStartingEvent starting = new FMLServerStartingEvent();
        for (Method m : modClass.getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class)
                    && m.getParameterTypes()[0].isInstance(starting)) {
                m.invoke(mod, starting);
            }
        }

        EntityPlayerMP player = new EntityPlayerMP();
        server.func_71203_ab().field_72404_b.add(player);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, new World(false)));
        printItems("server after join");

        starting.commands.get("csstats").func_71515_b(server, new String[0]);
        printItems("server after /csstats");

        // The client has its own items, built afresh.
        Item.field_77698_e = new Item[32000];
        registerItems();
        Player clientPlayer = new Player() {
        };
        for (Packet250CustomPayload packet : player.field_71135_a.sentPackets) {
            handler.onPacketData(null, packet, clientPlayer);
        }
        printItems("client");
    }

    /** Registers the game's items at config ids 100 to 103. */
    private static void registerItems() {
        new ItemSword(100, 6f).func_77656_e(250);
        new ItemArmor(101, 3).func_77656_e(165);
        new Item(102);
        new CSItem(103, 4);
    }

    private static void printItems(String when) {
        System.out.println(when + ":");
        for (int id = 100; id <= 103; id++) {
            Item item = Item.field_77698_e[id + 256];
            Integer defence = item instanceof ItemArmor ? Reflect.currentDefence((ItemArmor) item) : null;
            System.out.println("  id " + id + " " + item.getClass().getSimpleName()
                    + ": damage " + Reflect.currentDamageSmart(item) + ", durability " + item.func_77612_l()
                    + ", defence " + defence + ", max stack " + item.func_77639_j());
        }
    }
}
