/*
 * Holds a key/value pair whose equality and hash use the key alone, so two items with the same key
 * but different values are duplicates in a set or map.
 */
package unnamed;

public final class ConfigItem {
  private String key, value;

  public ConfigItem(final String key, final String value) {
    this.key = key;
    this.value = value;
  }

  @Override public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class comparison, so only other ConfigItem instances can be equal.
    if (ConfigItem.class != obj.getClass()) {
      return false;
    }
    final ConfigItem other = (ConfigItem) obj;
    if (key == null) {
      if (other.key != null) {
        return false;
      }
    } else if (!key.equals(other.key)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    int result = 1;
    // A null key hashes to 31, matching equals, which treats two null keys as equal.
    result = 31 * result + ((key == null) ? 0 : key.hashCode());
    return result;
  }

  public final String getValue() {
    return value;
  }

  public final String getKey() {
    return key;
  }

  @Override public final String toString() {
    return "ConfigItem{" + "mKey='" + key + '\'' + ", mValue='" + value + '\'' + '}';
  }
}
