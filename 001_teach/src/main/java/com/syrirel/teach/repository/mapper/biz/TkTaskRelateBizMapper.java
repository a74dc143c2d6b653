/*
 * MyBatis mapper for task relations: two paged task lists, each with a count twin, plus a bulk
 * insert and a coordinate-question status read. The to-do pair filters by term, subject, keyword,
 * task type and task status. The personal pair swaps task status for userId and taskNode. The
 * counts drop only current and pageSize, so pass identical filters to keep totals in line with
 * pages.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.vo.packet.CoordinateQuestionVo;
import com.syrirel.teach.repository.model.vo.packet.GroupTaskListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 任务关联表 数据访问层
 */
@Repository
@Mapper
public interface TkTaskRelateBizMapper extends MyMapper<TkTaskRelate> {

    List<GroupTaskListVo> todoTaskList(@Param("termId") Integer termId, @Param("subjectId") Integer subjectId,
                                 @Param("keyword")String keyword,@Param("taskType")Integer taskType,@Param("taskStatus")Integer taskStatus,
                                 @Param("current")Integer current,@Param("pageSize")Integer pageSize);

    Integer todoTaskListCount(@Param("termId") Integer termId, @Param("subjectId") Integer subjectId,
                             @Param("keyword")String keyword,@Param("taskType")Integer taskType,@Param("taskStatus")Integer taskStatus);

    List<GroupTaskListVo> myTaskList(@Param("userId") Long userId, @Param("termId") Integer termId, @Param("subjectId") Integer subjectId,
                                 @Param("taskNode")Integer taskNode,@Param("keyword")String keyword,
                                 @Param("taskType")Integer taskType,
                                 @Param("current")Integer current,@Param("pageSize")Integer pageSize);

    Integer myTaskListCount(@Param("userId") Long userId,@Param("termId") Integer termId, @Param("subjectId") Integer subjectId,
                             @Param("taskNode")Integer taskNode,@Param("keyword")String keyword,@Param("taskType")Integer taskType);

    /**
     * Void bulk insert; the statement reads the list as taskRelateList.
     */
    void insertBatchTaskRelate(@Param("taskRelateList") List<TkTaskRelate> taskRelates);

    /**
     * Two list parameters, groupNumbers and coordinateTypes, are passed by name alongside a single
     * questionLabelStatus.
     */
    List<CoordinateQuestionVo> listQuestionStatus(@Param("groupNumbers") List<Long> groupNumbers, @Param("questionLabelStatus") Integer questionLabelStatus, @Param("coordinateTypes") List<Integer> coordinateTypes);
}
