/*
 * Registers the item form of the heart statue, a BlockItem wrapping the block from
 * OthealthupgradeModBlocks with default properties.
 */
package net.ot.healthupgrade.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OthealthupgradeModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "othealthupgrade");
	/**
	 * The supplier reads HEART_STATUE.get() lazily, so it must run only after the block registry
	 * has filled that entry.
	 */
	public static final RegistryObject<Item> HEART_STATUE = REGISTRY.register("heart_statue", () -> new BlockItem(OthealthupgradeModBlocks.HEART_STATUE.get(), new Item.Properties()));
}
