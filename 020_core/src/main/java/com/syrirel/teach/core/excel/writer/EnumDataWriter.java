package com.syrirel.teach.core.excel.writer;

import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.springframework.stereotype.Component;

@Component
public class EnumDataWriter {

	/**
	 * Lists longer than this go to a hidden sheet instead of an explicit list. Only writeListData
	 * reads this constant.
	 */
	private static final Integer DROP_DOWN_LIMIT__NUMBER = 20;

	/**
	 * 向工作表写入下拉数据
	 *
	 * @param sheet  工作表
	 * @param rowNum 起始行
	 * @param lineNum 列
	 * @param writeData 下拉数据
	 */
	public void writeData(Sheet sheet, int rowNum, int lineNum, Map<Integer,String> writeData) {


		// 设置数据有效性
		CellRangeAddressList cral = new CellRangeAddressList(rowNum,
				CommonWriterUtil.getLastRowIndex(sheet), lineNum, lineNum);
		// 获取设置有效性对象(设置下拉列表值)
		DataValidationHelper dvHelper = sheet.getDataValidationHelper();

		List<String> valueList = new ArrayList<>();

		// A null map leaves the list empty, so the explicit-list branch runs with zero options.
		// Only the values become options, in the map's iteration order; the keys are not used.
		if (PubUtils.isNotNull(writeData)){
			for (Map.Entry<Integer, String> entry : writeData.entrySet()){
				valueList.add(entry.getValue());
			}
		}

		// 下拉列表元素超过限制数量
		if (valueList.size() > CommonWriterUtil.DROP_DOWN_LIMIT__NUMBER) {
			// 获取隐藏的sheet名称
			String hiddenSheetName = CommonWriterUtil.getHiddenSheetName(sheet, lineNum, valueList);
			// 设置下拉列表值
			DataValidationConstraint dc = dvHelper.createFormulaListConstraint(hiddenSheetName);
			// The formula constraint refers to the defined name, which is the same string as the
			// hidden sheet's name.
			DataValidation validation = dvHelper.createValidation(dc, cral);
			sheet.addValidationData(validation);
		} else {
			// 设置下拉框数据
			String[] data = new String[valueList.size()];
			valueList.toArray(data);
			DataValidationConstraint dc = dvHelper.createExplicitListConstraint(data);
			DataValidation dataValidation = dvHelper.createValidation(dc, cral);
			sheet.addValidationData(dataValidation);
		}
	}

    /**
     * 向工作表写入下拉数据
     *
     * @param sheet sheet
     * @param rowNum 起始行
     * @param lineNum 列
     * @param writeData 下拉数据
     */
    public void writeListData(Sheet sheet, int rowNum, Integer lineNum, List<String> writeData){
        // 设置数据有效性
        CellRangeAddressList cral = new CellRangeAddressList(rowNum,
                getLastRowIndex(sheet), lineNum, lineNum);
        // 获取设置有效性对象(设置下拉列表值)
        DataValidationHelper dvHelper = sheet.getDataValidationHelper();
        // 下拉列表元素超过20个
        if (writeData.size() > DROP_DOWN_LIMIT__NUMBER) {
            // 获取隐藏的sheet名称
            String hiddenSheetName = getHiddenSheetName(sheet, lineNum, writeData);
            // 设置下拉列表值
            DataValidationConstraint dc = dvHelper.createFormulaListConstraint(hiddenSheetName);
            // The constraint is the workbook name created in getHiddenSheetName, which points at
            // the values in column A.
            DataValidation validation = dvHelper.createValidation(dc, cral);
            sheet.addValidationData(validation);
        } else {
            // 设置下拉框数据
            String[] data = new String[writeData.size()];
            writeData.toArray(data);
            DataValidationConstraint dc = dvHelper.createExplicitListConstraint(data);
            DataValidation dataValidation = dvHelper.createValidation(dc, cral);
            sheet.addValidationData(dataValidation);
        }
    }

    /**
     * 65535 is the last row index of an .xls sheet (row 65536), so validation reaches the bottom
     * of the sheet. The sheet argument is not read.
     */
    private int getLastRowIndex(Sheet sheet) {
        return 65535;
    }

    /**
	 * 获取隐藏的sheet
	 */
	private String getHiddenSheetName(Sheet sheet, int lineNum, List<String> writeData) {
		// There is one hidden sheet per worksheet and column, named "hidden" plus the worksheet
		// index, "_" and the column index; column 3 of the first worksheet gives hidden0_3. If that
		// sheet exists already, its values and name are reused as they are and writeData is not written.
		Workbook wb = sheet.getWorkbook();
		String hiddenSheetName = "hidden" + wb.getSheetIndex(sheet) + "_" + lineNum;
		// 判断对应的隐藏sheet是否存在
		Sheet hiddenSheet = wb.getSheet(hiddenSheetName);
		if (PubUtils.isNotNull(hiddenSheet)) {
			return hiddenSheetName;
		}
		hiddenSheet = wb.createSheet(hiddenSheetName);
		// 下拉列表元素很多的情况 将下拉列表元素放到hiddenSheet
		for (int i = 0, length = writeData.size(); i < length; i++) {
			String name = writeData.get(i);
			// 从第一行开始 第一列存放元素
			Row row = hiddenSheet.createRow(i);
			Cell cell = row.createCell(0);
			cell.setCellValue(name);
		}
		// 创建名称，可被其他单元格引用
		Name categoryName = wb.createName();
		categoryName.setNameName(hiddenSheetName);
		// 设置下拉列表的引用 $A$1:$A$3
		String strFormula = hiddenSheetName + "!$A$1:$A$" + writeData.size();
		categoryName.setRefersToFormula(strFormula);
		// 隐藏存有下拉列表值的sheet
		wb.setSheetHidden(wb.getSheetIndex(hiddenSheetName), true);
		return hiddenSheetName;
	}
}
