/*
 * Base for query objects. pageNum and pageSize drive paging, and delFlag and dataId become EQ
 * conditions through @QueryField.
 */
package com.syrirel.teach.provider.business.api.common.dto;

import com.syrirel.teach.common.contant.DbConstant;
import com.syrirel.teach.provider.business.api.common.query.annotation.DataQueryObject;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询对象公共属性。pageNum 与 pageSize 都为空时不分页。
 */
@Data
public class BaseQueryDto implements DataQueryObject, Serializable {

    private static final long serialVersionUID = 2086104353829734460L;

    /**
     * 页码
     */
    private Integer pageNum;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 是否有效 0,有效;大于0,无效
     */
    @QueryField(type = QueryType.EQ)
    private String delFlag;

    /**
     * 记录id
     */
    @QueryField(type = QueryType.EQ)
    private Long dataId;

    /**
     * 数据来源类型
     */
    private String dataSourceType;

    /**
     * 只查询未删除的数据
     */
    public void queryUnDelete() {
        // Sets the EQ condition on del_flag so that only rows marked as not deleted match; call it
        // before the query object is converted.
        this.delFlag = DbConstant.NONE_DEL;
    }
}
