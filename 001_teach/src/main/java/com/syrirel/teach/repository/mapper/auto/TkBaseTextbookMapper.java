package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseTextbook;
import com.syrirel.teach.repository.model.auto.TkBaseTextbookExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_textbook; its statements are in mapper/auto/TkBaseTextbookMapper.xml.
 */
public interface TkBaseTextbookMapper {

    List<TkBaseTextbook> selectByExample(TkBaseTextbookExample example);

}
