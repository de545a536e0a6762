/*
 * Runs at mod load: the constructor attaches the block, item and tab registries to the mod event
 * bus and registers the one packet type on a channel that PlayerVariables later uses to send
 * values to a client.
 */
package net.ot.healthupgrade;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.ot.healthupgrade.init.OthealthupgradeModBlocks;
import net.ot.healthupgrade.init.OthealthupgradeModItems;
import net.ot.healthupgrade.init.OthealthupgradeModTabs;
import net.ot.healthupgrade.network.OthealthupgradeModVariables;

@Mod("othealthupgrade")
public class OthealthupgradeMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The client and server acceptance checks both compare against the same string "1", so a peer
	 * offering any other version string is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("othealthupgrade", "othealthupgrade"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public OthealthupgradeMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		OthealthupgradeModBlocks.REGISTRY.register(bus);
		OthealthupgradeModItems.REGISTRY.register(bus);
		OthealthupgradeModTabs.REGISTRY.register(bus);
		// Message id 0 ties together the encoder buffer, the decoding constructor and the handler,
		// so a second message type would need a different id.
		PACKET_HANDLER.registerMessage(0, OthealthupgradeModVariables.PlayerVariablesSyncMessage.class, OthealthupgradeModVariables.PlayerVariablesSyncMessage::buffer, OthealthupgradeModVariables.PlayerVariablesSyncMessage::new, OthealthupgradeModVariables.PlayerVariablesSyncMessage::handler);
	}
}
