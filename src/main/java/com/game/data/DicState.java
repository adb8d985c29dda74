package com.game.data;

import java.io.Serializable;

/**
 * 0 locked, 1 unlocked, 2 given to the girl (its letter can be read).
 */
public class DicState implements Serializable {

	int status = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
