/*
 * Adds 2 to the maxHealth held in the player-variables capability and syncs it. It then applies
 * that stored value to the living entity's Attributes.f_22276_ attribute and through m_21153_, and
 * removes the block at x, y, z. For a server player it then processes the criteria of the
 * increase_hp_advancement. The capability is written before the entity reads it back, so both
 * entity calls see the new value.
 */
package net.ot.healthupgrade.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.ot.healthupgrade.network.OthealthupgradeModVariables;

public class HeartStatueOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Without a capability, the orElse fallback is a new default PlayerVariables; with one, a
		// stored 20 becomes 22.
		double newMaxHealth = (entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new OthealthupgradeModVariables.PlayerVariables())).maxHealth + 2;
		entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.maxHealth = newMaxHealth;
			capability.syncPlayerVariables(entity);
		});
		// Re-reads maxHealth from the capability rather than using newMaxHealth, so both lines apply the
		// stored value.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22276_))
			_livEnt.m_21051_(Attributes.f_22276_).m_22100_((entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new OthealthupgradeModVariables.PlayerVariables())).maxHealth);
		if (entity instanceof LivingEntity _entity)
			_entity.m_21153_((float) (entity.getCapability(OthealthupgradeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new OthealthupgradeModVariables.PlayerVariables())).maxHealth);
		world.m_46961_(BlockPos.m_274561_(x, y, z), false);
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("othealthupgrade:increase_hp_advancement"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			// When m_8193_ is false, each string from m_8219_ is passed to m_135988_ for this
			// advancement; otherwise nothing is awarded.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
	}
}
