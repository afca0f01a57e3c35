/*
 * Cell editor that truncates any Number to int, e.g. 3.9 becomes 3 and -2.7 becomes -2; other
 * values, including null, pass through unchanged.
 */
package unnamed;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 将数字转换为int
 */
public class NumberToIntConverter implements cn.hutool.poi.excel.cell.CellEditor {

    @Override
    public Object edit(Cell cell, Object value) {
        if (value instanceof Number) {
            return ((Number)value).intValue();
        }
        return value;
    }
}
