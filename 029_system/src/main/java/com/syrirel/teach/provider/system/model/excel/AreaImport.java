/*
 * One spreadsheet row of the area import template read by EasyExcel. Column 0 holds the code,
 * column 1 the name, and column 2 the parent's full name joined with "/".
 */
package com.syrirel.teach.provider.system.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 政区导入模板
 */
@Data
public class AreaImport implements Serializable {

    private static final long serialVersionUID = 1L;

    @ExcelProperty(value = "代码", index = 0)
    private String code;

    @ExcelProperty(value = "名称", index = 1)
    private String name;

    @ExcelProperty(value = "上级全称，用'/'分隔开", index = 2)
    private String parentFullName;
}
