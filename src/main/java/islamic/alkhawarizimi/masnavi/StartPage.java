/*
 * Shows a full-screen button that opens the About screen, and opens the bundled database once so
 * it is copied and cached before later screens need it.
 */
package islamic.alkhawarizimi.masnavi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class StartPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Button startButton = new Button(this);
		startButton.setTextColor(Color.BLACK);
		startButton.setBackgroundColor(Color.TRANSPARENT);
		startButton.setText(R.string.START);

		Drawable dr = getResources().getDrawable(R.drawable.background1);
		// This drawable replaces the transparent background colour set above.
		startButton.setBackgroundDrawable(dr);
		startButton.setGravity(Gravity.BOTTOM);
	    startButton.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
				Intent myIntent = new Intent(StartPage.this, About.class);
				startActivity(myIntent);
	        }
	    });	    
		setContentView(startButton);


		// The query result is unused; the call only makes DataBaseHelper copy the asset database
		// on first run and keep it in its static field.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		myDbHelper.makeADummyQuery("islamic");
	}
	

}
