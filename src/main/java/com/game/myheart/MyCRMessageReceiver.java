/*
 * A broadcast receiver that shows a long toast with the award name, type and value string extras
 * of the received intent. Before that, it fetches the application's game state into gameData.
 */
package com.game.myheart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.game.data.GameData;

public class MyCRMessageReceiver extends BroadcastReceiver {
	
	MyLoveApplication loveApplication;
	GameData gameData;	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		loveApplication = (MyLoveApplication)context.getApplicationContext();  
	 	gameData = loveApplication.getGameState();
    	
        // Any missing extra comes back as null from getStringExtra and appears as the text "null"
        // in the message.
        Toast.makeText(context, "成功接收广播：" + intent.getStringExtra("cn.gingkgo.crservice.EXTRA_AWARD_NAME")+" "+intent.getStringExtra("cn.gingkgo.crservice.EXTRA_AWARD_TYPE")+" "+intent.getStringExtra("cn.gingkgo.crservice.EXTRA_AWARD_VALUE"), Toast.LENGTH_LONG).show();    

	}

    public MyCRMessageReceiver()
    {
    	Log.v("BROADCAST_TAG","myBroadCast");
    }// 必须要有一个无参的构造器
}
