/*
 * On player login, and whenever the public execute(entity) is called, copies the capability's
 * stored maxHealth onto the living entity's Attributes.f_22276_ attribute. If the stored
 * currentHealth is positive, it also passes that value to m_21153_.
 */
package net.ot.healthupgrade.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ot.healthupgrade.network.OthealthupgradeModVariables;

@Mod.EventBusSubscriber
public class UpdateHPOnJoinProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		// Passes a null event, so outside callers run the same path as login.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22276_))
			_livEnt.m_21051_(Attributes.f_22276_).m_22100_((entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new OthealthupgradeModVariables.PlayerVariables())).maxHealth);
		// A currentHealth of 0 or less skips the health write and leaves the entity's current
		// health as it is.
		if ((entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new OthealthupgradeModVariables.PlayerVariables())).currentHealth > 0) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) (entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new OthealthupgradeModVariables.PlayerVariables())).currentHealth);
		}
	}
}
