/*
 * Shows the description for the row whose key arrives in the position extra, under a title holding
 * the selected name, as black text in a vertical scroll view over a drawable background.
 */
package islamic.alkhawarizimi.masnavi;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class TextViewPage extends Activity {

	String MY_DATABASE_TABLE = "islamic";
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String selectedName=getIntent().getStringExtra("selected");
		String position=getIntent().getStringExtra("position");
		// Appending an empty string turns a missing extra into the text "null" rather than passing
		// null.
		setTitle(selectedName+"");
		setTitleColor(Color.WHITE);
		TextView tv = new TextView(this);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(15);
		ScrollView sv = new ScrollView(this);
		sv.setHorizontalScrollBarEnabled(false);
		sv.addView(tv);

		Drawable dr = getResources().getDrawable(R.drawable.background3);
		sv.setBackgroundDrawable(dr);
		setContentView(sv);
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		// Returns "Empty" when no row matches the key.
		String selectedDescription=myDbHelper.getDescription(MY_DATABASE_TABLE, position);
		tv.setText(selectedDescription);

	}

}
