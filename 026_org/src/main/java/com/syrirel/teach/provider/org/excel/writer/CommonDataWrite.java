/*
 * Adds a drop-down validation to one column of a sheet, from a start row down to row index 65535.
 * writeDictData turns the cached dictionary list for an enum's value into entry names, while
 * writeListData takes the strings as given; both then apply the same rule. Lists of up to 20
 * entries are embedded in the validation itself. Longer lists go through getHiddenSheetName, which
 * writes them to column A of a hidden sheet, defines a workbook name over that range and returns
 * the name for a formula list. A hidden sheet is reused when sameList finds identical contents, so
 * a repeated list adds no new sheet.
 */
package com.syrirel.teach.provider.org.excel.writer;

import com.syrirel.teach.common.enums.DictTypeEnum;
import com.syrirel.teach.provider.system.model.vo.dict.DictDataVo;
import com.syrirel.teach.provider.system.service.DictDataService;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonDataWrite {
    private static final Logger log = LoggerFactory.getLogger(CommonDataWrite.class);

    /**
     * Inclusive cut-off: a list of exactly 20 entries stays inline, and 21 or more go to a hidden
     * sheet.
     */
    private static final Integer DROP_DOWN_LIMIT__NUMBER = 20;

    private DictDataService dictDataService;

    /**
     * Dictionary entries keyed by the DictTypeEnum value; writeDictData reads it with no null
     * check, so the two-argument constructor must have set it.
     */
    private Map<String, List<DictDataVo>> cacheDictByEnumMap;

    public CommonDataWrite() {
    }

    public CommonDataWrite(DictDataService dictDataService, Map<String, List<DictDataVo>> cacheDictByEnumMap) {
        this.dictDataService = dictDataService;
        this.cacheDictByEnumMap = cacheDictByEnumMap;
    }

    /**
     * sheet：sheet对象
     * rowIndex：从哪一行开始创建
     * colIndex：在第几列创建数据验证
     * dictType：数据字典类型
     *
     * @param sheet
     * @param rowIndex
     * @param colIndex
     * @param dictType
     */
    public void writeDictData(Sheet sheet, int rowIndex, Integer colIndex, DictTypeEnum dictType) {
        //创建(起始行,结束行,起始列,结束列)
        CellRangeAddressList cellRangeAddressList = new CellRangeAddressList(rowIndex
                , getLastRowIndex(sheet)
                , colIndex
                , colIndex);
        //数据验证工具类
        DataValidationHelper helper = sheet.getDataValidationHelper();
        //获取数据字典数据
        List<DictDataVo> dictDataList = cacheDictByEnumMap.get(dictType.getValue());
        // Names keep the cached order; when PubUtils.isNotNull rejects the looked-up list,
        // stringList stays empty and the inline branch below is taken.
        List<String> stringList = new ArrayList<>();
        if (PubUtils.isNotNull(dictDataList)) {
            for (DictDataVo dictDataVo : dictDataList) {
                stringList.add(dictDataVo.getName());
            }
        }
        //创建数据验证
        if (stringList.size() > DROP_DOWN_LIMIT__NUMBER) {
            // The hidden sheet is keyed by colIndex and reused only when it holds the same list.
            String hiddenSheetName = getHiddenSheetName(sheet, colIndex, stringList);
            // The formula is only the defined name, which getHiddenSheetName points at column A of
            // the hidden sheet.
            DataValidationConstraint constraint = helper.createFormulaListConstraint(hiddenSheetName);
            DataValidation validation = helper.createValidation(constraint, cellRangeAddressList);
            sheet.addValidationData(validation);
        } else {
            String[] dataStrings = new String[stringList.size()];
            stringList.toArray(dataStrings);
            DataValidationConstraint constraint = helper.createExplicitListConstraint(dataStrings);
            DataValidation dataValidation = helper.createValidation(constraint, cellRangeAddressList);
            sheet.addValidationData(dataValidation);
        }
    }

    /**
     * 填充数据
     *
     * @param sheet
     * @param rowIndex
     * @param colIndex
     * @param writeData
     */
    public void writeListData(Sheet sheet, int rowIndex, Integer colIndex, List<String> writeData) {
        // Same range rule as writeDictData: rowIndex 2 and colIndex 3 cover zero-based rows 2 to
        // 65535 of column 3 only; writeData must be non-null because its size is read next.
        CellRangeAddressList cellRangeAddressList = new CellRangeAddressList(rowIndex
                , getLastRowIndex(sheet)
                , colIndex
                , colIndex);
        // 数据校验辅助类
        DataValidationHelper helper = sheet.getDataValidationHelper();

        // 根据不同条件，创建校验规则
        if (writeData.size() > DROP_DOWN_LIMIT__NUMBER) {

            log.info("执行了一次---------" + colIndex);
            // This uses the same "hidden" + colIndex naming as writeDictData, so both methods
            // share the sheet when they target the same column with the same list.
            String hiddenSheetName = getHiddenSheetName(sheet, colIndex, writeData);
            DataValidationConstraint constraint = helper.createFormulaListConstraint(hiddenSheetName);
            DataValidation validation = helper.createValidation(constraint, cellRangeAddressList);
            sheet.addValidationData(validation);
        } else {
            String[] dataStrings = new String[writeData.size()];
            writeData.toArray(dataStrings);
            DataValidationConstraint constraint = helper.createExplicitListConstraint(dataStrings);
            DataValidation dataValidation = helper.createValidation(constraint, cellRangeAddressList);
            sheet.addValidationData(dataValidation);

        }
    }


    /**
     * 获取最大行数
     *
     * @param sheet
     * @return
     */
    private int getLastRowIndex(Sheet sheet) {
        //这里可以根据需求设置，最多校验行数
        int lastRowNum;
        // Fixed value, and the sheet argument is never read; as a zero-based index, 65535 is the
        // last row of a 65,536-row .xls sheet.
        lastRowNum = 65535;
        return lastRowNum;
    }

    /**
     * getHiddenSheetName：在Excel工作簿中创建一个隐藏的sheet，用来辅助存储类别数据
     *
     * @param sheet     当前工作表
     * @param colIndex  隐藏的工作表所在的列
     * @param stringList 存储的列表
     * @return
     */
    private String getHiddenSheetName(Sheet sheet, int colIndex, List<String> stringList) {
        Workbook workbook = sheet.getWorkbook();

        // For column 3 the candidate names are hidden3, hidden3_1, hidden3_2 and so on, and the
        // chosen one is also the workbook-level defined name.
        String hiddenSheetName = "hidden" + colIndex;
        Sheet existSheet = workbook.getSheet(hiddenSheetName);
        // Stops at the first name that is either free or holds an identical list; if hidden3 holds
        // other values and hidden3_1 is absent, hidden3_1 is created.
        for (int n = 1; PubUtils.isNotNull(existSheet) && !sameList(existSheet, stringList); n++) {
            hiddenSheetName = "hidden" + colIndex + "_" + n;
            existSheet = workbook.getSheet(hiddenSheetName);
        }
        // A matching sheet is returned as it is, with no rows or names added.
        if (PubUtils.isNotNull(existSheet)) {
            //存在该sheet，则直接返回该sheet名
            return hiddenSheetName;
        } else {
            //不存在该sheet，自己创建
            Sheet hiddenSheet = workbook.createSheet(hiddenSheetName);
            //把所有数据放到一个隐藏的sheet，供执行加载用
            for (int i = 0; i < stringList.size(); i++) {
                //存type的名称
                hiddenSheet.createRow(i).createCell(0).setCellValue(stringList.get(i));
            }
            //创建名称，可被其他单元格引用
            Name categoryName = workbook.createName();
            categoryName.setNameName(hiddenSheetName);
            // For 25 entries the name refers to hidden3!$A$1:$A$25, because rows 0 to 24 hold the
            // values in column A.
            categoryName.setRefersToFormula(hiddenSheetName + "!$A$1:$A$" + stringList.size());
            workbook.setSheetHidden(workbook.getSheetIndex(hiddenSheetName), true);
            return hiddenSheetName;
        }
    }

    private boolean sameList(Sheet hiddenSheet, List<String> stringList) {
        // getLastRowNum is zero-based, so 25 stored rows give 24 and the +1 compares against the
        // list size; a size mismatch rules out reuse before any cell is read.
        if (hiddenSheet.getLastRowNum() + 1 != stringList.size()) {
            return false;
        }
        for (int i = 0; i < stringList.size(); i++) {
            Row row = hiddenSheet.getRow(i);
            Cell cell = row == null ? null : row.getCell(0);
            // A null list entry is compared as an empty string, and a missing row or cell counts
            // as different.
            String value = stringList.get(i) == null ? "" : stringList.get(i);
            if (cell == null || !value.equals(cell.getStringCellValue())) {
                return false;
            }
        }
        return true;
    }
}
