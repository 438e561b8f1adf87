/*
 * Defines the receipts database schema and opens it through Android's SQLiteOpenHelper, which
 * creates the table the first time the database file is opened. The column constants are used by
 * the data store for every query and must match the names in the create statement.
 */
package com.jalsator.dependencies.amazon.iap.stores;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Manages the creation and versioning of the receipts database
 */
public class ReceiptSQLiteOpenHelper extends SQLiteOpenHelper
{

    /* PROTECTED STATIC VARS */

    protected static final int DATABASE_VERSION = 1;
    protected static final String DATABASE_NAME = "receipts.db";
    /**
     * receipt_id is the primary key, so there is one row per receipt; receipt_canceldate is the
     * only nullable column, though the data store writes -1 instead of null.
     */
    protected static final String DATABASE_CREATE = "create table receipts(receipt_id text primary key not null, user_id text not null, receipt_canceldate integer, receipt_purchasedate integer not null, receipt_sku text not null, receipt_type text not null);";

    /* end PROTECTED STATIC VARS */


    /* PUBLIC STATIC VARS */

    public static final String TABLE_RECEIPTS                   = "receipts";
    public static final String COLUMN_RECEIPT_ID                = "receipt_id";
    public static final String COLUMN_USER_ID                   = "user_id";
    public static final String COLUMN_RECEIPT_CANCELDATE        = "receipt_canceldate";
    public static final String COLUMN_RECEIPT_PURCHASEDATE      = "receipt_purchasedate";
    public static final String COLUMN_RECEIPT_SKU               = "receipt_sku";
    public static final String COLUMN_RECEIPT_TYPE              = "receipt_type";

    /* end PUBLIC STATIC VARS */


    /* CONSTRUCTOR */

    public ReceiptSQLiteOpenHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /* end CONSTRUCTOR */


    /* OVERRIDES */

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(DATABASE_CREATE);
    }

    /**
     * Called only when DATABASE_VERSION is raised above the version stored in the file; it
     * currently changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
    }

    /* end OVERRIDES */

}
