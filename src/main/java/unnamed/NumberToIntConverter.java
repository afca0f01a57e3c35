package unnamed;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 将数字转换为int
 */
public class NumberToIntConverter implements  CellValueConverter {

    @Override
    public Object convert(Cell cell, Object value) {
        if (value instanceof Number) {
            return ((Number)value).intValue();
        }
        return value;
    }
}
