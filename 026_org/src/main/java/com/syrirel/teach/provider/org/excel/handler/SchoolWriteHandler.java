/*
 * EasyExcel write hook for the school template: as a row handler it resizes the first header row,
 * and as a sheet handler it attaches drop-down validations once the sheet exists. The column
 * indexes and the last row are fixed constants, while the option lists and header height come from
 * the constructor, so one instance fits one template layout.
 */
package com.syrirel.teach.provider.org.excel.handler;

import com.alibaba.excel.write.handler.AbstractRowWriteHandler;
import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;

import java.util.List;

import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddressList;

/**
 * 学校模板：第一行表头（备注）按备注行数设置行高；学年、科目两列给出下拉选项
 */
public class SchoolWriteHandler extends AbstractRowWriteHandler implements SheetWriteHandler {

    /**
     * Zero-based column indexes: 2 is the third column (C), 6 the seventh (G).
     */
    private static final int SCHOOL_YEAR_COLUMN = 2;
    private static final int SUBJECT_COLUMN = 6;
    /**
     * Validation stops at row index 1000, so rows past it get no drop-down.
     */
    private static final int LAST_ROW = 1000;

    private final int headHeight;
    private final List<String> subjectNames;
    private final List<String> sessionNames;

    public SchoolWriteHandler(int headHeight, List<String> subjectNames, List<String> sessionNames) {
        this.headHeight = headHeight;
        this.subjectNames = subjectNames;
        this.sessionNames = sessionNames;
    }

    /**
     * Only the header row at index 0 is resized; later header rows and all data rows keep their
     * default height.
     */
    @Override
    public void afterRowDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row,
                                Integer relativeRowIndex, Boolean isHead) {
        if (Boolean.TRUE.equals(isHead) && row.getRowNum() == 0) {
            row.setHeightInPoints(headHeight);
        }
    }

    /**
     * Required by SheetWriteHandler; nothing has to happen before the sheet is created.
     */
    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        Sheet sheet = writeSheetHolder.getSheet();
        addDropDown(sheet, SCHOOL_YEAR_COLUMN, sessionNames);
        addDropDown(sheet, SUBJECT_COLUMN, subjectNames);
    }

    /**
     * A null or empty list adds no validation. Example: for column 6 the range covers zero-based
     * rows 2 to 1000, that is spreadsheet rows 3 to 1001 of column G, leaving indexes 0 and 1
     * without a drop-down.
     */
    private void addDropDown(Sheet sheet, int column, List<String> options) {
        if (options == null || options.isEmpty()) {
            return;
        }
        DataValidationHelper helper = sheet.getDataValidationHelper();
        CellRangeAddressList range = new CellRangeAddressList(2, LAST_ROW, column, column);
        sheet.addValidationData(helper.createValidation(helper.createExplicitListConstraint(options.toArray(new String[0])), range));
    }
}
