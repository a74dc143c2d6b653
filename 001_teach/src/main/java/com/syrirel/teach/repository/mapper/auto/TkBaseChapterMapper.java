package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseChapter;
import com.syrirel.teach.repository.model.auto.TkBaseChapterExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_chapter; its statements are in mapper/auto/TkBaseChapterMapper.xml.
 */
public interface TkBaseChapterMapper {
    int countByExample(TkBaseChapterExample example);

    int deleteByExample(TkBaseChapterExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseChapter record);

    int insertSelective(TkBaseChapter record);

    List<TkBaseChapter> selectByExample(TkBaseChapterExample example);

    TkBaseChapter selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseChapter record, @Param("example") TkBaseChapterExample example);

    int updateByExample(@Param("record") TkBaseChapter record, @Param("example") TkBaseChapterExample example);

    int updateByPrimaryKeySelective(TkBaseChapter record);

    int updateByPrimaryKey(TkBaseChapter record);

}
