package com.game.data;

import java.io.Serializable;

/**
 * Status 1 in progress, 2 ready to complete, 3 completed. A mission with a scene is ready once
 * its scene has been watched; one without is ready once its girl's favor reaches targetFavor.
 */
public class Mission implements Serializable {

	// indexes of Catalog.missions, whose ids are their indexes
	public static final int[] chapterStartIds = { 0, 2, 4, 6 };
	public static final int[] chapterEndIds = { 1, 3, 5, 7 };

	int id;
	int roleId;
	String title;
	String description;
	String target;
	String reward;
	String hint;
	int dialogId;
	int sceneCount;
	int targetFavor;
	int rewardMoney;
	int status = 1;

	Mission(int id, int roleId, String title, String description, String target, String hint,
			int dialogId, int targetFavor, int rewardMoney) {
		this.id = id;
		this.roleId = roleId;
		this.title = title;
		this.description = description;
		this.target = target;
		this.hint = hint;
		this.dialogId = dialogId;
		this.sceneCount = dialogId > 0 ? 1 : 0;
		this.targetFavor = targetFavor;
		this.rewardMoney = rewardMoney;
		this.reward = rewardMoney + "金币";
	}

	Mission copy() {
		return new Mission(id, roleId, title, description, target, hint, dialogId, targetFavor,
				rewardMoney);
	}

	public int getId() {
		return id;
	}

	public int getRoleId() {
		return roleId;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getTarget() {
		return target;
	}

	public String getReward() {
		return reward;
	}

	public String getHint() {
		return hint;
	}

	public int getDialogId() {
		return dialogId;
	}

	public int getSceneCount() {
		return sceneCount;
	}
}
