/*
 * MyBatis mapper over question status rows. It offers paged marking lists with matching counts,
 * citation updates, and number lookups by a number list or by difficulty code. Each paged list has
 * a count twin that takes the same filters without current and pageSize. A page and its total
 * reflect the same conditions only when both calls get identical arguments.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkListVo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 题目标签表 数据访问层
 * 题目状态确定
 */
@Repository
@Mapper
public interface TkQuestionStatusBizMapper extends MyMapper<TkQuestionStatus> {

    List<TkQuestionStatus> getByPage(@Param("current") Integer current, @Param("pageSize") Integer pageSize);

    List<QuestionMarkListVo> getQuestionMarkPage(QuestionMarkDto questionMarkDto);

    Integer getQuestionMarkCount(QuestionMarkDto questionMarkDto);


    List<QuestionMarkListVo> getMyMarkPage(@Param("termId") Long termId, @Param("subjectId") Long subjectId,
                                           @Param("auditStatus") Integer auditStatus,
                                           @Param("putawayStatus") Integer putawayStatus,
                                           @Param("keyword")String keyword,
                                           @Param("userId") Long userId,
                                           @Param("startDate") Date startDate, @Param("endDate") Date endDate,
                                           @Param("current") Integer current, @Param("pageSize")Integer pageSize);


    Integer getMyMarkCount(@Param("termId") Long termId, @Param("subjectId") Long subjectId,
                                           @Param("auditStatus") Integer auditStatus,
                                           @Param("putawayStatus") Integer putawayStatus,
                                           @Param("keyword")String keyword,
                                           @Param("userId") Long userId,
                                           @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    /**
     * Sets citations for one question number; the int result is the affected row count.
     */
    int updateQuestionCitations(@Param("questionNumber") Long questionNumber, @Param("citations") Long citations);

    List<Long> selectByNumbers(@Param("numbers") List<Long> numbers);

    List<Long> selectByDifficultyCode(@Param("difficultyCode")Integer difficultyCode);

    /**
     * Takes only numbers, so whatever change it makes to citations is computed inside the
     * statement.
     */
    void updateCitationsByNum(@Param("numbers") List<Long> numbers);
}
