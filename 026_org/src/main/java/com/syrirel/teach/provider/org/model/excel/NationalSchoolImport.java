/*
 * EasyExcel row model for a nationwide school import sheet. Each row fills one instance. Every
 * field is a String bound to a fixed column position, so the sheet must keep these nine columns in
 * this order. The class-level annotations set a width of 25 and an 11-point header font for all
 * columns.
 */
package com.syrirel.teach.provider.org.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;

import java.io.Serializable;

import lombok.Data;

/**
 * 全国学校导入
 */
@ColumnWidth(25)
@HeadFontStyle(fontHeightInPoints = 11)
@Data
public class NationalSchoolImport implements Serializable {
    private static final long serialVersionUID = 6892518710430140399L;
    /**
     * Index 0 is the first column. Binding by index means a renamed header cell does not break
     * reading, but a moved column does.
     */
    @ExcelProperty(value = "学校名称", index = 0)
    private String schoolName;

    /**
     * Columns 1 to 3 are read as raw cell text, and nothing here looks up or converts codes.
     */
    @ExcelProperty(value = "所在省份", index = 1)
    private String provinceCode;

    @ExcelProperty(value = "所在城市", index = 2)
    private String cityCode;

    @ExcelProperty(value = "所在地区", index = 3)
    private String regionCode;

    @ExcelProperty(value = "学校属性", index = 4)
    private String schoolLevel;

    @ExcelProperty(value = "办学性质", index = 5)
    private String schoolNature;

    @ExcelProperty(value = "学校类型", index = 6)
    private String schoolType;

    @ExcelProperty(value = "学校地址", index = 7)
    private String address;

    /**
     * Read as text like every other field here, so values are not parsed as numbers.
     */
    @ExcelProperty(value = "联系电话", index = 8)
    private String phone;
}
