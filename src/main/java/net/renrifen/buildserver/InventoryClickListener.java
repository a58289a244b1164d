/*
 * Handles clicks in the two 18-slot menus opened by the /heads and /speed commands, recognising
 * each as a holder-less inventory whose title contains "Heads" or "Speed", and cancels clicks in
 * them so items stay put. In the heads menu the paper opens an anvil prompt whose typed name
 * becomes a skull, while a skull in the menu is copied into the player's inventory. In the speed
 * menu the feather's name picks walk or fly, its stack amount picks the value, and the change is
 * announced with the configured message.
 */
package net.renrifen.buildserver;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class InventoryClickListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Cast without a check; the command handler opens these menus only for players.
        final Player p = (Player) event.getWhoClicked();
        if(event.getInventory().getHolder() == null && event.getInventory().getName().contains("Heads")){
        // Cancelling keeps the clicked item in the menu; skulls in its 18 slots are handed out as
        // copies further down.
        event.setCancelled(true);
        if(event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null && event.getCurrentItem().getItemMeta().getDisplayName() != null){
        if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Manual")) {

                AnvilGUI gui = new AnvilGUI(p, new AnvilGUI.AnvilClickEventHandler() {

                    @Override
                    public void onAnvilClick(AnvilGUI.AnvilClickEvent event) {
                        // Only a click on the result slot hands out the head and closes the anvil;
                        // clicks on the input slots leave it open.
                        if(event.getSlot() == AnvilGUI.AnvilSlot.OUTPUT) {
                            event.setWillClose(true);
                            event.setWillDestroy(true);
                            // The typed text is looked up as a player name, and a skull owned by
                            // and named after it is added.
                            p.getInventory().addItem(InventoryClickListener.getHead(Bukkit.getOfflinePlayer(event.getName())));
                        } else {
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                        }
                    }

                });

                ItemStack i = new ItemStack(Material.PAPER);
                ItemMeta im = i.getItemMeta();
                im.setDisplayName("manual input");
                i.setItemMeta(im);

                // The paper in the left input gives the anvil something to rename, which is where
                // the player types the name.
                gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, i);

                gui.open();
            }
         // Raw slots below 18 are the menu itself, so skulls in the player's own inventory below
         // it are not copied.
         if(event.getCurrentItem().getType() == Material.SKULL_ITEM && event.getRawSlot() < 18){
        	 p.getInventory().addItem(event.getCurrentItem());
        }
        }
        }
        if(event.getInventory().getHolder() == null && event.getInventory().getName().contains("Speed")){
        	event.setCancelled(true);
        	// Clicks on empty slots or unnamed items end here, after the cancel above.
        	if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || event.getCurrentItem().getItemMeta().getDisplayName() == null){
        		return;
        	}
        	if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Walk")){
        		// Walk amount n maps to (n+1)/10, from 0.2 at 1 up to 1.0 at 9.
        		if(event.getCurrentItem().getAmount() == 1){
        		setWalkSpeed(p , 0.2f);
        		}
        		if(event.getCurrentItem().getAmount() == 2){
            		setWalkSpeed(p , 0.3f);
        		}
        		if(event.getCurrentItem().getAmount() == 3){
            		setWalkSpeed(p , 0.4f);
        		}
        		if(event.getCurrentItem().getAmount() == 4){
            		setWalkSpeed(p , 0.5f);
        		}
        		if(event.getCurrentItem().getAmount() == 5){
            		setWalkSpeed(p , 0.6f);
        		}
        		if(event.getCurrentItem().getAmount() == 6){
            		setWalkSpeed(p , 0.7f);
        		}
        		if(event.getCurrentItem().getAmount() == 7){
            		setWalkSpeed(p , 0.8f);
        		}
        		if(event.getCurrentItem().getAmount() == 8){
            		setWalkSpeed(p , 0.9f);
        		}
        		if(event.getCurrentItem().getAmount() == 9){
            		setWalkSpeed(p , 1f);
        		}
        	}
        	if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Fly")){
        		// Fly amount n maps to n/10, from 0.1 at 1 up to 0.9 at 9.
        		if(event.getCurrentItem().getAmount() == 1){
        			setFlySpeed(p , 0.1f);
        		}
        		if(event.getCurrentItem().getAmount() == 2){
        			setFlySpeed(p , 0.2f);
        		}
        		if(event.getCurrentItem().getAmount() == 3){
        			setFlySpeed(p , 0.3f);
        		}
        		if(event.getCurrentItem().getAmount() == 4){
        			setFlySpeed(p , 0.4f);
        		}
        		if(event.getCurrentItem().getAmount() == 5){
        			setFlySpeed(p , 0.5f);
        		}
        		if(event.getCurrentItem().getAmount() == 6){
        			setFlySpeed(p , 0.6f);
        		}
        		if(event.getCurrentItem().getAmount() == 7){
        			setFlySpeed(p , 0.7f);
        		}
        		if(event.getCurrentItem().getAmount() == 8){
        			setFlySpeed(p , 0.8f);
        		}
        		if(event.getCurrentItem().getAmount() == 9){
        			setFlySpeed(p , 0.9f);
        		}
        	}
        	
        }
    }
    
    /**
     * Same skull as Core builds, but from an offline player, so a name typed in the anvil need not
     * be online.
     */
    private static ItemStack getHead(OfflinePlayer p){
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta im = (SkullMeta) is.getItemMeta();
		im.setOwner(p.getName());
		im.setDisplayName(p.getName());
		is.setItemMeta(im);
		return is;
	}
    public static void setFlySpeed(Player p , Float speed){
    	p.setFlySpeed(speed);
        String s = ""+speed;
        // split takes a regex, so "0." matches a zero and any following character; for 0.3 the
        // text "0.3" splits into an empty string and "3", giving level 3.
        s = s.split("0.")[1];
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("flyspeed_change").replace("%SPEED%", s)));	
    }
    public static void setWalkSpeed(Player p , Float speed){
    	p.setWalkSpeed(speed);
        // The message reports the menu level: the speed in tenths, less one.
        String s = ""+(Math.round(speed*10)-1);
        // With speed 0.2 the level is round(2.0)-1 = 1, matching walk item 1; 1.0 gives 9.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("walkspeed_change").replace("%SPEED%", s)));	
    }
    
	/**
	 * Display name goes through the item meta, then the amount is set on the stack.
	 */
	public static ItemStack newItemStack(Material m , String name , Integer ammount){
		ItemStack is = new ItemStack(m);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
		is.setAmount(ammount);
		return is;
	}
}
