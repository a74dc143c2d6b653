package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * queryDto
 * </p>
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class UcResearcherQueryDto extends BaseQueryDto implements Serializable  {

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户id集合
     */
    private List<Long> userIdList;

    /**
     * 教研员学段年级表id
     */
    private Long researcherId;

    /**
     * 教研员学段年级表id集合
     */
    private List<Long> researcherIdList;

    /**
     * 手机号集合
     */
    private List<String> telPhoneList;

    /**
     * dataIdList
     */
    private List<Long> dataIdList;

    /**
     * 隶属关系
     */
    private String ascription;
    

}
