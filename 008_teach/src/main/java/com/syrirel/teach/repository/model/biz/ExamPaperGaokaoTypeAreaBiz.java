/*
 * MyBatis-Plus entity linking a gaokao type to a province, city and district-county by Long ids.
 * Only the type and the district-county carry names beside their ids, and the table has no delete
 * flag.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 高考类型适用地区
 */
@TableName("exam_paper_gaokao_type_area")
@Data
public class ExamPaperGaokaoTypeAreaBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long examGaokaoTypeId;
    private String examGaokaoTypeName;
    private Long provinceId;
    private Long cityId;
    private Long districtCountyId;
    private String districtCountyName;
}
