/*
 * Contract for a string-to-string store with single and bulk writes, reads, removal, a full
 * listing of entries and clearing.
 */
package unnamed;

import java.util.Map;

public interface KeyValueStore {

    /** 存入键值对 */
    void put(String key, String value);

    /** 读取值 */
    String get(String key);

    /** 删除指定键 */
    void remove(String key);

    /**
     * 获取所有值
     */
    Map<String,String> getAll();

    /** 批量写入 */
    void putAll(Map<String,String> map);

    /** 清空所有值 */
    void clear();
}
