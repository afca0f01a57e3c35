package unnamed;

import java.lang.reflect.Type;

public interface ValueParser2 {

  /**
   * Converts the source object into the given type.
   */
  Object deserialize(Object source, Type type);

  /**
   * Returns whether the given type is supported.
   */
  boolean isSupported(Class<?> type);

}
