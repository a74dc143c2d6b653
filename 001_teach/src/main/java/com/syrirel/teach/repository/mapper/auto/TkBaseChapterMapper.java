package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseChapter;
import com.syrirel.teach.repository.model.auto.TkBaseChapterExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_chapter; its statements are in mapper/auto/TkBaseChapterMapper.xml.
 */
public interface TkBaseChapterMapper {

    List<TkBaseChapter> selectByExample(TkBaseChapterExample example);

}
