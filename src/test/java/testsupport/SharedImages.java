/*
 * Registers a content provider under the media authority that records each insert and gives it its
 * own file in the cache folder. Code that inserts a media row and then opens the returned URI for
 * writing writes into that file. Tests read rows and files afterwards to see what was saved. Only
 * insert and openFile do any work; the rest return null, zero or true.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's shared media collection for tests: rows inserted under the "media" authority get a
 * file each, which openOutputStream writes.
 */
public final class SharedImages extends ContentProvider {
    /**
     * rows and files grow together, so the nth insert returns id n, which indexes files at n-1.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<File> files = new ArrayList<>();

    public static SharedImages install() {
        return Robolectric.setupContentProvider(SharedImages.class, "media");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // Files are named by count: the first insert gets media-1 and a URI ending in id 1.
        files.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + rows.size()));
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The URI's id maps back to its file; an id never returned by insert is out of range and
        // get throws.
        File file = files.get((int) ContentUris.parseId(uri) - 1);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
