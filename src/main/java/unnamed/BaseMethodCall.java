package unnamed;

/**
 * A database call read from a method call's arguments: the argument reads of the method call are
 * the values of the database call.
 */
public abstract class BaseMethodCall extends AbstractSqlCall {

    public abstract <T> T argument(String key);

    public abstract boolean hasArgument(String key);

    public abstract ResultHandler resultHandler();

    public abstract boolean isSuccess();

    @Override
    public Object getValue(String key) {
        return argument(key);
    }

    @Override
    public boolean hasKey(String key) {
        return hasArgument(key);
    }

    @Override
    protected ResultHandler getResultHandler() {
        return resultHandler();
    }
}
