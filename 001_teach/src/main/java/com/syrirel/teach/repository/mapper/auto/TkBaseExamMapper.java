package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseExam;
import com.syrirel.teach.repository.model.auto.TkBaseExamExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_exam; its statements are in mapper/auto/TkBaseExamMapper.xml.
 */
public interface TkBaseExamMapper {
    int countByExample(TkBaseExamExample example);

    int deleteByExample(TkBaseExamExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseExam record);

    int insertSelective(TkBaseExam record);

    List<TkBaseExam> selectByExample(TkBaseExamExample example);

    TkBaseExam selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseExam record, @Param("example") TkBaseExamExample example);

    int updateByExample(@Param("record") TkBaseExam record, @Param("example") TkBaseExamExample example);

    int updateByPrimaryKeySelective(TkBaseExam record);

    int updateByPrimaryKey(TkBaseExam record);

}
