/*
 * Maps every row of a JDBC result set to a bean of one fixed class, and returns the rows as a list
 * through hutool's RsHandler contract.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListRowMapper<E> implements cn.hutool.db.handler.RsHandler<List<E>>{
	private Class<E> elementType;
	
	public ListRowMapper(Class<E> elementType) {
		this.elementType = elementType;
	}
	
	public static <E> ListRowMapper<E> of(Class<E> elementType) {
		return new ListRowMapper<>(elementType);
	}
	
	@Override
	public List<E> handle(ResultSet resultSet) throws SQLException {
		// HandleHelper does the row-to-bean mapping and fills a new ArrayList on each call, so
		// results are never shared between calls.
		return cn.hutool.db.handler.HandleHelper.handleRsToBeanList(resultSet, new ArrayList<>(), elementType);
	}
}
