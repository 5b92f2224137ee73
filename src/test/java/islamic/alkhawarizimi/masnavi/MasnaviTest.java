/*
 * Robolectric tests walk the screens in order: the launch activity StartPage copies the database
 * and opens About, About opens ListViewPage, a tapped row opens TextViewPage with the row's name
 * and one-based position as extras, and TextViewPage shows that position's description or "Empty".
 * Helpers read started intents from activity shadows and pull text from fixed view positions.
 */
package islamic.alkhawarizimi.masnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MasnaviTest {

	/**
	 * Expected rows in adapter order; the row at index i should carry position extra i + 1.
	 */
	static final List<String> NAMES = Arrays.asList("The Song of the Reed", "The King and the Handmaiden",
			"The Greengrocer and the Parrot", "The Lion and the Hare");

	@Before
	public void forgetDatabase() {
		// the static connection outlives each test's own app data folder
		DataBaseHelper.database = null;
	}

	@Test
	public void startShowsStartButtonCopiesDatabaseAndOpensAbout() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("islamic.alkhawarizimi.masnavi");
		assertEquals(StartPage.class.getName(), launch.getComponent().getClassName());
		StartPage start = Robolectric.buildActivity(StartPage.class, launch).setup().get();
		// A non-empty file at the database path shows setup copied IslamicDatabasem1 before any
		// click.
		assertTrue(start.getDatabasePath("IslamicDatabasem1").length() > 0);

		// The button is taken as the first child of the content frame, which assumes StartPage
		// sets it as its whole content view.
		Button button = (Button) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Start", button.getText().toString());
		assertEquals(R.drawable.background1, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertStarted(start, About.class);
	}

	@Test
	public void aboutShowsTheAuthorAndNextOpensTheStoryList() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals("About the Author", text(about, R.id.view1));
		assertEquals("Jalal al-Din Muhammad Rumi", text(about, R.id.view2));
		assertTrue(text(about, R.id.view3).startsWith("Rumi was a Persian poet"));
		assertEquals("Next", text(about, R.id.view4));
		about.findViewById(R.id.view4).performClick();
		assertStarted(about, ListViewPage.class);
	}

	@Test
	public void storyListListsEveryNameAndOpensTheTappedStory() throws InterruptedException {
		ListViewPage list = Robolectric.buildActivity(ListViewPage.class).setup().get();
		assertTapOpensStory(list, list.getListView());
	}

	@Test
	public void copyOfStoryListOnItsLayoutDoesTheSame() throws InterruptedException {
		CopyOfListViewPage list = Robolectric.buildActivity(CopyOfListViewPage.class).setup().get();
		// The list is looked up by the listView1 id in this activity's layout instead of through
		// getListView.
		assertTapOpensStory(list, (ListView) list.findViewById(R.id.listView1));
	}

	@Test
	public void storyPageShowsTheDescriptionOfItsPositionOrEmpty() {
		TextViewPage page = openStory("The Greengrocer and the Parrot", "3");
		assertEquals("The Greengrocer and the Parrot", page.getTitle().toString());
		assertTrue(storyText(page).startsWith("A greengrocer kept a parrot"));
		// Position "99" with an unknown name checks the fallback text when no description matches.
		assertEquals("Empty", storyText(openStory("Nothing", "99")));
	}

	private static void assertTapOpensStory(Activity activity, ListView lv) throws InterruptedException {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			names.add((String) lv.getAdapter().getItem(i));
		assertEquals(NAMES, names);
		// Tapping index 1 must send that row's name and position "2", so the extra is the index
		// plus one.
		lv.performItemClick(null, 1, 1);
		Intent next = assertStarted(activity, TextViewPage.class);
		assertEquals("The King and the Handmaiden", next.getStringExtra("selected"));
		assertEquals("2", next.getStringExtra("position"));
		// a filtered row still opens its own story, not the one at its new place
		((ArrayAdapter<?>) lv.getAdapter()).getFilter().filter("The Lion");
		// Filtering runs off the main thread and posts results to the main looper, so this polls
		// up to 200 times, about two seconds, idling the looper until one row remains.
		for (int i = 0; i < 200 && lv.getAdapter().getCount() != 1; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		lv.performItemClick(null, 0, 0);
		next = assertStarted(activity, TextViewPage.class);
		assertEquals("The Lion and the Hare", next.getStringExtra("selected"));
		// "4" rather than "1" shows the extra follows the item's original index, not its filtered
		// row.
		assertEquals("4", next.getStringExtra("position"));
	}

	private static Intent assertStarted(Activity from, Class<?> to) {
		// Each call consumes one started intent in order; if nothing was started, the null intent
		// fails at getComponent.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		return next;
	}

	private static TextViewPage openStory(String name, String position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewPage.class)
				.putExtra("selected", name).putExtra("position", position);
		return Robolectric.buildActivity(TextViewPage.class, intent).setup().get();
	}

	private static String storyText(TextViewPage page) {
		// Assumes TextViewPage's content root is a ScrollView whose first child is the description
		// TextView.
		ScrollView sv = (ScrollView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		return ((TextView) sv.getChildAt(0)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
