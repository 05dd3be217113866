/*
 * On each block break whose type Main.isInArray finds in Main.blocksToLog, hands the player, block
 * type and location to Logger.add.
 */
package com.telrenex.BlockLogger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockEvent implements Listener {
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		if (Main.isInArray(Main.blocksToLog.toArray(), event.getBlock().getType())) {
			Logger.add(event.getPlayer(), event.getBlock().getType(), event.getBlock().getLocation());
		}
	}
}
