/*
 * Mapper for coordinate rows. It offers list insert and update, template number retargeting, a
 * filtered read by group, template and type, and an update keyed by question number.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 坐标表 数据访问层
 */
public interface TkQuestionCoordinateRelateBizMapper{


    Boolean insertList(List<TkQuestionCoordinateRelate> coordinateRelates);


    Integer updateList(List<TkQuestionCoordinateRelate> coordinateRelates);

    void updateNextTemplateNumber(@Param("lastTemplateNumber") Long lastTemplateNumber,@Param("templateNumber") Long templateNumber);

    List<TkQuestionCoordinateRelate> selectFilterSpreadMergeCoordinateList(@Param("groupNumber") Long groupNumber,@Param("templateNumber") Long templateNumber,@Param("type") Integer type);

    Integer updateByQuestionNumber(@Param("questionNumber") Long questionNumber,@Param("templateNumber") Long templateNumber,@Param("parentTemplateQuestionNumber") String parentTemplateQuestionNumber);
}
