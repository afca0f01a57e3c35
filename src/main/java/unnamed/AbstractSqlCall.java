/*
 * Reads an SQL call's settings by key through getValue and hasKey, with typed accessors for the
 * statement, its arguments, the transaction id and the flags. The statement and arguments are
 * combined both into a command object and into a "method sql arguments" string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class AbstractSqlCall implements ArgumentSource {

    private String getSql() {
        return (String) getValue("sql");
    }

    private List<Object> getArguments() {
        return (List<Object>) getValue("arguments");
    }

    @Override
    @Nullable
    public Integer getTransactionId() {
        return (Integer) getValue("transactionId");
    }

    @Override
    public boolean hasNoTransactionId() {
        // True only when the key is present with a null value; a missing key gives false.
        return hasKey("transactionId") && getTransactionId() == null;
    }

    private Boolean getBoolean(String key) {
        Object value = getValue(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A non-Boolean value gives null rather than false, unlike isContinueOnError and
        // isNoResult, which treat anything but TRUE as false.
        return null;
    }

    @Override
    public Boolean isInTransaction() {
        return getBoolean("inTransaction");
    }

    @Override
    public boolean isContinueOnError() {
        return Boolean.TRUE.equals(getValue("continueOnError"));
    }

    @Override
    public com.tekartik.sqflite.k toSqlCommand() {
        return new com.tekartik.sqflite.k(getSql(),
                getArguments());
    }

    @Override
    @NonNull
    public String toString() {
        return getMethod() + " " + getSql() + " " + getArguments();
    }

    @Override
    public boolean isNoResult() {
        return Boolean.TRUE.equals(getValue("noResult"));
    }

    protected abstract ResultHandler getResultHandler();
}
