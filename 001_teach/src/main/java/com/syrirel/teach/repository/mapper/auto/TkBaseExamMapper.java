package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseExam;
import com.syrirel.teach.repository.model.auto.TkBaseExamExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_exam; its statements are in mapper/auto/TkBaseExamMapper.xml.
 */
public interface TkBaseExamMapper {

    List<TkBaseExam> selectByExample(TkBaseExamExample example);

}
