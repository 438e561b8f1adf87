/*
 * Persists store receipts per user in a local SQLite table and reads them back as Receipt objects.
 * open() must run first, because clear, get, set and delete all use the database handle it sets;
 * setUserID must precede clear, get and set, which filter or tag rows by that user. set inserts or
 * replaces one row per receipt ID, except when the stored row already has a cancel date, and
 * decode rebuilds a Receipt from a row.
 */
package com.jalsator.dependencies.amazon.iap.stores;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.amazon.device.iap.internal.model.ReceiptBuilder;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DataSource for managing receipt storage and retrieval.  Creates and manages a SQLiteOpenHelper for underlying storage.
 */
public class ReceiptDataStore
{
    /* PROTECTED STATIC VARS */

    protected static final String         TAG                 = "ReceiptDataStore";
    /**
     * Projection shared by get and set; decode reads columns by name, so each column it reads must
     * stay listed here.
     */
    protected static final String[]       k_ALLCOLUMNS        = new String[]
    {
        ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_ID,
        ReceiptSQLiteOpenHelper.COLUMN_USER_ID,
        ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_CANCELDATE,
        ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_PURCHASEDATE,
        ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_SKU,
        ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_TYPE
    };

    /* end PROTECTED STATIC VARS */

    /* PROTECTED VARS */
    protected SQLiteDatabase m_db;
    protected ReceiptSQLiteOpenHelper m_dbHelper;
    protected String m_userID;

    /* end PROTECTED VARS */


    /* CONSTRUCTOR */

    public ReceiptDataStore(Context context)
    {
        this.m_dbHelper = new ReceiptSQLiteOpenHelper(context);
    }

    /* end CONSTRUCTOR */


    /* PUBLIC */

    public ReceiptDataStore setUserID(String userId)
    {
        // Returns this so calls can be chained, for example open().setUserID(id).get().
        this.m_userID = userId;

        return this;
    }

    public void add(List<Receipt> receipts)
    {
        // Each receipt goes through set on its own, so already canceled stored receipts are
        // skipped and the per-receipt results are not reported.
        for(Receipt oReceipt : receipts)
            this.set(oReceipt);
    }

    public boolean clear()
    {
        // Removes only the current user's rows; returns true if at least one row was deleted,
        // false for a user with no stored receipts.
        return this.m_db.delete
        (
            ReceiptSQLiteOpenHelper.TABLE_RECEIPTS,
            ReceiptSQLiteOpenHelper.COLUMN_USER_ID
            +
            " = ?",
            new String[]
            {
                m_userID
            }
        )
        >
        0
        ;
    }

    public ReceiptDataStore close()
    {
        this.m_dbHelper.close();

        return this;
    }

    public boolean delete(Receipt iapReceipt)
    {
        Log.d(TAG, "delete: receiptId (" + iapReceipt.getReceiptId() + ")");

        boolean blnDeleted = false;
        // Non-consumable receipts are kept and the method returns false for them.
        if(iapReceipt.getProductType() == ProductType.CONSUMABLE)//Only delete if CONSUMABLE
            blnDeleted = m_db.delete
            (
                ReceiptSQLiteOpenHelper.TABLE_RECEIPTS,
                ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_ID + " = ?",
                new String[]
                {
                    iapReceipt.getReceiptId()
                }
            )
            >
            0
            ;

        // The assignment inside the log leaves the value as it was: non-consumables already hold
        // false and consumables keep the delete result.
        Log.d(TAG, "receipt: deleted " + (blnDeleted = iapReceipt.getProductType() != ProductType.CONSUMABLE ? false : blnDeleted));

        return blnDeleted;
    }

    /**
     * @return List<Receipt>
     */
    public List<Receipt> get()
    {
        Log.d(TAG, "get receipts: userId (" + m_userID + ")");

        List<Receipt> oReceipts = new ArrayList<>();

        // The user ID is bound as a parameter; with no ORDER BY the row order is unspecified.
        Cursor cursor = this.m_db.query
        (
            ReceiptSQLiteOpenHelper.TABLE_RECEIPTS,
            k_ALLCOLUMNS,
            ReceiptSQLiteOpenHelper.COLUMN_USER_ID + " = ?",
            new String[]
            {
                m_userID
            },
            null,
            null,
            null
        );

        // With no matching rows the cursor is already after the last row, so the loop never runs
        // and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            oReceipts.add(this.decode(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        Log.d(TAG, "receipts: found " + oReceipts.size() + " records");

        return oReceipts;
    }

