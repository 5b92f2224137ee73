/*
 * Shows about_layout without a title bar; its view4 button starts ListViewPage, leaving this
 * screen on the back stack.
 */
package islamic.alkhawarizimi.masnavi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since Android refuses window feature requests after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_layout);

		Button nextButton = (Button) findViewById(R.id.view4);
		nextButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent myIntent = new Intent(About.this, ListViewPage.class);
				startActivity(myIntent);
			}
		});
	}

}
