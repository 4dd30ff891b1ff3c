/*
 * Drives the arrow shop and the arrow effects purely through events. Right-clicking a wall sign
 * whose first line names an arrow kind charges Steve, gives him arrows and sets the static
 * SignConfigure.arrowType, which later shots read to choose an effect. Tests either buy through
 * click or write arrowType directly. They then check balances, inventory, potion effects, chat
 * messages and the world's log of explosions and lightning.
 */
package org.talsatia.xphandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.earth2me.essentials.api.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArrowCommandsTest extends PluginTest {

	Player steve;

	@BeforeEach
	void nothingBought() {
		// arrowType is static and outlives a test, so without this reset a purchase in one test
		// would arm the shots of the next.
		SignConfigure.arrowType = null;
		// Balances are a static map too; clearing it makes every name start at 0 until a test
		// credits it.
		Economy.balances.clear();
		// Steve stands in block 0,0 at y 64, away from the sign at 10,64,10.
		steve = player("Steve", 0.5, 0.5);
	}

	/**
	 * World caches blocks by position, so every call returns the same block at 10,64,10 and
	 * overwrites its type and sign text.
	 */
	Block sign(String firstLine) {
		Block block = world.getBlockAt(10, 64, 10);
		block.typeId = Material.WALL_SIGN.getId();
		block.state = new Sign(firstLine);
		return block;
	}

	void click(Action action, Block block) {
		call(new PlayerInteractEvent(steve, action, block));
	}

	/** Steve shoots an arrow that lands at x, z on what it hits, or on the ground when that is null. */
	Arrow shoot(double x, double z, Entity hit) {
		Arrow arrow = new Arrow(new Location(world, x, 64, z));
		call(new EntityShootBowEvent(steve, arrow));
		call(new ProjectileHitEvent(arrow, hit));
		return arrow;
	}

	/**
	 * With 6000 and a price of 5000, Steve is left with 1000 and one stack of 64 arrows.
	 */
	@Test
	void rightClickOnAPoisonSignSellsPoisonArrows() {
		Economy.balances.put("Steve", 6000.0);
		click(Action.RIGHT_CLICK_BLOCK, sign("[poisonarrows]"));
		assertEquals(1000.0, Economy.balances.get("Steve"));
		assertEquals(1, steve.inventory.items.size());
		assertEquals(Material.ARROW.getId(), steve.inventory.items.get(0).typeId);
		assertEquals(64, steve.inventory.items.get(0).amount);
		assertEquals("poison", SignConfigure.arrowType);
	}

	@Test
	void aShotAfterThePurchasePoisonsWhatItHitsNotTheShooter() {
		Economy.balances.put("Steve", 5000.0);
		click(Action.RIGHT_CLICK_BLOCK, sign("[poisonarrows]"));
		Player alex = player("Alex", 5.5, 0.5);
		// Alex stands where the arrow lands and is the entity it hits. The empty list for Steve
		// shows the shooter gets no effect.
		shoot(5.5, 0.5, alex);
		assertEquals(1, alex.effects.size());
		assertEquals(PotionEffectType.POISON, alex.effects.get(0).type);
		assertEquals(List.of(), steve.effects);
	}

	@Test
	void eachSignSellsAtItsPriceOnlyWithEnoughMoney() {
		// Each row holds the sign tag, its price and the arrowType value it sets; the values are
		// not always the tag's word, for example blind for [blindnessarrows].
		String[][] signs = { { "[poisonarrows]", "5000", "poison" }, { "[blindnessarrows]", "8000", "blind" },
				{ "[lightningarrows]", "10000", "lightning" }, { "[explosivearrows]", "18000", "explosive" },
				{ "[confusionarrows]", "3000", "confusion" } };
		for (String[] sign : signs) {
			double price = Double.parseDouble(sign[1]);
			SignConfigure.arrowType = null;
			// One below the price is not enough: nothing is set and the balance stays at price -
			// 1.
			Economy.balances.put("Steve", price - 1);
			click(Action.RIGHT_CLICK_BLOCK, sign(sign[0]));
			assertNull(SignConfigure.arrowType, sign[0]);
			assertEquals(price - 1, Economy.balances.get("Steve"));

			// Exactly the price is enough, so each purchase ends at 0.0.
			Economy.balances.put("Steve", price);
			click(Action.RIGHT_CLICK_BLOCK, sign(sign[0]));
			assertEquals(sign[2], SignConfigure.arrowType);
			assertEquals(0.0, Economy.balances.get("Steve"));
		}
		// Only the five successful purchases added an inventory entry, one each; the refused ones
		// added none.
		assertEquals(5, steve.inventory.items.size());
	}

	@Test
	void anotherTagAndALeftClickBuyNothingWhileColourCodesAndCaseAreIgnored() {
		Economy.balances.put("Steve", 20000.0);
		// An unknown tag on a right click and a known tag on a left click must both leave the
		// money and arrowType untouched.
		click(Action.RIGHT_CLICK_BLOCK, sign("[otherarrows]"));
		click(Action.LEFT_CLICK_BLOCK, sign("[explosivearrows]"));
		assertNull(SignConfigure.arrowType);
		assertEquals(20000.0, Economy.balances.get("Steve"));

		// Colour codes inside the line and mixed case still match [explosivearrows]: 20000 - 18000
		// leaves 2000.
		click(Action.RIGHT_CLICK_BLOCK, sign(ChatColor.RED + "[Explosive" + ChatColor.BLUE + "ARROWS]"));
		assertEquals("explosive", SignConfigure.arrowType);
		assertEquals(2000.0, Economy.balances.get("Steve"));
		assertEquals(1, steve.inventory.items.size());
	}

	@Test
	void aBlockThatIsNotASignOnlyTellsThePlayer() {
		Economy.balances.put("Steve", 20000.0);
		Block stone = world.getBlockAt(3, 64, 3);
		// Type 1 is not WALL_SIGN's id, so the plug-in only replies with a message.
		stone.typeId = 1;
		click(Action.RIGHT_CLICK_BLOCK, stone);
		assertEquals(List.of("[KedArrows] You're not targeting a sign!"), steve.messages);
		assertEquals(20000.0, Economy.balances.get("Steve"));
		assertNull(SignConfigure.arrowType);
	}

	@Test
	void shotsWithNothingBoughtDoNothing() {
		Player alex = player("Alex", 5.5, 0.5);
		// With no arrowType set, removed stays false whether the arrow hits a player or the
		// ground, and the world log stays empty.
		assertFalse(shoot(5.5, 0.5, alex).removed);
		assertFalse(shoot(9.5, 0.5, null).removed);
		assertEquals(List.of(), alex.effects);
		assertEquals(List.of(), world.log);
	}

	@Test
	void explosiveAndLightningActAtTheArrowOnTheGround() {
		SignConfigure.arrowType = "explosive";
		// Both kinds remove the arrow and act at its own location, y 64, with an explosion of
		// power 4.0.
		assertTrue(shoot(30, 30, null).removed);
		SignConfigure.arrowType = "lightning";
		assertTrue(shoot(40, 40, null).removed);
		assertEquals(List.of("explosion 4.0 at 30.0,64.0,30.0", "lightning at 40.0,64.0,40.0"), world.log);
	}

	@Test
	void blindnessBlindsAMobAndTellsOnlyAPlayer() {
		SignConfigure.arrowType = "blind";
		// The mob is a LivingEntity but not a Player, so it is blinded without a message. Alex
		// gets both the effect and the message, and Steve gets nothing.
		LivingEntity mob = new LivingEntity(new Location(world, 5, 64, 5));
		Player alex = player("Alex", 6, 6);
		shoot(5, 5, mob);
		shoot(6, 6, alex);
		assertEquals(PotionEffectType.BLINDNESS, mob.effects.get(0).type);
		assertEquals(PotionEffectType.BLINDNESS, alex.effects.get(0).type);
		assertEquals(List.of(ChatColor.RED + "You have been blinded!"), alex.messages);
		assertEquals(List.of(), steve.messages);
	}
}
