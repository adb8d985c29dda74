/*
 * Shows the main menu, starting with the title layout and switching to the button layout when
 * ShowButton is called. Each button handler opens another screen; New Game and Load Game open
 * LoadingActivity with type 0 or 1 and pause the music. Background music uses one static
 * MediaPlayer shared across instances. It is created in onResume when absent and started only when
 * the sound setting is 1. It is paused in onPause and released in onDestroy or on exit.
 */
package com.game.myheart;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.game.myheart.views.LogoHeartView;

public class MainMenuActivity extends Activity {

	/**
	 * This is static and is assigned in onCreate, so playBgMusic only works after a menu instance
	 * has been created.
	 */
	public static MyLoveApplication loveApplication;		
	public static MediaPlayer bgMusic;
	RelativeLayout titleLayout;
	RelativeLayout buttonLayout;
	LogoHeartView logoHeartView;
	
	public static void playBgMusic()
	{
		// If bgMusic is null, for example after a release, the exception is caught and printed,
		// and the call does nothing.
		try 
	    {
			if(loveApplication.getSoundSetting() == 1)
			{
		        if (bgMusic.isPlaying() == false) 
		        { 
		        	bgMusic.setLooping(true);
		        	bgMusic.start(); 
		        } 
	        }
	    } 
	    catch (Exception e) 
	    { 
	    	e.printStackTrace(); 
	    }

	}	

	public static void pauseBgMusic()
	{
	    try 
	    {
	        if (bgMusic.isPlaying()) 
	        { 
	        	bgMusic.pause(); 
	        } 
	    } 
	    catch (Exception e) 
	    { 
	    	e.printStackTrace(); 
	    }
	}
	
	private static void releaseBgMusic()
	{
	    try 
	    {
	    	bgMusic.release();
	    	// Clearing the reference lets onResume create a fresh player the next time the menu is
	    	// shown.
	    	bgMusic = null;
	    }
	    catch (Exception e) 
	    { 
	    	e.printStackTrace(); 
	    }
	}	
	
	private void exitApp()
	{
		releaseBgMusic();
        finish();
        // finish alone would leave the process running. System.exit ends it right after the music
        // is released.
        System.exit(0);
		
	}
	
	public void About(View view)
	{
      Intent intent = new Intent();
      intent.setClass(this,AboutActivity.class);
      startActivity(intent);		
	}
	public void Exit(View view)
	{
		exitApp();
	}
	public void Help(View view)
	{
      Intent intent = new Intent();
      intent.setClass(this,HelpActivity.class);
      startActivity(intent);		
	}
	public void LoadGame(View view)
	{
        Intent intent = new Intent();
        intent.setClass(this,LoadingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
		// Request code 1 is not checked, since onActivityResult ignores every result.
		startActivityForResult(intent,1);
		pauseBgMusic();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}
	
	public void NewGame(View view)
	{
        Intent intent = new Intent();
        intent.setClass(this,LoadingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
		startActivityForResult(intent,1);
		pauseBgMusic();
	}
	
	public void OpenRedPaper(View view)
	{
      Intent intent = new Intent();
      intent.setClass(this,RedPaperActivity.class);
      startActivity(intent);		
	}
	
	public void Setting(View view)
	{
      Intent intent = new Intent();
      intent.setClass(this,SetActivity.class);
      startActivity(intent);		
	}
	
	public void ShowButton(View view)
	{
		titleLayout.setVisibility(View.INVISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);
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
    		// Back on the menu releases the music and ends the whole process rather than returning
    		// to an earlier screen.
    		case KeyEvent.KEYCODE_BACK:
    			exitApp();
    			return false;
            }
            break;
        }

		// Returning false without calling the superclass means no key event gets default handling
		// here.
		return false ;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainmenuactivity); //显示窗口元素
        
        loveApplication = (MyLoveApplication)this.getApplication();          	        

        titleLayout= (RelativeLayout)findViewById(R.id.titleRelativeLayout);
        buttonLayout= (RelativeLayout)findViewById(R.id.buttonRelativeLayout);
        
        logoHeartView = (LogoHeartView)findViewById(R.id.logoHeartView1);  
        
        titleLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.INVISIBLE);
    
	}

    @Override
	protected void onDestroy() {
    	releaseBgMusic();
		super.onDestroy();
		System.out.println("mainmenu onDestroy");
	}

	@Override
	protected void onPause() {
		pauseBgMusic();
		super.onPause();
		System.out.println("mainmenu onPause");
	}

	@Override
	protected void onResume() {
		// A player released by onDestroy or exitApp is null at this point, so it is recreated
		// before playBgMusic checks the setting.
		if(bgMusic==null)
		{
			bgMusic = MediaPlayer.create(this, R.raw.mainbg);
		}
		
		playBgMusic();
		super.onResume();
		System.out.println("mainmenu onResume");
	}
}
