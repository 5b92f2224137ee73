package islamic.alkhawarizimi.masnavi;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

	private static String PACKAGE_NAME = "islamic.alkhawarizimi.masnavi";
	/**
	 * Replaced by the constructor with the directory the platform reports for DB_NAME.
	 */
	private static String DB_PATH = "/data/data/"+PACKAGE_NAME+"/databases/";
	private static String DB_NAME = "IslamicDatabasem1";
	/**
	 * The asset is read under DB_NAME plus this extension but written without it.
	 */
	private static String DB_EXT=".jpg";
	/**
	 * Static, so one open database is shared by every helper instance and activity.
	 */
	public static SQLiteDatabase database = null;
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order
	 * to access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
		// Each new helper rewrites the static path, which affects all instances.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent()+"/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// Opening through the helper creates the databases directory and an empty file. It is
			// closed before copyDataBase overwrites that file.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			// Any SQLiteException counts as "missing", so an existing but unopenable file is
			// overwritten by the asset copy.
			checkDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME , null ,SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	/**
	 * Copies the datatbase from the local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException{
		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME+DB_EXT);
		// Path to the just created empty db
		String outFileName = DB_PATH+DB_NAME;
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the copy.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException{
		//Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}
	@Override
	public synchronized void close() {
		if(myDataBase != null)
			myDataBase.close();
		super.close();
	}
	@Override
	public void onCreate(SQLiteDatabase db) {}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	/**
	 * Only the first call copies and opens. Later calls return the cached static handle, whichever
	 * helper asks.
	 */
	private SQLiteDatabase getDatabase() throws Error
	{

			if (database==null) {
				try {
					createDataBase();
					openDataBase();
					database = this.getReadableDatabase();

				} catch (SQLException sqle) {
					throw sqle;
				} catch (IOException e) {
					throw new Error("Unable to create database");
				}
			}
		return database;
	}

	/**
	 * Return an ArrayList of String including all the names in the given table
	 *
	 * @return ArrayList of names
	 */
	public ArrayList<String> getNamesArray(String MY_DATABASE_TABLE) throws Error
	{
		
		SQLiteDatabase myDB = getDatabase();
		ArrayList<String>results = new ArrayList<String>();

		try {
			String firstColumn="name";
			Cursor c = myDB.query (MY_DATABASE_TABLE, new String[] {firstColumn}, null, null, null, null, null);
			int firstNameColumn = c.getColumnIndex(firstColumn);
			// A fresh cursor is before the first row even when empty. With no rows, getString then
			// throws, the catch swallows it, and the list stays empty.
			if (c != null && c.isBeforeFirst()) {
				do{
					c.moveToNext();
					String firstName = c.getString(firstNameColumn);
					// A NULL name is added as the text "null".
					results.add(firstName + "");
				}while(! c.isLast());
			}
		}catch (Exception e){e.printStackTrace();}
		return results;
	}
	

	/**
	 * Runs a query only so getDatabase copies and opens the database. The returned list is always
	 * empty.
	 */
	public ArrayList<String> makeADummyQuery(String MY_DATABASE_TABLE) throws Error
	{
		
		SQLiteDatabase myDB = getDatabase();
		ArrayList<String>results = new ArrayList<String>();

		try {
			String firstColumn="name";
			myDB.query (MY_DATABASE_TABLE, new String[] {firstColumn}, null, null, null, null, null);
		}catch (Exception e){e.printStackTrace();}
		return results;
	}
	

	/**
	 * Return description of the selected ID
	 *
	 * @return the description, or "Empty" if none was read
	 */
	public String getDescription(String MY_DATABASE_TABLE, String selectedKey) throws Error
	{
		SQLiteDatabase myDB = getDatabase();
		// Returned when no row matches. If several match, the last description wins.
		String results = "Empty";
		try {
			String firstColumn="name";
			String secondColumn="description";
			String keyColumn="_id";
			// The key is bound as a parameter and compared to "_id".
			Cursor c = myDB.query (MY_DATABASE_TABLE, new String[] {firstColumn, secondColumn}, keyColumn+ "=?", new String[] {selectedKey}, null, null, null);
			
			int descriptionColumn = c.getColumnIndex(secondColumn);
			if (c != null && c.isBeforeFirst()) {
				do{
					c.moveToNext();
					String description = c.getString(descriptionColumn);
					results= description+"";
				}while(! c.isLast());
			}
		
		}catch (Exception e){e.printStackTrace();}
		return results;
	}
	

}
