/*
 * Gives the same name list and tap-to-open flow, but uses ListActivity's own list view with a
 * light theme and a drawable background. Each tap sends the name and its one-based list index, as
 * strings, to TextViewPage.
 */
package islamic.alkhawarizimi.masnavi;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ListViewPage extends ListActivity {

	String MY_DATABASE_TABLE = "islamic";
	public String selectedName="";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		ArrayList<String> results = myDbHelper.getNamesArray(MY_DATABASE_TABLE);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, results));
		setTheme(android.R.style.Theme_Light);
		setTitleColor(Color.WHITE);
		ListView lv = getListView();
		// A transparent cache hint lets the background drawable show through while the list
		// scrolls.
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					selectedName=(String) parent.getItemAtPosition(position);
					Intent myIntent = new Intent(ListViewPage.this, TextViewPage.class);
					myIntent.putExtra("selected", selectedName);
					// Looking up the name in results, rather than using position, ties the index
					// to the full list even when filtering is active.
					myIntent.putExtra("position", (results.indexOf(selectedName)+1)+"");
					startActivity(myIntent);
				}
		});
		
		Drawable dr = getResources().getDrawable(R.drawable.background2);
		lv.setBackgroundDrawable(dr);

	}
}
