/*
 * Shows every name from the islamic table in a list loaded from a layout, and opens TextViewPage
 * for the tapped name. The name and its one-based list index are passed as string extras, and
 * TextViewPage uses that index as the row key.
 */
package islamic.alkhawarizimi.masnavi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class CopyOfListViewPage extends Activity {

	String MY_DATABASE_TABLE = "islamic";
	public String selectedName="";

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listview_layout);
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		ArrayList<String> results = myDbHelper.getNamesArray(MY_DATABASE_TABLE);
		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, results));
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					selectedName=(String) parent.getItemAtPosition(position);
					Intent myIntent = new Intent(CopyOfListViewPage.this, TextViewPage.class);
					myIntent.putExtra("selected", selectedName);
					// indexOf finds the name in the full list, so the index stays correct while
					// text filtering narrows the adapter; a repeated name gives its first
					// occurrence, e.g. index 0 is sent as "1".
					myIntent.putExtra("position", (results.indexOf(selectedName)+1)+"");
					startActivity(myIntent);
				}
		});
		

	}

	
	

}
