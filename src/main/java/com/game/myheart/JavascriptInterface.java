/*
 * Applies a result string posted by the lottery web page to the game data of the LotteryActivity
 * it was built with. The string is split on '&', and its leading integer picks the outcome. A code
 * of -1 shows the second part as a toast and changes nothing. Any other code grants the matching
 * coins and items, saves the game, marks the activity finished and closes it.
 */
package com.game.myheart;

import android.util.Log;
import android.widget.Toast;

import com.game.data.Item;

public class JavascriptInterface {
	
	LotteryActivity lotteryActivity;
	public JavascriptInterface(LotteryActivity activity)
    {
		lotteryActivity = activity;
		// An empty string returns at the first check, so this call has no effect.
		clickOnAndroid("");
    }

	public void clickOnAndroid(String para) {

		if(para==null || para.isEmpty())
			return;
		
		Log.d("LotteryActivity",para);
		
		// Once a result has been applied, finished is true, so later calls from the page are
		// ignored and an award is granted at most once.
		if(lotteryActivity.finished)
			return;
		
		String [] parts = para.split("&");
		
		// A first part that is not an integer throws NumberFormatException here, before any data
		// changes.
		int ret = Integer.valueOf(parts[0]);
		
		if(ret ==-1)
		{
			Log.d("LotteryActivity",parts[1]);
			Toast.makeText(lotteryActivity, parts[1],Toast.LENGTH_LONG).show();
		}
		else
		{
			// For example, "1" adds 9999 coins and 3 each to items 2 and 1, while "3" adds 6666
			// coins and 1 each.
			if(ret ==1)
			{
				String msg = "祝贺你中奖！获得9999金币，99朵玫瑰花×3，爱心巧克力×3";
				Log.d("LotteryActivity",msg);
				Toast.makeText(lotteryActivity, msg,Toast.LENGTH_LONG).show();

				lotteryActivity.gameData.addMoney(9999);
				Item item2 = lotteryActivity.gameData.getItem(2);
				item2.setCount(item2.getCount() + 3);
				Item item1 = lotteryActivity.gameData.getItem(1);
				item1.setCount(item1.getCount() + 3);
			}
			else if(ret ==2)
			{
				Log.d("LotteryActivity","祝贺你中奖！获得8888金币，99朵玫瑰花×2，爱心巧克力×2");
				String msg = "祝贺你中奖！获得8888金币，99朵玫瑰花×2，爱心巧克力×2";
				Toast.makeText(lotteryActivity, msg,Toast.LENGTH_LONG).show();

				lotteryActivity.gameData.addMoney(8888);
				Item item2 = lotteryActivity.gameData.getItem(2);
				item2.setCount(item2.getCount() + 2);
				Item item1 = lotteryActivity.gameData.getItem(1);
				item1.setCount(item1.getCount() + 2);
			}
			else if(ret ==3)
			{
				Log.d("LotteryActivity","祝贺你中奖！获得6666金币，99朵玫瑰花×1，爱心巧克力×1");
				String msg = "祝贺你中奖！获得6666金币，99朵玫瑰花×1，爱心巧克力×1";
				Toast.makeText(lotteryActivity, msg,Toast.LENGTH_LONG).show();

				lotteryActivity.gameData.addMoney(6666);
				Item item2 = lotteryActivity.gameData.getItem(2);
				item2.setCount(item2.getCount() + 1);
				Item item1 = lotteryActivity.gameData.getItem(1);
				item1.setCount(item1.getCount() + 1);
			}
			// This runs for every code except -1, so a code outside 1 to 3 saves and closes
			// without granting anything.
			lotteryActivity.loveApplication.saveGame();
			
		      lotteryActivity.finished = true;
		      lotteryActivity.finish();				
		}

	}	

}
