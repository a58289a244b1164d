package net.renrifen.buildserver;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class AnySlab implements Listener{
	protected static ArrayList<Player> AnySlabCreating = new ArrayList<Player>();
	
	protected static void handleCommand(Player p , Command cmd , String[] args){
		if(p.hasPermission("buildhelper.anyslabs")){
			if(!AnySlabCreating.contains(p)){
				AnySlabCreating.add(p);
				p.sendMessage(ChatColor.GREEN+"Right Click on a Block to turn one block into a slab. /anyslab to stop it");
			}else{
				AnySlabCreating.remove(p);
				p.sendMessage(ChatColor.GREEN+ "Turned off creating slabs");
			}
		}else{
			p.sendMessage(Core.nopermission);
		}
	}
	
	/**
	 * Tagged falling blocks never become blocks, so the slab stays an entity; every other entity
	 * passes through untouched.
	 */
	@EventHandler
	public void onBlockLand(EntityChangeBlockEvent event){
		Entity e = event.getEntity();
		if (e instanceof FallingBlock) {
			List<MetadataValue> meta = e.getMetadata("tanyslab");
			if (meta == null || meta.isEmpty()) {
				return;
			}
		} else {
			return;
		}
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		Block b = e.getBlock();
		if(b == null){
			return;
		}
		if(b.getType() == Material.FENCE){
			Block piston = b.getLocation().add(0, 1, 0).getBlock();
			// A fence counts as a slab base only with a moving piston piece directly above; the tagged
			// falling block is searched within 16 blocks of the player, matched by X and Z only.
			if(piston.getType() == Material.PISTON_MOVING_PIECE){
				Entity falling = null;
				for (Entity ent : p.getNearbyEntities(16, 16, 16)) {
					if (ent instanceof FallingBlock) {
						List<MetadataValue> meta = ent.getMetadata("tanyslab");
						if (meta == null || meta.isEmpty()) {
							continue;
						}
						if(ent.getLocation().getBlockX() == piston.getLocation().getBlockX()
								&& ent.getLocation().getBlockZ() == piston.getLocation().getBlockZ())
						{
							falling = ent;
							break;
						}
					}
				}
				if(falling != null){
					falling.remove();
				}
				b.setType(Material.AIR);
				piston.setType(Material.AIR);
			}
		}else{
			return;
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event)
	{
		Player p = event.getPlayer();
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			//Block creation
			if(AnySlabCreating.contains(p))
			{
				Block b = event.getClickedBlock();
				// Data comes from the held item, not the clicked block; the cast keeps only the
				// low eight bits of the durability.
				byte data = (byte) p.getItemInHand().getDurability();
				if(b == null || b.getType() == Material.AIR){
					return;
				}else{
					event.setCancelled(true);
					createSlab(b, event.getClickedBlock().getType(),data ,true);
				}
			}
		}
	}
	
	/**
	 * With s true this leaves a fence four below, the moving piston piece three below with a tagged
	 * falling block of the clicked type spawned there, a fence two below and a cobble wall one
	 * below; the clicked block itself becomes air.
	 */
	private static void createSlab(Block b, Material type,byte data ,  boolean s)
	{
		Location loc = b.getLocation();
		Block b1 = loc.getWorld().getBlockAt(loc);
		b1.setType(Material.AIR);
		//2 Base Blocks
		Block b2 = loc.getWorld().getBlockAt(loc.clone().add(0, (s) ? -4.0 : -2.0, 0.0));
		b2.setType(Material.FENCE);
		Block b3 = loc.getWorld().getBlockAt(loc.clone().add(0, (s) ? -3.0 : -1.0, 0.0));
		b3.setType(Material.AIR);
		b3.setType(Material.PISTON_MOVING_PIECE);
		//Spawn fall block
		FallingBlock block = b.getWorld().spawnFallingBlock(loc.clone().add(0, (s) ? -3.0 : 0.0, 0.0), type, data);
		block.setVelocity(new Vector(0,0,0));
		block.setDropItem(false);
		block.setFallDistance(0);
		block.setTicksLived(1);
		// This key must match the lookups in onBlockLand and onBlockBreak; metadata lives only in
		// memory.
		block.setMetadata("tanyslab", new FixedMetadataValue(Core.plugin,true));
		//2 Base Blocks
		Block b4 = loc.getWorld().getBlockAt(loc.clone().add(0, -2.0, 0.0));
		b4.setType(Material.FENCE);
		Block b5 = loc.getWorld().getBlockAt(loc.clone().add(0, -1.0, 0.0));
		b5.setType(Material.COBBLE_WALL);
	}
}
