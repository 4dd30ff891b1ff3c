// Stand-in for the economy: balances in memory, each 0 until credited.
package com.earth2me.essentials.api;

import java.util.HashMap;
import java.util.Map;

public class Economy {

	public static final Map<String, Double> balances = new HashMap<String, Double>();

	public static boolean hasEnough(String name, double amount) {
		// Unknown names count as 0 here; Essentials throws UserDoesNotExistException.
		return balances.getOrDefault(name, 0.0) >= amount;
	}

	public static void subtract(String name, double amount) throws NoLoanPermittedException {
		if (!hasEnough(name, amount)) {
			throw new NoLoanPermittedException();
		}
		balances.put(name, balances.getOrDefault(name, 0.0) - amount);
	}
}
