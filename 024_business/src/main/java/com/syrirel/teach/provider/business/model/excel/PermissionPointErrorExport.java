/*
 * Error sheet row for permission point import. The first four columns repeat the imported values,
 * followed by the duplicate handling result and the error message. Every column is 25 characters
 * wide, and index fixes the column order.
 */
package com.syrirel.teach.provider.business.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import lombok.Data;

import java.io.Serializable;

/**
 * 权限点导入的错误数据：导入的各列加错误信息
 */
@ColumnWidth(25)
@Data
public class PermissionPointErrorExport implements Serializable {

    private static final long serialVersionUID = 1L;

    @ExcelProperty(value = "业务系统", index = 0)
    private String platformCode;

    @ExcelProperty(value = "权限名称", index = 1)
    private String name;

    @ExcelProperty(value = "权限tag", index = 2)
    private String tag;

    @ExcelProperty(value = "备注", index = 3)
    private String remark;

    @ExcelProperty(value = "重复数据处理结果", index = 4)
    private String handleResult;

    @ExcelProperty(value = "错误信息", index = 5)
    private String errorInfo;
}
