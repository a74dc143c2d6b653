/*
 * Adds a dropdown validation to one column of a sheet, covering rows from rowNum down to the last
 * row index that CommonWriterUtil gives. Lists longer than CommonWriterUtil's limit go through
 * CommonWriterUtil.getHiddenSheetName, and the name it returns serves as the list formula. Shorter
 * lists are embedded directly as an explicit list constraint. Each call adds a new validation to
 * the sheet.
 */
package com.syrirel.teach.core.excel.writer;

import java.util.List;

import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.springframework.stereotype.Component;

@Component
public class ListDataWriter {

    /**
     * lineNum is unboxed when the range is built, so a null lineNum throws NullPointerException; a
     * null writeData fails at size().
     */
    public void writeData(Sheet sheet, int rowNum, Integer lineNum, List<String> writeData){
        // 设置数据有效性
        CellRangeAddressList cral = new CellRangeAddressList(rowNum,
                CommonWriterUtil.getLastRowIndex(sheet), lineNum, lineNum);
        // 获取设置有效性对象(设置下拉列表值)
        DataValidationHelper dvHelper = sheet.getDataValidationHelper();
        // 下拉列表元素超过限制数量
        if (writeData.size() > CommonWriterUtil.DROP_DOWN_LIMIT__NUMBER) {
            // 获取隐藏的sheet名称
            String hiddenSheetName = CommonWriterUtil.getHiddenSheetName(sheet, lineNum, writeData);
            // 设置下拉列表值
            DataValidationConstraint dc = dvHelper.createFormulaListConstraint(hiddenSheetName);
            DataValidation validation = dvHelper.createValidation(dc, cral);
            sheet.addValidationData(validation);
        } else {
            // 设置下拉框数据
            String[] data = new String[writeData.size()];
            // toArray fills the presized array in place, keeping the list order as the dropdown
            // order.
            writeData.toArray(data);
            DataValidationConstraint dc = dvHelper.createExplicitListConstraint(data);
            DataValidation dataValidation = dvHelper.createValidation(dc, cral);
            sheet.addValidationData(dataValidation);
        }
    }
}
