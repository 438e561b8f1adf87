// Stand-in for the Android TV launcher's TV provider (the system app com.android.providers.tv, authority
// android.media.tv), which is not on this host: a plain ContentProvider that keeps the rows the app writes to
// channel, preview_program and watch_next_program in memory, and a channel's logo (channel/<id>/logo) in a file.
// It answers queries (all rows, or one by id; preview_program?channel=<id> filters by channel), inserts, updates
// and deletes by id; selection arguments are not supported (the app uses none). Nothing registers it in the
// manifest: tests register it with Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY).
package com.android.providers.tv;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TvProvider extends ContentProvider
{
  private final Map<String, Map<Long, ContentValues>> tables = new LinkedHashMap<>();
  private long nextId = 1;

  @Override
  public boolean onCreate()
  {
    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    // Always null here; the platform provider answers with TvContract's MIME types.
    return null;
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    List<ContentValues> rows = new ArrayList<>();
    Long id = id(uri);
    String channel = uri.getQueryParameter("channel");

    for (ContentValues row : table(uri).values())
    {
      if (id != null && !id.equals(row.getAsLong(TvContract.BaseTvColumns._ID))) continue;
      if (channel != null && !channel.equals(row.getAsString(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID))) continue;
      rows.add(row);
    }

    String[] columns = projection;

    if (columns == null)
    {
      Set<String> names = new LinkedHashSet<>();
      for (ContentValues row : rows) names.addAll(row.keySet());
      columns = names.toArray(new String[0]);
    }

    MatrixCursor cursor = new MatrixCursor(columns);

    for (ContentValues row : rows)
    {
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values)
  {
    // One counter feeds every table, so no two rows share an id; the platform provider numbers
    // each table separately.
    long id = nextId++;
    ContentValues row = new ContentValues(values);
    row.put(TvContract.BaseTvColumns._ID, id);
    table(uri).put(id, row);
    return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    ContentValues row = table(uri).get(id(uri));
    if (row == null) return 0;
    row.putAll(values);
    return 1;
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] selectionArgs)
  {
    return table(uri).remove(id(uri)) == null ? 0 : 1;
  }

  /** channel/<id>/logo: the logo's file, written by PreviewChannelHelper. */
  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
  {
    File file = new File(getContext().getCacheDir(), "tv-channel-logo-" + uri.getPathSegments().get(1) + ".png");
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
  }

  private Map<Long, ContentValues> table(Uri uri)
  {
    return tables.computeIfAbsent(uri.getPathSegments().get(0), name -> new LinkedHashMap<>());
  }

  private static Long id(Uri uri)
  {
    return uri.getPathSegments().size() > 1 ? Long.valueOf(uri.getPathSegments().get(1)) : null;
  }
}
