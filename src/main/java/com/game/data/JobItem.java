/*
 * One job: the stamina it costs, the gold it pays and the chapter index from which it opens.
 */
package com.game.data;

public class JobItem {

	public String name;
	public int stamina;
	public int pay;
	public int unlockId;

	public JobItem(String name, int stamina, int pay, int unlockId) {
		this.name = name;
		this.stamina = stamina;
		this.pay = pay;
		this.unlockId = unlockId;
	}
}
