/*
 * Stores reply messages and their attachments in two SQLite tables through Room, and reads one
 * reply back together with its attachments. Two insertion adapters flatten each entity into
 * positional parameters of an INSERT OR REPLACE statement, using the shared converter fields to
 * turn dates, lists, maps and nested objects into column values. The read path uses the same
 * converters in reverse. selectById reads one row and collects its message id as a key, then fills
 * that key's attachment list with one IN query before building the result. insert runs the
 * interface's default body inside a Room transaction, and deleteAll reuses one shared statement.
 * All of these run their database work inside a transaction on the same database field.
 */
package io.getstream.chat.android.offline.repository.domain.message.internal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.getstream.chat.android.models.SyncStatus;
import io.getstream.chat.android.offline.repository.database.converter.internal.DateConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ExtraDataConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ListConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.MapConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ModerationDetailsConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.ReminderInfoConverter;
import io.getstream.chat.android.offline.repository.database.converter.internal.SyncStatusConverter;
import io.getstream.chat.android.offline.repository.domain.message.attachment.internal.ReplyAttachmentEntity;
import io.getstream.chat.android.offline.repository.domain.message.attachment.internal.UploadStateEntity;
import io.getstream.chat.android.offline.repository.domain.message.channelinfo.internal.ChannelInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses the unchecked and deprecation warnings raised by the raw adapter and statement calls
 * in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReplyMessageDao_Impl implements ReplyMessageDao {
  // Database that every adapter, shared statement and query in this class is bound to, and on
  // which each method begins and ends its transaction.
  private final RoomDatabase __db;

  // Writes ReplyMessageInnerEntity rows. bind in the constructor maps the entity's 39 values,
  // including the flattened channel info, to the statement's parameters.
  private final EntityInsertionAdapter<ReplyMessageInnerEntity> __insertionAdapterOfReplyMessageInnerEntity;

  // Writes attachment rows. Each row carries the messageId of its reply, which the relation fetch
  // later matches on.
  private final EntityInsertionAdapter<ReplyAttachmentEntity> __insertionAdapterOfReplyAttachmentEntity;

  // Deletes a reply row by its id alone. Only the id is bound, so the other fields of the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ReplyMessageInnerEntity> __deletionAdapterOfReplyMessageInnerEntity;

  // Statement used by deleteAll, handed out with acquire and returned with release so repeated
  // calls can reuse the compiled delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns SyncStatus into the Integer stored in the syncStatus column and turns that integer back
  // into a SyncStatus on read.
  private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

  // Turns Date into a Long timestamp and back. A null result is bound as SQL NULL, and a NULL
  // column is passed in as null.
  private final DateConverter __dateConverter = new DateConverter();

  // Turns string lists into one column string and back. Used for the mention, participant and
  // visibility columns.
  private final ListConverter __listConverter = new ListConverter();

  // Turns the i18n String-to-String map into a single column string and back.
  private final MapConverter __mapConverter = new MapConverter();

  // Turns extra data maps into a column string and back. Shared by the reply row and the
  // attachment row paths.
  private final ExtraDataConverter __extraDataConverter = new ExtraDataConverter();

  private final ModerationDetailsConverter __moderationDetailsConverter = new ModerationDetailsConverter();

  // Turns reminder info into a nullable column string and back. A null result is stored as NULL,
  // and no non-null check is made on read.
  private final ReminderInfoConverter __reminderInfoConverter = new ReminderInfoConverter();

  // Builds the adapters and the shared statement once per DAO instance. Each holds the same
  // database, so every write here goes to that connection's tables.
  public ReplyMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReplyMessageInnerEntity = new EntityInsertionAdapter<ReplyMessageInnerEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order in this list fixes the parameter indices used in bind: 39 columns match 39
        // placeholders. OR REPLACE makes SQLite delete a conflicting existing row and insert the
        // new one, so re-inserting a reply with the same key overwrites all of its columns.
        return "INSERT OR REPLACE INTO `stream_chat_reply_message` (`id`,`cid`,`userId`,`text`,`html`,`type`,`syncStatus`,`replyCount`,`deletedReplyCount`,`createdAt`,`createdLocallyAt`,`updatedAt`,`updatedLocallyAt`,`deletedAt`,`remoteMentionedUserIds`,`mentionedUsersId`,`parentId`,`command`,`shadowed`,`i18n`,`showInChannel`,`silent`,`extraData`,`pinned`,`pinnedAt`,`pinExpires`,`pinnedByUserId`,`threadParticipantsIds`,`moderationDetails`,`messageTextUpdatedAt`,`pollId`,`restrictedVisibility`,`reminder`,`channelRole`,`channel_infocid`,`channel_infoid`,`channel_infotype`,`channel_infomemberCount`,`channel_infoname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplyMessageInnerEntity value) {
        // The first six values are bound with no null check, so their getters must return non-null
        // strings for the bind to succeed.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getCid());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getText());
        stmt.bindString(5, value.getHtml());
        stmt.bindString(6, value.getType());
        final Integer _tmp;
        // The converter's Integer result is unboxed for bindLong, so it has to be non-null for
        // every SyncStatus passed in.
        _tmp = __syncStatusConverter.syncStatusToString(value.getSyncStatus());
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getReplyCount());
        stmt.bindLong(9, value.getDeletedReplyCount());
        final Long _tmp_1;
        // Nullable dates follow one pattern. The Date is converted to a Long, and a null result
        // binds NULL at that index while any other value binds the number. A missing createdAt
        // leaves column 10 NULL.
        _tmp_1 = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.dateToTimestamp(value.getCreatedLocallyAt());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dateConverter.dateToTimestamp(value.getUpdatedLocallyAt());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getDeletedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final String _tmp_6;
        // Lists go through the list converter into one string. A null string from the converter is
        // written as NULL instead of an empty text value.
        _tmp_6 = __listConverter.fromStringList(value.getRemoteMentionedUserIds());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __listConverter.fromStringList(value.getMentionedUsersId());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        // Plain nullable strings such as parentId are bound directly, and null becomes SQL NULL.
        if (value.getParentId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getParentId());
        }
        if (value.getCommand() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCommand());
        }
        final int _tmp_8;
        // Booleans are stored as 1 or 0. The read path treats any non-zero value as true.
        _tmp_8 = value.getShadowed() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final String _tmp_9;
        // The i18n map is stored as one string. On read, a converter result of null makes
        // selectById throw, so this column has to round-trip to a non-null map.
        _tmp_9 = __mapConverter.stringMapToString(value.getI18n());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.getShowInChannel() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getSilent() ? 1 : 0;
        stmt.bindLong(22, _tmp_11);
        final String _tmp_12;
        // Extra data is serialised to one string. The read path requires the converter to give
        // back a non-null map for this column.
        _tmp_12 = __extraDataConverter.mapToString(value.getExtraData());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_12);
        }
        final int _tmp_13;
        _tmp_13 = value.getPinned() ? 1 : 0;
        stmt.bindLong(24, _tmp_13);
        final Long _tmp_14;
        _tmp_14 = __dateConverter.dateToTimestamp(value.getPinnedAt());
        if (_tmp_14 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_14);
        }
        final Long _tmp_15;
        _tmp_15 = __dateConverter.dateToTimestamp(value.getPinExpires());
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_15);
        }
        if (value.getPinnedByUserId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPinnedByUserId());
        }
        final String _tmp_16;
        _tmp_16 = __listConverter.fromStringList(value.getThreadParticipantsIds());
        if (_tmp_16 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_16);
        }
        final String _tmp_17;
        // Moderation details are optional: a null string stores NULL, and the read side accepts a
        // null object back.
        _tmp_17 = __moderationDetailsConverter.moderationDetailsToString(value.getModerationDetails());
        if (_tmp_17 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_17);
        }
        final Long _tmp_18;
        _tmp_18 = __dateConverter.dateToTimestamp(value.getMessageTextUpdatedAt());
        if (_tmp_18 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_18);
        }
        if (value.getPollId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPollId());
        }
        final String _tmp_19;
        _tmp_19 = __listConverter.fromStringList(value.getRestrictedVisibility());
        if (_tmp_19 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = __reminderInfoConverter.reminderInfoToString(value.getReminder());
        if (_tmp_20 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_20);
        }
        if (value.getChannelRole() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getChannelRole());
        }
        // Embedded channel info is flattened into the five channel_info columns 35 to 39. A null
        // object binds NULL to all five. A non-null object with only cid set binds column 35 and
        // leaves 36 to 39 NULL, so reading it back still yields a ChannelInfoEntity with the other
        // four fields null.
        final ChannelInfoEntity _tmpChannelInfo = value.getChannelInfo();
        if (_tmpChannelInfo != null) {
          if (_tmpChannelInfo.getCid() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpChannelInfo.getCid());
          }
          if (_tmpChannelInfo.getId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpChannelInfo.getId());
          }
          if (_tmpChannelInfo.getType() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpChannelInfo.getType());
          }
          if (_tmpChannelInfo.getMemberCount() == null) {
            stmt.bindNull(38);
          } else {
            // memberCount is a nullable Integer. It is bound as a long when present and read back
            // with getInt.
            stmt.bindLong(38, _tmpChannelInfo.getMemberCount());
          }
          if (_tmpChannelInfo.getName() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpChannelInfo.getName());
          }
        } else {
          // All five embedded columns are cleared so that a replaced row keeps no channel info
          // from the earlier version.
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    this.__insertionAdapterOfReplyAttachmentEntity = new EntityInsertionAdapter<ReplyAttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Attachment insert with 23 columns and 23 placeholders, in the order bind uses. OR
        // REPLACE overwrites an existing attachment that conflicts on a key instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `reply_attachment_inner_entity` (`id`,`messageId`,`authorName`,`titleLink`,`authorLink`,`thumbUrl`,`imageUrl`,`assetUrl`,`ogUrl`,`mimeType`,`fileSize`,`title`,`text`,`type`,`image`,`name`,`fallback`,`uploadFilePath`,`originalHeight`,`originalWidth`,`extraData`,`statusCode`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplyAttachmentEntity value) {
        // id and messageId are bound without a null check, so both must be non-null. messageId
        // ties the attachment to its reply for the relation fetch.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMessageId());
        if (value.getAuthorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthorName());
        }
        if (value.getTitleLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleLink());
        }
        if (value.getAuthorLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthorLink());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getAssetUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetUrl());
        }
        if (value.getOgUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOgUrl());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMimeType());
        }
        // fileSize is bound as a long but read back with getInt, so it round-trips unchanged only
        // within the int range.
        stmt.bindLong(11, value.getFileSize());
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        if (value.getFallback() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFallback());
        }
        if (value.getUploadFilePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUploadFilePath());
        }
        // Image dimensions are nullable Integers. NULL here reads back as null rather than 0.
        if (value.getOriginalHeight() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getOriginalHeight());
        }
        if (value.getOriginalWidth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getOriginalWidth());
        }
        final String _tmp;
        // Attachment extra data uses the same converter as the reply row. The relation fetch
        // throws if this column converts to a null map.
        _tmp = __extraDataConverter.mapToString(value.getExtraData());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        // The upload state is flattened into statusCode and errorMessage. A null state binds NULL
        // to both, which the read side treats as no upload state.
        final UploadStateEntity _tmpUploadState = value.getUploadState();
        if (_tmpUploadState != null) {
          stmt.bindLong(22, _tmpUploadState.getStatusCode());
          if (_tmpUploadState.getErrorMessage() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpUploadState.getErrorMessage());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfReplyMessageInnerEntity = new EntityDeletionOrUpdateAdapter<ReplyMessageInnerEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes only the row whose id equals the bound value. Attachment rows in the other table
        // are not touched by this statement.
        return "DELETE FROM `stream_chat_reply_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplyMessageInnerEntity value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every reply row. Only stream_chat_reply_message is named, so rows in
        // reply_attachment_inner_entity stay in place.
        final String _query = "DELETE FROM stream_chat_reply_message";
        return _query;
      }
    };
  }

  // Inserts all reply rows in one explicit transaction run through CoroutinesRoom. If any row
  // fails to bind or insert, none of the list is committed. An empty list commits an empty
  // transaction.
  @Override
  public Object insertInnerEntity(final List<ReplyMessageInnerEntity> replyMessageEntities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReplyMessageInnerEntity.insert(replyMessageEntities);
          // Marked successful only after every row is inserted. If insert throws, endTransaction
          // in the finally block rolls the whole batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all attachment rows atomically, with the same transaction pattern as
  // insertInnerEntity, so a failure midway leaves no partial batch.
  @Override
  public Object insertAttachments(final List<ReplyAttachmentEntity> attachmentEntities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReplyAttachmentEntity.insert(attachmentEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default insert body with this DAO as receiver inside withTransaction.
  // Every database call that body makes on this DAO shares one transaction and commits or rolls
  // back together.
  @Override
  public Object insert(final List<ReplyMessageEntity> replyMessageEntities,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ReplyMessageDao.DefaultImpls.insert(ReplyMessageDao_Impl.this, replyMessageEntities, __cont), $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    // Acquires the shared statement before opening the transaction and releases it in the outer
    // finally block, so the statement goes back to the pool even when the delete or the commit
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one reply by id together with its attachments and returns null when no row matches.
  // The id is bound before execution, and the cancellation signal is passed to
  // CoroutinesRoom.execute with the callable.
  @Override
  public Object selectById(final String id, Continuation<? super ReplyMessageEntity> $completion) {
    final String _sql = "SELECT * FROM stream_chat_reply_message WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReplyMessageEntity>() {
      @Override
      public ReplyMessageEntity call() throws Exception {
        // The transaction spans both the reply query and the attachment query, so both reads see
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are located by name from the SELECT * result. A missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
            final int _cursorIndexOfDeletedReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedReplyCount");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfCreatedLocallyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdLocallyAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfUpdatedLocallyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedLocallyAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfRemoteMentionedUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteMentionedUserIds");
            final int _cursorIndexOfMentionedUsersId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUsersId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
            final int _cursorIndexOfShadowed = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowed");
            final int _cursorIndexOfI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "i18n");
            final int _cursorIndexOfShowInChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "showInChannel");
            final int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
            final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
            final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
            final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedAt");
            final int _cursorIndexOfPinExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "pinExpires");
            final int _cursorIndexOfPinnedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedByUserId");
            final int _cursorIndexOfThreadParticipantsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "threadParticipantsIds");
            final int _cursorIndexOfModerationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "moderationDetails");
            final int _cursorIndexOfMessageTextUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTextUpdatedAt");
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
            final int _cursorIndexOfRestrictedVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedVisibility");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final int _cursorIndexOfChannelRole = CursorUtil.getColumnIndexOrThrow(_cursor, "channelRole");
            final int _cursorIndexOfCidChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infocid");
            final int _cursorIndexOfIdChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infoid");
            final int _cursorIndexOfTypeChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infotype");
            final int _cursorIndexOfMemberCountChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infomemberCount");
            final int _cursorIndexOfNameChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_infoname");
            // Maps each message id to an attachment list. The first pass over the cursor adds an
            // empty list per distinct id, and containsKey skips duplicates so an id is queried
            // only once.
            final ArrayMap<String, ArrayList<ReplyAttachmentEntity>> _collectionReplyAttachments = new ArrayMap<String, ArrayList<ReplyAttachmentEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionReplyAttachments.containsKey(_tmpKey)) {
                _collectionReplyAttachments.put(_tmpKey, new ArrayList<ReplyAttachmentEntity>());
              }
            }
            // Moves the cursor back before the first row after the key pass so that the row
            // mapping below starts from a known position.
            _cursor.moveToPosition(-1);
            // Fills the lists in _collectionReplyAttachments in place. This has to run before the
            // result is built, because the lists are read back from the map afterwards.
            __fetchRelationshipreplyAttachmentInnerEntityAsioGetstreamChatAndroidOfflineRepositoryDomainMessageAttachmentInternalReplyAttachmentEntity(_collectionReplyAttachments);
            final ReplyMessageEntity _result;
            // Only the first row is turned into an entity. If the query returns no row, the result
            // is null, which is the method's "not found" value.
            if (_cursor.moveToFirst()) {
              final ReplyMessageInnerEntity _tmpReply;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpCid;
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpHtml;
              _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final SyncStatus _tmpSyncStatus;
              final int _tmp;
              // syncStatus is read as an int and converted. This column is not checked for NULL.
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __syncStatusConverter.stringToSyncStatus(_tmp);
              final int _tmpReplyCount;
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
              final int _tmpDeletedReplyCount;
              _tmpDeletedReplyCount = _cursor.getInt(_cursorIndexOfDeletedReplyCount);
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              // Timestamps are checked with isNull before getLong so that a NULL column becomes a
              // null Date instead of a number.
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_1);
              final Date _tmpCreatedLocallyAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreatedLocallyAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedLocallyAt);
              }
              _tmpCreatedLocallyAt = __dateConverter.fromTimestamp(_tmp_2);
              final Date _tmpUpdatedAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_3);
              final Date _tmpUpdatedLocallyAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedLocallyAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedLocallyAt);
              }
              _tmpUpdatedLocallyAt = __dateConverter.fromTimestamp(_tmp_4);
              final Date _tmpDeletedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              _tmpDeletedAt = __dateConverter.fromTimestamp(_tmp_5);
              final List<String> _tmpRemoteMentionedUserIds;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfRemoteMentionedUserIds)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfRemoteMentionedUserIds);
              }
              // A null from the list converter is rejected with IllegalStateException, so the
              // entity's list fields are never null. Whether a NULL column reaches that branch
              // depends on what toStringList returns for null.
              final List<String> _tmp_7 = __listConverter.toStringList(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpRemoteMentionedUserIds = _tmp_7;
              }
              final List<String> _tmpMentionedUsersId;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfMentionedUsersId)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfMentionedUsersId);
              }
              final List<String> _tmp_9 = __listConverter.toStringList(_tmp_8);
              if (_tmp_9 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpMentionedUsersId = _tmp_9;
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpCommand;
              if (_cursor.isNull(_cursorIndexOfCommand)) {
                _tmpCommand = null;
              } else {
                _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
              }
              final boolean _tmpShadowed;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfShadowed);
              // Any non-zero stored value becomes true, so 1 and 2 both read as shadowed.
              _tmpShadowed = _tmp_10 != 0;
              final Map<String, String> _tmpI18n;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfI18n)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfI18n);
              }
              // A NULL or unparseable i18n value that converts to null fails the whole lookup with
              // IllegalStateException rather than returning a partial entity.
              final Map<String, String> _tmp_12 = __mapConverter.stringToStringMap(_tmp_11);
              if (_tmp_12 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
              } else {
                _tmpI18n = _tmp_12;
              }
              final boolean _tmpShowInChannel;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowInChannel);
              _tmpShowInChannel = _tmp_13 != 0;
              final boolean _tmpSilent;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfSilent);
              _tmpSilent = _tmp_14 != 0;
              final Map<String, Object> _tmpExtraData;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfExtraData)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfExtraData);
              }
              // Extra data must convert to a non-null map, or the lookup fails with
              // IllegalStateException.
              final Map<String, Object> _tmp_16 = __extraDataConverter.stringToMap(_tmp_15);
              if (_tmp_16 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
              } else {
                _tmpExtraData = _tmp_16;
              }
              final boolean _tmpPinned;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfPinned);
              _tmpPinned = _tmp_17 != 0;
              final Date _tmpPinnedAt;
              final Long _tmp_18;
              if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getLong(_cursorIndexOfPinnedAt);
              }
              _tmpPinnedAt = __dateConverter.fromTimestamp(_tmp_18);
              final Date _tmpPinExpires;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinExpires)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinExpires);
              }
              _tmpPinExpires = __dateConverter.fromTimestamp(_tmp_19);
              final String _tmpPinnedByUserId;
              if (_cursor.isNull(_cursorIndexOfPinnedByUserId)) {
                _tmpPinnedByUserId = null;
              } else {
                _tmpPinnedByUserId = _cursor.getString(_cursorIndexOfPinnedByUserId);
              }
              final List<String> _tmpThreadParticipantsIds;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfThreadParticipantsIds)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfThreadParticipantsIds);
              }
              final List<String> _tmp_21 = __listConverter.toStringList(_tmp_20);
              if (_tmp_21 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpThreadParticipantsIds = _tmp_21;
              }
              final ModerationDetailsEntity _tmpModerationDetails;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfModerationDetails)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfModerationDetails);
              }
              // Moderation details may come back null. Unlike the list and map columns, there is
              // no non-null check here.
              _tmpModerationDetails = __moderationDetailsConverter.stringToModerationDetails(_tmp_22);
              final Date _tmpMessageTextUpdatedAt;
              final Long _tmp_23;
              if (_cursor.isNull(_cursorIndexOfMessageTextUpdatedAt)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getLong(_cursorIndexOfMessageTextUpdatedAt);
              }
              _tmpMessageTextUpdatedAt = __dateConverter.fromTimestamp(_tmp_23);
              final String _tmpPollId;
              if (_cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
              }
              final List<String> _tmpRestrictedVisibility;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfRestrictedVisibility)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfRestrictedVisibility);
              }
              final List<String> _tmp_25 = __listConverter.toStringList(_tmp_24);
              if (_tmp_25 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpRestrictedVisibility = _tmp_25;
              }
              final ReminderInfoEntity _tmpReminder;
              final String _tmp_26;
              if (_cursor.isNull(_cursorIndexOfReminder)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = _cursor.getString(_cursorIndexOfReminder);
              }
              // Reminder info may be null, which matches the insert side that binds NULL for a
              // null reminder.
              _tmpReminder = __reminderInfoConverter.stringToReminderInfo(_tmp_26);
              final String _tmpChannelRole;
              if (_cursor.isNull(_cursorIndexOfChannelRole)) {
                _tmpChannelRole = null;
              } else {
                _tmpChannelRole = _cursor.getString(_cursorIndexOfChannelRole);
              }
              final ChannelInfoEntity _tmpChannelInfo;
              // The embedded channel info is null only when all five channel_info columns are
              // NULL. If any one of them holds a value, an entity is built with the NULL columns
              // mapped to null fields.
              if (!(_cursor.isNull(_cursorIndexOfCidChannelInfo) && _cursor.isNull(_cursorIndexOfIdChannelInfo) && _cursor.isNull(_cursorIndexOfTypeChannelInfo) && _cursor.isNull(_cursorIndexOfMemberCountChannelInfo) && _cursor.isNull(_cursorIndexOfNameChannelInfo))) {
                final String _tmpChannelInfoCid;
                if (_cursor.isNull(_cursorIndexOfCidChannelInfo)) {
                  _tmpChannelInfoCid = null;
                } else {
                  _tmpChannelInfoCid = _cursor.getString(_cursorIndexOfCidChannelInfo);
                }
                final String _tmpChannelInfoId;
                if (_cursor.isNull(_cursorIndexOfIdChannelInfo)) {
                  _tmpChannelInfoId = null;
                } else {
                  _tmpChannelInfoId = _cursor.getString(_cursorIndexOfIdChannelInfo);
                }
                final String _tmpChannelInfoType;
                if (_cursor.isNull(_cursorIndexOfTypeChannelInfo)) {
                  _tmpChannelInfoType = null;
                } else {
                  _tmpChannelInfoType = _cursor.getString(_cursorIndexOfTypeChannelInfo);
                }
                final Integer _tmpChannelInfoMemberCount;
                if (_cursor.isNull(_cursorIndexOfMemberCountChannelInfo)) {
                  _tmpChannelInfoMemberCount = null;
                } else {
                  // memberCount is nullable: a NULL column gives null instead of the 0 that getInt
                  // would return for a missing value.
                  _tmpChannelInfoMemberCount = _cursor.getInt(_cursorIndexOfMemberCountChannelInfo);
                }
                final String _tmpChannelInfoName;
                if (_cursor.isNull(_cursorIndexOfNameChannelInfo)) {
                  _tmpChannelInfoName = null;
                } else {
                  _tmpChannelInfoName = _cursor.getString(_cursorIndexOfNameChannelInfo);
                }
                _tmpChannelInfo = new ChannelInfoEntity(_tmpChannelInfoCid,_tmpChannelInfoId,_tmpChannelInfoType,_tmpChannelInfoMemberCount,_tmpChannelInfoName);
              } else {
                _tmpChannelInfo = null;
              }
              // The constructor's argument order differs from the column order: channel info is
              // passed right after showInChannel, not at the end. Keep this order when columns are
              // added or moved.
              _tmpReply = new ReplyMessageInnerEntity(_tmpId,_tmpCid,_tmpUserId,_tmpText,_tmpHtml,_tmpType,_tmpSyncStatus,_tmpReplyCount,_tmpDeletedReplyCount,_tmpCreatedAt,_tmpCreatedLocallyAt,_tmpUpdatedAt,_tmpUpdatedLocallyAt,_tmpDeletedAt,_tmpRemoteMentionedUserIds,_tmpMentionedUsersId,_tmpParentId,_tmpCommand,_tmpShadowed,_tmpI18n,_tmpShowInChannel,_tmpChannelInfo,_tmpSilent,_tmpExtraData,_tmpPinned,_tmpPinnedAt,_tmpPinExpires,_tmpPinnedByUserId,_tmpThreadParticipantsIds,_tmpModerationDetails,_tmpMessageTextUpdatedAt,_tmpPollId,_tmpRestrictedVisibility,_tmpReminder,_tmpChannelRole);
              final ArrayList<ReplyAttachmentEntity> _tmpReplyAttachmentsCollection;
              final String _tmpKey_1;
              // The id is read again to find this row's attachment list. The key pass added every
              // id, so the lookup gives a list (empty when the reply has no attachments).
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpReplyAttachmentsCollection = _collectionReplyAttachments.get(_tmpKey_1);
              _result = new ReplyMessageEntity(_tmpReply,_tmpReplyAttachmentsCollection);
            } else {
              _result = null;
            }
            // Committed only after the result is fully built. The inner finally closes the cursor
            // and releases the query, and the outer finally ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns no converter classes, because every converter this DAO uses is created as a field in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the attachments whose messageId equals that list's key. Keys with
  // no matching rows keep their empty list. It is called from inside selectById's transaction and
  // does not open one itself.
  private void __fetchRelationshipreplyAttachmentInnerEntityAsioGetstreamChatAndroidOfflineRepositoryDomainMessageAttachmentInternalReplyAttachmentEntity(
      final ArrayMap<String, ArrayList<ReplyAttachmentEntity>> _map) {
    // With no keys there is nothing to look up, and an IN clause with no placeholders is avoided.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT would exceed the bind parameter limit.
    // RelationUtil.recursiveFetchArrayMap splits the map into smaller maps and calls this method
    // again for each, filling the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipreplyAttachmentInnerEntityAsioGetstreamChatAndroidOfflineRepositoryDomainMessageAttachmentInternalReplyAttachmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the attachment columns in a fixed order. The hard-coded cursor indices below depend
    // on this order, so both have to change together.
    _stringBuilder.append("SELECT `id`,`messageId`,`authorName`,`titleLink`,`authorLink`,`thumbUrl`,`imageUrl`,`assetUrl`,`ogUrl`,`mimeType`,`fileSize`,`title`,`text`,`type`,`image`,`name`,`fallback`,`uploadFilePath`,`originalHeight`,`originalWidth`,`extraData`,`statusCode`,`errorMessage` FROM `reply_attachment_inner_entity` WHERE `messageId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key. Three message ids give "IN (?,?,?)", and the loop below binds
    // keys 0, 1 and 2 to parameters 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a cancellation signal. The false argument marks the query as not needing its
    // own cursor copy, since the caller already holds a transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If messageId is missing from the result, the method returns early and leaves every list
      // empty instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices are fixed positions in the SELECT list above, not looked up by name, so they hold
      // only while that column order is kept.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMessageId = 1;
      final int _cursorIndexOfAuthorName = 2;
      final int _cursorIndexOfTitleLink = 3;
      final int _cursorIndexOfAuthorLink = 4;
      final int _cursorIndexOfThumbUrl = 5;
      final int _cursorIndexOfImageUrl = 6;
      final int _cursorIndexOfAssetUrl = 7;
      final int _cursorIndexOfOgUrl = 8;
      final int _cursorIndexOfMimeType = 9;
      final int _cursorIndexOfFileSize = 10;
      final int _cursorIndexOfTitle = 11;
      final int _cursorIndexOfText = 12;
      final int _cursorIndexOfType = 13;
      final int _cursorIndexOfImage = 14;
      final int _cursorIndexOfName = 15;
      final int _cursorIndexOfFallback = 16;
      final int _cursorIndexOfUploadFilePath = 17;
      final int _cursorIndexOfOriginalHeight = 18;
      final int _cursorIndexOfOriginalWidth = 19;
      final int _cursorIndexOfExtraData = 20;
      final int _cursorIndexOfStatusCode = 21;
      final int _cursorIndexOfErrorMessage = 22;
      while (_cursor.moveToNext()) {
        // Each row is routed to its reply by messageId. A row whose messageId is not a key returns
        // null from the map and is skipped.
        final ArrayList<ReplyAttachmentEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ReplyAttachmentEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          final String _tmpAuthorName;
          if (_cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
          }
          final String _tmpTitleLink;
          if (_cursor.isNull(_cursorIndexOfTitleLink)) {
            _tmpTitleLink = null;
          } else {
            _tmpTitleLink = _cursor.getString(_cursorIndexOfTitleLink);
          }
          final String _tmpAuthorLink;
          if (_cursor.isNull(_cursorIndexOfAuthorLink)) {
            _tmpAuthorLink = null;
          } else {
            _tmpAuthorLink = _cursor.getString(_cursorIndexOfAuthorLink);
          }
          final String _tmpThumbUrl;
          if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpAssetUrl;
          if (_cursor.isNull(_cursorIndexOfAssetUrl)) {
            _tmpAssetUrl = null;
          } else {
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
          }
          final String _tmpOgUrl;
          if (_cursor.isNull(_cursorIndexOfOgUrl)) {
            _tmpOgUrl = null;
          } else {
            _tmpOgUrl = _cursor.getString(_cursorIndexOfOgUrl);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final int _tmpFileSize;
          // fileSize is read as an int, which limits the range that round-trips through this path.
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpFallback;
          if (_cursor.isNull(_cursorIndexOfFallback)) {
            _tmpFallback = null;
          } else {
            _tmpFallback = _cursor.getString(_cursorIndexOfFallback);
          }
          final String _tmpUploadFilePath;
          if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
            _tmpUploadFilePath = null;
          } else {
            _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
          }
          final Integer _tmpOriginalHeight;
          if (_cursor.isNull(_cursorIndexOfOriginalHeight)) {
            _tmpOriginalHeight = null;
          } else {
            _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
          }
          final Integer _tmpOriginalWidth;
          if (_cursor.isNull(_cursorIndexOfOriginalWidth)) {
            _tmpOriginalWidth = null;
          } else {
            _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
          }
          final Map<String, Object> _tmpExtraData;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfExtraData)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfExtraData);
          }
          final Map<String, Object> _tmp_1 = __extraDataConverter.stringToMap(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
          } else {
            _tmpExtraData = _tmp_1;
          }
          final UploadStateEntity _tmpUploadState;
          // The upload state is built when either statusCode or errorMessage is non-NULL. Both
          // NULL gives a null state, which matches the insert side binding both as NULL for a null
          // state.
          if (!(_cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfErrorMessage))) {
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _tmpUploadState = new UploadStateEntity(_tmpStatusCode,_tmpErrorMessage);
          } else {
            _tmpUploadState = null;
          }
          // Argument order differs from the columns: the upload state is passed before extraData.
          // Keep this order if the entity's constructor changes.
          _item_1 = new ReplyAttachmentEntity(_tmpId,_tmpMessageId,_tmpAuthorName,_tmpTitleLink,_tmpAuthorLink,_tmpThumbUrl,_tmpImageUrl,_tmpAssetUrl,_tmpOgUrl,_tmpMimeType,_tmpFileSize,_tmpTitle,_tmpText,_tmpType,_tmpImage,_tmpName,_tmpFallback,_tmpUploadFilePath,_tmpOriginalHeight,_tmpOriginalWidth,_tmpUploadState,_tmpExtraData);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when messageId is missing
      // and any converter exception.
      _cursor.close();
    }
  }
}
