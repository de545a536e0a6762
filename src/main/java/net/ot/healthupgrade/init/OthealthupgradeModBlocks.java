/*
 * Sets up a deferred block register for the othealthupgrade namespace and adds the heart statue
 * block to it, built by its supplier only when the register runs.
 */
package net.ot.healthupgrade.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ot.healthupgrade.block.HeartStatueBlock;

public class OthealthupgradeModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "othealthupgrade");
	public static final RegistryObject<Block> HEART_STATUE = REGISTRY.register("heart_statue", () -> new HeartStatueBlock());
}
