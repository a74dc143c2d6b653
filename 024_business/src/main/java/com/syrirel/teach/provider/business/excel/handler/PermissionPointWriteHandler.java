/*
 * EasyExcel row hook that enlarges only the first header row of the permission point template, so
 * its multi-line remark stays visible.
 */
package com.syrirel.teach.provider.business.excel.handler;

import com.alibaba.excel.write.handler.AbstractRowWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;

import org.apache.poi.ss.usermodel.Row;

/**
 * 权限点模板：第一行表头（备注）按备注行数设置行高
 */
public class PermissionPointWriteHandler extends AbstractRowWriteHandler {

    private final int headHeight;

    public PermissionPointWriteHandler(int headHeight) {
        this.headHeight = headHeight;
    }

    @Override
    public void afterRowDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder, Row row,
                                Integer relativeRowIndex, Boolean isHead) {
        // Boolean.TRUE.equals tolerates a null isHead. With headHeight 60, row 0 becomes 60 points
        // tall and later head rows keep the default height.
        if (Boolean.TRUE.equals(isHead) && row.getRowNum() == 0) {
            row.setHeightInPoints(headHeight);
        }
    }
}
