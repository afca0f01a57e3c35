package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class ExcelRows {

    public static List<Object> readRowValues(final Row row, final cn.hutool.poi.excel.cell.CellEditor cellEditor) {
        if (row == null) {
            return new ArrayList<>(0);
        }
        final short lastCellNum = row.getLastCellNum();
        if (lastCellNum < 0) {
            return new ArrayList<>(0);
        }
        final List<Object> values = new ArrayList<>(lastCellNum);
        boolean allEmpty = true;
        for (short i = 0; i < lastCellNum; i++) {
            final Cell cell = row.getCell(i);
            final Object value = cn.hutool.poi.excel.cell.CellUtil.getCellValue(cell, cellEditor);

            allEmpty &= cn.hutool.core.util.ObjectUtil.isEmpty(value);
            values.add(value);
        }
        if (allEmpty) {
            return new ArrayList<>(0);
        }
        return values;
    }

    public static Row getOrCreateRow(final Sheet sheet, final int rowNum) {
        final Row row = sheet.getRow(rowNum);
        if (row == null) {
            return sheet.createRow(rowNum);
        } else {
            return row;
        }
    }

    public static void writeRowValues(final Row row, final Iterable<?> values,
                                      final cn.hutool.poi.excel.StyleSet styleSet, final boolean isHeader) {
        int colNum = 0;
        for (final Object value : values) {
            final Cell cell = row.createCell(colNum);

            cn.hutool.poi.excel.cell.CellUtil.setCellValue(cell, value, styleSet, isHeader);
            colNum++;
        }
    }
}
