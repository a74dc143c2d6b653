/*
 * Export row for permission points in seven fixed columns, each 25 characters wide. id and
 * createdTime are Strings, so callers format them before writing, and Excel shows them as text.
 */
package com.syrirel.teach.provider.business.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import lombok.Data;

import java.io.Serializable;

/**
 * 权限点导出
 */
@ColumnWidth(25)
@Data
public class PermissionPointExport implements Serializable {

    private static final long serialVersionUID = 1L;

    @ExcelProperty(value = "ID", index = 0)
    private String id;

    @ExcelProperty(value = "业务系统", index = 1)
    private String platformCode;

    @ExcelProperty(value = "权限名称", index = 2)
    private String name;

    @ExcelProperty(value = "权限tag", index = 3)
    private String tag;

    @ExcelProperty(value = "状态", index = 4)
    private String status;

    @ExcelProperty(value = "备注", index = 5)
    private String remark;

    @ExcelProperty(value = "创建时间", index = 6)
    private String createdTime;
}
