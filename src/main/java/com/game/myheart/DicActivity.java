/*
 * Dictionary screen with three stacked lists, each backed by a DicAdapter2 of type 1, 2 or 3, of
 * which only one is visible at a time. The ChooseDicType handlers switch which list is visible.
 * Every list gets a DicItemClickListener bound to this activity. openDic reads the item's DicState
 * and either shows a toast saying why it cannot open or launches LetterActivity with the item id.
 * The letter count from GameData is shown beside the lists.
 */
package com.game.myheart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.data.DicItem;
import com.game.data.DicState;
import com.game.data.GameData;
import com.game.myheart.views.LoadingDialog;

public class DicActivity extends Activity{

	DicActivity self;
	
	GameData gameData;
    
    MyLoveApplication app;
    
    LoadingDialog dialog = null;
	
	DicAdapter2 adapter1;
	DicAdapter2 adapter2;
	DicAdapter2 adapter3;
	ListView list1,list2,list3;
    TextView lettersText;
    RelativeLayout dicLayout;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dicactivity);
        self = this;

        app = (MyLoveApplication)getApplication();
        gameData = app.getGameState();
        list1 = (ListView)findViewById(R.id.dicListView1);
		
		adapter1 = new DicAdapter2(this,this,1);
		list1.setAdapter(adapter1);
		
		list1.setOnItemClickListener(new DicItemClickListener(this));
		
		list2 = (ListView)findViewById(R.id.dicListView2);
		
		adapter2 = new DicAdapter2(this,this,2);
		list2.setAdapter(adapter2);
		
		// Lists 2 and 3 start hidden, so list 1 is the one shown first.
		list2.setVisibility(View.INVISIBLE);
		list2.setOnItemClickListener(new DicItemClickListener(this));
		
		list3 = (ListView)findViewById(R.id.dicListView3);
		
		adapter3 = new DicAdapter2(this,this,3);
		list3.setAdapter(adapter3);
		
		list3.setVisibility(View.INVISIBLE);
		list3.setOnItemClickListener(new DicItemClickListener(this));
		
        lettersText = (TextView)findViewById(R.id.letters);
        // Set only here, so it shows the count from when the screen was created.
        lettersText.setText("" + gameData.getLetterCount());
        
        dicLayout = (RelativeLayout)findViewById(R.id.dic);
	}
	
	/**
	 * Each of these handlers makes exactly one list visible and hides the other two.
	 */
	public void ChooseDicType1(View view){
		list1.setVisibility(View.VISIBLE);
		list2.setVisibility(View.INVISIBLE);
		list3.setVisibility(View.INVISIBLE);
	}
	
	public void ChooseDicType2(View view){
		list1.setVisibility(View.INVISIBLE);
		list2.setVisibility(View.VISIBLE);
		list3.setVisibility(View.INVISIBLE);
	}
	
	public void ChooseDicType3(View view){
		list1.setVisibility(View.INVISIBLE);
		list2.setVisibility(View.INVISIBLE);
		list3.setVisibility(View.VISIBLE);
	}
	
	// 宝典已解锁且已赠送时打开信件
	protected final void openDic(DicItem item){
		
		// Status 0 means locked and 1 means not yet given; any other value, such as 2, opens the
		// letter.
		DicState state = gameData.getDicState(item.getId());
		
		if(state.getStatus() == 0){
			Toast.makeText(self, "此宝典未解锁。", Toast.LENGTH_SHORT).show();
		}else if(state.getStatus() == 1){
			Toast.makeText(self, "此宝典未赠送。", Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent();
			intent.setClass(this, LetterActivity.class);
			
			Bundle extras = new Bundle();
			// LetterActivity receives the dictionary id under the "dicid" key.
			extras.putInt("dicid", item.getId()) ;
			intent.putExtras(extras);
			
			startActivity(intent);
		}
	}
	
	public void backToHome(View view){
		finish();
	}
}
