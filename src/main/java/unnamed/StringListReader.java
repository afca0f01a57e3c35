package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * String转List解析
 */
public interface StringListReader {
	/**
	 * String转字节列表
	 * @param key 需要转换的下标
	 * @return byte构成的列表
	 */
	List<Byte> parseBytes(String key);

	/**
	 * String转整数列表
	 * @param key 需要转换的下标
	 * @return 整数列表
	 */
	List<Long> parseLongs(String key);

	/**
	 * String转实数列表
	 * @param key 需要转换的下标
	 * @return double构成的列表
	 */
	List<Double> parseDoubles(String key);

	/**
	 * String转高精度整数列表
	 * @param key 需要转换的下标
	 * @return BigInteger构成的列表
	 */
	List<BigInteger> parseBigIntegers(String key);

	/**
	 * String转高精度实数列表
	 * @param key 需要转换的下标
	 * @return BigDecimal构成的列表
	 */
	List<BigDecimal> parseBigDecimals(String key);

	/**
	 * String转变量列表
	 * @param key 需要转换的下标
	 * @return String构成的列表
	 */
	List<String> parseStrings(String key);

	/**
	 * String转字符列表
	 * @param key 需要转换的下标
	 * @return char构成的列表
	 */
	List<Character> parseChars(String key);

	/**
	 * String转短整数列表
	 * @param key 需要转换的下标
	 * @return 短整数列表
	 */
	List<Short> parseShorts(String key);

	/**
	 * String转整数列表
	 * @param key 需要转换的下标
	 * @return int构成的列表
	 */
	List<Integer> parseIntegers(String key);

	/**
	 * String转布尔列表
	 * @param key 需要转换的下标
	 * @return boolean构成的列表
	 */
	List<Boolean> parseBooleans(String key);

	/**
	 * String转对象列表
	 */
	List<Object> parseObjects(String key);
}
