package unnamed;

/**
 * A database call's method and arguments, as the batch reads them.
 */
public interface ArgumentSource {
    String getMethod();

    Object getValue(String key);

    boolean hasKey(String key);

    Integer getTransactionId();

    boolean hasNoTransactionId();

    Boolean isInTransaction();

    boolean isContinueOnError();

    com.tekartik.sqflite.k toSqlCommand();

    boolean isNoResult();
}
