/*
 * Listens on the mod event bus while creative tab contents are built and, for the tab keyed
 * CreativeModeTabs.f_256791_ only, hands the event the m_5456_ result of the registered heart
 * statue block. It also declares a creative mode tab register under the same namespace, to which
 * this code adds nothing.
 */
package net.ot.healthupgrade.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OthealthupgradeModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "othealthupgrade");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Events for every other tab pass through untouched.
		if (tabData.getTabKey() == CreativeModeTabs.f_256791_) {
			tabData.m_246326_(OthealthupgradeModBlocks.HEART_STATUE.get().m_5456_());
		}
	}
}
