/*
 * Shows a full-screen loading page with a spinning image, then sends the player to the next
 * screen. onCreate reads the launch type, starts the rotation and schedules two tasks on one
 * Timer: one that repeats every 100 ms and one that runs once after 100 ms. openNextScreen opens
 * SceneActivity with dialog 1 when the story status is not 1, and otherwise opens MyLoveActivity
 * with the launch type. It then cancels the timer work and finishes this activity.
 */
package com.game.myheart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.data.GameData;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends Activity {

	MyLoveApplication loveApplication;
	GameData gameData;
	TextView loadText;
	ImageView loadImage;
	
	TimerTask repeatTask;
	TimerTask delayedTask;
	
	Timer loadTimer;
	int elapsed = 0;
	/**
	 * This is 0 when launched by New Game and 1 when launched by Load Game from MainMenuActivity.
	 * It is passed on to MyLoveActivity as "type".
	 */
	int loadType = 0;
	
	boolean ready = false;
	/**
	 * Set to true at the start of openNextScreen and reset in onCreate.
	 */
	boolean navigated = false; 
	
	Handler handler =   new LoadingHandler(this); 
	
	public final void openNextScreen()
	{
		navigated = true;
	 	gameData = loveApplication.getGameState();

	 	// The game state is read fresh here, so a status change made during loading decides the
	 	// route.
	 	if(gameData.getStoryStatus() != 1)
	 	{
			Intent intent = new Intent();
			intent.setClass(this,SceneActivity.class);
		    Bundle bundle = new Bundle();
		    bundle.putInt("dialogid", 1);
		    bundle.putInt("status", 1);
			intent.putExtras(bundle);
	 		startActivity(intent);
	 	}
	 	else
	 	{
			Intent intent = new Intent();
			intent.setClass(this,MyLoveActivity.class);
	 	    Bundle bundle = new Bundle();
	 	    bundle.putInt("type", loadType);
			intent.putExtras(bundle);
			startActivityForResult(intent,1);
	 	}
	 	
		// Cancelling the Timer also discards the one-shot task if it has not run yet, so neither
		// task fires after this screen closes.
		if(repeatTask!=null)
		  repeatTask.cancel();			

	  	if(loadTimer!=null)
		  loadTimer.cancel();
		
		System.gc();
		
		finish();	
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

        Log.d("keycode",Integer.toString(event.getAction()));
        Log.d("keycode",Integer.toString(event.getKeyCode()));
		switch (event.getAction()) {
        case KeyEvent.ACTION_DOWN:
        	Log.d("keycode",Integer.toString(event.getKeyCode()));
            switch (event.getKeyCode()) {
    		case KeyEvent.KEYCODE_SEARCH:
    			Log.d("keycode","home or search");
    			return false;
    		case KeyEvent.KEYCODE_HOME:
    			Log.d("keycode","home or search");
    			return false;
            }
            break;
        }

		// Every event returns false without calling the superclass, so no key, including Back,
		// reaches the default handling on this screen.
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);//初始化界面 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.loadingactivity); //显示进度条界面 

		loveApplication = (MyLoveApplication)this.getApplication();  
	 	
	    loadText= (TextView)findViewById(R.id.loadTextView);
	    loadImage= (ImageView)findViewById(R.id.loadImageView);

	    
 		Bundle bundle = this.getIntent().getExtras();
 		// This needs the launch intent to carry extras. Both launchers in MainMenuActivity put
 		// "type" into them.
 		loadType = bundle.getInt("type",0);
 		navigated = false;
 		
 		elapsed = 0;
 		
 		// The image turns 30 times in 60000 ms, which is one turn every 2 seconds. A repeat count
 		// of -1 restarts it indefinitely.
 		Animation loadAnimation = new RotateAnimation(0, 360*30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	    loadAnimation.setRepeatCount(-1);
	    loadAnimation.setRepeatMode(Animation.RESTART);
	    
	    loadAnimation.setDuration(60000);
	    loadImage.startAnimation(loadAnimation);	    
 		
        repeatTask = new LoadingProgressTask(this);
        delayedTask = new LoadingDelayTask(this);
        
        // Passing false makes the timer thread non-daemon.
        loadTimer = new Timer(false);
        loadTimer.schedule(repeatTask, 100, 100);
        loadTimer.schedule(delayedTask, 100);
				
	}
}
