/*
 * Holds the fixed SQL for Room's shared statements, chosen by statementId; Room compiles the
 * string once per statement it creates, and callers bind the ? positions before executing. Ids
 * without a case of their own, such as 13, take the default SQL.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResultWriteStatement extends SharedSQLiteStatement {
    public final int statementId;

    public ResultWriteStatement(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    @Override
    public final String createQuery() {
        switch (this.statementId) {
            case 0:
                return "DELETE  FROM scan_result_table";
            case 1:
                return "DELETE  FROM creation_result_table";
            case 2:
                return "delete from scan_result_table where rawValues = ?";
            case 5:
                return "UPDATE  creation_result_table SET isfavorite = ? WHERE user_Id = ?";
            case 6:
                // If the table is empty, MAX yields NULL, user_Id = NULL matches nothing and no
                // row changes.
                return "UPDATE  creation_result_table SET isfavorite = ? WHERE user_Id =(SELECT MAX(user_Id) FROM creation_result_table)";
            case 8:
                return "UPDATE  scan_result_table SET isfavorite = ? WHERE user_Id = ?";
            case 9:
                // Parameter 1 is the flag and parameter 2 the rawValues to match.
                return "UPDATE  scan_result_table SET isfavorite = ? WHERE rawValues = ?";
            case 12:
                return "DELETE FROM creation_result_table WHERE user_Id =(SELECT MAX(user_Id) FROM creation_result_table)";
            default:
                return "DELETE FROM scan_result_table WHERE user_Id =(SELECT MAX(user_Id) FROM scan_result_table)";
        }
    }
}
