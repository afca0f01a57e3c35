package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a whole result set into one list of elementType, so a single row mapper call consumes every
 * row, not just the current one.
 */
public class ListRowMapper<E> implements RowMapper<List<E>>{
	private Class<E> elementType;
	
	public ListRowMapper(Class<E> elementType) {
		this.elementType = elementType;
	}
	
	public static <E> ListRowMapper<E> of(Class<E> elementType) {
		return new ListRowMapper<>(elementType);
	}
	
	@Override
	public List<E> mapRow(ResultSet reslutSet) throws SQLException {
		return ResultSetMapper.mapList(reslutSet, new ArrayList<>(), elementType);
	}
}
