// Stand-in for Minecraft's TagKey (plain): a named group of items.
package net.minecraft;

public record class_6862(String id) {
}
