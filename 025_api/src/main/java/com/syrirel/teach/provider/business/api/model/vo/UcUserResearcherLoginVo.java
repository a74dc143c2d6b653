package com.syrirel.teach.provider.business.api.model.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With no fields of its own and callSuper false, every instance compares equal.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class UcUserResearcherLoginVo extends UcUserLoginVo implements Serializable {


}
