/*
 * Holds one spreadsheet row for knowledge-point import, read by column position. Columns 0 to 3
 * share the header "name", so only their index tells them apart. Column 4 maps to termCode and
 * column 6 to subjectCode, so column 5 is not read. Lombok generates the accessors and both
 * constructors, and the class-level annotations set column width and header font.
 */
package com.syrirel.teach.excel.pojo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 知识点查看批量导入类
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ColumnWidth(25)
@HeadFontStyle(fontHeightInPoints = 11)
public class KnowledgeImport implements Serializable {

    private static final long serialVersionUID = -4122064405530448512L;

    /**
     * 体系
     */
    @ExcelProperty(value = "name", index = 0)
    private String one;

    /**
     * 学段导图
     */
    @ExcelProperty(value = "name", index = 1)
    private String two;

    /**
     * 学科
     */
    @ExcelProperty(value = "name", index = 2)
    private String three;

    /**
     * 知识点名称
     */
    @ExcelProperty(value = "name", index = 3)
    private String four;

    /**
     * 学段code
     */
    @ExcelProperty(value = "xd_code", index = 4)
    private Long termCode;


    /**
     * 学科code
     */
    @ExcelProperty(value = "xk_code", index = 6)
    private Long subjectCode;

}
