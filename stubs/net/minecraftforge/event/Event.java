// Stand-in for Forge's net.minecraftforge.event.Event: the base of the events on the bus.
package net.minecraftforge.event;

public class Event {
}
