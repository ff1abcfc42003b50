// Stand-in for Minecraft 1.6.4's net.minecraft.entity.Entity.
package net.minecraft.entity;

public abstract class Entity {
}