    public ReceiptDataStore open()
    {
        this.m_db = this.m_dbHelper.getWritableDatabase();

        return this;
    }

    /**
     * @param iapReceipt
     * @return Boolean result of item creation
     */
    public boolean set(Receipt iapReceipt)
    {
        Log.d(TAG, "put receipt: receiptId (" + iapReceipt.getReceiptId() + ")" + "," + "userId (" + m_userID + ")");


        // Finds an existing row for this receipt ID with a positive cancel date; a stored -1 (not
        // canceled) does not match, so such rows can still be overwritten.
        Cursor oCursor = this.m_db.query //NOTE:Receipt not added if current record is already in a final state.
        (
            ReceiptSQLiteOpenHelper.TABLE_RECEIPTS,
            k_ALLCOLUMNS,
            ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_ID
            +
            " = ? and "
            +
            ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_CANCELDATE
            +
            " > 0",
            new String[]
            {
                iapReceipt.getReceiptId()
            },
            null,
            null,
            null
        );

        int iCount = oCursor.getCount();
        oCursor.close();

        // Example: a receipt first saved without a cancel date is stored as -1; a later copy with
        // a cancel date replaces it, and any later copy without one is refused here, keeping the
        // canceled state.
        if(iCount > 0)
        {
            Log.w(TAG, "Record already in final state");
            return false;
        }

        boolean blnUpdated = false;

        ContentValues values = new ContentValues();

        values.put(ReceiptSQLiteOpenHelper.COLUMN_USER_ID,              this.m_userID);
        values.put(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_ID,           iapReceipt.getReceiptId());
        // -1 stands for no cancel date; decode turns it back into null.
        values.put(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_CANCELDATE,   iapReceipt.getCancelDate() == null ? -1 : iapReceipt.getCancelDate().getTime());
        values.put(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_PURCHASEDATE, iapReceipt.getPurchaseDate().getTime());
        values.put(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_SKU,          iapReceipt.getSku());
        values.put(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_TYPE,         iapReceipt.getProductType().name());

        // receipt_id is the primary key, so CONFLICT_REPLACE overwrites any row for the same
        // receipt, user ID included; insertWithOnConflict returns -1 on failure, which counts as
        // not updated.
        if(this.m_db.insertWithOnConflict(ReceiptSQLiteOpenHelper.TABLE_RECEIPTS, null, values, SQLiteDatabase.CONFLICT_REPLACE) > 0)
            blnUpdated = true;

        Log.w(TAG, "receipt updated " + blnUpdated);

        return blnUpdated;
    }

    /* end PUBLIC */


    /* PROTECTED */

    /**
     * @param cursor
     * @return Receipt
     */
    protected Receipt decode(Cursor cursor)
    {
        ReceiptBuilder rBuilder = new ReceiptBuilder();

        long lngCancelDate = cursor.getLong(cursor.getColumnIndex(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_CANCELDATE));

        // The type column holds ProductType.name(), so valueOf restores the same enum constant.
        rBuilder.setProductType(ProductType.valueOf(cursor.getString(cursor.getColumnIndex(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_TYPE))));
        // Any stored value of -1 or below maps back to a null cancel date, matching the -1 written
        // by set.
        rBuilder.setCancelDate(lngCancelDate > -1 ? new Date(lngCancelDate) : null);
        rBuilder.setPurchaseDate(new Date(cursor.getLong(cursor.getColumnIndex(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_PURCHASEDATE))));
        rBuilder.setSku(cursor.getString(cursor.getColumnIndex(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_SKU)));
        rBuilder.setReceiptId(cursor.getString(cursor.getColumnIndex(ReceiptSQLiteOpenHelper.COLUMN_RECEIPT_ID)));

        return rBuilder.build();
    }

    /* end PROTECTED */

}
