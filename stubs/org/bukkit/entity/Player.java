// Stand-in for the host: a player, who reads messages and holds health, food and an inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Imitates a player through public fields that callers set and read directly.
 */
public class Player extends LivingEntity implements CommandSender {

	private static int lastEntityId;
	private final int entityId = ++lastEntityId;
	private final String name;
	public final List<String> messages = new ArrayList<String>();
	public final Set<Player> hidden = new HashSet<Player>();
	public final PlayerInventory inventory = new PlayerInventory();
	public ItemStack itemInHand = new ItemStack(0, 0);
	public GameMode gameMode = GameMode.SURVIVAL;
	public int health = 20;
	public int foodLevel = 20;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public int getEntityId() {
		return entityId;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only stored in the list, unlike Bukkit, which sends it to the player's client.
	 */
	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public Location getEyeLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void damage(int amount) {
		health -= amount;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
