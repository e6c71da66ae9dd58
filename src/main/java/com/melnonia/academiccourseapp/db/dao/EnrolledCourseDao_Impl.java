/*
 * Stores and reads enrolled-course rows in the EnrolledCourseEntity table through Room, working
 * against one RoomDatabase handed in at construction. Writes go through an insert-or-replace
 * adapter, and two shared single-statement deletes each empty the table. Each write runs inside
 * its own database transaction. Reads come back as LiveData whose query is re-run whenever the
 * tracker sees the table change, rebuilding every row into an EnrolledCourseEntity from its 23
 * columns.
 */
package com.melnonia.academiccourseapp.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EnrolledCourseDao, sharing the database handle with its insertion adapter and
 * prepared statements, so all of them act on the same connection pool and transaction state.
 */
public final class EnrolledCourseDao_Impl implements EnrolledCourseDao {
  /**
   * Database every method runs against; the adapter and statements below are bound to it in the
   * constructor and must not outlive it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one entity into one INSERT OR REPLACE row; insert passes it a whole list at once.
   */
  private final EntityInsertionAdapter<EnrolledCourseEntity> __insertionAdapterOfEnrolledCourseEntity;

  /**
   * Reusable DELETE statement; it is acquired and released around each call so repeated calls
   * reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncateTheList;

  /**
   * Second reusable DELETE statement, with its own cached compiled form, independent of the one
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds every statement object up front, but each SQL string is only asked for through
   * createQuery, so nothing touches the database here.
   */
  public EnrolledCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the query text and bind positions 1 to 23 must stay in step: adding,
    // removing or reordering a column needs the same change in both places and in the read mapping
    // further down.
    this.__insertionAdapterOfEnrolledCourseEntity = new EntityInsertionAdapter<EnrolledCourseEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key matches an existing one overwrite it instead of
        // failing. nullif(?, 0) sends an id of 0 as NULL, while any other id, say 7, is stored as
        // 7 and replaces a stored row keyed 7.
        return "INSERT OR REPLACE INTO `EnrolledCourseEntity` (`courseId`,`courseName`,`awardedBy`,`courseFee`,`isScheduledPayment`,`bu`,`buCourseID`,`courseImage`,`startedOn`,`nextunit`,`categoryName`,`courseDur`,`status`,`payment`,`enrollStatus`,`activeStatus`,`directPay`,`moduleId`,`categoryId`,`coursesiteurl`,`ectsCredit`,`ukCredit`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the statement for one entity; each nullable getter binds SQL NULL when empty, so a
      // null field is kept as NULL rather than becoming an empty string or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, EnrolledCourseEntity value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseName());
        }
        if (value.getAwardedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAwardedBy());
        }
        // courseFee is the only numeric field besides id; it is bound as a long, and a null fee
        // stays NULL so it can be told apart from a fee of 0.
        if (value.getCourseFee() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCourseFee());
        }
        // isScheduledPayment is read as a string here, and is bound and read back as text like
        // most other columns.
        if (value.isScheduledPayment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isScheduledPayment());
        }
        if (value.getBu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBu());
        }
        if (value.getBuCourseID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuCourseID());
        }
        if (value.getCourseImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourseImage());
        }
        if (value.getStartedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartedOn());
        }
        if (value.getNextunit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNextunit());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryName());
        }
        if (value.getCourseDur() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCourseDur());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPayment());
        }
        if (value.getEnrollStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnrollStatus());
        }
        if (value.getActiveStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActiveStatus());
        }
        if (value.getDirectPay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDirectPay());
        }
        if (value.getModuleId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModuleId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoryId());
        }
        if (value.getCoursesiteurl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCoursesiteurl());
        }
        if (value.getEctsCredit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEctsCredit());
        }
        if (value.getUkCredit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUkCredit());
        }
        // id is bound with no null branch; a value of 0 reaches the nullif in the query above and
        // becomes NULL there.
        stmt.bindLong(23, value.getId());
      }
    };
    // Statement text contains no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfTruncateTheList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EnrolledCourseEntity";
        return _query;
      }
    };
    // Also unfiltered: the text, trailing space aside, is the same full-table delete as
    // truncateTheList, so delete and truncateTheList both leave the table empty.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EnrolledCourseEntity ";
        return _query;
      }
    };
  }

  /**
   * Wraps the whole list in one transaction, so either every entity is written or, if any write
   * throws, none are. An empty list starts and commits a transaction that changes nothing.
   */
  @Override
  public void insert(final List<EnrolledCourseEntity> entity) {
    // Checked before beginTransaction so a disallowed calling context is rejected before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnrolledCourseEntity.insert(entity);
      // Without this mark, endTransaction in the finally block rolls back, which is what happens
      // when the adapter throws.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so a failed insert never leaves a transaction open on
      // this thread.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction, borrowing the shared statement for the duration of the
   * call.
   */
  @Override
  public void truncateTheList() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and handed back only after it ends, so the statement
    // is never returned while still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncateTheList.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but dropped; callers learn
      // nothing about how many rows went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released inside finally so a thrown delete still returns the statement for the next
      // caller.
      __preparedStmtOfTruncateTheList.release(_stmt);
    }
  }

  /**
   * Same flow as truncateTheList, using its own shared statement; the effect on the table is
   * identical.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns LiveData instead of a list: the query runs on observation and again each time the
   * invalidation tracker reports a change to EnrolledCourseEntity, so inserts and deletes above
   * push fresh lists to observers.
   */
  @Override
  public LiveData<List<EnrolledCourseEntity>> getAllList() {
    final String _sql = "SELECT * FROM EnrolledCourseEntity";
    // Zero bind arguments, since the query has no placeholders; this one statement object is
    // reused by every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array lists the tables whose changes trigger a re-query, and false means each
    // re-run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EnrolledCourseEntity"}, false, new Callable<List<EnrolledCourseEntity>>() {
      @Override
      public List<EnrolledCourseEntity> call() throws Exception {
        // Runs the shared statement on each call; every invocation gets a fresh cursor, closed in
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and the lookup throws if a
          // column is missing, so a schema mismatch fails at once rather than reading wrong data.
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
          final int _cursorIndexOfAwardedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "awardedBy");
          final int _cursorIndexOfCourseFee = CursorUtil.getColumnIndexOrThrow(_cursor, "courseFee");
          final int _cursorIndexOfIsScheduledPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduledPayment");
          final int _cursorIndexOfBu = CursorUtil.getColumnIndexOrThrow(_cursor, "bu");
          final int _cursorIndexOfBuCourseID = CursorUtil.getColumnIndexOrThrow(_cursor, "buCourseID");
          final int _cursorIndexOfCourseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImage");
          final int _cursorIndexOfStartedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "startedOn");
          final int _cursorIndexOfNextunit = CursorUtil.getColumnIndexOrThrow(_cursor, "nextunit");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCourseDur = CursorUtil.getColumnIndexOrThrow(_cursor, "courseDur");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfEnrollStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollStatus");
          final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStatus");
          final int _cursorIndexOfDirectPay = CursorUtil.getColumnIndexOrThrow(_cursor, "directPay");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCoursesiteurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesiteurl");
          final int _cursorIndexOfEctsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "ectsCredit");
          final int _cursorIndexOfUkCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "ukCredit");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Capacity comes from the row count so the list does not regrow; an empty table yields
          // an empty, non-null list.
          final List<EnrolledCourseEntity> _result = new ArrayList<EnrolledCourseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EnrolledCourseEntity _item;
            final String _tmpCourseId;
            // Every column is tested with isNull first so a stored NULL comes back as a Java null,
            // mirroring how bind writes nulls.
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpAwardedBy;
            if (_cursor.isNull(_cursorIndexOfAwardedBy)) {
              _tmpAwardedBy = null;
            } else {
              _tmpAwardedBy = _cursor.getString(_cursorIndexOfAwardedBy);
            }
            // Read into a boxed Integer so a NULL fee stays null; calling getInt straight on a
            // NULL value would not keep that difference.
            final Integer _tmpCourseFee;
            if (_cursor.isNull(_cursorIndexOfCourseFee)) {
              _tmpCourseFee = null;
            } else {
              _tmpCourseFee = _cursor.getInt(_cursorIndexOfCourseFee);
            }
            final String _tmpIsScheduledPayment;
            if (_cursor.isNull(_cursorIndexOfIsScheduledPayment)) {
              _tmpIsScheduledPayment = null;
            } else {
              _tmpIsScheduledPayment = _cursor.getString(_cursorIndexOfIsScheduledPayment);
            }
            final String _tmpBu;
            if (_cursor.isNull(_cursorIndexOfBu)) {
              _tmpBu = null;
            } else {
              _tmpBu = _cursor.getString(_cursorIndexOfBu);
            }
            final String _tmpBuCourseID;
            if (_cursor.isNull(_cursorIndexOfBuCourseID)) {
              _tmpBuCourseID = null;
            } else {
              _tmpBuCourseID = _cursor.getString(_cursorIndexOfBuCourseID);
            }
            final String _tmpCourseImage;
            if (_cursor.isNull(_cursorIndexOfCourseImage)) {
              _tmpCourseImage = null;
            } else {
              _tmpCourseImage = _cursor.getString(_cursorIndexOfCourseImage);
            }
            final String _tmpStartedOn;
            if (_cursor.isNull(_cursorIndexOfStartedOn)) {
              _tmpStartedOn = null;
            } else {
              _tmpStartedOn = _cursor.getString(_cursorIndexOfStartedOn);
            }
            final String _tmpNextunit;
            if (_cursor.isNull(_cursorIndexOfNextunit)) {
              _tmpNextunit = null;
            } else {
              _tmpNextunit = _cursor.getString(_cursorIndexOfNextunit);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCourseDur;
            if (_cursor.isNull(_cursorIndexOfCourseDur)) {
              _tmpCourseDur = null;
            } else {
              _tmpCourseDur = _cursor.getString(_cursorIndexOfCourseDur);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final String _tmpEnrollStatus;
            if (_cursor.isNull(_cursorIndexOfEnrollStatus)) {
              _tmpEnrollStatus = null;
            } else {
              _tmpEnrollStatus = _cursor.getString(_cursorIndexOfEnrollStatus);
            }
            final String _tmpActiveStatus;
            if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
              _tmpActiveStatus = null;
            } else {
              _tmpActiveStatus = _cursor.getString(_cursorIndexOfActiveStatus);
            }
            final String _tmpDirectPay;
            if (_cursor.isNull(_cursorIndexOfDirectPay)) {
              _tmpDirectPay = null;
            } else {
              _tmpDirectPay = _cursor.getString(_cursorIndexOfDirectPay);
            }
            final String _tmpModuleId;
            if (_cursor.isNull(_cursorIndexOfModuleId)) {
              _tmpModuleId = null;
            } else {
              _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpCoursesiteurl;
            if (_cursor.isNull(_cursorIndexOfCoursesiteurl)) {
              _tmpCoursesiteurl = null;
            } else {
              _tmpCoursesiteurl = _cursor.getString(_cursorIndexOfCoursesiteurl);
            }
            final String _tmpEctsCredit;
            if (_cursor.isNull(_cursorIndexOfEctsCredit)) {
              _tmpEctsCredit = null;
            } else {
              _tmpEctsCredit = _cursor.getString(_cursorIndexOfEctsCredit);
            }
            final String _tmpUkCredit;
            if (_cursor.isNull(_cursorIndexOfUkCredit)) {
              _tmpUkCredit = null;
            } else {
              _tmpUkCredit = _cursor.getString(_cursorIndexOfUkCredit);
            }
            // The constructor takes the 22 data columns but not id, which has to be set separately
            // on the next line.
            _item = new EnrolledCourseEntity(_tmpCourseId,_tmpCourseName,_tmpAwardedBy,_tmpCourseFee,_tmpIsScheduledPayment,_tmpBu,_tmpBuCourseID,_tmpCourseImage,_tmpStartedOn,_tmpNextunit,_tmpCategoryName,_tmpCourseDur,_tmpStatus,_tmpPayment,_tmpEnrollStatus,_tmpActiveStatus,_tmpDirectPay,_tmpModuleId,_tmpCategoryId,_tmpCoursesiteurl,_tmpEctsCredit,_tmpUkCredit);
            // id is read with getInt and no NULL check, unlike the other columns.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            // Rows are appended in the order the cursor returns them; the query has no ORDER BY,
            // so that order is not fixed by this code.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query statement only when the callable itself is finalized, since
      // every re-run of the LiveData query needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps straight to a string or integer and needs
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
