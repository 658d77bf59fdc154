package com.melvevia.mtoll.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MtollDatabaseTest {

    /** Every table that Constants names (tblX), with every column of its projection (tblX_Column). */
    @Test
    public void freshDatabaseHasEveryTableAndColumnOfConstants() throws Exception {
        SQLiteDatabase db = MtollDatabase.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
        int tables = 0;
        for (Field f : Constants.class.getFields()) {
            // The regex rejects names with underscores or digits, so the tblX_Column arrays
            // themselves are never taken for tables.
            if (!f.getName().matches("tbl[A-Za-z]+") || f.getType() != String.class) continue;
            String table = (String) f.get(null);
            Set<String> columns = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            while (c.moveToNext()) columns.add(c.getString(1));
            c.close();
            assertTrue("missing table " + table, !columns.isEmpty());
            tables++;
            try {
                for (String column : (String[]) Constants.class.getField(f.getName() + "_Column").get(null)) {
                    // trim lets projection entries padded with spaces still match.
                    assertTrue(table + " lacks " + column, columns.contains(column.trim()));
                }
            } catch (NoSuchFieldException noProjection) {
                // a table without a projection array is read with explicit columns
            }
        }
        assertTrue(tables > 20);
    }
}
