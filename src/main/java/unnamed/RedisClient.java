/*
 * Wraps a Jedis connection pool built from a Hutool Setting, so callers can set, get and delete
 * string keys. Every constructor ends in init, which loads the default file when no Setting is
 * given, applies pool options, then creates the pool from the connection keys. Each operation
 * borrows a Jedis and returns it through try-with-resources, and close shuts the pool.
 */
package unnamed;

import cn.hutool.setting.Setting;

import java.io.Closeable;
import java.io.IOException;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * <p>基于 Jedis 连接池的 Redis 客户端</p>
 */
public class RedisClient implements Closeable {
	public static final String CONFIG_PATH = "config/redis.setting";

	private JedisPool pool;
	private Setting setting;

	/**
	 * 使用默认配置文件 {@link #CONFIG_PATH}
	 */
	public RedisClient() {
		// The cast picks the String-section constructor; a null section means only top-level keys
		// are read.
		this ((String)null);
	}
	public RedisClient(final String section) {
		this(null, section);
	}

	/**
	 * 构造配置文件
	 * @param setting 配置文件，为null时使用默认配置文件
	 * @param section 配置分组
	 */
	public RedisClient(Setting setting, final String section) {
		this.setting = setting;
		init(section);
	}

	public static RedisClient create() {
		return new RedisClient();
	}

	/**
	 * 从传入的 Setting 中读取配置
	 * @param setting 配置文件对象
	 * @param section  配置分组
	 */
	public static RedisClient fromSetting(final Setting setting, final String section) {
		return new RedisClient(setting, section);
	}

	public static RedisClient fromSection(final String section) {
		return new RedisClient(section);
	}

	/**
	 * 关闭连接池
	 */
	@Override
	public void close() throws IOException {
		cn.hutool.core.io.IoUtil.close(pool);
	}

    /**
     * 字符串设值
     */
    public String set(String key, String value) {
		// Closing the borrowed Jedis hands it back to the pool rather than dropping the
		// connection.
		try (Jedis jedis = borrowJedis()) {
			return jedis.set(key, value);
		}
    }

	/**
	 * 获得字符串
	 *
	 * @param key Key
	 * @return 值
	 */
    public String get(String key) {
		try (Jedis jedis = borrowJedis()) {
			return jedis.get(key);
		}
    }

	/**
	 * 从连接池获取Jedis对象
	 *
	 * @return Jedis
	 */
	public Jedis borrowJedis() {
		// Callers must close the returned Jedis to give it back to the pool.
		return pool.getResource();
	}

	/**
	 * 删除key
	 * @return 删除的key-value的数量
	 */
	public Long delete(final String... keys) {
		try (Jedis jedis = borrowJedis()) {
			return jedis.del(keys);
		}
	}

	@SuppressWarnings("unchecked")
	public RedisClient init(final String section) {
		if (setting == null) {
			setting = new Setting(CONFIG_PATH, true);
		}

		JedisPoolConfig config = new JedisPoolConfig();
		// Top-level keys are applied first, then keys from the section overwrite them.
		setting.toBean(config);

		if (cn.hutool.core.util.ObjectUtil.isNotEmpty(section)) {
			// 加载特定分组下的配置
			setting.toBean(section, config);
		}

		// Each timeout falls back to "timeout" and then 2000; for example, only timeout=5000 gives
		// 5000 for both the connect and the socket timeout.
		pool = new JedisPool(config,
				setting.getStr("host", section, "localhost"),
				setting.getInt("port", section, 6379),
				setting.getInt("connectionTimeout", section, setting.getInt("timeout", section, 2000)),
				setting.getInt("soTimeout", section, setting.getInt("timeout", section, 2000)),
				setting.getStr("password", section, null),
				setting.getInt("database", section, 0),
				setting.getStr("clientName", section, "Hutool"),
				setting.getBool("ssl", section, Boolean.FALSE), null, null, null);
		return this;
	}
}
