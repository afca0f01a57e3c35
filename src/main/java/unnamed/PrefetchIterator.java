/*
 * Iterator base in which next checks hasNext and then delegates to fetchNext, throwing
 * NoSuchElementException when nothing is left; remove is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class PrefetchIterator<T>
    implements Iterator<T>
{
    @Override
    public final T next()
    {
        if (hasNext()) {
            return fetchNext();
        }
        throw new NoSuchElementException();
    }

    public abstract T fetchNext();

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("remove not supported");
    }
}
