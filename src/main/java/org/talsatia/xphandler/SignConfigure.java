/*
 * Sells stacks of special arrows from wall signs and applies the bought effect to later shots, all
 * through static state. Callers must set block, event, player, inventory and name before calling a
 * purchase method. Each purchase method checks that the block is a wall sign and reads its first
 * line without colour codes; on a right click with enough balance, it charges name through the
 * Essentials Economy, adds 64 arrows and records the kind in arrowType. onArrowShoot then sends
 * each landing arrow to the handler for that kind.
 */
package org.talsatia.xphandler;

import com.earth2me.essentials.api.Economy;
import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SignConfigure {

	/**
	 * Receives the not-a-sign message; set per interaction together with name.
	 */
	static Player player;
	Sign sign;
	/**
	 * The clicked block; null means there is nothing to check, and a purchase method sets it to
	 * null after rejecting a non-sign.
	 */
	static Block block;
	/**
	 * Only its action is read: RIGHT_CLICK_BLOCK is the one action that buys.
	 */
	static PlayerInteractEvent event;
	/**
	 * Receives the arrow stack on a successful purchase.
	 */
	static Inventory inventory;
	static Economy economy;
	
	/**
	 * Prices in the Essentials currency for one 64-arrow stack; explosive costs the most at 18000
	 * and confusion the least at 3000.
	 */
	static int poisonamount = 5000;
	static int blindnessamount = 8000;
	static int lightningamount = 10000;
	static int explosiveamount = 18000;
	static int confusionamount = 3000;
	
	
	
	/**
	 * The buyer's display name, whose balance is charged; set with player on each interaction.
	 */
	static String name;
	
	/**
	 * One handler instance per kind serves every shot.
	 */
	static PoisonArrow poison = new PoisonArrow();
	static BlindnessArrow blind = new BlindnessArrow();
	static LightningArrow light = new LightningArrow();
	static ExplosiveArrow explosive = new ExplosiveArrow();
	static ConfusionArrow confusion = new ConfusionArrow();
	/**
	 * One value for the whole server: the latest successful purchase by anyone sets the effect of
	 * every later shot; null until the first purchase.
	 */
	static String arrowType = null;
	
	/**
	 * Each purchase hands over this one stack of 64 arrows.
	 */
	static ItemStack arrows = new ItemStack(Material.ARROW, 64);
	
	/**
	 * Charges name 5000 and gives 64 arrows when the wall sign's first line reads [poisonarrows]
	 * on a right click; another tag, another action or too small a balance changes nothing.
	 */
	public static void setPoisonArrowSign() throws UserDoesNotExistException, NoLoanPermittedException
	{
		
		if (block == null) return;
        // Only a sign goes on to the cast; clearing block tells the player once, as the other
        // purchase methods then stop at its null check.
        if(block.getTypeId() != Material.WALL_SIGN.getId()){
            player.sendMessage("[KedArrows] You're not targeting a sign!");
            block = null;
            return;
        }
        // Safe after the check above, since a WALL_SIGN block's state is a Sign.
        Sign sign = (Sign)block.getState();
        
        // A § and the code character after it are stripped, ignoring case, then the text is
        // lowercased, so "§c[PoisonArrows]" becomes "[poisonarrows]"; a tag with a space inside
        // never matches.
        String line1 = sign.getLine(0)
        		.replaceAll("(?i)§[0-F]","").toLowerCase();
       
        Action action = event.getAction();
               
        if(line1.equals("[poisonarrows]") && (action == Action.RIGHT_CLICK_BLOCK)){
        	
	          // The balance is checked before subtracting, so a balance of 4999 leaves both money
	          // and inventory untouched.
	          if(Economy.hasEnough(name, poisonamount)){
	        	  Economy.subtract(name,poisonamount);
	        	  inventory.addItem(arrows);
	        	  // Switches the shared effect to poison for every later shot, not only this
	        	  // buyer's.
	        	  arrowType = "poison";
	
	         }
        }
}

		/**
		 * Same steps as setPoisonArrowSign, with tag [blindnessarrows] and price 8000.
		 */
		public static void setBlindnessArrowSign() throws UserDoesNotExistException, NoLoanPermittedException
		{
			if (block == null) return;
	        if(block.getTypeId() != Material.WALL_SIGN.getId()){
	            player.sendMessage("[KedArrows] You're not targeting a sign!");
	            block = null;
	            return;
	        }
	        Sign sign = (Sign)block.getState();
	
	        String line1 = sign.getLine(0)
	        		.replaceAll("(?i)§[0-F]","").toLowerCase();
	       
	        Action action = event.getAction();
	       
	       
	        if(line1.equals("[blindnessarrows]") && (action == Action.RIGHT_CLICK_BLOCK)){
	        	
		          if(Economy.hasEnough(name, blindnessamount)){
		        	  Economy.subtract(name,blindnessamount);
		        		inventory.addItem(arrows);
		        		// "blind" must match the string onArrowShoot tests.
		        		arrowType = "blind";
	        }
	}

		}
		
		/**
		 * Same steps as setPoisonArrowSign, with tag [lightningarrows] and price 10000.
		 */
		public static void setLightningArrow() throws UserDoesNotExistException, NoLoanPermittedException
		{
			
			if (block == null) return;
	        if(block.getTypeId() != Material.WALL_SIGN.getId()){
	            player.sendMessage("[KedArrows] You're not targeting a sign!");
	            block = null;
	            return;
	        }
	        Sign sign = (Sign)block.getState();
	        
	        
	        String line1 = sign.getLine(0)
	        		.replaceAll("(?i)§[0-F]","").toLowerCase();
	       
	        Action action = event.getAction();
	                       
	        if(line1.equals("[lightningarrows]") && (action == Action.RIGHT_CLICK_BLOCK)){
	        	
		          if(Economy.hasEnough(name, lightningamount)){
		        	  Economy.subtract(name,lightningamount);
		        		inventory.addItem(arrows);
		        		arrowType = "lightning";
		    	          
		       }
	}
			
			
		}
		
			
			
		/**
		 * Same steps as setPoisonArrowSign, with tag [explosivearrows] and price 18000.
		 */
		public static void setExplosiveArrow() throws UserDoesNotExistException, NoLoanPermittedException
		{
			
			if (block == null) return;
	        if(block.getTypeId() != Material.WALL_SIGN.getId()){
	            player.sendMessage("[KedArrows] You're not targeting a sign!");
	            block = null;
	            return;
	        }
	        Sign sign = (Sign)block.getState();
	        
	        
	        String line1 = sign.getLine(0)
	        		.replaceAll("(?i)§[0-F]","").toLowerCase();
	       
	        Action action = event.getAction();
	       
	       
	        if(line1.equals("[explosivearrows]") && (action == Action.RIGHT_CLICK_BLOCK)){
	        	
	        	  if(Economy.hasEnough(name, explosiveamount)){
	        		  Economy.subtract(name,explosiveamount);
	        		  inventory.addItem(arrows);
	        		  arrowType = "explosive";
	       	          
	       }
		}	
		}
			
			
		/**
		 * Same steps as setPoisonArrowSign, with tag [confusionarrows] and price 3000.
		 */
		public static void setConfusionArrow() throws UserDoesNotExistException, NoLoanPermittedException
		{
			if (block == null) return;
	        if(block.getTypeId() != Material.WALL_SIGN.getId()){
	            player.sendMessage("[KedArrows] You're not targeting a sign!");
	            block = null;
	            return;
	        }
	        Sign sign = (Sign)block.getState();
	        
	        
	        String line1 = sign.getLine(0)
	        		.replaceAll("(?i)§[0-F]","").toLowerCase();
	       
	        Action action = event.getAction();
	       
	       
	        if(line1.equals("[confusionarrows]") && (action == Action.RIGHT_CLICK_BLOCK)){
	        	
		          if(Economy.hasEnough(name, confusionamount)){
		        	  Economy.subtract(name,confusionamount);
		        	  inventory.addItem(arrows);
		        	  arrowType = "confusion";
		       	          
		       }
			}
			
		}
		
	
		
			
			
		/**
		 * Applies the shared arrowType's effect where a shot arrow lands: on the entity hit, or on
		 * the ground when player is null. Nothing happens until a kind is bought.
		 */
		public static void onArrowShoot(EntityShootBowEvent event, Arrow arrow, Entity player)
		{
			
			// Before any purchase, arrows get no effect.
			if (arrowType == null) return;
			
			// The checks are separate ifs, but arrowType holds one value, so at most one branch
			// runs.
			if(arrowType.equals("confusion"))
			{
			
			// A non-null entity means the arrow hit it; null means it hit the ground.
			if (player != null) confusion.onPlayerHit(arrow, player);
			else confusion.onGroundHit(arrow);
		}
			
			if(arrowType.equals("explosive"))
			{
				
				if (player != null) explosive.onPlayerHit(arrow, player);
				else explosive.onGroundHit(arrow);
			}
			
			if(arrowType.equals("lightning"))
			{
				
				if (player != null) light.onPlayerHit(arrow, player);
				else light.onGroundHit(arrow);
			}
			
			if(arrowType.equals("blind"))
			{
				
				if (player != null) blind.onPlayerHit(arrow, player);
				else blind.onGroundHit(arrow);
			}
			
			if(arrowType.equals("poison"))
			{
				
				// PoisonArrow's ground handler is empty, so a ground hit under poison leaves the
				// arrow untouched.
				if (player != null) poison.onPlayerHit(arrow, player);
				else poison.onGroundHit(arrow);
			
				
				
		}
		
		}
		
	
}
