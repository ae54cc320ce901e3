/*
 * Captures the application Context when the Android framework creates this provider and publishes
 * it through the static appContext field, so other code can reach a Context without being passed
 * one. The provider serves no data: query, getType and insert return null, and delete and update
 * return 0.
 */
package appcontext;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class AppContextProvider extends ContentProvider {

    public static Context appContext;


    @Override
    public boolean onCreate() {


        // The context is captured only once, so a later onCreate on another instance keeps the
        // first value. Returning false when getContext() yields null reports a failed creation and
        // leaves appContext null.
        if (appContext == null) {
            Context context = getContext();
            if (context != null) {
                Context creationContext = context.getApplicationContext();
                appContext = creationContext;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public Cursor query( Uri uri,  String[] projection,  String selection,  String[] selectionArgs,  String sortOrder) {
        return null;
    }

    @Override
    public String getType( Uri uri) {
        return null;
    }

    @Override
    public Uri insert( Uri uri,  ContentValues values) {
        return null;
    }

    @Override
    public int delete( Uri uri,  String selection,  String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update( Uri uri,  ContentValues values,  String selection,  String[] selectionArgs) {
        return 0;
    }
}
