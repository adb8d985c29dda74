package com.game.data;

/**
 * A date, or a place to rest: a relax item gives its stamina back instead of costing it.
 */
public class DateItem {

	public String name;
	public int price;
	public int stamina;
	public int favor;
	public int unlockId;

	public DateItem(String name, int price, int stamina, int favor, int unlockId) {
		this.name = name;
		this.price = price;
		this.stamina = stamina;
		this.favor = favor;
		this.unlockId = unlockId;
	}
}
