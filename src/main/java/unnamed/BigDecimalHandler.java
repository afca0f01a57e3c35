/*
 * Turns a JDBC result set into one Number: the first column of the first row as a BigDecimal, or
 * null when there are no rows.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BigDecimalHandler implements cn.hutool.db.handler.RsHandler<Number> {

	/**
	 * 创建
	 * @return BigDecimalHandler
	 */
	public static BigDecimalHandler create() {
		return new BigDecimalHandler();
	}

	@Override
	public Number handle(ResultSet rs) throws SQLException {
		return rs.next() ? rs.getBigDecimal(1) : null;
	}
}
