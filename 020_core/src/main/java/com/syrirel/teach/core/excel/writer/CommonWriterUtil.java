/*
 * Supports Excel drop-down validation. Long option lists go into a hidden sheet per column, which
 * a workbook name exposes, and validation ranges run to the last .xls row.
 */
package com.syrirel.teach.core.excel.writer;

import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 下拉数据写入的公共方法
 */
public class CommonWriterUtil {

	/**
	 * 下拉列表元素超过此数量时放到隐藏的sheet中
	 */
	public static final Integer DROP_DOWN_LIMIT__NUMBER = 20;

	private CommonWriterUtil() {
	}

	/**
	 * 数据有效性覆盖到的最后一行（.xls 的最后一行 65536，下标 65535）
	 */
	public static int getLastRowIndex(Sheet sheet) {
		// Fixed for every sheet, so validation always spans the whole .xls row range.
		return 65535;
	}

	/**
	 * 获取隐藏的sheet：每个工作表每列一个，名称为 "hidden" + 工作表下标 + "_" + 列号；已存在则直接复用
	 */
	public static String getHiddenSheetName(Sheet sheet, int lineNum, List<String> writeData) {
		Workbook wb = sheet.getWorkbook();
		// Example: the sheet at index 1 and column 3 give hidden1_3, so two sheets or two columns
		// never share a list.
		String hiddenSheetName = "hidden" + wb.getSheetIndex(sheet) + "_" + lineNum;
		// 判断对应的隐藏sheet是否存在
		Sheet hiddenSheet = wb.getSheet(hiddenSheetName);
		// On reuse, writeData is not written again; the sheet keeps the options from the first
		// call.
		if (null != hiddenSheet) {
			return hiddenSheetName;
		}
		hiddenSheet = wb.createSheet(hiddenSheetName);
		// 下拉列表元素很多的情况 将下拉列表元素放到hiddenSheet
		for (int i = 0, length = writeData.size(); i < length; i++) {
			// 从第一行开始 第一列存放元素
			Row row = hiddenSheet.createRow(i);
			Cell cell = row.createCell(0);
			cell.setCellValue(writeData.get(i));
		}
		// 创建名称，可被其他单元格引用
		Name categoryName = wb.createName();
		// The name equals the sheet name, so validation can reference the list by the returned
		// string.
		categoryName.setNameName(hiddenSheetName);
		// 设置下拉列表的引用 $A$1:$A$n
		categoryName.setRefersToFormula(hiddenSheetName + "!$A$1:$A$" + writeData.size());
		// 隐藏存有下拉列表值的sheet
		wb.setSheetHidden(wb.getSheetIndex(hiddenSheetName), true);
		return hiddenSheetName;
	}
}
