/*
 * MyBatis mapper with one query that returns TiKuManageResponseBiz rows for a list of question
 * numbers, and one update that applies a single putawayStatus across such a list.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.repository.model.biz.TiKuManageResponseBiz;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TiKuManageBizMapper {

    List<TiKuManageResponseBiz> selectTiKuList(@Param("questionNumberList") List<Long> questionNumberList);

    Integer updatePutWay(@Param("putawayStatus") Integer putawayStatus,@Param("questionNumberList") List<Long> questionNumberList);
}
