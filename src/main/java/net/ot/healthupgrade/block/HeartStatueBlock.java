/*
 * Defines a block that hands its interaction to HeartStatueOnBlockRightClickedProcedure, passing
 * the level, three coordinate values read from pos and the player.
 */
package net.ot.healthupgrade.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.ot.healthupgrade.procedures.HeartStatueOnBlockRightClickedProcedure;

public class HeartStatueBlock extends Block {
	public HeartStatueBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		HeartStatueOnBlockRightClickedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		// SUCCESS is returned whatever the procedure did, hand and hit are never consulted, and
		// there is no client or server check, so the procedure runs wherever the game calls this
		// method.
		return InteractionResult.SUCCESS;
	}
}
