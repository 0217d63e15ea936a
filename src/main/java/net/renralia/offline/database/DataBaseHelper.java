/*
 * Reads a prebuilt SQLite file for lists of farmasi items, tbcategory categories and tbclass
 * chapters, and reads and writes the favorite table. Each query method calls openDatabase, copies
 * the whole cursor into a new list, then closes the cursor and the database, so no handle stays
 * open between calls. An empty result gives an empty list, never null. The two favorite writes go
 * through getWritableDatabase from SQLiteOpenHelper instead and close it afterward. onCreate and
 * onUpgrade are empty, so every table must already exist in the file.
 */
package net.renralia.offline.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.renralia.offline.module.Categorie;
import net.renralia.offline.module.Chapter;
import net.renralia.offline.module.ItemListview;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "dbpharmacy.sqlite";
    /**
     * Null until setDbLocation runs. It ends with a slash so a file name can be appended directly.
     */
    public static String DBLOCATION ;
    private SQLiteDatabase mDatabase;
    private Context mContext;

    public static void setDbLocation(Context context) {
        // The folder of getDatabasePath, where openDatabase reads the file that is copied here.
        DBLOCATION = context.getDatabasePath(DBNAME).getParent() + "/";
    }

    public DataBaseHelper(Context context) {
        // Version 3 is passed to SQLiteOpenHelper, but with an empty onUpgrade a version change
        // alters nothing in the schema.
        super(context, DBNAME, null, 3);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * If mDatabase is already open it is reused. Otherwise the file is opened read-write without
     * the create flag, so the file at getDatabasePath must already be there.
     */
    public void openDatabase(){
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath ,null ,SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The field keeps the closed object, so openDatabase's isOpen check reopens it on the next
     * call.
     */
    public void closeDatabase(){
        if(mDatabase!=null){
            mDatabase.close();
        }
    }
    public List<ItemListview> getListItem(){
    //INSANCE NEW LIST ITEM VIEW
        List<ItemListview> list = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM farmasi",null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop never
        // runs and the list stays empty.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            // Columns are read by position from SELECT *, so the loop depends on farmasi keeping
            // id, name and id_cat first and the fields read as text at positions 11 and 13.
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(11), cursor.getString(13)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    public List<ItemListview> getListItemFilterByIdCat(int idCat){
        List<ItemListview> list = new ArrayList<>();
        openDatabase();
        // idCat is an int, so only digits are written into the SQL text.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM farmasi where id_cat="+idCat,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(11), cursor.getString(13)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    public List<ItemListview> getListItemFilterByTitle(String title){
        //INSANCE NEW LIST ITEM VIEW
        List<ItemListview> list = new ArrayList<>();
        openDatabase();
        // The title is wrapped in % wildcards, so "para" matches any name containing it. An empty
        // title matches every row whose name is not null.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM farmasi where name like ? ",new String[]{"%"+title+"%"});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(11), cursor.getString(13)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    public List<ItemListview> getListItemFilterByTitleAndCategorie(String title , int idCat){
        //INSANCE NEW LIST ITEM VIEW
        List<ItemListview> list = new ArrayList<>();
        openDatabase();
        // Both filters must hold: the name contains the title, and the row has the given category
        // id.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM farmasi where name like ?  and id_cat="+idCat,new String[]{"%"+title+"%"});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(11), cursor.getString(13)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    public List<Categorie> getListCategories(int classId ){
        //INSANCE NEW LIST Categorie
        List<Categorie> list = new ArrayList<>();
        openDatabase();
        // Reads the first four tbcategory columns by position, in the order the Categorie
        // constructor takes them.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM tbcategory where class_id="+classId,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }
    public List<Categorie> getListCategoriesFilterByTitle(String title, int classId){
        List<Categorie> list = new ArrayList<>();
        openDatabase();
        // Here the text match is on judul, not name, and the class filter still applies.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM tbcategory where judul like ? and class_id="+classId,new String[]{"%"+title+"%"});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }
    //Favorite start
    public List<ItemListview> getFavoritesItemsList(){
        //INSANCE NEW LIST ITEM VIEW
        List<ItemListview> list = new ArrayList<>();
        openDatabase();

        // The inner joins drop any favorite whose id has no farmasi row, and any item whose id_cat
        // has no tbcategory row. With no ORDER BY, row order is left to SQLite. The selected
        // columns line up with indexes 0 to 4 read below.
        Cursor cursor = mDatabase.rawQuery("select farmasi.id as id, farmasi.name as nama, farmasi.id_cat as idcat, tbcategory.judul as materi , tbcategory.chapter from favorite inner join farmasi on farmasi.id = favorite.id inner join tbcategory on farmasi.id_cat = tbcategory.id",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    public List<ItemListview> getFavoritesItemsListFilterByTitle(String title ){
        //INSANCE NEW LIST ITEM VIEW
        List<ItemListview> list = new ArrayList<>();
        openDatabase();
        // Unlike the unfiltered list, these rows are sorted by favorite.id_fav ascending.
        Cursor cursor = mDatabase.rawQuery("select farmasi.id as id, farmasi.name as nama,  farmasi.id_cat as idcat , tbcategory.judul as materi, tbcategory.chapter from favorite inner join farmasi on farmasi.id = favorite.id inner join tbcategory on farmasi.id_cat = tbcategory.id where farmasi.name like ? ORDER BY favorite.id_fav ASC ",new String[]{"%"+title+"%"});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    public boolean getFavoritesItemsByItemId(int itemId){
        boolean exist = false;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT *  FROM favorite where id="+itemId,null);
        cursor.moveToFirst();
        // The loop stops at the first row, so exist is true exactly when at least one favorite row
        // has this id.
        while(!cursor.isAfterLast()){
            exist = true;
            break;
        }
        cursor.close();
        closeDatabase();
        return exist;
    }

    public boolean deleteFavoriteitem(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "delete from favorite where id=?";
        SQLiteStatement stmt = db.compileStatement(deleteQuery);
        // When id is 0 nothing is bound. SQLite treats an unbound parameter as NULL, and id=NULL
        // matches no row, so no row is deleted.
        if(id != 0){
            stmt.bindString(1,String.valueOf(id));
        }
        stmt.execute();
        db.close();
        // True is returned whenever execute does not throw, whether or not a row was removed.
        return true;
    }

    public boolean addFavoriteitem(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        String insertQuery = "INSERT INTO favorite (id) VALUES (?)";
        SQLiteStatement stmt = db.compileStatement(insertQuery);
        // The int is bound as a floating value, for example 7 as 7.0.
        stmt.bindDouble(1,id);
        stmt.execute();
        db.close();
        return true;
    }

    //pembatas favorite



    public List<Chapter> getListChapter(String title){
        List<Chapter> list = new ArrayList<>();
        openDatabase();
        // The id>1 filter leaves out the tbclass row with id 1, and every other row is returned.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM tbclass where id>1",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            // The four tbclass columns are read by position: int, text, int, int.
            list.add(new Chapter(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    public List<Chapter> getListChapterFilterByTitle(String title , String desc){
        List<Chapter> list = new ArrayList<>();
        openDatabase();
        // Matches nama against the title with % wildcards, keeping the same id>1 filter.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM tbclass where nama like ? and id>1 ",new String[]{"%"+title+"%"});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            list.add(new Chapter(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

}
